/*
 * Fills the view fields of a MyPropertyAdapter row holder from its row view, and later clears
 * them. ButterKnife.bind on the holder finds this class from the holder's class name. It runs the
 * constructor to look up each id inside the row and hands the result back as an Unbinder. unbind
 * can then be called once to drop every view reference the holder holds.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.R;

public class MyPropertyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private MyPropertyAdapter.ViewHolder target;

  @UiThread
  public MyPropertyAdapter$ViewHolder_ViewBinding(MyPropertyAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. A missing id
    // or a wrong type throws IllegalStateException with the quoted field description in the
    // message, so every id below must exist in the row layout. Each field takes whatever view
    // carries the listed id, whatever the field's name.
    target.propertyTypeTextViewInclude = Utils.findRequiredViewAsType(source, R.id.category_text_view, "field 'propertyTypeTextViewInclude'", TextView.class);
    target.propertyPriceTextView = Utils.findRequiredViewAsType(source, R.id.car_price_text_view, "field 'propertyPriceTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.address_text_view, "field 'addressTextView'", TextView.class);
    target.makeTextView = Utils.findRequiredViewAsType(source, R.id.car_color_text_view, "field 'makeTextView'", TextView.class);
    target.modelTextView = Utils.findRequiredViewAsType(source, R.id.car_mileage_text_view, "field 'modelTextView'", TextView.class);
    target.mileageTextView = Utils.findRequiredViewAsType(source, R.id.car_transmission_text_view, "field 'mileageTextView'", TextView.class);
    target.updateBtn = Utils.findRequiredViewAsType(source, R.id.update_btn_my_property, "field 'updateBtn'", Button.class);
    target.actionBtn = Utils.findRequiredViewAsType(source, R.id.action_btn_my_property, "field 'actionBtn'", Button.class);
    target.sliderIndicatorTabLayout = Utils.findRequiredViewAsType(source, R.id.slider_indicator_tab_layout, "field 'sliderIndicatorTabLayout'", TabLayout.class);
    target.viewPagerSliderAdapterUpdated = Utils.findRequiredViewAsType(source, R.id.view_pager_slider_adapter_updated, "field 'viewPagerSliderAdapterUpdated'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyAdapter.ViewHolder target = this.target;
    // A second unbind fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyTypeTextViewInclude = null;
    target.propertyPriceTextView = null;
    target.addressTextView = null;
    target.makeTextView = null;
    target.modelTextView = null;
    target.mileageTextView = null;
    target.updateBtn = null;
    target.actionBtn = null;
    target.sliderIndicatorTabLayout = null;
    target.viewPagerSliderAdapterUpdated = null;
  }
}
