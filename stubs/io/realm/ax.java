// Stand-in for the accessor interface that Realm's annotation processor generates for SimilarWord.
package io.realm;

public interface ax {
    void a(String first);
    void b(String second);
    String c();
    String d();
}
