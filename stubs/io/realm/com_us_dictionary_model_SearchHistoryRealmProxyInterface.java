// Stand-in for the accessor interface that Realm's annotation processor generates for SearchHistory.
package io.realm;

public interface com_us_dictionary_model_SearchHistoryRealmProxyInterface {
    void realmSet$timeStamp(long timeStamp);
    void realmSet$text(String text);
    String realmGet$text();
    long realmGet$timeStamp();
}
