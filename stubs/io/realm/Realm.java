// Stand-in for Realm's io.realm.Realm: each database is a plain JSON text file (the key is checked and kept, not used to encrypt).
package io.realm;

import android.content.Context;
import android.widget.BaseAdapter;

import io.realm.exceptions.RealmException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Realm implements Closeable {
    private static Context context;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> stores = new HashMap<>();

    final Store store;
    private boolean inTransaction;
    private boolean open;

    Realm(Store store) {
        this.store = store;
    }

    public static void init(Context context) {
        Realm.context = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /**
     * The data of each file is read once and then shared by every instance, on every thread.
     */
    public static Realm getDefaultInstance() {
        // Without Realm.init or a default configuration this stub throws NullPointerException,
        // where Realm throws IllegalStateException.
        File file = new File(context.getFilesDir(), defaultConfiguration.name);
        synchronized (stores) {
            Store store = stores.get(file.getPath());
            if (store == null) {
                store = new Store(file);
                store.open(defaultConfiguration);
                stores.put(file.getPath(), store);
            }
            Realm realm = new Realm(store);
            realm.open = true;
            store.instances++;
            return realm;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /**
     * The instances of the configuration's file that are open, on every thread.
     */
    public static int getGlobalInstanceCount(RealmConfiguration configuration) {
        synchronized (stores) {
            Store store = stores.get(new File(context.getFilesDir(), configuration.name).getPath());
            return store == null ? 0 : store.instances;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz.getSimpleName(), clazz);
    }

    public void beginTransaction() {
        // Only sets a flag: unlike Realm, no write lock is taken, so two instances can write at
        // once, and there is no rollback.
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        synchronized (store) {
            store.revision++;
            // Each commit rewrites the whole JSON file and refreshes registered adapters in place
            // of Realm's change listeners.
            store.save();
        }
        for (BaseAdapter adapter : new ArrayList<>(store.adapters)) {
            adapter.notifyDataSetChanged();
        }
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        return copy(object, false);
    }

    /**
     * Duplicates are found only when the table has a primaryKey read from the file or schema;
     * without one, both methods just add a row, whereas Realm rejects copyToRealmOrUpdate for a
     * class without a primary key.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        return copy(object, true);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E copy(E object, boolean update) {
        checkInTransaction();
        Map<String, Object> row = new LinkedHashMap<>();
        try {
            for (Field field : fields(object.getClass())) {
                // Field values are stored as they are, so a linked model is kept as the same Java
                // object, not copied into the database as Realm does.
                row.put(field.getName(), field.get(object));
            }
        } catch (IllegalAccessException e) {
            throw new RealmException(e.getMessage());
        }
        synchronized (store) {
            Table table = store.table(object.getClass().getSimpleName());
            Map<String, Object> existing = null;
            if (table.primaryKey != null) {
                for (Map<String, Object> other : table.rows) {
                    if (row.get(table.primaryKey).equals(other.get(table.primaryKey))) {
                        existing = other;
                    }
                }
            }
            if (existing == null) {
                table.rows.add(row);
            } else if (update) {
                existing.clear();
                existing.putAll(row);
                row = existing;
            } else {
                throw new RealmException("Primary key value already exists: " + row.get(table.primaryKey));
            }
            return (E) toModel(object.getClass(), row, true);
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        synchronized (store) {
            return (E) toModel(realmObject.getClass(), ((RealmObject) realmObject).row, false);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkInTransaction();
        synchronized (store) {
            Table table = store.tables.get(clazz.getSimpleName());
            if (table != null) {
                table.rows.clear();
            }
        }
    }

    void deleteRow(String className, Map<String, Object> row) {
        checkInTransaction();
        synchronized (store) {
            Iterator<Map<String, Object>> rows = store.table(className).rows.iterator();
            while (rows.hasNext()) {
                if (rows.next() == row) {
                    rows.remove();
                }
            }
        }
    }

    @Override
    public void close() {
        synchronized (stores) {
            // The store stays cached after the count reaches zero, so the next getDefaultInstance
            // reuses it without rereading the file; Realm closes the file when its last instance
            // closes.
            if (open) store.instances--;
            open = false;
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /**
     * Fills a new model from the row's fields of the same names; a managed one stays tied to the row.
     */
    @SuppressWarnings("unchecked")
    <E> E toModel(Class<E> clazz, Map<String, Object> row, boolean managed) {
        if (clazz == DynamicRealmObject.class) {
            return (E) new DynamicRealmObject(row);
        }
        try {
            E model = clazz.newInstance();
            for (Field field : fields(clazz)) {
                Object value = row.get(field.getName());
                if (value != null) {
                    field.set(model, field.getType() == String.class ? value.toString() : value);
                }
            }
            if (managed) {
                ((RealmObject) model).realm = this;
                ((RealmObject) model).row = row;
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new RealmException(e.getMessage());
        }
    }

    private static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static Object normalize(Object value) {
        if (value == JSONObject.NULL) {
            return null;
        }
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }

    static class Table {
        String primaryKey;
        final List<Map<String, Object>> rows = new ArrayList<>();
    }

    /**
     * One database file: its version and the rows of each class, by class name.
     */
    static class Store {
        final File file;
        long version;
        final Map<String, Table> tables = new LinkedHashMap<>();
        volatile int revision;
        int instances;
        final Set<BaseAdapter> adapters = Collections.newSetFromMap(new WeakHashMap<BaseAdapter, Boolean>());

        Store(File file) {
            this.file = file;
        }

        Table table(String className) {
            Table table = tables.get(className);
            if (table == null) {
                table = new Table();
                tables.put(className, table);
            }
            return table;
        }

        /**
         * A missing file is first read from the configuration's asset; an older version is migrated.
         */
        void open(RealmConfiguration configuration) {
            try {
                if (file.exists()) {
                    load(read(new FileInputStream(file)));
                } else if (configuration.assetFile != null) {
                    load(read(context.getAssets().open(configuration.assetFile)));
                } else {
                    version = configuration.schemaVersion;
                }
                // Unlike Realm, an older file with no migration, or a file newer than the
                // configuration, is not an error here: the version is just raised to the larger of
                // the two.
                if (version < configuration.schemaVersion && configuration.migration != null) {
                    configuration.migration.migrate(new DynamicRealm(new Realm(this)), version,
                            configuration.schemaVersion);
                }
                version = Math.max(version, configuration.schemaVersion);
            } catch (IOException | JSONException e) {
                throw new RealmException(e.getMessage());
            }
            save();
        }

        private void load(String text) throws JSONException {
            JSONObject root = new JSONObject(text);
            version = root.getLong("version");
            JSONObject classes = root.getJSONObject("classes");
            Iterator<String> names = classes.keys();
            while (names.hasNext()) {
                String name = names.next();
                JSONObject json = classes.getJSONObject(name);
                Table table = table(name);
                table.primaryKey = json.has("primaryKey") ? json.getString("primaryKey") : null;
                JSONArray rows = json.getJSONArray("rows");
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject jsonRow = rows.getJSONObject(i);
                    Map<String, Object> row = new LinkedHashMap<>();
                    Iterator<String> fields = jsonRow.keys();
                    while (fields.hasNext()) {
                        String field = fields.next();
                        row.put(field, normalize(jsonRow.get(field)));
                    }
                    table.rows.add(row);
                }
            }
        }

        void save() {
            try {
                JSONObject classes = new JSONObject();
                for (Map.Entry<String, Table> entry : tables.entrySet()) {
                    JSONArray rows = new JSONArray();
                    for (Map<String, Object> row : entry.getValue().rows) {
                        rows.put(new JSONObject(row));
                    }
                    classes.put(entry.getKey(), new JSONObject()
                            .put("primaryKey", entry.getValue().primaryKey)
                            .put("rows", rows));
                }
                FileOutputStream out = new FileOutputStream(file);
                out.write(new JSONObject().put("version", version).put("classes", classes)
                        .toString(1).getBytes("UTF-8"));
                out.close();
            } catch (IOException | JSONException e) {
                throw new RealmException(e.getMessage());
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int count; (count = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
            in.close();
            return out.toString("UTF-8");
        }
    }
}
