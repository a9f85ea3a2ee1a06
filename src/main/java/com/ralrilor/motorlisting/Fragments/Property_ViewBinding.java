/*
 * Connects a Property screen's five views (the recycler, snackbar host, refresh layout, progress
 * layout and no-data layout) to the target's fields. The constructor looks each one up by id and
 * fails when one is missing. unbind nulls those fields and works once; a second call throws.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class Property_ViewBinding implements Unbinder {
  private Property target;

  public Property_ViewBinding(Property target, View source) {
    this.target = target;

    // Each lookup is required and type-checked: a missing id or a view of another type makes
    // binding throw, and the quoted text names the field in that error.
    target.homeRecycler = Utils.findRequiredViewAsType(source, R.id.property_recycler, "field 'homeRecycler'", RecyclerView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.property_snake_bar, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.propertyPullToRefresh = Utils.findRequiredViewAsType(source, R.id.property_pull_to_refresh, "field 'propertyPullToRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    target.noDataFound = Utils.findRequiredViewAsType(source, R.id.no_data_found_layout, "field 'noDataFound'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    Property target = this.target;
    // The target is read and cleared first, so a repeated unbind fails at once instead of nulling
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecycler = null;
    target.coordinatorLayout = null;
    target.propertyPullToRefresh = null;
    target.progressBar = null;
    target.noDataFound = null;
  }
}
