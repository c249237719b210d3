// Stand-in for the accessor interface that Realm's annotation processor generates for AntonymEntry.
package io.realm;

public interface ap {
    void a(String first);
    void b(String second);
    void c(String antonym);
    String d();
    void d(String note);
    String e();
    String f();
    String u_();
}
