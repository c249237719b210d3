/*
 * Exercises WordDetailFragment through real searches: definitions grouped by part of speech,
 * search-history rows, the not-found dialog, and antonym and similar-word lists that arrive from
 * AsyncTasks. It also covers bookmark toggling, the note dialog, text to speech, returning through
 * the back stack, and the shared text. Each test starts a fresh MainMenu, and every test that
 * reads the word lists calls finishTasks() first.
 */
package com.us.dictionary.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.us.dictionary.R;
import com.us.dictionary.model.SearchHistory;

import io.realm.Realm;

import android.support.v7.app.AlertDialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.us.dictionary.model.Bookmark;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

public class WordPageTest extends ScreenTest {

    @Test
    public void looksUpAWord() {
        start();
        WordDetailFragment page = search("Light");
        String shown = texts(page.getView());
        // "Light" was typed with a capital, yet the page is expected to begin with "light".
        assertTrue(shown, shown.startsWith("light\n"));
        assertTrue(shown, shown.contains("[Noun]\n1. Energy from the sun or a lamp that lets us see things.\n"));
        assertTrue(shown, shown.contains("[Verb]\n1. To make something start to burn.\n"));
        assertTrue(shown, shown.contains("[Adjective]\n1. Having little weight; easy to lift.\n"));
        search("quickly");
        // Two successful searches are expected to leave exactly two SearchHistory rows.
        assertEquals(2, Realm.getDefaultInstance().where(SearchHistory.class).findAll().size());

        search("nosuchword");
        assertEquals("Word not found", latestMessage());
        // A failed search keeps the previous page ("quickly") and, checked next, adds no history
        // row.
        assertEquals("quickly", ((TextView) current().getView().findViewById(R.id.tvWord)).getText().toString());
        assertEquals(2, Realm.getDefaultInstance().where(SearchHistory.class).findAll().size());
    }

    @Test
    public void listsAntonymsAndSimilarWordsAndOpensThem() throws Exception {
        start();
        WordDetailFragment page = search("happy");
        // The antonym and similar lists are filled by background tasks, so their rows only exist
        // after this.
        finishTasks();
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("[Antonym]\nsad\n"));
        assertTrue(shown, shown.contains("[Similar]\ncheerful\nglad\n"));
        // The looked-up word itself must not appear among its similar words.
        assertFalse(shown, shown.contains("[Similar]\nhappy"));

