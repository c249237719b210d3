/*
 * Supplies spinner rows for choosing a theme. Row 0 is a white random-theme entry with black text.
 * Each later row n is labeled "Theme n" in white text on the color resource held in the static
 * field colorPrimary{n} of ThemeColors.Colors. The constructor argument fixes the row count, and
 * both the item and the id are simply the position.
 */
package com.us.dictionary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.us.dictionary.R;
import com.us.dictionary.ThemeColors;

import java.lang.reflect.Field;

public class ThemeSpinnerAdapter extends BaseAdapter {
    Context context;
    int themeCount = 0;

    public ThemeSpinnerAdapter(Context context, int titleCount) {
        this.context = context;
        this.themeCount = titleCount;
    }

    @Override
    public int getCount() {
        return themeCount;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not reused.
        View rowView = LayoutInflater.from(context).inflate(R.layout.theme_spinner_item, null);
        TextView text = (TextView) rowView.findViewById(R.id.textView);

        if (position==0){
            rowView.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            text.setText(context.getString(R.string.ramdom_theme));
            text.setTextColor(context.getResources().getColor(android.R.color.black));
        }else {
            // The field name is built from the position, so position 3 reads colorPrimary3. If no
            // such readable field exists, the helper returns -1.
            int color = getStaticIntField("colorPrimary"+position, ThemeColors.Colors.class);
            rowView.setBackgroundColor(context.getResources().getColor(color));
            text.setText("Theme "+position);
            text.setTextColor(context.getResources().getColor(android.R.color.white));
        }
        return rowView;
    }



    // Reads a static int field by name via reflection; returns -1 if it cannot be read.
    public static int getStaticIntField(String name, Class<?> clazz)
    {
        // getDeclaredField finds only fields declared on clazz itself, not inherited ones. For a
        // static field, getInt ignores its object argument, so passing f has no effect.
        int value;
        try {
            Field f = clazz.getDeclaredField(name);
            value = f.getInt(f);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return value;
    }
}
