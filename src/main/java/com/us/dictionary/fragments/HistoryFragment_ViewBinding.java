package com.us.dictionary.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a;
import butterknife.a.b;

import com.us.dictionary.R;

/**
 * Calls showMenu, ClearAll and shareData directly, so renaming any of them in HistoryFragment
 * needs the same change here.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View imgSortView;

  private View fabClearView;

  private View imgShareView;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    target.listView = b.a(source, R.id.list, "field 'listView'", ListView.class);
    target.tvEmpty = b.a(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    // imgSort is the only view set both as a field of target and as a click source. fabClear and
    // imgShare only forward their clicks.
    view = b.a(source, R.id.imgSort, "field 'imgSort' and method 'showMenu'");
    target.imgSort = b.b(view, R.id.imgSort, "field 'imgSort'", ImageView.class);
    imgSortView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.showMenu();
      }
    });
    view = b.a(source, R.id.fabClear, "method 'ClearAll'");
    fabClearView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.ClearAll();
      }
    });
    view = b.a(source, R.id.imgShare, "method 'shareData'");
    imgShareView = view;
    view.setOnClickListener(new a() {
      @Override
      public void a(View p0) {
        target.shareData();
      }
    });
  }
}
