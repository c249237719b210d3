/*
 * Copies every stored Bookmark, Note and SearchHistory object out of a Realm into three plain
 * lists, and can later write those lists back. Because the class is Serializable, one instance can
 * be saved and reloaded as a single object. backup fills the three list fields and restore reads
 * them, so a deserialized instance can be restored without reading the Realm first.
 */
package com.us.dictionary.backup;

import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.SearchHistory;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BackupData implements Serializable {

    public List<Bookmark> bookmarks = new ArrayList<>();
    public List<Note> notes = new ArrayList<>();
    public List<SearchHistory> history = new ArrayList<>();

    /**
     * The lists are cleared first, so calling backup twice replaces the snapshot instead of
     * appending duplicates.
     */
    public void backup(Realm realm) {
        bookmarks.clear();
        notes.clear();
        history.clear();

        RealmResults<Bookmark> storedBookmarks = realm.where(Bookmark.class).findAll();
        RealmResults<Note> storedNotes = realm.where(Note.class).findAll();
        RealmResults<SearchHistory> storedHistory = realm.where(SearchHistory.class).findAll();

        // copyFromRealm turns the live results into standalone objects that can be serialized and
        // stay readable after the Realm is closed.
        bookmarks.addAll(realm.copyFromRealm(storedBookmarks));
        notes.addAll(realm.copyFromRealm(storedNotes));
        history.addAll(realm.copyFromRealm(storedHistory));
    }

    public void restore(Realm realm) {
        // The per-class calls on realm run before any item is passed back. All of them sit between
        // realm.beginTransaction() and realm.commitTransaction(). Empty lists still get the per-class calls.
        realm.beginTransaction();
        // The three classes are deleted before anything is copied in, so restore replaces the
        // stored data rather than merging with it.
        realm.delete(Bookmark.class);
        realm.delete(Note.class);
        realm.delete(SearchHistory.class);
        for (Bookmark item: bookmarks) {
            realm.copyToRealm(item);
        }
        for (Note item: notes) {
            realm.copyToRealm(item);
        }
        for (SearchHistory item: history) {
            realm.copyToRealm(item);
        }
        realm.commitTransaction();
    }
}
