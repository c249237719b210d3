// Stand-in for Realm's io.realm.DynamicRealm: the rows by class name, as a migration sees them.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicRealm {
    private final Realm realm;

    DynamicRealm(Realm realm) {
        this.realm = realm;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(realm.store);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(realm, className, DynamicRealmObject.class);
    }

    /**
     * Unlike Realm, no check for a duplicate key or unknown class here.
     */
    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        Realm.Table table = realm.store.table(className);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(table.primaryKey, primaryKeyValue);
        table.rows.add(row);
        return new DynamicRealmObject(row);
    }
}
