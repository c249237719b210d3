/*
 * Shows the full entry for one word. onCreateView logs a search-history row and queries every Word
 * whose case-insensitive text matches. It files each match's WordReference value into one of five
 * part-of-speech sections and inflates a card into `main` for each section that has senses. Two
 * AsyncTasks then gather related word ids on pool threads and, back on the main thread, look the
 * words up with the fragment's Realm and append an antonym card and a similar-word card. That
 * Realm is opened in onCreateView and closed in onDetach, and it also serves the bookmark toggle,
 * the note and the favourite icon. Text-to-speech is rebuilt in onResume and shut down in onPause,
 * so speech works only between those calls, after onInit has succeeded.
 */
package com.us.dictionary.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.us.dictionary.MainMenu;
import com.us.dictionary.R;
import com.us.dictionary.model.AntonymEntry;
import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.SearchHistory;
import com.us.dictionary.model.SimilarWord;
import com.us.dictionary.model.Word;
import com.us.dictionary.model.WordReference;
import com.us.dictionary.storage.AppPreferences;
import com.us.dictionary.storage.DialogHelper;
import com.us.dictionary.word.WordClasses.PartOfSpeech;
import com.us.dictionary.word.WordDefinition;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import us.com.melvonia.App;

/**
 * The fragment is itself the click listener for the speaker icon on every definition card; onClick
 * finds the card's text from the clicked view.
 */
