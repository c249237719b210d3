// Stand-in for the accessor interface that Realm's annotation processor generates for WordReference.
package io.realm;

public interface at {
    void a(String id);
    String b();
    void b(String value);
    String x_();
}
