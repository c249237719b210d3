// Stand-in for Realm's io.realm.internal.RealmObjectProxy, which Realm's generated proxies implement.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy {
    void realm$injectObjectContext();

    class CacheData<E extends RealmModel> {
    }
}
