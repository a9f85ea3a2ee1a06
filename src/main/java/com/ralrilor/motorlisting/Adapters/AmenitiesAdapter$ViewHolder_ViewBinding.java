/*
 * Finds an amenity row's text and image views by id and stores them in the ViewHolder's fields.
 * unbind nulls both fields and throws if it is called a second time. The text field is looked up
 * under year_text_view, the same id its annotation names.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class AmenitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AmenitiesAdapter.ViewHolder target;

  public AmenitiesAdapter$ViewHolder_ViewBinding(AmenitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.amenitiesTextView = Utils.findRequiredViewAsType(source, R.id.year_text_view, "field 'amenitiesTextView'", TextView.class);
    target.aminitiesImageView = Utils.findRequiredViewAsType(source, R.id.amenity_image_view, "field 'aminitiesImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AmenitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amenitiesTextView = null;
    target.aminitiesImageView = null;
  }
}
