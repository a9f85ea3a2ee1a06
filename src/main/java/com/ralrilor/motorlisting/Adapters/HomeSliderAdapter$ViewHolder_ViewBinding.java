/*
 * Finds the seven views of a home slider item, the texts for make, price, color, mileage,
 * transmission and address plus the image, in the inflated row and assigns them to the slider
 * holder's fields; unbind later nulls them all and drops the holder.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class HomeSliderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSliderAdapter.ViewHolder target;

  @UiThread
  public HomeSliderAdapter$ViewHolder_ViewBinding(HomeSliderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the layout, or of another type, makes the lookup throw with the quoted
    // field name in the message.
    target.makeTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'makeTextView'", TextView.class);
    target.carPriceTextView = Utils.findRequiredViewAsType(source, R.id.car_price_text_view, "field 'carPriceTextView'", TextView.class);
    target.carColorTextView = Utils.findRequiredViewAsType(source, R.id.car_color_text_view, "field 'carColorTextView'", TextView.class);
    target.carMileageTextView = Utils.findRequiredViewAsType(source, R.id.car_mileage_text_view, "field 'carMileageTextView'", TextView.class);
    target.carTransmissionTextView = Utils.findRequiredViewAsType(source, R.id.car_transmission_text_view, "field 'carTransmissionTextView'", TextView.class);
    target.propertyImageView = Utils.findRequiredViewAsType(source, R.id.property_image_slider, "field 'propertyImageView'", ImageView.class);
    target.sliderAddressTextView = Utils.findRequiredViewAsType(source, R.id.slider_address_text_view, "field 'sliderAddressTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeSliderAdapter.ViewHolder target = this.target;
    // Nulling target first makes any second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeTextView = null;
    target.carPriceTextView = null;
    target.carColorTextView = null;
    target.carMileageTextView = null;
    target.carTransmissionTextView = null;
    target.propertyImageView = null;
    target.sliderAddressTextView = null;
  }
}
