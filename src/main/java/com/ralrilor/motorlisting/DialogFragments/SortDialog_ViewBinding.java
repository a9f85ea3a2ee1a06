/*
 * Binds SortDialog's recycler and progress layout by id and sends taps on the close view to
 * setClickOnClose; unbind nulls these fields and detaches the listener, so the dialog must not
 * touch its views afterwards.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for SortDialog: the sort list, the progress layout and the close button.
 */
public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  /**
   * Kept so unbind can detach the listener set on it.
   */
  private View closeImageViewSortDialogView;

  @UiThread
  public SortDialog_ViewBinding(final SortDialog target, View source) {
    this.target = target;

    View view;
    target.sortRecycler = Utils.findRequiredViewAsType(source, R.id.sort_recycler_view_sort_dialog, "field 'sortRecycler'", RecyclerView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_image_view_sort_dialog, "method 'setClickOnClose'");
    closeImageViewSortDialogView = view;
    // The debouncing listener drops further taps until the main thread processes its next message,
    // so a quick double tap dismisses only once.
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
    SortDialog target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortRecycler = null;
    target.progressBarLayout = null;

    // Detaching the listener stops the close view from still holding the dialog.
    closeImageViewSortDialogView.setOnClickListener(null);
    closeImageViewSortDialogView = null;
  }
}
