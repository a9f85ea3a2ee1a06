/*
 * Fills the single ImageView field of a PostPropertyImageAdapter row holder when ButterKnife.bind
 * runs on it, and clears it in unbind.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class PostPropertyImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostPropertyImageAdapter.ViewHolder target;

  @UiThread
  public PostPropertyImageAdapter$ViewHolder_ViewBinding(PostPropertyImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or the view is not an
    // ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_post_add_and_item_rv, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPropertyImageAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
