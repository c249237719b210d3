// Stand-in for the accessor interface that Realm's annotation processor generates for Word.
package io.realm;

public interface bb {
    void a(long lastUsed);
    void a(String id);
    void b(String index);
    void c(String text);
    void d(String partOfSpeech);
    String e();
    void e(String textCaseInsensitive);
    String f();
    void f(String sType);
    String g();
    void g(String fav);
    String h();
    String i();
    String j();
    String k();
    long l();
}
