/*
 * Looks up the six views of a home listing card by id in the inflated row and stores them in the
 * card holder's fields; unbind later nulls those fields and drops the holder. The constructor has
 * to run before the holder binds any listing, and unbind may run only once.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.R;

public class HomeCardAdapter$PropertyViewHolder_ViewBinding implements Unbinder {
  private HomeCardAdapter.PropertyViewHolder target;

  @UiThread
  public HomeCardAdapter$PropertyViewHolder_ViewBinding(HomeCardAdapter.PropertyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, with
    // the quoted field name in the message, so a layout change shows up as soon as a card row is
    // created.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_card_layout, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.card_layout_indicator, "field 'indicator'", TabLayout.class);
    target.nameAndModelTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'nameAndModelTextView'", TextView.class);
    target.colorWithMileageTextView = Utils.findRequiredViewAsType(source, R.id.car_model_year_text_view, "field 'colorWithMileageTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.car_price_text_view, "field 'priceTextView'", TextView.class);
    target.favoriteImageView = Utils.findRequiredViewAsType(source, R.id.favourite_card_image_view, "field 'favoriteImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeCardAdapter.PropertyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.nameAndModelTextView = null;
    target.colorWithMileageTextView = null;
    target.priceTextView = null;
    target.favoriteImageView = null;
  }
}
