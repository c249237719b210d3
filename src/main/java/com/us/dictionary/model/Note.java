/*
 * Realm object holding a note about a word, made up of an id, the word, the note text and a
 * creation time in milliseconds. The three-argument constructor fills all four fields and stamps
 * the current clock time. The no-argument constructor leaves word and text empty and timeStamp at
 * 0. Every field is reached through the realmGet$/realmSet$ accessors of the generated proxy
 * interface, and public getters exist only for word and text. The class is Serializable with a
 * fixed serial version.
 */
package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_NoteRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Note extends RealmObject implements com_us_dictionary_model_NoteRealmProxyInterface, Serializable {
    private static final long serialVersionUID = -3774028678896716958L;
    /**
     * These are the field names as strings, each matching a private field below.
     */
    public static String ID_FIELD = "id";
    public static String WORD_FIELD = "word";
    public static String TEXT_FIELD = "text";
    public static String TIME_STAMP_FIELD = "timeStamp";

    private String id;
    private String word;
    private String text;
    private long timeStamp;

    public String getWord() {
        return realmGet$word();
    }

    public Note() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This constructor never sets id, so it stays unset until realmSet$id is called.
        realmSet$text("");
        realmSet$word("");
        realmSet$timeStamp(0L);
    }

    public Note(String id, String word, String text) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$text("");
        realmSet$word("");
        realmSet$timeStamp(0L);
        // timeStamp was set to 0 on the line above, so this check always passes and every note
        // built here gets System.currentTimeMillis().
        if(realmGet$timeStamp()==0) realmSet$timeStamp(System.currentTimeMillis());
        // In this class, id is set only here. word and text then replace the empty defaults
        // written just before.
        realmSet$id(id);
        realmSet$word(word);
        realmSet$text(text);
    }

    public String getText() {
        return realmGet$text();
    }

    /**
     * Returns a hard-coded table name equal to the class's simple name.
     */
    public static String getTableName() {
        return "Note";
    }

    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$word(String word) {
        this.word = word;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$word() {
        return word;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }
}
