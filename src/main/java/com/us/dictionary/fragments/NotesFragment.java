/*
 * Opens its own Realm for each view and feeds the sorted Note results to NoteAdapter, passing
 * itself as the click handler for each row's remove button. Deletes run in a write transaction on
 * those same results, which Realm keeps up to date, so the list needs no new query.
 */
package com.us.dictionary.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.us.dictionary.R;
import com.us.dictionary.adapter.NoteAdapter;
import com.us.dictionary.model.Note;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Lists the notes, newest first. The host must implement
 * FavouritesFragment.OnFavouritesInteractionListener, which opens a tapped note's word.
 */
public class NotesFragment extends Fragment implements View.OnClickListener {

    ListView listView;
    private FavouritesFragment.OnFavouritesInteractionListener listener;
    NoteAdapter adapter;
    RealmResults<Note> notes;
    Realm realm;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notes, container, false);
        listView = (ListView) view.findViewById(R.id.list);
        // Opened per view and closed in onDestroyView, so each open has one close even when the
        // fragment comes back from the back stack.
        realm = Realm.getDefaultInstance();
        notes = realm.where(Note.class).sort(Note.TIME_STAMP_FIELD, Sort.DESCENDING).findAll();
        adapter = new NoteAdapter(getActivity(), notes, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into the sorted results, which keep the adapter's
                // row order.
                listener.openWord(notes.get(position).getWord());
            }
        });
        listView.setEmptyView(view.findViewById(R.id.tvEmpty));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing in onAttach exposes a wrong host at once instead of as a null listener on the
        // first tap.
        if (context instanceof FavouritesFragment.OnFavouritesInteractionListener) {
            listener = (FavouritesFragment.OnFavouritesInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onClick(View v) {
        // The remove button sits directly in its row, as in HistoryFragment.
        int position = listView.getPositionForView((View) v.getParent());
        realm.beginTransaction();
        // Realm allows deletes only inside a transaction; the commit then updates notes, and the
        // list with it.
        notes.get(position).deleteFromRealm();
        realm.commitTransaction();
    }
}
