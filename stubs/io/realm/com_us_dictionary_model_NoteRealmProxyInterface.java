// Stand-in for the accessor interface that Realm's annotation processor generates for Note.
package io.realm;

public interface com_us_dictionary_model_NoteRealmProxyInterface {
    void realmSet$timeStamp(long timeStamp);
    void realmSet$id(String id);
    void realmSet$text(String text);
    void realmSet$word(String word);
    String realmGet$id();
    String realmGet$text();
    String realmGet$word();
    long realmGet$timeStamp();
}
