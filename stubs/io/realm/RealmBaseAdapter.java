// Stand-in for Realm's io.realm.RealmBaseAdapter: its list refreshes after each commit.
package io.realm;

import android.widget.BaseAdapter;

public abstract class RealmBaseAdapter<T extends RealmModel> extends BaseAdapter {
    protected RealmResults<T> adapterData;

    public RealmBaseAdapter(RealmResults<T> data) {
        adapterData = data;
        if (data != null) {
            // Registers the adapter with the stub's store so that a commit can reach it. Realm
            // instead adds a change listener to the data and rejects unmanaged collections.
            data.query.realm.store.adapters.add(this);
        }
    }

    @Override
    public int getCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    @Override
    public T getItem(int position) {
        // This stub checks only for null. Realm's adapter also returns null when its data is no
        // longer valid.
        return adapterData == null ? null : adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
