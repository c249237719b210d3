/*
 * Connects HistoryFragment to its layout. The constructor looks up the list, empty-text and sort
 * views by id, stores them in the fragment's fields, and routes clicks on the sort, clear and
 * share views to showMenu, ClearAll and shareData. unbind undoes all of this exactly once, nulling
 * the fragment's view fields and detaching the listeners. ButterKnife.bind in the fragment
 * constructs this class.
 */
package com.us.dictionary.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.us.dictionary.R;

public class HistoryFragment_ViewBinding implements Unbinder {
  private HistoryFragment target;

  private View imgSortView;

  private View fabClearView;

  private View imgShareView;

  public HistoryFragment_ViewBinding(final HistoryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted string
    // names the field or method in the error message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgSort, "field 'imgSort' and method 'showMenu'");
    target.imgSort = Utils.castView(view, R.id.imgSort, "field 'imgSort'", ImageView.class);
    imgSortView = view;
    // A debouncing listener ignores rapid repeat clicks, so one quick double tap triggers the
    // action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabClear, "method 'ClearAll'");
    fabClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ClearAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "method 'shareData'");
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareData();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryFragment target = this.target;
    // Because target is nulled on the first call, calling unbind again throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tvEmpty = null;
    target.imgSort = null;

    imgSortView.setOnClickListener(null);
    imgSortView = null;
    fabClearView.setOnClickListener(null);
    fabClearView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}
