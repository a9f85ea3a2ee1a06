/*
 * Connects a MapFragment to its layout by storing the progress layout, the load-more button and
 * the snackbar container in its fields. A click on the button calls loadMore. unbind clears the
 * fields and the listener and may be called only once.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrilor.motorlisting.R;

public class MapFragment_ViewBinding implements Unbinder {
  private MapFragment target;

  private View loadMoreFabView;

  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    View view;
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    // The same view is both a field and a click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.load_more_fab, "field 'loadMoreFab' and method 'loadMore'");
    // Throws if the view with this id is not a FloatingActionButton.
    target.loadMoreFab = Utils.castView(view, R.id.load_more_fab, "field 'loadMoreFab'", FloatingActionButton.class);
    loadMoreFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadMore();
      }
    });
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.snake_bar_map_fragment, "field 'snakeBar'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarLayout = null;
    target.loadMoreFab = null;
    target.snakeBar = null;

    // Detaching the listener drops its reference to the fragment.
    loadMoreFabView.setOnClickListener(null);
    loadMoreFabView = null;
  }
}
