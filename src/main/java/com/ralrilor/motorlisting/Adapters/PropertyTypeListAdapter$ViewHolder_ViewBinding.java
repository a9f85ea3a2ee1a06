/*
 * Wires a PropertyTypeListAdapter.ViewHolder's text and logo fields to child views of its row,
 * then clears them on unbind. The constructor finds each child by id and casts it to the expected
 * widget type. unbind may run only once: a second call finds the target already null and throws.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class PropertyTypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PropertyTypeListAdapter.ViewHolder target;

  public PropertyTypeListAdapter$ViewHolder_ViewBinding(PropertyTypeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or is not a TextView; the
    // quoted string names the field in that error.
    target.propertyTypeListButton = Utils.findRequiredViewAsType(source, R.id.sort_type_text_view, "field 'propertyTypeListButton'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view_category, "field 'logoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PropertyTypeListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any repeated unbind hits the check above.
    this.target = null;

    target.propertyTypeListButton = null;
    target.logoImageView = null;
  }
}
