/*
 * Binds the four view fields of a DropDownAdapter row holder to views in its inflated row, and
 * clears them later. The constructor looks up each view by id and casts it. If an id is missing or
 * a view has the wrong type, the lookup throws and names the field. unbind() may run only once,
 * and it leaves the holder's fields null.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class DropDownAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DropDownAdapter.ViewHolder target;

  public DropDownAdapter$ViewHolder_ViewBinding(DropDownAdapter.ViewHolder target, View source) {
    this.target = target;

    target.dropDownTextView = Utils.findRequiredViewAsType(source, R.id.sort_type_text_view, "field 'dropDownTextView'", TextView.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_sort_layout, "field 'lineView'", RelativeLayout.class);
    target.logoImageview = Utils.findRequiredViewAsType(source, R.id.logo_image_view_category, "field 'logoImageview'", ImageView.class);
    target.checkImageView = Utils.findRequiredViewAsType(source, R.id.check_image_view, "field 'checkImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DropDownAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownTextView = null;
    target.lineView = null;
    target.logoImageview = null;
    target.checkImageView = null;
  }
}
