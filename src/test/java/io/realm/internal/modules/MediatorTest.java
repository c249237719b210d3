/*
 * Tests Realm's CompositeMediator and FilterableMediator against a small fake RealmProxyMediator.
 * The fake maps model classes to internal names, and its class set, schema map and names all come
 * from that one map. The composite test checks that each class is answered by the mediator that
 * holds it, that the schema maps are merged, how transformerApplied combines, and that unknown or
 * clashing names are rejected. The filter test checks that only classes both allowed and held by
 * the delegate remain.
 */
package io.realm.internal.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.us.dictionary.model.Bookmark;
import com.us.dictionary.model.Note;
import com.us.dictionary.model.Word;

import io.realm.ImportFlag;
import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MediatorTest {

    /** Holds some model classes under internal names; copies hand back the object itself. */
    static class Mediator extends RealmProxyMediator {
        /**
         * The single source for getModelClasses, the schema-info keys and the internal names.
         */
        final Map<Class<? extends RealmModel>, String> names = new HashMap<>();
        /**
         * Non-final so a test can switch one part of a composite off.
         */
        boolean transformerApplied = true;

        Mediator with(Class<? extends RealmModel> clazz, String name) {
            names.put(clazz, name);
            // Returning this lets classes be chained, as at the Bookmark/Word mediator below.
            return this;
        }

        @Override
        public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
            Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infos = new HashMap<>();
            // One schema entry per held class, so the map size equals the number of classes.
            for (Class<? extends RealmModel> clazz : names.keySet()) infos.put(clazz, new OsObjectSchemaInfo());
            return infos;
        }

        @Override
        public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
            return null;
        }

        @Override
        protected String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
            return names.get(clazz);
        }

        @Override
        public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo,
                                          boolean acceptDefaultValue, List<String> excludeFields) {
            return null;
        }

        @Override
        public Set<Class<? extends RealmModel>> getModelClasses() {
            return names.keySet();
        }

        @Override
        public <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
            // Both copy methods return their argument unchanged, so assertSame can show the
            // composite passes the mediator's result straight back.
            return object;
        }

        @Override
        public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth,
                                          Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
            return realmObject;
        }

        @Override
        public boolean transformerApplied() {
            return transformerApplied;
        }
    }

    @Test
    public void compositeAnswersThroughTheMediatorThatHoldsTheClass() {
        Mediator words = new Mediator().with(Word.class, "class_Word");
        Mediator notes = new Mediator().with(Note.class, "class_Note");
        CompositeMediator composite = new CompositeMediator(words, notes);
        assertEquals("class_Word", composite.getSimpleClassName(Word.class));
        assertEquals("class_Note", composite.getSimpleClassName(Note.class));
        // One class from each mediator: 1 + 1 = 2 merged entries.
        assertEquals(2, composite.getExpectedObjectSchemaInfoMap().size());
        Word word = new Word();
        assertSame(word, composite.createDetachedCopy(word, 1, null));
        assertTrue(composite.transformerApplied());
        notes.transformerApplied = false;
        // With one part reporting false, the composite is expected to report false too.
        assertFalse(composite.transformerApplied());

        try {
            // A class held by neither mediator should give RealmException.
            composite.getSimpleClassName(Bookmark.class);
            throw new AssertionError("a class outside all mediators");
        } catch (RealmException expected) {
        }
        try {
            // Bookmark registered under "class_Word" clashes with Word's name, which is expected
            // to fail while the composite is being built.
            new CompositeMediator(words, new Mediator().with(Bookmark.class, "class_Word"));
            throw new AssertionError("two classes under one internal name");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void filterKeepsOnlyAllowedClassesItsDelegateHas() {
        Mediator delegate = new Mediator().with(Word.class, "class_Word").with(Bookmark.class, "class_Bookmark");
        FilterableMediator filter = new FilterableMediator(delegate, Arrays.<Class<? extends RealmModel>>asList(Word.class, Note.class));
        // Allowed {Word, Note} meets held {Word, Bookmark}: only Word is left, and Note goes
        // because the delegate lacks it.
        assertEquals(1, filter.getModelClasses().size());
        assertEquals("class_Word", filter.getSimpleClassName(Word.class));
        assertEquals(1, filter.getExpectedObjectSchemaInfoMap().size());
        try {
            // A class the delegate holds but the filter drops gives IllegalArgumentException, not
            // the composite's RealmException.
            filter.getSimpleClassName(Bookmark.class);
            throw new AssertionError("a class the filter drops");
        } catch (IllegalArgumentException expected) {
        }
    }
}
