// Stand-in for the accessor interface that Realm's annotation processor generates for Word.
package io.realm;

public interface com_us_dictionary_model_WordRealmProxyInterface {
    void realmSet$lastUsed(long lastUsed);
    void realmSet$id(String id);
    void realmSet$index(String index);
    void realmSet$text(String text);
    void realmSet$partOfSpeech(String partOfSpeech);
    String realmGet$id();
    void realmSet$textCaseInsensitive(String textCaseInsensitive);
    String realmGet$index();
    void realmSet$sType(String sType);
    String realmGet$text();
    void realmSet$fav(String fav);
    String realmGet$partOfSpeech();
    String realmGet$textCaseInsensitive();
    String realmGet$sType();
    String realmGet$fav();
    long realmGet$lastUsed();
}
