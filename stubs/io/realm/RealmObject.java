// Stand-in for Realm's io.realm.RealmObject: an object that a query returns stays tied to its row.
package io.realm;

import java.util.Map;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    transient Map<String, Object> row;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realm.deleteRow(getClass().getSimpleName(), row);
    }
}
