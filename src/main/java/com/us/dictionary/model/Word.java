package com.us.dictionary.model;

import com.us.dictionary.word.WordClasses.PartOfSpeech;

import io.realm.RealmObject;
import io.realm.bb;
import io.realm.internal.RealmObjectProxy;

public class Word extends RealmObject implements bb {
    public static String ID_FIELD = "id";
    public static String INDEX_FIELD = "index";
    public static String TEXT_FIELD = "text";
    public static String TEXT_CASE_INSENSITIVE_FIELD = "textCaseInsensitive";
    public static String S_TYPE_FIELD = "sType";
    public static String FAV_FIELD = "fav";

    private String id;
    private String index;
    private String text;
    private String partOfSpeech;
    private long lastUsed;
    private String textCaseInsensitive;
    private String sType;
    private String fav;


    public Word() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Every string field starts empty and lastUsed starts at 0.
        a("");
        b("");
        c("");
        d("");
        e("");
        f("");
        g("");

        a(0L);
    }

    public String getId() {
        return e();
    }

    public String getText() {
        return g();
    }


    public String getPartOfSpeechLabel() {
        String label = null;
        // Only the first character is read, so "n" and "noun" both give the noun label.
        // partOfSpeech must be non-empty, because the default "" makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        switch (h().charAt(0)) {
            case 'n':
                label = PartOfSpeech.noun;
                break;
            case 'a':
                label = PartOfSpeech.adjective;
                break;
            case 's':
                label = PartOfSpeech.semantic;
                break;
            case 'v':
                label = PartOfSpeech.verb;
                break;
            case 'r':
                label = PartOfSpeech.adverb;
                break;
            // An unrecognised letter yields an empty label rather than null.
            default:
                label = "";

        }
        return label;
    }


    public static String getTableName() {
        return "Word";
    }

    /**
     * The setters a to g take id, index, text, partOfSpeech, textCaseInsensitive, sType and fav in
     * that order, and a(long) sets lastUsed.
     */
    @Override
    public void a(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public void b(String index) {
        this.index = index;
    }

    @Override
    public void c(String text) {
        this.text = text;
    }

    @Override
    public void d(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    /**
     * The getters e to k read id, index, text, partOfSpeech, textCaseInsensitive, sType and fav,
     * and l reads lastUsed. So e, f and g each touch a different field as getter than as setter.
     */
    @Override
    public String e() {
        return id;
    }

    @Override
    public void e(String s) {
        this.textCaseInsensitive = s;
    }

    @Override
    public String f() {
        return index;
    }

    @Override
    public void f(String s) {
        this.sType = s;
    }

    @Override
    public String g() {
        return text;
    }

    @Override
    public void g(String f) {
        this.fav = f;
    }

    @Override
    public String h() {
        return partOfSpeech;
    }

    @Override
    public String i() {
        return textCaseInsensitive;
    }

    @Override
    public String j() {
        return sType;
    }

    @Override
    public String k() {
        return fav;
    }

    @Override
    public long l() {
        return lastUsed;
    }
}
