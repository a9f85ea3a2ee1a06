/*
 * Assigns the popup's image and three text views straight into CustomMarkerDialog's fields and
 * routes a debounced click on the root layout to setClickOnProperty. unbind nulls those fields and
 * removes the listener, and throws if the bindings were already cleared.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for CustomMarkerDialog: the ad's photo and texts, and the click on the whole
 * popup.
 */
public class CustomMarkerDialog_ViewBinding implements Unbinder {
  private CustomMarkerDialog target;

  /**
   * Held only so unbind can remove the listener.
   */
  private View customMarkerLayoutView;

  @UiThread
  public CustomMarkerDialog_ViewBinding(final CustomMarkerDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another class, so layout changes fail at bind time.
    target.propertyImageView = Utils.findRequiredViewAsType(source, R.id.property_image_view_custom_marker, "field 'propertyImageView'", ImageView.class);
    target.nameAndModelTextView = Utils.findRequiredViewAsType(source, R.id.name_and_model_text_view_custom_marker, "field 'nameAndModelTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view_custom_marker, "field 'priceTextView'", TextView.class);
    target.mileageTextView = Utils.findRequiredViewAsType(source, R.id.mileage_text_view_custom_marker, "field 'mileageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.custom_marker_layout, "method 'setClickOnProperty'");
    customMarkerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnProperty();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable, so its fields can be nulled after the guard field
    // is cleared.
    CustomMarkerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertyImageView = null;
    target.nameAndModelTextView = null;
    target.priceTextView = null;
    target.mileageTextView = null;

    customMarkerLayoutView.setOnClickListener(null);
    customMarkerLayoutView = null;
  }
}
