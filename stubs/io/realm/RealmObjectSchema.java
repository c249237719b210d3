// Stand-in for Realm's io.realm.RealmObjectSchema: changes the fields of every row of one class.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class RealmObjectSchema {
    private final Realm.Table table;

    RealmObjectSchema(Realm.Table table) {
        this.table = table;
    }

    /**
     * Rows that lack the field get the default of its type: "", false or 0.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY)) {
            table.primaryKey = fieldName;
        }
        // Realm fills a new String column with null unless REQUIRED is given, while this stub
        // writes "" whatever the attributes.
        Object value = fieldType == String.class ? ""
                : (fieldType == boolean.class || fieldType == Boolean.class) ? Boolean.FALSE : Long.valueOf(0);
        for (Map<String, Object> row : table.rows) {
            // Realm throws IllegalArgumentException for a field that already exists; here it is
            // kept with its values.
            if (!row.containsKey(fieldName)) {
                row.put(fieldName, value);
            }
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        for (Map<String, Object> row : table.rows) {
            row.remove(fieldName);
        }
        if (fieldName.equals(table.primaryKey)) {
            table.primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        for (Map<String, Object> row : new ArrayList<>(table.rows)) {
            function.apply(new DynamicRealmObject(row));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
