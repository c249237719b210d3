// Stand-in for Realm's io.realm.internal.OsSchemaInfo, a type only.
package io.realm.internal;

public class OsSchemaInfo {
}
