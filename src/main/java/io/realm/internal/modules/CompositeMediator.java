/*
 * Combines several RealmProxyMediator instances into one by mapping each model class to the
 * mediator that declared it, then forwarding every per-class call to that mediator. The
 * constructor builds the class-to-mediator table and a side table of internal names, and it
 * rejects two distinct classes that share an internal name. After construction both tables are
 * only read. Per-class methods go through getMediator, which turns an unknown class into a
 * RealmException, while schema-wide methods aggregate over all mediators.
 */
package io.realm.internal.modules;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class encapsulates several schemas.
 */
public class CompositeMediator extends RealmProxyMediator {
    /**
     * Maps each model class to the mediator that last declared it; the constructor wraps it as
     * unmodifiable at the end.
     */
    private final Map<Class<? extends RealmModel>, RealmProxyMediator> mediators;
    /**
     * Maps an internal table name to the model class using it; it is filled during construction
     * only to detect name clashes.
     */
    private final Map<String, Class<? extends RealmModel>> internalClassNames = new HashMap<>();

    /**
     * A null array yields an empty composite. If the same class appears in module A and then
     * module B, the equals check lets it through and the later put overwrites, so B serves that
     * class.
     */
    public CompositeMediator(RealmProxyMediator... schemas) {
        Map<Class<? extends RealmModel>, RealmProxyMediator> mappedSchemas = new HashMap<>();

        if (schemas != null) {
            for (RealmProxyMediator schema : schemas) {
                for (Class<? extends RealmModel> clazz : schema.getModelClasses()) {
                    String internalName = schema.getSimpleClassName(clazz);
                    Class<? extends RealmModel> duplicateClass = internalClassNames.get(internalName);
                    // Only a clash between different classes is an error: two modules that both
                    // contain class Dog pass, but two classes from different packages that both
                    // map to the internal name 'Dog' throw.
                    if (duplicateClass != null && !duplicateClass.equals(clazz)) {
                        throw new IllegalStateException(String.format("It is not allowed for two different model classes to share the same" +
                                        " internal name in Realm. The classes %s and %s are being included from the modules '%s' and '%s' and they" +
                                        " share the same internal name '%s'.",
                                duplicateClass, clazz, mappedSchemas.get(duplicateClass), schema, internalName));
                    } else {
                        mappedSchemas.put(clazz, schema);
                        internalClassNames.put(internalName, clazz);
                    }
                }
            }
        }

        // The table is frozen, so getModelClasses() can return its key set without copying it.
        this.mediators = Collections.unmodifiableMap(mappedSchemas);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>();

        // values() yields one entry per model class, so a mediator owning three classes is queried
        // three times; putAll merges the results, and a later entry for a key replaces an earlier
        // one.
        for (RealmProxyMediator schema : mediators.values()) {
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> schemaInfoMap = schema.getExpectedObjectSchemaInfoMap();
            infoMap.putAll(schemaInfoMap);
        }

        return infoMap;
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> originalClass, OsSchemaInfo schemaInfo) {
        return getMediator(originalClass).createColumnInfo(originalClass, schemaInfo);
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Asks the owning mediator's public getSimpleClassName, so the name matches the one
        // recorded in internalClassNames during construction.
        return getMediator(clazz).getSimpleClassName(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        return getMediator(clazz).newInstance(clazz, baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return mediators.keySet();
    }

    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The runtime class is passed through Util.getOriginalModelClass before lookup because the
        // table holds only the classes reported by getModelClasses.
        return getMediator(Util.getOriginalModelClass(obj.getClass()))
                .copyOrUpdate(realm, obj, update, cache, flags);
    }

    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        return getMediator(Util.getOriginalModelClass(realmObject.getClass()))
                .createDetachedCopy(realmObject, maxDepth, cache);
    }

    @Override
    public boolean transformerApplied() {
        // Returns true only if every mediator reports true; with no mediators the loop is skipped
        // and the result is true.
        for (Map.Entry<Class<? extends RealmModel>, RealmProxyMediator> entry : mediators.entrySet()) {
            if (!entry.getValue().transformerApplied()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shared lookup for all per-class delegations; a class not registered by any module fails here
     * with its simple name in the message.
     */
    private RealmProxyMediator getMediator(Class<? extends RealmModel> clazz) {
        RealmProxyMediator mediator = mediators.get(clazz);
        if (mediator == null) {
            throw new RealmException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
        return mediator;
    }
}
