/*
 * Hosts the dictionary screens in one activity. It applies the saved font scale and theme colour
 * before drawing, and opens one Realm for its whole life. It swaps fragments into the container
 * from the menu, the search box or a fragment's openWord callback. Search, backup and restore all
 * use that Realm, so they can run only between onCreate and onDestroy. Backup and restore write
 * and read one serialized BackupData file through ObjectStorage, and report the result or the
 * exception message in a dialog.
 */
package com.us.dictionary;

import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import com.us.dictionary.adapter.ThemeSpinnerAdapter;
import com.us.dictionary.backup.BackupData;
import com.us.dictionary.fragments.FavouritesFragment;
import com.us.dictionary.fragments.HistoryFragment;
import com.us.dictionary.fragments.NotesFragment;
import com.us.dictionary.fragments.SettingsFragment;
import com.us.dictionary.fragments.WordDetailFragment;
import com.us.dictionary.model.Word;
import com.us.dictionary.storage.AppPreferences;
import com.us.dictionary.storage.DialogHelper;
import com.us.dictionary.storage.ObjectStorage;

import io.realm.Realm;

import java.io.FileNotFoundException;

import us.com.melvonia.App;

public class MainMenu extends AppCompatActivity implements FavouritesFragment.OnFavouritesInteractionListener {

    public enum SortMode {
        TIME, ALPHABET
    }

    /**
     * One fixed name, so restore reads the file that the last backup wrote.
     */
    private static final String BACKUP_FILE = "backup" + ObjectStorage.fileExtension;

    Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppPreferences settingsPrefs = new AppPreferences(this);
        Configuration configuration = getResources().getConfiguration();
        // The scale goes into the configuration before setContentView inflates the layout, so the
        // activity's views are sized with it; SettingsFragment recreates the activity to pass
        // through here again after a change.
        configuration.fontScale = settingsPrefs.getFontScale();
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Theme 0 stands for the random theme that App picked at this start.
        int theme = App.getCurrentTheme(this);
        if (theme == 0) theme = App.randomIndex;
        // Builds a field name from the theme number, e.g. theme 3 gives colorPrimary3, whose value
        // is the colour resource id passed to getColor.
        int color = ThemeSpinnerAdapter.getStaticIntField("colorPrimary" + theme, ThemeColors.Colors.class);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(color)));

        if (settingsPrefs.getNotificationSet())
            App.setAlarm(this);
        realm = Realm.getDefaultInstance();
        // On recreation the fragment manager restores the shown fragments itself, so adding
        // HistoryFragment again would put a second one in the container.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.container, new HistoryFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Only a submit runs the lookup; returning false from onQueryTextChange leaves
                // typing to the SearchView's default handling.
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_favourites:
                showFragment(new FavouritesFragment());
                return true;
            case R.id.action_history:
                showFragment(new HistoryFragment());
                return true;
            case R.id.action_notes:
                showFragment(new NotesFragment());
                return true;
            case R.id.action_settings:
                showFragment(new SettingsFragment());
                return true;
            case R.id.action_backup:
                backup();
                return true;
            case R.id.action_restore:
                restore();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void search(String query) {
        // The query is trimmed and lowercased to match the case-insensitive field, e.g. "  Grow "
        // becomes "grow"; the match then opens by its stored text, not by the query.
        Word word = realm.where(Word.class)
                .equalTo(Word.TEXT_CASE_INSENSITIVE_FIELD, query.trim().toLowerCase())
                .findFirst();
        if (word != null)
            openWord(word.getText());
        else
            DialogHelper.showMessage(this, getString(R.string.word_not_found));
    }

    @Override
    public void openWord(String word) {
        showFragment(WordDetailFragment.newInstance(word));
    }

    /**
     * Adding to the back stack lets the back button return to the previous screen instead of
     * leaving the activity.
     */
    void showFragment(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    void backup() {
        BackupData data = new BackupData();
        // The Realm data is copied into the object first; the done message shows only after a
        // completed save, and any exception shows its own message instead.
        data.backup(realm);
        try {
            ObjectStorage.saveObject(this, BACKUP_FILE, data);
            DialogHelper.showMessage(this, getString(R.string.backup_done));
        } catch (Exception e) {
            DialogHelper.showMessage(this, e.getMessage());
        }
    }

    void restore() {
        try {
            BackupData data = (BackupData) ObjectStorage.loadObject(this, BACKUP_FILE);
            data.restore(realm);
            DialogHelper.showMessage(this, getString(R.string.restore_done));
        } catch (FileNotFoundException e) {
            // A missing file means no backup was saved yet; this catch must come before the
            // general one, which Java would otherwise reject as unreachable.
            DialogHelper.showMessage(this, getString(R.string.no_backup));
        } catch (Exception e) {
            DialogHelper.showMessage(this, e.getMessage());
        }
    }
}
