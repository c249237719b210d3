// Stand-in for Realm's io.realm.internal.Row, a type only.
package io.realm.internal;

public interface Row {
}
