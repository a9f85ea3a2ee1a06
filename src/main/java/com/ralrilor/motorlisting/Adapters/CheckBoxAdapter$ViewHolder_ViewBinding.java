/*
 * Finds a checkbox row's box and image view by id and stores them in the ViewHolder's fields.
 * unbind nulls both fields and throws on a second call, since the target has already been cleared.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class CheckBoxAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckBoxAdapter.ViewHolder target;

  public CheckBoxAdapter$ViewHolder_ViewBinding(CheckBoxAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, R.id.use_my_current_profile_data_check_box, "field 'checkBox'", CheckBox.class);
    target.checkBoxImageView = Utils.findRequiredViewAsType(source, R.id.check_box_image_view, "field 'checkBoxImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CheckBoxAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.checkBoxImageView = null;
  }
}
