/*
 * Connects a FullScreenSearchDialogFragment to its inflated layout. The constructor fills the
 * fragment's view fields and attaches a debounced listener to the close icon. unbind undoes this
 * and may run only once, after binding.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the search view and result list of FullScreenSearchDialogFragment and routes the close
 * icon to setClickOnClose.
 */
public class FullScreenSearchDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the bindings were already
   * released.
   */
  private FullScreenSearchDialogFragment target;

  /**
   * Kept only so unbind can detach the listener, because the fragment has no field for this view.
   */
  private View closeImageViewFullScreenSearchView;

  @UiThread
  public FullScreenSearchDialogFragment_ViewBinding(final FullScreenSearchDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_full_screen_search, "field 'searchView'", SearchView.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_full_screen_search, "field 'searchRecycler'", RecyclerView.class);
    // The lookup throws if the id is missing from the layout, and the description string names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.close_image_view_full_screen_search, "method 'setClickOnClose'");
    closeImageViewFullScreenSearchView = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables clicks.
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
    FullScreenSearchDialogFragment target = this.target;
    // A second call fails at once rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.searchRecycler = null;

    // Detaching the listener drops the reference to the fragment that the listener captured
    // through the final target parameter.
    closeImageViewFullScreenSearchView.setOnClickListener(null);
    closeImageViewFullScreenSearchView = null;
  }
}