        TextView glad = null;
        for (TextView view : find(page.getView(), TextView.class)) {
            // Keeps the last TextView reading "glad"; clicking it should open that word's page.
            if (view.getText().toString().equals("glad")) glad = view;
        }
        click(glad);
        assertEquals("glad", ((TextView) current().getView().findViewById(R.id.tvWord)).getText().toString());
    }

    @Test
    public void bookmarksAndUnbookmarks() {
        start();
        WordDetailFragment page = search("dark");
        Realm realm = Realm.getDefaultInstance();
        click(page.fabFavourite);
        assertEquals("dark", realm.where(Bookmark.class).findFirst().getText());
        // getCreatedFromResId shows which drawable was set: the filled star once bookmarked, and
        // the outlined star once the bookmark is removed.
        assertEquals(R.drawable.ic_star_rate_white_18dp, shadowOf(page.fabFavourite.getDrawable()).getCreatedFromResId());
        click(page.fabFavourite);
        assertNull(realm.where(Bookmark.class).findFirst());
        assertEquals(R.drawable.ic_star_border_white_24dp, shadowOf(page.fabFavourite.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addsEditsClearsAndCancelsANote() {
        start();
        WordDetailFragment page = search("joy");
        saveNote(page, "  a happy feeling  ");
        // Surrounding spaces are expected to be trimmed: "  a happy feeling  " is shown as "a
        // happy feeling".
        assertEquals("a happy feeling", page.tvNoteDescription.getText().toString());
        assertEquals(View.VISIBLE, page.tvNoteDescription.getVisibility());
        assertEquals("Note saved", latestMessage());

        AlertDialog dialog = openNoteDialog(page);
        EditText editText = (EditText) dialog.findViewById(R.id.editTextNote);
        // Reopening the dialog should prefill the field with the saved note.
        assertEquals("a happy feeling", editText.getText().toString());
        editText.setText("great pleasure");
        click(dialog.findViewById(R.id.buttonOkay));
        // Searching the word again rebuilds the page, so the edited note must have been stored.
        page = search("joy");
        assertEquals("great pleasure", page.tvNoteDescription.getText().toString());

        dialog = openNoteDialog(page);
        editText = (EditText) dialog.findViewById(R.id.editTextNote);
        click(dialog.findViewById(R.id.buttonClear));
        // Clear only empties the field; Cancel then closes the dialog without saving, so the shown
        // note stays "great pleasure".
        assertEquals("", editText.getText().toString());
        click(dialog.findViewById(R.id.buttonCancle));
        assertFalse(dialog.isShowing());
        assertEquals("great pleasure", page.tvNoteDescription.getText().toString());
    }

    @Test
    public void speaksWordDefinitionAndNote() {
        // Locale.US must be available before any page sets it on its engine.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        start();
        WordDetailFragment page = search("light");
        click(page.getView().findViewById(R.id.imgSpeakerWord));
        // Tapping the speaker before the engine has reported init is expected to show this toast
        // instead of speaking.
        assertEquals("Text to speech not found", ShadowToast.getTextOfLatestToast());

        page = search("run");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine is the one built for the "run" page; the test reports init itself.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, shadowOf(tts).getCurrentLanguage());
        click(page.getView().findViewById(R.id.imgSpeakerWord));
        assertEquals("run", shadowOf(tts).getLastSpokenText());
        // Reports that the utterance started; after idle the page should show "Playing…" with a
        // Stop button as the last Button under R.id.main.
        shadowOf(tts).getUtteranceProgressListener().onStart("com.us.dictionary.tts");
        idle();
        List<Button> buttons = find(activity.findViewById(R.id.main), Button.class);
        Button stop = buttons.get(buttons.size() - 1);
        assertTrue(texts(activity.findViewById(R.id.main)).endsWith("Playing…\nStop\n"));
        click(stop);
        assertTrue(shadowOf(tts).isStopped());
        click(page.main.findViewById(R.id.imgSpeaker));
        // The speaker in the definition row should read its definition text.
        assertEquals("1. To move on foot faster than walking.", shadowOf(tts).getLastSpokenText());
        saveNote(page, "jog");
        click(page.getView().findViewById(R.id.imgNoteSpeaker));
        assertEquals("jog", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void showsAWordOnceWhenTheBackStackReturnsToIt() throws Exception {
        start();
        WordDetailFragment page = search("happy");
        finishTasks();
        // The count is recorded with the first page loaded; after pushing "dark" and popping back
        // it should be the same, so the round trip leaves no instance open.
        int open = openRealms();
        search("dark");
        finishTasks();
        activity.getFragmentManager().popBackStackImmediate();
        finishTasks();
        assertEquals(open, openRealms());
        click(page.fabShare);
        // After the pop, each section should appear once: "Word: " and the word, then each heading
        // with its lines, followed by blank lines.
        assertEquals("Word: happy\n\n[Adjective]\n1. Feeling or showing pleasure.\n\n\n"
                + "[Antonym]\nsad\n\n\n\n[Similar]\ncheerful\nglad\n\n\n\n", sharedText());
    }

    @Test
    public void sharesTheWholeEntry() throws Exception {
        start();
        WordDetailFragment page = search("happy");
        finishTasks();
        saveNote(page, "smile");
        click(page.fabShare);
        // With a note saved, a "[Note]" section is appended after the lists.
        assertEquals("Word: happy\n\n[Adjective]\n1. Feeling or showing pleasure.\n\n\n"
                + "[Antonym]\nsad\n\n\n\n[Similar]\ncheerful\nglad\n\n\n\n[Note]\nsmile\n\n\n", sharedText());
    }
}
