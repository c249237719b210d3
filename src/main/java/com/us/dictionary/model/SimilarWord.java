package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.ax;
import io.realm.internal.RealmObjectProxy;

public class SimilarWord extends RealmObject implements ax {
    public static String TABLE_NAME = "Similar";
    public static String FIRST_ID_FIELD = "firstId";
    public static String SECOND_ID_FIELD = "secondId";


    private String firstId;
    private String secondId;


    public SimilarWord() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both ids start as empty strings rather than null.
        a("");
        b("");

    }

    public String getSecondId() {
        return d();
    }


    public String getFirstId() {
        return c();
    }

    /**
     * a/c hold firstId and b/d hold secondId.
     */
    @Override
    public void a(String first) {
        this.firstId = first;
    }

    @Override
    public void b(String second) {
        this.secondId = second;
    }

    @Override
    public String c() {
        return firstId;
    }
    @Override
    public String d() {
        return secondId;
    }


}
