package io.realm.internal.b;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class represents a filter on an existing schema.  Only the allowed classes will be included.  All others
 * will be filtered out.
 */
public class b extends RealmProxyMediator {
    private final RealmProxyMediator a;
    private final Set<Class<? extends RealmModel>> b;

    /**
     * Keeps only the allowed classes that the delegate also lists, and drops the rest without
     * error. A null delegate leaves the set empty, so every class check below throws.
     */
    public b(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.a = delegate;
        Set<Class<? extends RealmModel>> intersection = new HashSet<>();
        if (delegate != null) {
            Set<Class<? extends RealmModel>> schemaClasses = delegate.b();

            // Find all allowed classes that are part of the parent schema.
            for (Class<? extends RealmModel> allowedClass : allowedClasses) {
                if (schemaClasses.contains(allowedClass)) {
                    intersection.add(allowedClass);
                }
            }
        }

        this.b = Collections.unmodifiableSet(intersection);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> a() {
        // Copies from the delegate's map only the entries whose class passed the filter.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> result = new HashMap<>();
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> delegateSchemaMap = a.a();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegateSchemaMap.entrySet()) {
            if (b.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    public ColumnInfo a(Class<? extends RealmModel> originalClass, OsSchemaInfo schemaInfo) {
        // The class is checked before delegating, so a filtered-out class never reaches the
        // delegate.
        e(originalClass);
        return a.a(originalClass, schemaInfo);
    }

    @Override
    protected String a(Class<? extends RealmModel> clazz) {
        e(clazz);
        return a.b(clazz);
    }

    @Override
    public <E extends RealmModel> E a(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        e(clazz);
        return a.a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> b() {
        return b;
    }

    @Override
    public <E extends RealmModel> E a(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        e(Util.getOriginalModelClass(obj.getClass()));
        return a.a(realm, obj, update, cache, flags);
    }

    @Override
    public <E extends RealmModel> E a(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        e(Util.getOriginalModelClass(realmObject.getClass()));
        return a.a(realmObject, maxDepth, cache);
    }

    @Override
    public boolean c() {
        // With no delegate there is nothing to ask, so this reports true.
        return (a == null) || a.c();
    }

    /**
     * Classes outside the filter cause IllegalArgumentException here, not the RealmException
     * thrown by io.realm.internal.b.a.
     */
    private void e(Class<? extends RealmModel> clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
