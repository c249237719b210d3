package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.az;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class SearchHistory extends RealmObject implements az, Serializable {

    public static String TEXT_FIELD = "text";
    public static String TIME_STAMP_FIELD = "timeStamp";

    private String text;
    private long timeStamp;




    public SearchHistory() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The text starts empty and timeStamp starts at 0.
        this.a("");
        this.a(0L);
    }

    public SearchHistory(String text, long timeStamp) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are overwritten at once. Unlike Bookmark, the timestamp comes from the
        // caller.
        a("");
        a(0L);
        a(text);
        a(timeStamp);
    }

    public String getText() {
        return b();
    }



    /**
     * a(String)/b hold text and a(long)/c hold timeStamp.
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
    public String b() {
        return text;
    }

    @Override
    public long c() {
        return timeStamp;
    }
}
