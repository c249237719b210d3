/*
 * Realm object for a dictionary word. It carries an id, an index, the text, a part-of-speech code,
 * a case-insensitive copy of the text, sType, fav and a lastUsed time. The constructor sets every
 * string to empty and lastUsed to 0. Each field is accessed through the realmGet$/realmSet$
 * methods of the generated proxy interface. getPartOfSpeechLabel maps the stored code to a label
 * from WordClasses.PartOfSpeech by its first character, and public getters exist only for id and
 * text.
 */
package com.us.dictionary.model;

import com.us.dictionary.word.WordClasses.PartOfSpeech;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_WordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Word extends RealmObject implements com_us_dictionary_model_WordRealmProxyInterface {
    /**
     * These are the field names as strings, each equal to the matching private field. partOfSpeech
     * and lastUsed have no constant.
     */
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
        realmSet$id("");
        realmSet$index("");
        realmSet$text("");
        realmSet$partOfSpeech("");
        realmSet$textCaseInsensitive("");
        realmSet$sType("");
        realmSet$fav("");

        // lastUsed is the only numeric field, so it gets 0 instead of an empty string.
        realmSet$lastUsed(0L);
    }

    public String getId() {
        return realmGet$id();
    }

    public String getText() {
        return realmGet$text();
    }


    /**
     * Only the first character of partOfSpeech is examined: 'n' gives noun, 'a' adjective, 's'
     * semantic, 'v' verb, 'r' adverb, and anything else an empty label. For example, "verb" and
     * "v" both give PartOfSpeech.verb, and "x" gives "". The code must be non-null and non-empty.
     * The empty default set by the constructor makes charAt(0) throw
     * StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public String getPartOfSpeechLabel() {
        // The initial null is never returned, because every case, including default, assigns
        // label.
        String label = null;
        switch (realmGet$partOfSpeech().charAt(0)) {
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
            default:
                label = "";

        }
        return label;
    }


    /**
     * Returns a literal table name, the same as the class's simple name.
     */
    public static String getTableName() {
        return "Word";
    }

    @Override
    public void realmSet$lastUsed(long lastUsed) {
        this.lastUsed = lastUsed;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$index(String index) {
        this.index = index;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$partOfSpeech(String partOfSpeech) {
        this.partOfSpeech = partOfSpeech;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$textCaseInsensitive(String textCaseInsensitive) {
        this.textCaseInsensitive = textCaseInsensitive;
    }

    @Override
    public String realmGet$index() {
        return index;
    }

    @Override
    public void realmSet$sType(String sType) {
        this.sType = sType;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$fav(String fav) {
        this.fav = fav;
    }

    @Override
    public String realmGet$partOfSpeech() {
        return partOfSpeech;
    }

    @Override
    public String realmGet$textCaseInsensitive() {
        return textCaseInsensitive;
    }

    @Override
    public String realmGet$sType() {
        return sType;
    }

    @Override
    public String realmGet$fav() {
        return fav;
    }

    @Override
    public long realmGet$lastUsed() {
        return lastUsed;
    }
}
