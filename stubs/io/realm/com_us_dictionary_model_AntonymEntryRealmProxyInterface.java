// Stand-in for the accessor interface that Realm's annotation processor generates for AntonymEntry.
package io.realm;

public interface com_us_dictionary_model_AntonymEntryRealmProxyInterface {
    void realmSet$firstId(String firstId);
    void realmSet$secondId(String secondId);
    void realmSet$antonym(String antonym);
    String realmGet$secondId();
    void realmSet$note(String note);
    String realmGet$antonym();
    String realmGet$note();
    String realmGet$firstId();
}
