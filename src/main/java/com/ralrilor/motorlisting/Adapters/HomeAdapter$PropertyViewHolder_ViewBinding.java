/*
 * Fills the twelve view fields of a listing row holder from the inflated row view in the
 * constructor, and sets every one of them back to null in unbind. Construction must come first.
 * unbind works once, since it nulls the stored holder before clearing the fields.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.R;

public class HomeAdapter$PropertyViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.PropertyViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, so the fields are set before
   * that constructor attaches click listeners or any bind call runs.
   */
  public HomeAdapter$PropertyViewHolder_ViewBinding(HomeAdapter.PropertyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class, and the quoted text names the field in that error. makeTextView is read from the view
    // with id category_text_view.
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.car_price_text_view, "field 'priceTextView'", TextView.class);
    target.makeTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'makeTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.carMileageTextView = Utils.findRequiredViewAsType(source, R.id.car_mileage_text_view, "field 'carMileageTextView'", TextView.class);
    target.carColorTextView = Utils.findRequiredViewAsType(source, R.id.car_color_text_view, "field 'carColorTextView'", TextView.class);
    target.carTransmissionTextView = Utils.findRequiredViewAsType(source, R.id.car_transmission_text_view, "field 'carTransmissionTextView'", TextView.class);
    target.favouriteImageView = Utils.findRequiredViewAsType(source, R.id.favourite_image_view, "field 'favouriteImageView'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_slider_adapter, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.slider_indicator, "field 'indicator'", TabLayout.class);
    target.hotDealImageView = Utils.findRequiredViewAsType(source, R.id.hot_deal_image_view, "field 'hotDealImageView'", ImageView.class);
    target.propertyCardView = Utils.findRequiredViewAsType(source, R.id.property_card_view_item_rv, "field 'propertyCardView'", CardView.class);
    target.carModelAndYearTextView = Utils.findRequiredViewAsType(source, R.id.car_model_year_text_view, "field 'carModelAndYearTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.PropertyViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind stops here and never
    // clears a holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field of the holder is dropped so it no longer refers to views of the row it was bound
    // to.
    target.priceTextView = null;
    target.makeTextView = null;
    target.addressTextView = null;
    target.carMileageTextView = null;
    target.carColorTextView = null;
    target.carTransmissionTextView = null;
    target.favouriteImageView = null;
    target.viewPager = null;
    target.indicator = null;
    target.hotDealImageView = null;
    target.propertyCardView = null;
    target.carModelAndYearTextView = null;
  }
}
