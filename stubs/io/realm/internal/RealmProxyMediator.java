// Stand-in for Realm's io.realm.internal.RealmProxyMediator, under the member names its subclasses use.
package io.realm.internal;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class RealmProxyMediator {

    public abstract Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a();

    public abstract ColumnInfo a(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo);

    public String b(Class<? extends RealmModel> clazz) {
        return a(Util.getOriginalModelClass(clazz));
    }

    protected abstract String a(Class<? extends RealmModel> clazz);

    public abstract <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                               boolean acceptDefaultValue, List<String> excludeFields);

    public abstract Set<Class<? extends RealmModel>> b();

    public abstract <E extends RealmModel> E a(Realm realm, E object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                               Set<ImportFlag> flags);

    public abstract <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache);

    public abstract boolean c();
}
