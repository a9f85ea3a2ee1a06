/*
 * Links the back image over the map to the dialog's setClickOnBack through a debouncing click
 * listener. It keeps the view so that unbind can remove that listener. unbind clears the target
 * first and throws if it is called a second time.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for ViewOnMapDaliogFragment: the back button over the map.
 */
public class ViewOnMapDaliogFragment_ViewBinding implements Unbinder {
  private ViewOnMapDaliogFragment target;

  private View backImageViewViewOnMapView;

  @UiThread
  public ViewOnMapDaliogFragment_ViewBinding(final ViewOnMapDaliogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_image_view_view_on_map, "method 'setClickOnBack'");
    backImageViewViewOnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before the field is cleared; only the null check below
    // reads it.
    ViewOnMapDaliogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    backImageViewViewOnMapView.setOnClickListener(null);
    backImageViewViewOnMapView = null;
  }
}
