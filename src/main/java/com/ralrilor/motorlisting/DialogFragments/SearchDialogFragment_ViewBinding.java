/*
 * Binds SearchDialogFragment's five view fields from the inflated layout. It routes the Done and
 * close views to setClickOnDone and setClickOnClose through debouncing listeners. Both click views
 * are remembered so unbind can remove their listeners. unbind also nulls the five fields and may
 * be called only once.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for SearchDialogFragment: title, search field, chosen-names line, list,
 * progress layout, and the Done and close buttons.
 */
public class SearchDialogFragment_ViewBinding implements Unbinder {
  private SearchDialogFragment target;

  private View doneTextViewSearchDialogView;
  private View closeImageViewSearchDialogView;

  /**
   * Runs when the fragment calls ButterKnife.bind right after inflating, so every field below is
   * set before the fragment sets the title or wires the list.
   */
  @UiThread
  public SearchDialogFragment_ViewBinding(final SearchDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws, naming the field, if the id is missing or holds a different view
    // class. The search view must be the androidx appcompat SearchView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view_search_dialog, "field 'titleTextView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_search_dialog, "field 'searchView'", SearchView.class);
    target.selectedTextView = Utils.findRequiredViewAsType(source, R.id.selected_text_view_search_dialog, "field 'selectedTextView'", TextView.class);
    target.searchableRecycler = Utils.findRequiredViewAsType(source, R.id.searchable_recycler_search_dialog, "field 'searchableRecycler'", RecyclerView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.done_text_view_search_dialog, "method 'setClickOnDone'");
    doneTextViewSearchDialogView = view;
    // Debouncing keeps a quick double tap on Done from running setClickOnDone twice, which would
    // store and report the choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_view_search_dialog, "method 'setClickOnClose'");
    closeImageViewSearchDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDialogFragment target = this.target;
    // target is cleared before the views, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.searchView = null;
    target.selectedTextView = null;
    target.searchableRecycler = null;
    target.progressBarLayout = null;

    // The listeners capture the fragment; removing them keeps the views from holding it after
    // unbinding.
    doneTextViewSearchDialogView.setOnClickListener(null);
    doneTextViewSearchDialogView = null;
    closeImageViewSearchDialogView.setOnClickListener(null);
    closeImageViewSearchDialogView = null;
  }
}
