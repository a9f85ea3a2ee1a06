/*
 * Binds the four MyProperty view fields by finding each id in the inflated view and casting it to
 * the field's type, and unbind sets them back to null. Utils.findRequiredViewAsType fails when an
 * id is missing or its view has another type, naming the field in its message. unbind works once;
 * a second call throws because target is already cleared.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class MyProperty_ViewBinding implements Unbinder {
  private MyProperty target;

  public MyProperty_ViewBinding(MyProperty target, View source) {
    this.target = target;

    target.myPropertyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_property_recycler_view_rv, "field 'myPropertyRecyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.my_snake_bar_my_property, "field 'snakeBar'", CoordinatorLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_to_refresh_my_property, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProperty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPropertyRecyclerView = null;
    target.progressBar = null;
    target.snakeBar = null;
    target.swipeRefreshLayout = null;
  }
}
