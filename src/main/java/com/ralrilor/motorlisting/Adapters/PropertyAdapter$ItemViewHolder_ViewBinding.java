/*
 * Looks up each of the nine row views of a PropertyAdapter.ItemViewHolder by id in the inflated
 * row and stores it in the holder's matching field, and unbind clears those fields again. The
 * constructor does every lookup at once, so the holder is complete as soon as this binding is
 * built, and unbind may run only once.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.R;

public class PropertyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. Unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private PropertyAdapter.ItemViewHolder target;

  public PropertyAdapter$ItemViewHolder_ViewBinding(PropertyAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id, or the view has another type,
    // ButterKnife throws an exception whose message names the field from the quoted text.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.car_price_text_view, "field 'priceTextView'", TextView.class);
    target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'categoryTitleTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.carMileageTextView = Utils.findRequiredViewAsType(source, R.id.car_mileage_text_view, "field 'carMileageTextView'", TextView.class);
    target.carColorTextView = Utils.findRequiredViewAsType(source, R.id.car_color_text_view, "field 'carColorTextView'", TextView.class);
    target.carTransmissionTextView = Utils.findRequiredViewAsType(source, R.id.car_transmission_text_view, "field 'carTransmissionTextView'", TextView.class);
    target.favouriteImageview = Utils.findRequiredViewAsType(source, R.id.favourite_image_view, "field 'favouriteImageview'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider_adapter, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.slider_indicator, "field 'indicator'", TabLayout.class);
  }

  @Override
  public void unbind() {
    PropertyAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call throws instead of clearing twice.
    this.target = null;

    target.priceTextView = null;
    target.categoryTitleTextView = null;
    target.addressTextView = null;
    target.carMileageTextView = null;
    target.carColorTextView = null;
    target.carTransmissionTextView = null;
    target.favouriteImageview = null;
    target.viewPager = null;
    target.indicator = null;
  }
}
