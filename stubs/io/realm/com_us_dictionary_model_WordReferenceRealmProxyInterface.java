// Stand-in for the accessor interface that Realm's annotation processor generates for WordReference.
package io.realm;

public interface com_us_dictionary_model_WordReferenceRealmProxyInterface {
    void realmSet$id(String id);
    String realmGet$id();
    void realmSet$value(String value);
    String realmGet$value();
}
