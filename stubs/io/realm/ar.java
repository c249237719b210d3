// Stand-in for the accessor interface that Realm's annotation processor generates for Bookmark.
package io.realm;

public interface ar {
    void a(long timeStamp);
    void a(String text);
    long d();
    String w_();
}
