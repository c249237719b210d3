/*
 * Realm object for a bookmarked word, holding its text and the time it was saved in milliseconds.
 * The one-argument constructor stamps the current clock time. The no-argument constructor leaves
 * text empty and timeStamp at 0. Field values go through the realmGet$/realmSet$ accessors of the
 * generated proxy interface, and the class is Serializable.
 */
package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_BookmarkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Bookmark extends RealmObject implements com_us_dictionary_model_BookmarkRealmProxyInterface, Serializable {
    /**
     * A fixed serial version keeps serialized bookmarks readable after compatible class changes.
     */
    private static final long serialVersionUID = -6834623660385432884L;


    /**
     * These give the field names as strings, matching the private fields text and timeStamp.
     */
    public static String TEXT_FIELD = "text";
    public static String TIME_STAMP_FIELD = "timeStamp";

    private String text;
    private long timeStamp;




    public Bookmark() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$text("");
        this.realmSet$timeStamp(0L);
    }

    public Bookmark(String text) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are written first, as in the no-argument constructor, and then replaced by
        // the given text and the current clock time.
        realmSet$text("");
        realmSet$timeStamp(0L);
        realmSet$text(text);
        realmSet$timeStamp(System.currentTimeMillis());
    }

    public String getText() {
        return realmGet$text();
    }

    /**
     * Returns a literal string equal to the class's simple name, not one derived from the class
     * object.
     */
    public static String getTableName() {
        return "Bookmark";
    }


    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }

    @Override
    public String realmGet$text() {
        return text;
    }
}
