/*
 * Shows search history entries as item_word rows, each with the entry's text and a remove image
 * wired to a listener the caller supplies. Views are inflated once, and their children are cached
 * in a holder on the view's tag so recycled rows are reused. The context is cast to Activity to
 * reach its inflater, so any other context type throws a ClassCastException.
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
import com.us.dictionary.model.SearchHistory;

import io.realm.RealmBaseAdapter;
import io.realm.RealmResults;

public class SearchHistoryAdapter extends RealmBaseAdapter<SearchHistory> implements ListAdapter {
    Context context;
    RealmResults<SearchHistory> items;
    View.OnClickListener clickListener;

    public SearchHistoryAdapter(Context context, RealmResults<SearchHistory> items, View.OnClickListener clickListener) {
        super(items);
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchHistoryViewHolder holder;
        if (convertView == null) {
            convertView = ((Activity) context).getLayoutInflater().inflate(R.layout.item_word, parent, false);
            holder = new SearchHistoryViewHolder();

            holder.wordText = (TextView) convertView.findViewById(R.id.tvWord);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.imgRemove);
            // The listener is set only at inflation time, so a recycled row keeps the same
            // listener.
            holder.removeButton.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (SearchHistoryViewHolder) convertView.getTag();
        }
        // The text is rebound on every call because a recycled row may still show another entry.
        holder.wordText.setText(items.get(position).getText());
        return convertView;
    }

    static class SearchHistoryViewHolder {
        TextView wordText;
        ImageView removeButton;
    }

}
