/*
 * Realm object that links two ids, firstId and secondId, and carries antonym and note strings.
 * Every field is read and written through the realmGet$ and realmSet$ accessors of the generated
 * proxy interface. The no-argument constructor sets all four fields to empty strings, so a new
 * object holds no nulls. Only the two ids have public getters, and antonym and note are reachable
 * only through the accessors.
 */
package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_AntonymEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AntonymEntry extends RealmObject implements com_us_dictionary_model_AntonymEntryRealmProxyInterface {
    /**
     * Gives the id fields' names as strings, matching the private fields firstId and secondId.
     */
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
        // The defaults are set through the accessors after context injection, so a proxy instance
        // stores them through its own overridden setters.
        realmSet$firstId("");
        realmSet$secondId("");
        realmSet$antonym("");
        realmSet$note("");

    }

    public String getFirstId() {
        return realmGet$firstId();
    }

    public String getSecondId() {
        return realmGet$secondId();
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
    public void realmSet$antonym(String antonym) {
        this.antonym = antonym;
    }

    @Override
    public String realmGet$secondId() {
        return secondId;
    }

    @Override
    public void realmSet$note(String note) {
        this.note = note;
    }

    @Override
    public String realmGet$antonym() {
        return antonym;
    }

    @Override
    public String realmGet$note() {
        return note;
    }

    @Override
    public String realmGet$firstId() {
        return firstId;
    }
}
