/*
 * Restricts another mediator to a subset of its model classes. The constructor intersects the
 * requested classes with the delegate's own model classes once. The other methods then work from
 * that fixed set: some answer from it directly, some filter the delegate's result by it, and most
 * check the class against it before forwarding the call unchanged to the delegate.
 */
package io.realm.internal.modules;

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
public class FilterableMediator extends RealmProxyMediator {
    /**
     * Every call that passes the filter is forwarded to this mediator unchanged. It may be null,
     * in which case allowedClasses stays empty.
     */
    private final RealmProxyMediator originalMediator;
    /**
     * Holds only classes that were both requested and present in the delegate's schema, and it
     * does not change after construction.
     */
    private final Set<Class<? extends RealmModel>> allowedClasses;

    public FilterableMediator(RealmProxyMediator delegate, Collection<Class<? extends RealmModel>> allowedClasses) {
        this.originalMediator = delegate;
        Set<Class<? extends RealmModel>> intersection = new HashSet<>();
        // With a null delegate nothing is added, so every class check fails and transformerApplied
        // reports true.
        if (delegate != null) {
            Set<Class<? extends RealmModel>> schemaClasses = delegate.getModelClasses();

            // Find all allowed classes that are part of the parent schema.
            for (Class<? extends RealmModel> allowedClass : allowedClasses) {
                // Requested classes the delegate does not know are dropped without error, and
                // duplicates collapse in the set: a delegate with {A, B} and allowed [B, C, B]
                // gives {B}.
                if (schemaClasses.contains(allowedClass)) {
                    intersection.add(allowedClass);
                }
            }
        }

        // The set is wrapped read-only because getModelClasses hands it out directly, so callers
        // cannot widen the filter through it.
        this.allowedClasses = Collections.unmodifiableSet(intersection);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> result = new HashMap<>();
        // A new map is built on each call, keeping only those delegate entries whose class passed
        // the filter.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> delegateSchemaMap = originalMediator.getExpectedObjectSchemaInfoMap();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegateSchemaMap.entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalClass, OsSchemaInfo schemaInfo) {
        // Each forwarding method checks first, so a class outside the filter never reaches the
        // delegate.
        checkSchemaHasClass(originalClass);
        return originalMediator.createColumnInfo(originalClass, schemaInfo);
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkSchemaHasClass(clazz);
        return originalMediator.getSimpleClassName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkSchemaHasClass(clazz);
        return originalMediator.newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // obj may be a generated proxy, whose class is a subclass of the model. Mapping it back to
        // the model class lets the check match the model classes held in allowedClasses.
        checkSchemaHasClass(Util.getOriginalModelClass(obj.getClass()));
        return originalMediator.copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        checkSchemaHasClass(Util.getOriginalModelClass(realmObject.getClass()));
        return originalMediator.createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public boolean transformerApplied() {
        // A null delegate counts as transformed; otherwise the delegate's answer is passed
        // through.
        return (originalMediator == null) || originalMediator.transformerApplied();
    }

    /**
     * Classes outside the filter cause IllegalArgumentException here, not the RealmException
     * thrown by CompositeMediator.
     */
    private void checkSchemaHasClass(Class<? extends RealmModel> clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }
}
