// Stand-in for Realm's io.realm.RealmResults: live, it runs its query again after each commit.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    final RealmQuery<E> query;
    private List<E> found;
    private int revision;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<E> current() {
        int now = query.realm.store.revision;
        // Reruns query.run() whenever the store's revision has moved since the last read. Realm's
        // results are backed by native core results instead and are not rebuilt from a Java list.
        if (found == null || revision != now) {
            found = query.run();
            revision = now;
        }
        return found;
    }

    @Override
    public E get(int location) {
        return current().get(location);
    }

    /**
     * This stub has no closed-Realm check. Realm's RealmResults throws IllegalStateException from
     * size() and get() once its Realm is closed.
     */
    @Override
    public int size() {
        return current().size();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }
}
