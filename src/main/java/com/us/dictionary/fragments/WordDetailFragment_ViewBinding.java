/*
 * Connects WordDetailFragment's annotated fields and click handlers to views in its inflated
 * layout. The constructor finds each required view by id and fails with a message naming the field
 * or method if it is missing. It casts the views into the fragment's fields and routes clicks
 * through debouncing listeners to the handler methods. unbind reverses this by clearing the fields
 * and detaching the listeners.
 */
package com.us.dictionary.fragments;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.us.dictionary.R;

/**
 * Keeps a reference to each clickable view so unbind can remove its listener.
 */
public class WordDetailFragment_ViewBinding implements Unbinder {
  private WordDetailFragment target;

  private View fabShareView;

  private View fabFavouriteView;

  private View speakerWordView;

  private View noteSpeakerView;

  private View cardNoteView;

  /**
   * Runs when onCreateView calls ButterKnife.bind(this, view); `source` is that inflated layout.
   */
  public WordDetailFragment_ViewBinding(final WordDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fabShare, "field 'fabShare' and method 'fabAction'");
    target.fabShare = Utils.castView(view, R.id.fabShare, "field 'fabShare'", FloatingActionButton.class);
    fabShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabFavourite, "field 'fabFavourite' and method 'setFabFavourite'");
    target.fabFavourite = Utils.castView(view, R.id.fabFavourite, "field 'fabFavourite'", FloatingActionButton.class);
    fabFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setFabFavourite();
      }
    });
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.actions = Utils.findRequiredViewAsType(source, R.id.actions, "field 'actions'", LinearLayout.class);
    target.tvWord = Utils.findRequiredViewAsType(source, R.id.tvWord, "field 'tvWord'", TextView.class);
    target.tvNoteDescription = Utils.findRequiredViewAsType(source, R.id.tvNoteDescription, "field 'tvNoteDescription'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // These three views are bound only for their clicks and are not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.imgSpeakerWord, "method 'speakWord'");
    speakerWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakWord();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNoteSpeaker, "method 'speakNote'");
    noteSpeakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speakNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_note, "method 'showNoteDialog'");
    cardNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showNoteDialog();
      }
    });
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException instead of clearing
   * twice.
   */
  @Override
  public void unbind() {
    WordDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabShare = null;
    target.fabFavourite = null;
    target.main = null;
    target.actions = null;
    target.tvWord = null;
    target.tvNoteDescription = null;
    target.adView = null;

    fabShareView.setOnClickListener(null);
    fabShareView = null;
    fabFavouriteView.setOnClickListener(null);
    fabFavouriteView = null;
    speakerWordView.setOnClickListener(null);
    speakerWordView = null;
    noteSpeakerView.setOnClickListener(null);
    noteSpeakerView = null;
    cardNoteView.setOnClickListener(null);
    cardNoteView = null;
  }
}
