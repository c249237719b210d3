// Stand-in for the accessor interface that Realm's annotation processor generates for SearchHistory.
package io.realm;

public interface az {
    void a(long timeStamp);
    void a(String text);
    String b();
    long c();
}
