package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.ar;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Bookmark extends RealmObject implements ar, Serializable {


    public static String TEXT_FIELD = "text";
    public static String TIME_STAMP_FIELD = "timeStamp";

    private String text;
    private long timeStamp;




    public Bookmark() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The text starts empty and timeStamp starts at 0 until they are set.
        this.a("");
        this.a(0L);
    }

    public Bookmark(String text) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are overwritten at once. The timestamp is the creation time in milliseconds
        // since the epoch.
        a("");
        a(0L);
        a(text);
        a(System.currentTimeMillis());
    }

    public String getText() {
        return w_();
    }

    public static String getTableName() {
        return "Bookmark";
    }


    /**
     * a(long)/d hold timeStamp and a(String)/w_ hold text. The two a overloads differ only by
     * argument type.
     */
    @Override
    public void a(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void a(String text) {
        this.text = text;
    }

    @Override
    public long d() {
        return timeStamp;
    }

    @Override
    public String w_() {
        return text;
    }
}
