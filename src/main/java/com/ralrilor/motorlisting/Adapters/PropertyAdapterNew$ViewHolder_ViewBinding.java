/*
 * Looks up the eleven row views of a PropertyAdapterNew.ViewHolder by id in the inflated row and
 * stores each in the holder's matching field, and unbind sets them back to null. Every lookup
 * happens in the constructor, so the holder is complete once this binding is built, and unbind may
 * run only once.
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

public class PropertyAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is null after unbind.
   */
  private PropertyAdapterNew.ViewHolder target;

  public PropertyAdapterNew$ViewHolder_ViewBinding(PropertyAdapterNew.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so every one of these ids must be in the row layout. A missing id,
    // or a view of another type, makes ButterKnife throw an exception naming the field from the
    // quoted text.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.car_price_text_view, "field 'priceTextView'", TextView.class);
    // The field named for the make reads the view with the category id, the same view
    // PropertyAdapter uses for its category text.
    target.makeTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'makeTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.carMileageTextView = Utils.findRequiredViewAsType(source, R.id.car_mileage_text_view, "field 'carMileageTextView'", TextView.class);
    target.carColorTextView = Utils.findRequiredViewAsType(source, R.id.car_color_text_view, "field 'carColorTextView'", TextView.class);
    target.transmissionTextView = Utils.findRequiredViewAsType(source, R.id.car_transmission_text_view, "field 'transmissionTextView'", TextView.class);
    target.favouriteImageView = Utils.findRequiredViewAsType(source, R.id.favourite_image_view, "field 'favouriteImageView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider_adapter, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.slider_indicator, "field 'indicator'", TabLayout.class);
    target.hotDealImageView = Utils.findRequiredViewAsType(source, R.id.hot_deal_image_view, "field 'hotDealImageView'", ImageView.class);
    target.carModelAndYearTextView = Utils.findRequiredViewAsType(source, R.id.car_model_year_text_view, "field 'carModelAndYearTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PropertyAdapterNew.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind call throws instead of clearing again.
    this.target = null;

    target.priceTextView = null;
    target.makeTextView = null;
    target.addressTextView = null;
    target.carMileageTextView = null;
    target.carColorTextView = null;
    target.transmissionTextView = null;
    target.favouriteImageView = null;
    target.viewPager = null;
    target.indicator = null;
    target.hotDealImageView = null;
    target.carModelAndYearTextView = null;
  }
}
