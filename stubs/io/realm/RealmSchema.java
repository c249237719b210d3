// Stand-in for Realm's io.realm.RealmSchema.
package io.realm;

public class RealmSchema {
    private final Realm.Store store;

    RealmSchema(Realm.Store store) {
        this.store = store;
    }

    public RealmObjectSchema get(String className) {
        Realm.Table table = store.tables.get(className);
        return table == null ? null : new RealmObjectSchema(table);
    }

    public RealmObjectSchema create(String className) {
        Realm.Table table = new Realm.Table();
        // An existing class is silently replaced by an empty table, where Realm throws
        // IllegalArgumentException.
        store.tables.put(className, table);
        return new RealmObjectSchema(table);
    }

    public void remove(String className) {
        store.tables.remove(className);
    }
}