public class WordDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Text read from the arguments in onCreate. It is used for the heading, the history row, the
     * lowercased query and speech, and an exact match on it keeps the word out of its own related
     * lists.
     */
    private String word;
    @BindView(R.id.fabShare)
    FloatingActionButton fabShare;
    @BindView(R.id.fabFavourite)
    FloatingActionButton fabFavourite;
    /**
     * These sections are fixed to noun, verb, adjective, semantic and adverb in that order, which
     * sets the order of both the cards and the shared text.
     */
    WordDefinition firstSection, secondSection, thirdSection, fourthSection, fifthSection;
    /**
     * Holds unmanaged copies made with copyFromRealm, because these lists are handed to background
     * threads and managed Realm objects are confined to the thread that loaded them.
     */
    ArrayList<Word> savedWords = new ArrayList<>();
    Realm realm;
    Activity activity;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.actions)
    LinearLayout actions;
    @BindView(R.id.tvWord)
    TextView tvWord;
    @BindView(R.id.tvNoteDescription)
    TextView tvNoteDescription;

    TextToSpeech tts;
    /**
     * Set true only in onInit on success, and reset to false at each onResume, so speak refuses
     * until the new engine is initialised.
     */
    boolean ttsReady = false;
    private final String TAG = MainMenu.class.getSimpleName();
    /**
     * Carries the utterance ID given in onCreateView; the progress listener's onStart/onDone
     * callbacks depend on an utterance ID being set.
     */
    HashMap<String, String> ttsParams = new HashMap<String, String>();
    Snackbar playbackSnackbar;
    /**
     * Current note text, or "" when there is none. speakNote, shareWord and the note dialog all
     * read it.
     */
    private String note = "";
    AlertDialog noteDialog;

    SynonymTask synonymTask;
    AntonymTask antonymTask;
    /**
     * The first matching Word. Its id keys the Note and the WordReference lookups, and its text
     * keys the Bookmark.
     */
    Word wordRecord;

    @BindView(R.id.adView)
    AdView adView;

    //Preferences
    AppPreferences settingsPrefs;



    public WordDetailFragment() {
    }


    /**
     * The word travels in the arguments Bundle under "word", so it is still there when the
     * framework recreates the fragment and onCreate reads it back.
     */
    public static WordDetailFragment newInstance(String word) {
        WordDetailFragment fragment = new WordDetailFragment();
        Bundle args = new Bundle();
        args.putString("word", word);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            word = getArguments().getString("word");
        }
        // Without this call, onCreateOptionsMenu below would never run.
        setHasOptionsMenu(true);
    }

    /**
     * Inflates nothing: it expects the host's menu to already contain action_search, and it only
     * collapses that search view and hides the keyboard when this screen shows.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Collapse the search view
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setIconified(true);
        searchView.setIconifiedByDefault(true);
        searchView.clearFocus();
        App.hideSoftKeyboard(activity);
    }


    @OnClick(R.id.fabShare)
    public void fabAction() {
        shareWord();
    }

    @SuppressWarnings({"ConstantConditions", "WrongConstant"})
    @OnClick(R.id.fabFavourite)
    public void setFabFavourite() {
        // The lookup and the change share one transaction. An existing bookmark for the word's
        // text is deleted and a missing one is created, so each tap flips the state;
        // updateFavouriteIcon then re-queries to pick the star.
        realm.beginTransaction();
        // Check if record exist
        Bookmark bookmark = realm.where(Bookmark.class).equalTo(Bookmark.TEXT_FIELD, wordRecord.getText()).findFirst();
        if (bookmark != null) {
            // delete it
            bookmark.deleteFromRealm();
        } else {
            //add favourite
            bookmark = new Bookmark(wordRecord.getText());
            realm.copyToRealm(bookmark);
        }
        realm.commitTransaction();
        updateFavouriteIcon();
    }

    /**
     * QUEUE_FLUSH drops whatever is still being spoken, so a new tap replaces the current speech
     * instead of queueing after it.
     */
    public void speak(String text) {
        if (ttsReady && tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, ttsParams);
        } else showToast(getString(R.string.text_to_speech_not_found));
    }

    @OnClick(R.id.imgSpeakerWord)
    public void speakWord() {
        speak(word);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onResume() {
        super.onResume();
        try {
            // A fresh engine is built on every resume because onPause shuts the previous one down.
            ttsReady = false;
            settingsPrefs = new AppPreferences(activity);
            final Locale locale;
            // An accent preference of 0 selects US English; any other value selects UK English.
            if (settingsPrefs.getAccent() == 0) locale = Locale.US;
            else locale = Locale.UK;
            // Engine initialisation is asynchronous, so ttsReady becomes true only later, inside
            // onInit. Any exception here is swallowed, leaving speak to show its not-found toast.
            tts = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status == TextToSpeech.SUCCESS) {
                        try {
                            tts.setLanguage(locale);
                        } catch (Exception e) {
                            //failed to set language
                        }
                        ttsReady = true;
                    }
                }
            });
            // onStart shows the indefinite playback snackbar and onDone dismisses it; onError does
            // nothing.
            tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    //Show playback controls
                    playbackSnackbar.show();
                }

                @Override
                public void onDone(String utteranceId) {
                    //Hide controls
                    try {
                        playbackSnackbar.dismiss();
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onError(String utteranceId) {


                }
            });
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.imgNoteSpeaker)
    void speakNote() {
        // An empty note is silently ignored, with no toast.
        if (note.length() > 0)
            speak(note);
    }

    @OnClick(R.id.card_note)
    public void showNoteDialog() {
        // The dialog is rebuilt on every tap and prefilled with the current note. Clear only
        // empties the field, while Okay trims, saves and closes.
        View dialogLayout = LayoutInflater.from(activity).inflate(R.layout.custom_dialog_notes, null);
        EditText editText = (EditText) dialogLayout.findViewById(R.id.editTextNote);
        editText.setHint(getString(R.string.enter_note));
        editText.setText(note);
        dialogLayout.findViewById(R.id.buttonClear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        dialogLayout.findViewById(R.id.buttonCancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noteDialog.dismiss();
                App.hideSoftKeyboard(activity);
            }
        });
        dialogLayout.findViewById(R.id.buttonOkay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trimming, a note of only whitespace is saved as "", which later hides the
                // note view.
                String note = editText.getText().toString().trim();
                //Save note
                saveNote(note);

                noteDialog.dismiss();
                App.hideSoftKeyboard(activity);
            }
        });
        noteDialog = new AlertDialog.Builder(activity)
                .setView(dialogLayout)
                .setTitle("[" + wordRecord.getText() + "]")
                .create();
        noteDialog.show();
    }

    /**
     * Both callers pass this.note. A non-empty value shows the view and an empty one sets it to
     * GONE.
     */
    void showNote(String note) {
        tvNoteDescription.setText(this.note);
        if (note.length() > 0)
            tvNoteDescription.setVisibility(View.VISIBLE);
        else tvNoteDescription.setVisibility(View.GONE);
    }

    @SuppressWarnings("ConstantConditions")
    private void saveNote(String note) {
        try {
            realm.beginTransaction();
            Note noteRecord = new Note(wordRecord.getId(), wordRecord.getText(), note);
            realm.copyToRealmOrUpdate(noteRecord);
            realm.commitTransaction();
            this.note = note;
            //Notify user
            showNote(this.note);
            DialogHelper.showMessage(activity, getString(R.string.note_added));
        } catch (Exception e) {
            DialogHelper.showMessage(activity, e.getMessage());
        }

    }

    /**
     * Clears whatever views the container already holds, then follows a fixed order: reset state,
     * bind views, open Realm, write history, query, build cards, then start the tasks. Opening
     * Realm must come before addToHistory and the query.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Remove all existing views in container
        container.removeAllViews();
        // A return from the back stack runs this again on the same instance, so all starts afresh.
        firstSection = new WordDefinition(PartOfSpeech.noun);
        secondSection = new WordDefinition(PartOfSpeech.verb);
        thirdSection = new WordDefinition(PartOfSpeech.adjective);
        fourthSection = new WordDefinition(PartOfSpeech.semantic);
        fifthSection = new WordDefinition(PartOfSpeech.adverb);
        savedWords = new ArrayList<>();
        antonymText = "";
        synonymText = "";
        //Assign utterance ID
        ttsParams.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "com.us.dictionary.tts");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_word_detail, container, false);
        ButterKnife.bind(this, view);
        //Setup snackbar (progress)
        playbackSnackbar = Snackbar.make(activity.findViewById(R.id.main), R.string.playing_sound, Snackbar.LENGTH_LONG)
                .setDuration(Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.stop, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            tts.stop();
                        } catch (Exception e) {
                        }

                    }
                });
        //Init DB
        if (realm != null) realm.close();
        // Any earlier instance is closed first because onCreateView can run again on the same
        // fragment without onDetach, and this keeps one open instance per view.
        realm = Realm.getDefaultInstance();

        //Add to heading
        tvWord.setText(word);
        addToHistory();
        //Word selector
        RealmResults<Word> results = realm.where(Word.class)
                .equalTo(Word.TEXT_CASE_INSENSITIVE_FIELD, word.toLowerCase())
                .findAll();
        // At least one match is required here: first() on an empty RealmResults throws.
        wordRecord = results.first();
        //Segregate words into their clauses
        for (Word word : results) {
            // The sense added to a section is the value of the WordReference that shares this
            // Word's id.
            WordReference reference = realm.where(WordReference.class).equalTo(WordReference.ID_FIELD, word.getId()).findFirst();
            savedWords.add(realm.copyFromRealm(word));
            // Each matched Word needs a WordReference with the same id, because assignDefinition
            // reads its value.
            assignDefinition(word, reference);
        }
        /*
        *
        * Generate text views separately and assign different attributes to them.
        *
        * */
        addDefinitionViews();
        // The height of `actions` is zero until layout, so this waits for the first pass that
        // reports a height. It then removes itself so it runs once, and gives `actions` a negative
        // top margin of half that height; for example, 120px gives -60.
        actions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int actionHeight = actions.getMeasuredHeight();
                if (actionHeight > 0) {
                    //Remove listener
                    actions.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //Shift up by half its height
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) actions.getLayoutParams();
                    params.topMargin = -(actionHeight / 2);
                    actions.setLayoutParams(params);
                }
            }
        });
        //Check if word is in favourites
        updateFavouriteIcon();
        //Get synonyms and antonyms
        synonymTask = new SynonymTask();
        // The thread-pool executor lets both tasks run in parallel instead of one after the other.
        // Whichever finishes first places its card above the other.
        synonymTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, savedWords);

        antonymTask = new AntonymTask();
        antonymTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, savedWords);

        loadAd();
        //Load note
        loadNote();
        return view;
    }

    private void loadAd() {
        // Registers two test devices with the request and loads it into adView.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("F745D2E69FEE009BBE2C803E80475376")
                .addTestDevice("3007FBAD0D0FB88EAFCA8CB06FD2A3D4")
                .build();
        adView.loadAd(adRequest);
    }

    private void loadNote() {
        Note note;
        try {
            // findFirst returns null when the word has no note. getText then throws, and the catch
            // leaves note as "" and the view untouched.
            note = realm.where(Note.class).equalTo(Note.ID_FIELD, wordRecord.getId()).findFirst();
            this.note = note.getText();
            showNote(this.note);
        } catch (Exception e) {
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void addToHistory() {
        realm.beginTransaction();
        // One history row is written per view creation, stamped with the current epoch millis; a
        // return from the back stack writes another.
        SearchHistory history =new SearchHistory(word, System.currentTimeMillis());
        realm.copyToRealm(history);
        realm.commitTransaction();
    }

    TextView createUnderlinedTextView(Context context) {
        TextView tv = new TextView(context);
        try {
            // Text takes the theme's colorAccent; if resolving it throws, blue is used instead.
            int colorAccentId = R.attr.colorAccent;
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(colorAccentId, typedValue, true);
            int color = typedValue.data;
            tv.setTextColor(color);
        }catch (Exception e){
            tv.setTextColor(Color.BLUE);
        }
        // Sets 1.3× line spacing and ORs the underline flag into the existing paint flags so other
        // flags are kept.
        tv.setLineSpacing(0, 1.3f);
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 5dp is converted to pixels for the top and bottom margins; on a display with density 2.0
        // that gives 10px.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, context.getResources().getDisplayMetrics());
        layoutParams.setMargins(0, margin, 0, margin);
        tv.setLayoutParams(layoutParams);
        return tv;
    }

    /**
     * Filled star when a Bookmark with the word's text exists, outline star otherwise.
     */
    void updateFavouriteIcon() {
        // Check if word is in favourites
        if (isFavourite())
            fabFavourite.setImageResource(R.drawable.ic_star_rate_white_18dp);
        else
            fabFavourite.setImageResource(R.drawable.ic_star_border_white_24dp);
    }

    @SuppressWarnings("ConstantConditions")
    private boolean isFavourite() {
        return realm.where(Bookmark.class).equalTo(Bookmark.TEXT_FIELD, wordRecord.getText()).findFirst() != null;
    }

    /**
     * Shared by every related-word view. It reads the tapped text and passes it to the host's
     * openWord.
     */
    View.OnClickListener wordClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String word = ((TextView) v).getText().toString();
            listener.openWord(word);
        }
    };

    @Override
    public void onPause() {
        // stop then shutdown releases the engine; onResume builds a new one, and until its onInit
        // runs speak shows the toast.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    public void shareWord() {
        // Output order is the word, each non-empty section, antonyms, similar words, then the
        // note, separated by blank lines. The related lists stay "" and are left out until their
        // tasks have finished.
        String shareString = "Word: " + word + "\n\n";
        if (firstSection.senseCount != 0)
            shareString += firstSection.formatHeading() + "\n" + firstSection.getText() + "\n\n\n";
        if (secondSection.senseCount != 0)
            shareString += secondSection.formatHeading() + "\n" + secondSection.getText() + "\n\n\n";
        if (thirdSection.senseCount != 0)
            shareString += thirdSection.formatHeading() + "\n" + thirdSection.getText() + "\n\n\n";
        if (fourthSection.senseCount != 0)
            shareString += fourthSection.formatHeading() + "\n" + fourthSection.getText() + "\n\n\n";
        if (fifthSection.senseCount != 0)
            shareString += fifthSection.formatHeading() + "\n" + fifthSection.getText() + "\n\n\n";

        if (!antonymText.equals(""))
            shareString += "[Antonym]" + "\n" + antonymText + "\n\n\n";

       if (!synonymText.equals(""))
           shareString += "[Similar]" + "\n" + synonymText + "\n\n\n";
       if (!note.equals(""))
           shareString += "[Note]" + "\n" + note + "\n\n\n";

        DialogHelper.shareText(activity, shareString);
    }

    /**
     * Add text view holding text definitions.
     */
    private void addDefinitionViews() {
        // Each non-empty section gets its own item_word_detail card with heading, text and a
        // speaker bound to this fragment's onClick. Cards are appended to `main` in section order,
        // before any related-word card.
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (firstSection.senseCount != 0) {
            View view = inflater.inflate(R.layout.item_word_detail, null, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
            imgSpeaker.setOnClickListener(this);
            tvTitle.setText(firstSection.formatHeading());
            tvDescription.setText(firstSection.getText());
            main.addView(view);
        }
        if (secondSection.senseCount != 0) {
            View view = inflater.inflate(R.layout.item_word_detail, null, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
            imgSpeaker.setOnClickListener(this);
            tvTitle.setText(secondSection.formatHeading());
            tvDescription.setText(secondSection.getText());
            main.addView(view);
        }
        if (thirdSection.senseCount != 0) {
            View view = inflater.inflate(R.layout.item_word_detail, null, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
            imgSpeaker.setOnClickListener(this);
            tvTitle.setText(thirdSection.formatHeading());
            tvDescription.setText(thirdSection.getText());
            main.addView(view);
        }
        if (fourthSection.senseCount != 0) {
            View view = inflater.inflate(R.layout.item_word_detail, null, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
            imgSpeaker.setOnClickListener(this);
            tvTitle.setText(fourthSection.formatHeading());
            tvDescription.setText(fourthSection.getText());
            main.addView(view);
        }

        if (fifthSection.senseCount != 0) {
            View view = inflater.inflate(R.layout.item_word_detail, null, false);
            TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
            imgSpeaker.setOnClickListener(this);
            tvTitle.setText(fifthSection.formatHeading());
            tvDescription.setText(fifthSection.getText());
            main.addView(view);
        }

    }

    /**
     * Files the reference value as a sense under the section for the word's part of speech. A label
     * matching none of the five is dropped.
     */
    private void assignDefinition(Word word, WordReference wordReference) {
        // Each label is compared with the PartOfSpeech constants by equals.
        if (word.getPartOfSpeechLabel().equals(PartOfSpeech.noun))
            firstSection.addSense(wordReference.getValue());
        else if (word.getPartOfSpeechLabel().equals(PartOfSpeech.verb)) {
            secondSection.addSense(wordReference.getValue());
        }
        if (word.getPartOfSpeechLabel().equals(PartOfSpeech.adjective))
            thirdSection.addSense(wordReference.getValue());
        if (word.getPartOfSpeechLabel().equals(PartOfSpeech.semantic)) {
            fourthSection.addSense(wordReference.getValue());

        }
        if (word.getPartOfSpeechLabel().equals(PartOfSpeech.adverb)) {
            fifthSection.addSense(wordReference.getValue());
        }

    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FavouritesFragment.OnFavouritesInteractionListener, otherwise
        // attach fails with a RuntimeException; wordClickListener depends on this listener.
        activity=(Activity)context;

        if (context instanceof FavouritesFragment.OnFavouritesInteractionListener) {
            listener = (FavouritesFragment.OnFavouritesInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onAttach(Activity activity) {
        // Covers platform levels that call only this older overload. It applies the same cast and
        // check as the Context version.
        super.onAttach(activity);
        this.activity= activity;
        if (this.activity instanceof FavouritesFragment.OnFavouritesInteractionListener) {
            listener = (FavouritesFragment.OnFavouritesInteractionListener) this.activity;
        } else {
            throw new RuntimeException(this.activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // cancel(true) interrupts the tasks, and a cancelled AsyncTask skips onPostExecute, so no
        // card is added after detach. Everything sits in one try, so a null task, as when no view
        // was created, skips the remaining steps including the Realm close.
        try {
            synonymTask.cancel(true);
            synonymTask = null;
            antonymTask.cancel(true);
            antonymTask = null;
            realm.close();
        } catch (Exception e) {
        }
    }

    private FavouritesFragment.OnFavouritesInteractionListener listener;

    @Override
    public void onClick(View v) {
        // Speak definition
        try {
            // Depends on the item_word_detail layout: the speaker's grandparent is the card that
            // holds tvDescription. Any mismatch falls to the catch and shows a toast.
            View layout = (View) v.getParent().getParent();
            String text = ((TextView) layout.findViewById(R.id.tvDescription)).getText().toString();
            speak(text);
        } catch (Exception e) {
            showToast("Unable to Speak");
        }

    }

    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Related words joined by newlines. They are appended on the main thread in the show methods,
     * reset in onCreateView, and read by shareWord and the related cards' speakers.
     */
    String antonymText="";
    String synonymText="";

    /**
     * Background half collects ids; the main-thread half builds the card. `antonyms` is filled by
     * the first half and read by the second, and AsyncTask orders those two steps.
     */
    class AntonymTask extends AsyncTask<ArrayList<Word>, Void, Void> {
        ArrayList<String> antonyms = new ArrayList<>();
        /**
         * A separate instance for the worker thread, because a Realm instance can only be used on
         * the thread that opened it.
         */
        Realm realm;


        @Override
        protected Void doInBackground(ArrayList<Word>... params) {
            return loadAntonyms(params[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showAntonyms(aVoid);
        }

        protected Void loadAntonyms(ArrayList<Word> words) {
            // Opened and closed within this method, on the worker thread.
            realm=Realm.getDefaultInstance();
            for (Word word : words) {
                // An antonym pair can store the word on either side, so both directions are
                // queried: entries with the word first contribute their second id, and entries
                // with it second contribute their first. The same id may be added more than once.
                RealmResults<AntonymEntry> antonymEntries = realm.where(AntonymEntry.class)
                        .equalTo(AntonymEntry.FIRST_ID_FIELD, word.getId()).findAll();
                for (AntonymEntry entry : antonymEntries) {
                    antonyms.add(entry.getSecondId());
                }
                antonymEntries = realm.where(AntonymEntry.class)
                        .equalTo(AntonymEntry.SECOND_ID_FIELD, word.getId()).findAll();
                for (AntonymEntry entry : antonymEntries) {
                    antonyms.add(entry.getFirstId());
                }
            }
            realm.close();
            return null;
        }

        protected void showAntonyms(Void aVoid) {
            super.onPostExecute(aVoid);
            if (antonyms.size() > 0) {
                // Uses the fragment's main-thread Realm. The in() query returns each matching Word
                // once even when an id repeats, sorted by text.
                RealmResults<Word> results = WordDetailFragment.this.realm.where(Word.class)
                        .in(Word.ID_FIELD, antonyms.toArray(new String[antonyms.size()]))
                        .sort(Word.TEXT_FIELD)
                        .findAll();
                LayoutInflater inflater = LayoutInflater.from(activity);
                View view = inflater.inflate(R.layout.item_word_detail, null, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                LinearLayout textParent = (LinearLayout) view.findViewById(R.id.textParent);
                TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
                tvDescription.setVisibility(View.GONE);

                ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
                for (Word word : results) {
                    // The exact, case-sensitive comparison drops the viewed word itself from the
                    // list.
                    if (!WordDetailFragment.this.word.equals(word.getText())) {
                        antonymText += word.getText() + "\n";
                        TextView tv = createUnderlinedTextView(activity);
                        tv.setText(word.getText());
                        textParent.addView(tv);
                        tv.setOnClickListener(wordClickListener);
                    }
                }
                tvTitle.setText("[" + AntonymEntry.ANTONYM_NAME + "]");
                imgSpeaker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        speak(antonymText);
                    }
                });
                main.addView(view);
            }
        }

    }

    /**
     * Same flow as AntonymTask but over SimilarWord pairs, with the card headed by
     * SimilarWord.TABLE_NAME.
     */
    class SynonymTask extends AsyncTask<ArrayList<Word>, Void, Void> {
        ArrayList<String> synonyms = new ArrayList<>();
        Realm realm;

        @Override
        protected Void doInBackground(ArrayList<Word>... params) {
            return loadSynonyms(params[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            showSynonyms(aVoid);
        }

        protected Void loadSynonyms(ArrayList<Word> words) {
            realm = Realm.getDefaultInstance();
            for (Word word : words) {
                RealmResults<SimilarWord> similarEntries = realm.where(SimilarWord.class)
                        .equalTo(SimilarWord.FIRST_ID_FIELD, word.getId()).findAll();
                for (SimilarWord entry : similarEntries) {
                    synonyms.add(entry.getSecondId());
                }
                // Like antonym pairs, similar-word pairs are searched from both sides so the
                // word's position in the pair does not matter.
                similarEntries = realm.where(SimilarWord.class)
                        .equalTo(SimilarWord.SECOND_ID_FIELD, word.getId()).findAll();
                for (SimilarWord entry : similarEntries) {
                    synonyms.add(entry.getFirstId());
                }
            }
            realm.close();
            return null;
        }

        protected void showSynonyms(Void aVoid) {
            super.onPostExecute(aVoid);
            if (synonyms.size() > 0) {
                // The sorted, de-duplicated lookup runs on the fragment's main-thread Realm, as
                // the views are built here.
                RealmResults<Word> results = WordDetailFragment.this.realm.where(Word.class)
                        .in(Word.ID_FIELD, synonyms.toArray(new String[synonyms.size()]))
                        .sort(Word.TEXT_FIELD)
                        .findAll();
                LayoutInflater inflater = LayoutInflater.from(activity);
                View view = inflater.inflate(R.layout.item_word_detail, null, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tvTitle);
                LinearLayout textParent = (LinearLayout) view.findViewById(R.id.textParent);
                TextView tvDescription = (TextView) view.findViewById(R.id.tvDescription);
                tvDescription.setVisibility(View.GONE);

                ImageView imgSpeaker = (ImageView) view.findViewById(R.id.imgSpeaker);
                for (Word word : results) {
                    if (!WordDetailFragment.this.word.equals(word.getText())) {
                        synonymText += word.getText() + "\n";
                        TextView tv = createUnderlinedTextView(activity);
                        tv.setText(word.getText());
                        textParent.addView(tv);
                        tv.setOnClickListener(wordClickListener);
                    }
                }
                tvTitle.setText("[" + SimilarWord.TABLE_NAME + "]");
                imgSpeaker.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        speak(synonymText);
                    }
                });
                main.addView(view);
            }
        }
    }
}
