/*
 * Realm object mapping an id to a string value, both empty by default and read through getId and
 * getValue. Storage goes through the realmGet$/realmSet$ accessors of its generated proxy
 * interface. ID_FIELD gives the id field's name as a string.
 */
package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_WordReferenceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class WordReference extends RealmObject implements com_us_dictionary_model_WordReferenceRealmProxyInterface {
    public static String ID_FIELD = "id";

    private String id;
    private String value;

    public WordReference() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Empty strings rather than null mean getId and getValue return a non-null value on a new,
        // unsaved object.
        realmSet$id("");
        realmSet$value("");
    }

    public String getId() {
        return realmGet$id();
    }

    public String getValue() {
        return realmGet$value();
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$value() {
        return value;
    }
}
