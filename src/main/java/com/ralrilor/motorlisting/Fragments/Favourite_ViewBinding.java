/*
 * Looks up the recycler, the empty-state layout, the progress layout and the coordinator layout by
 * id in the inflated view, and stores them in Favourite's fields; unbind nulls them again. No
 * click listeners are bound here, because Favourite receives row clicks through its adapter. A
 * second unbind throws, because the first one clears target.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class Favourite_ViewBinding implements Unbinder {
  private Favourite target;

  @UiThread
  public Favourite_ViewBinding(Favourite target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails at bind time with an
    // exception naming the field.
    target.favouriteRecylerView = Utils.findRequiredViewAsType(source, R.id.favourie_recycler_view_rv, "field 'favouriteRecylerView'", RecyclerView.class);
    target.unFavouriteLinear = Utils.findRequiredViewAsType(source, R.id.un_favourite_linear, "field 'unFavouriteLinear'", RelativeLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    target.favouriteSnakeBar = Utils.findRequiredViewAsType(source, R.id.favourite_snake_bar, "field 'favouriteSnakeBar'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Favourite target = this.target;
    // The check-and-clear on target makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favouriteRecylerView = null;
    target.unFavouriteLinear = null;
    target.progressBarLayout = null;
    target.favouriteSnakeBar = null;
  }
}
