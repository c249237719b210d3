/*
 * Realm object for one search, holding the searched text and a millisecond timestamp. The
 * two-argument constructor takes the timestamp from the caller rather than the clock, so any
 * ordering by time depends on the value passed. The no-argument constructor leaves text empty and
 * timeStamp at 0. All state goes through the realmGet$/realmSet$ proxy accessors.
 */
package com.us.dictionary.model;

import io.realm.RealmObject;
import io.realm.com_us_dictionary_model_SearchHistoryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class SearchHistory extends RealmObject implements com_us_dictionary_model_SearchHistoryRealmProxyInterface, Serializable {
    /**
     * A fixed serial version keeps serialized entries readable after compatible class changes.
     */
    private static final long serialVersionUID = 8964248207080823899L;

    /**
     * These are the names of the text and timeStamp fields as strings.
     */
    public static String TEXT_FIELD = "text";
    public static String TIME_STAMP_FIELD = "timeStamp";

    private String text;
    private long timeStamp;




    public SearchHistory() {
        // Realm's generated proxy subclass needs its object context set up first
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$text("");
        this.realmSet$timeStamp(0L);
    }

    public SearchHistory(String text, long timeStamp) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are set first, as in the no-argument constructor, and then replaced by the
        // arguments. A null text is stored as given.
        realmSet$text("");
        realmSet$timeStamp(0L);
        realmSet$text(text);
        realmSet$timeStamp(timeStamp);
    }

    public String getText() {
        return realmGet$text();
    }



    @Override
    public void realmSet$timeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public long realmGet$timeStamp() {
        return timeStamp;
    }
}
