package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.av;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Note extends RealmObject implements av, Serializable {
    public static String ID_FIELD = "id";
    public static String WORD_FIELD = "word";
    public static String TEXT_FIELD = "text";
    public static String TIME_STAMP_FIELD = "timeStamp";

    private String id;
    private String word;
    private String text;
    private long timeStamp;

    public String getWord() {
        return f();
    }

    public Note() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This constructor never sets id, so it stays unset until a(String) is called.
        b("");
        c("");
        a(0L);
    }

    public Note(String id, String word, String text) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        b("");
        c("");
        a(0L);
        // timeStamp was set to 0 just above, so this check passes and the creation time is
        // stamped.
        if(g()==0) a(System.currentTimeMillis());
        // c sets word and b sets text, matching the argument order id, word, text.
        a(id);
        c(word);
        b(text);
    }

    public String getText() {
        return e();
    }

    public static String getTableName() {
        return "Note";
    }

    /**
     * a(String)/d hold id, c/f hold word, b/e hold text, and a(long)/g hold timeStamp.
     */
    @Override
    public void a(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void b(String s) {
        this.text = s;
    }

    @Override
    public void c(String word) {
        this.word = word;
    }

    @Override
    public String d() {
        return id;
    }

    @Override
    public String e() {
        return text;
    }

    @Override
    public String f() {
        return word;
    }

    @Override
    public long g() {
        return timeStamp;
    }
}
