// Stand-in for Realm's io.realm.internal.ColumnInfo, a type only.
package io.realm.internal;

public abstract class ColumnInfo {
}
