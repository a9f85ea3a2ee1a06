/*
 * Binds the sliderImage field of a PostPropertyImageDialogAdapter to the ImageView inside one
 * inflated page, and clears it in unbind.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class PostPropertyImageDialogAdapter_ViewBinding implements Unbinder {
  private PostPropertyImageDialogAdapter target;

  @UiThread
  public PostPropertyImageDialogAdapter_ViewBinding(PostPropertyImageDialogAdapter target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the page has no view with this id or that view is not an
    // ImageView.
    target.sliderImage = Utils.findRequiredViewAsType(source, R.id.slider_image_rv, "field 'sliderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPropertyImageDialogAdapter target = this.target;
    // A repeated unbind is rejected here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderImage = null;
  }
}
