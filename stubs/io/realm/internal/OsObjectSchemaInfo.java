// Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo, a type only.
package io.realm.internal;

public class OsObjectSchemaInfo {
}
