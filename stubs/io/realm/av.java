// Stand-in for the accessor interface that Realm's annotation processor generates for Note.
package io.realm;

public interface av {
    void a(long timeStamp);
    void a(String id);
    void b(String text);
    void c(String word);
    String d();
    String e();
    String f();
    long g();
}
