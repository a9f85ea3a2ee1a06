/*
 * Binds UpdateImageAdapter.ViewHolder's delete icon and image view to children of its row, and
 * clears both on unbind. The holder attaches its click listener to deleteImageView right after
 * binding, so both lookups must succeed first. A second unbind throws because the target is
 * already null.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class UpdateImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpdateImageAdapter.ViewHolder target;

  public UpdateImageAdapter$ViewHolder_ViewBinding(UpdateImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or wrong widget type throws with a message naming the field.
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.delete_image_view_item_rv, "field 'deleteImageView'", ImageView.class);
    target.propertyImageView = Utils.findRequiredViewAsType(source, R.id.image_view_post_add_and_item_rv, "field 'propertyImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteImageView = null;
    target.propertyImageView = null;
  }
}
