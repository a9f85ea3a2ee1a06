/*
 * Finds the four views of an ads-on list row by resource id and stores them in the ViewHolder's
 * fields, then clears them again on unbind. The constructor does all the lookups at once. unbind
 * nulls the fields and can run only once: a second call finds no target and throws.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class AdsOnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdsOnAdapter.ViewHolder target;

  public AdsOnAdapter$ViewHolder_ViewBinding(AdsOnAdapter.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a view with this id is missing or
    // has another type.
    target.adsOnCheckBox = Utils.findRequiredViewAsType(source, R.id.ads_on_check_box, "field 'adsOnCheckBox'", CheckBox.class);
    target.adsOnPriceTextView = Utils.findRequiredViewAsType(source, R.id.ads_on_price_text_view, "field 'adsOnPriceTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description_text_view_ads_on, "field 'descriptionTextView'", TextView.class);
    target.daysTextView = Utils.findRequiredViewAsType(source, R.id.days_text_view, "field 'daysTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsOnAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsOnCheckBox = null;
    target.adsOnPriceTextView = null;
    target.descriptionTextView = null;
    target.daysTextView = null;
  }
}
