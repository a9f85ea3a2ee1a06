/*
 * Connects a SearchViewDialogFragment to its inflated layout: the constructor fills the fragment's
 * searchView field and routes taps on the close view to setClickOnClose, and unbind later clears
 * both links. Each lookup is required, so a layout lacking either id fails at construction with a
 * message naming the field or method.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for SearchViewDialogFragment: the search field and the close button.
 */
public class SearchViewDialogFragment_ViewBinding implements Unbinder {
  private SearchViewDialogFragment target;

  /**
   * Held only so unbind can remove the click listener it sets.
   */
  private View closeImageViewSearchViewDialogView;

  @UiThread
  public SearchViewDialogFragment_ViewBinding(final SearchViewDialogFragment target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_search_view_dialog, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.close_image_view_search_view_dialog, "method 'setClickOnClose'");
    closeImageViewSearchViewDialogView = view;
    // Repeated taps arriving before the main thread's next message reach setClickOnClose once.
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
    SearchViewDialogFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;

    closeImageViewSearchViewDialogView.setOnClickListener(null);
    closeImageViewSearchViewDialogView = null;
  }
}
