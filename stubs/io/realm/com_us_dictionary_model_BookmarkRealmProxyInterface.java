// Stand-in for the accessor interface that Realm's annotation processor generates for Bookmark.
package io.realm;

public interface com_us_dictionary_model_BookmarkRealmProxyInterface {
    void realmSet$timeStamp(long timeStamp);
    void realmSet$text(String text);
    long realmGet$timeStamp();
    String realmGet$text();
}
