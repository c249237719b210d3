/*
 * Binds stored notes to list rows, each showing a note's word and text plus a remove image that
 * passes clicks to the listener given at construction. Rows are inflated once from item_note and
 * then recycled. A holder kept in the view's tag lets later bindings skip the view lookups. The
 * context must be an Activity, because inflation goes through that Activity's layout inflater.
 */
package com.us.dictionary.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.us.dictionary.R;
import com.us.dictionary.model.Note;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class NoteAdapter extends RealmBaseAdapter<Note> implements ListAdapter {
    Context context;
    RealmResults<Note> items;
    View.OnClickListener clickListener;

    public NoteAdapter(Context context, RealmResults<Note> items, View.OnClickListener clickListener) {
        // The same results are given to the Realm base adapter and kept in items, so getView
        // indexes the collection the base adapter wraps.
        super(items);
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_note, parent, false);
            holder = new NoteViewHolder();

            holder.wordText = (TextView) convertView.findViewById(R.id.tvWord);
            holder.noteText = (TextView) convertView.findViewById(R.id.tvNote);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.imgRemove);
            // The listener is attached only when a row is first inflated, and recycled rows keep
            // it. No row position is stored on the button, so the listener receives only the
            // clicked view.
            holder.removeButton.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (NoteViewHolder) convertView.getTag();
        }
        // Every row is rebound here from the result at its current position, whether it is new or
        // recycled.
        Note item = items.get(position);
        holder.wordText.setText(item.getWord());
        holder.noteText.setText(item.getText());
        return convertView;
    }

    static class NoteViewHolder {
        TextView wordText;
        TextView noteText;
        ImageView removeButton;
    }

}
