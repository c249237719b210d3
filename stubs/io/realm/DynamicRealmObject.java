// Stand-in for Realm's io.realm.DynamicRealmObject: reads and writes one row by field name.
package io.realm;

import java.util.Map;

public class DynamicRealmObject {
    private final Map<String, Object> row;

    DynamicRealmObject(Map<String, Object> row) {
        this.row = row;
    }

    /**
     * Any field name or type is stored; Realm checks both.
     */
    public void set(String fieldName, Object value) {
        row.put(fieldName, Realm.normalize(value));
    }

    public String getString(String fieldName) {
        return (String) row.get(fieldName);
    }

    public long getLong(String fieldName) {
        return ((Number) row.get(fieldName)).longValue();
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        return (E) row.get(fieldName);
    }
}
