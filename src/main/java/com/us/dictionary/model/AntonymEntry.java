package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.ap;
import io.realm.internal.RealmObjectProxy;

public class AntonymEntry extends RealmObject implements ap {
    public static String FIRST_ID_FIELD = "firstId";
    public static String SECOND_ID_FIELD = "secondId";
    public static String ANTONYM_NAME = "Antonym";



    private String firstId;
    private String secondId;
    private String antonym;
    private String note;


    public AntonymEntry() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // All four string fields start empty rather than null.
        a("");
        b("");
        c("");
        d("");

    }

    public String getFirstId() {
        return u_();
    }

    public String getSecondId() {
        return d();
    }

    /**
     * a/u_ hold firstId, b/d hold secondId, c/e hold antonym, and d(String)/f hold note. d() and
     * d(String) touch different fields.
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
    public void c(String a) {
        this.antonym = a;
    }

    @Override
    public String d() {
        return secondId;
    }

    @Override
    public void d(String n) {
        this.note = n;
    }

    @Override
    public String e() {
        return antonym;
    }

    @Override
    public String f() {
        return note;
    }

    @Override
    public String u_() {
        return firstId;
    }
}
