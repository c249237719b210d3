/*
 * Lists bookmarked words as item_word rows, one per Bookmark, showing its text with a remove image
 * that passes clicks to the given listener. Rows are inflated on first use, their views are cached
 * in a holder stored as the row's tag, and recycled rows are rebound in place. Inflation goes
 * through the context cast to Activity, so the context must be an Activity.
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
import com.us.dictionary.model.Bookmark;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class WordListAdapter extends RealmBaseAdapter<Bookmark> implements ListAdapter {
    Context context;
    RealmResults<Bookmark> words;
    View.OnClickListener clickListener;

    public WordListAdapter(Context context, RealmResults<Bookmark> words, View.OnClickListener clickListener) {
        super(words);
        this.context = context;
        // This is kept alongside the copy given to the base adapter, so getView indexes the same
        // results.
        this.words = words;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WordViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_word, parent, false);
            holder = new WordViewHolder();

            holder.wordText = (TextView) convertView.findViewById(R.id.tvWord);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.imgRemove);
            // The listener is bound once per inflated row, and recycled rows reuse both the holder
            // and this listener.
            holder.removeButton.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (WordViewHolder) convertView.getTag();
        }
        // Rebinding on every call stops a reused row from showing a previous bookmark's text.
        holder.wordText.setText(words.get(position).getText());
        return convertView;
    }

    static class WordViewHolder {
        TextView wordText;
        ImageView removeButton;
    }

}
