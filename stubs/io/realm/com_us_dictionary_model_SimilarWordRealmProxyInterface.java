// Stand-in for the accessor interface that Realm's annotation processor generates for SimilarWord.
package io.realm;

public interface com_us_dictionary_model_SimilarWordRealmProxyInterface {
    void realmSet$firstId(String firstId);
    void realmSet$secondId(String secondId);
    String realmGet$firstId();
    String realmGet$secondId();
}
