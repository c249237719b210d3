// Stand-in for Realm's io.realm.RealmQuery.
package io.realm;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RealmQuery<E> {
    final Realm realm;
    private final String className;
    private final Class<E> clazz;
    private final List<Map.Entry<String, Collection<?>>> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, String className, Class<E> clazz) {
        this.realm = realm;
        this.className = className;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return in(fieldName, Collections.singleton(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return in(fieldName, Collections.singleton(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        // An empty array simply matches nothing here, where Realm rejects null or empty values
        // with IllegalArgumentException.
        return in(fieldName, Arrays.asList(values));
    }

    private RealmQuery<E> in(String fieldName, Collection<?> values) {
        conditions.add(new AbstractMap.SimpleEntry<String, Collection<?>>(fieldName, values));
        return this;
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    List<E> run() {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            Realm.Table table = realm.store.tables.get(className);
            if (table != null) {
                for (Map<String, Object> row : table.rows) {
                    if (matches(row)) {
                        rows.add(row);
                    }
                }
            }
            if (sortField != null) {
                Collections.sort(rows, new Comparator<Map<String, Object>>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public int compare(Map<String, Object> first, Map<String, Object> second) {
                        Comparable<Object> a = (Comparable<Object>) first.get(sortField);
                        Object b = second.get(sortField);
                        int order = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
                        return sortOrder == Sort.ASCENDING ? order : -order;
                    }
                });
            }
            for (Map<String, Object> row : rows) {
                found.add(realm.toModel(clazz, row, true));
            }
        }
        return found;
    }

    private boolean matches(Map<String, Object> row) {
        for (Map.Entry<String, Collection<?>> condition : conditions) {
            // A field the row lacks reads as null and matches only a null value, where Realm
            // throws IllegalArgumentException for a field its class does not have.
            if (!condition.getValue().contains(row.get(condition.getKey()))) {
                return false;
            }
        }
        return true;
    }
}
