package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.at;
import io.realm.internal.RealmObjectProxy;

public class WordReference extends RealmObject implements at {
    public static String ID_FIELD = "id";

    private String id;
    private String value;

    public WordReference() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Both fields start as empty strings rather than null.
        a("");
        b("");
    }

    public String getId() {
        return b();
    }

    public String getValue() {
        return x_();
    }

    /**
     * a/b hold id and b(String)/x_ hold value, so b() and b(String) touch different fields.
     */
    @Override
    public void a(String id) {
        this.id = id;
    }

    @Override
    public String b() {
        return id;
    }

    @Override
    public void b(String rawWord) {
        this.value = rawWord;
    }

    @Override
    public String x_() {
        return value;
    }
}
