// Stand-in for Realm's io.realm.ImportFlag, a type only.
package io.realm;

public enum ImportFlag {
}
