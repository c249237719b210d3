package com.us.dictionary.backup;

import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.SearchHistory;

import io.realm.aj;
import io.realm.w;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable so that all three lists can be written as one object. Every Bookmark, Note and
 * SearchHistory element must itself be serializable.
 */
public class BackupData implements Serializable {

    public List<Bookmark> bookmarks = new ArrayList<>();
    public List<Note> notes = new ArrayList<>();
    public List<SearchHistory> history = new ArrayList<>();

    /**
     * All three lists are emptied before being refilled from realm, so earlier contents never mix
     * with the new ones.
     */
    public void restore(w realm) {
        bookmarks.clear();
        notes.clear();
        history.clear();

        aj<Bookmark> mivesBookmark = realm.a(Bookmark.class).a();
        aj<Note> mivesNote = realm.a(Note.class).a();
        aj<SearchHistory> mivesHistory = realm.a(SearchHistory.class).a();

        bookmarks.addAll(realm.a(mivesBookmark));
        notes.addAll(realm.a(mivesNote));
        history.addAll(realm.a(mivesHistory));
    }

    public void backup(w realm) {
        // The per-class calls on realm run before any item is passed back. All of them sit between
        // realm.b() and realm.c(). Empty lists still get the per-class calls.
        realm.b();
        realm.b(Bookmark.class);
        realm.b(Note.class);
        realm.b(SearchHistory.class);
        for (Bookmark item: bookmarks) {
            realm.b(item);
        }
        for (Note item: notes) {
            realm.b(item);
        }
        for (SearchHistory item: history) {
            realm.b(item);
        }
        realm.c();
    }
}
