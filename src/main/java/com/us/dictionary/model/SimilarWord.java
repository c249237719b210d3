/*
 * Realm object pairing two word ids, firstId and secondId, both of which default to empty strings.
 * Reads and writes go through the realmGet$/realmSet$ accessors of its generated proxy interface,
 * and the public getters just forward to them.
 */
package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_SimilarWordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SimilarWord extends RealmObject implements com_us_dictionary_model_SimilarWordRealmProxyInterface {
    /**
     * TABLE_NAME differs from the class name, while the two field constants match the private
     * field names.
     */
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
        // Empty defaults stop a new, unsaved object from holding null ids.
        realmSet$firstId("");
        realmSet$secondId("");

    }

    public String getSecondId() {
        return realmGet$secondId();
    }


    public String getFirstId() {
        return realmGet$firstId();
    }

    @Override
    public void realmSet$firstId(String first) {
        this.firstId = first;
    }

    @Override
    public void realmSet$secondId(String second) {
        this.secondId = second;
    }

    @Override
    public String realmGet$firstId() {
        return firstId;
    }
    @Override
    public String realmGet$secondId() {
        return secondId;
    }


}
