/*
 * Drives the app through the menu to check that backup saves bookmarks, notes and search history,
 * and that restore brings all of them back after they are deleted.
 */
package com.us.dictionary.fragments;

import static org.junit.Assert.assertEquals;

import com.us.dictionary.R;
import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.SearchHistory;

import io.realm.Realm;

import org.junit.Test;

public class BackupTest extends ScreenTest {

    /**
     * Joins the saved data into one string: bookmarks by text, then notes as word:text, then
     * history by time stamp.
     */
    private static String saved(Realm realm) {
        String saved = "";
        for (Bookmark bookmark : realm.where(Bookmark.class).sort(Bookmark.TEXT_FIELD).findAll()) {
            saved += bookmark.getText() + " ";
        }
        for (Note note : realm.where(Note.class).findAll()) {
            saved += note.getWord() + ":" + note.getText() + " ";
        }
        for (SearchHistory history : realm.where(SearchHistory.class).sort(SearchHistory.TIME_STAMP_FIELD).findAll()) {
            saved += history.getText() + " ";
        }
        return saved;
    }

    @Test
    public void backsUpAndRestores() {
        start();
        menu(R.id.action_restore);
        // Restoring before any backup exists must show the no-backup message.
        assertEquals("There is no backup yet", latestMessage());

        click(search("light").fabFavourite);
        click(search("dark").fabFavourite);
        saveNote(search("joy"), "delight");
        search("walk");
        menu(R.id.action_backup);
        assertEquals("Backup saved", latestMessage());

        Realm realm = Realm.getDefaultInstance();
        // Each search also adds a history row, so history holds light, dark, joy and walk in
        // search order, while bookmarks come out alphabetically.
        assertEquals("dark light joy:delight light dark joy walk ", saved(realm));
        realm.beginTransaction();
        realm.delete(Bookmark.class);
        realm.delete(SearchHistory.class);
        realm.where(Note.class).findFirst().deleteFromRealm();
        realm.commitTransaction();
        assertEquals("", saved(realm));

        menu(R.id.action_restore);
        assertEquals("Backup restored", latestMessage());
        assertEquals("dark light joy:delight light dark joy walk ", saved(realm));
    }
}
