package io.realm.internal.b;

import io.realm.ad;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c;
import io.realm.internal.m;
import io.realm.internal.n;
import io.realm.internal.o;
import io.realm.w;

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
public class b extends n {
    private final n a;
    private final Set<Class<? extends ad>> b;

    /**
     * Keeps only the allowed classes that the delegate also lists, and drops the rest without
     * error. A null delegate leaves the set empty, so every class check below throws.
     */
    public b(n delegate, Collection<Class<? extends ad>> allowedClasses) {
        this.a = delegate;
        Set<Class<? extends ad>> intersection = new HashSet<>();
        if (delegate != null) {
            Set<Class<? extends ad>> schemaClasses = delegate.b();

            // Find all allowed classes that are part of the parent schema.
            for (Class<? extends ad> allowedClass : allowedClasses) {
                if (schemaClasses.contains(allowedClass)) {
                    intersection.add(allowedClass);
                }
            }
        }

        this.b = Collections.unmodifiableSet(intersection);
    }

    @Override
    public Map<Class<? extends ad>, OsObjectSchemaInfo> a() {
        // Copies from the delegate's map only the entries whose class passed the filter.
        Map<Class<? extends ad>, OsObjectSchemaInfo> result = new HashMap<>();
        Map<Class<? extends ad>, OsObjectSchemaInfo> delegateSchemaMap = a.a();
        for (Map.Entry<Class<? extends ad>, OsObjectSchemaInfo> entry : delegateSchemaMap.entrySet()) {
            if (b.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    public c a(Class<? extends ad> originalClass, OsSchemaInfo schemaInfo) {
        // The class is checked before delegating, so a filtered-out class never reaches the
        // delegate.
        e(originalClass);
        return a.a(originalClass, schemaInfo);
    }

    @Override
    protected String a(Class<? extends ad> clazz) {
        e(clazz);
        return a.b(clazz);
    }

    @Override
    public <E extends ad> E a(Class<E> clazz, Object baseRealm, o row, c columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        e(clazz);
        return a.a(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends ad>> b() {
        return b;
    }

    @Override
    public <E extends ad> E a(w realm, E obj, boolean update, Map<ad, m> cache, Set<io.realm.m> flags) {
        e(Util.a(obj.getClass()));
        return a.a(realm, obj, update, cache, flags);
    }

    @Override
    public <E extends ad> E a(E realmObject, int maxDepth, Map<ad, m.a<ad>> cache) {
        e(Util.a(realmObject.getClass()));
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
    private void e(Class<? extends ad> clazz) {
        if (!b.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
