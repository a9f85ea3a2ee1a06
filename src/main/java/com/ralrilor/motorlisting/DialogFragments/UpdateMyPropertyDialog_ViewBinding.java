/*
 * Assigns the dialog's two view fields and installs one debouncing listener per button in the
 * constructor; unbind reverses all of it, after which the fields are null and the buttons no
 * longer reach the dialog.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

/**
 * Binds the price field and progress layer of UpdateMyPropertyDialog and routes its three buttons
 * to their handlers.
 */
public class UpdateMyPropertyDialog_ViewBinding implements Unbinder {
  private UpdateMyPropertyDialog target;

  /**
   * The three button views are kept only so unbind can detach their listeners.
   */
  private View updatePriceBtnUpdateMyPropertyView;

  private View updateImagesBtnUpdateMyPropertyView;

  private View cancelBtnUpdateMyPropertyView;

  @UiThread
  public UpdateMyPropertyDialog_ViewBinding(final UpdateMyPropertyDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at once if the layout lacks an id or the view has the wrong type,
    // naming the field or method in the message.
    target.priceTextInputLayout = Utils.findRequiredViewAsType(source, R.id.price_text_input_layout_update_my_property, "field 'priceTextInputLayout'", TextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.update_price_btn_update_my_property, "method 'setClickOnUpdatePrice'");
    updatePriceBtnUpdateMyPropertyView = view;
    // Debouncing drops a second tap arriving before the main thread's next message, so a double
    // tap on update price sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnUpdatePrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_images_btn_update_my_property, "method 'setClickOnUpdateImages'");
    updateImagesBtnUpdateMyPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnUpdateImages();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn_update_my_property, "method 'setClickOnCancel'");
    cancelBtnUpdateMyPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateMyPropertyDialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTextInputLayout = null;
    target.progressBar = null;

    // Each listener is removed before its view reference is dropped, so the buttons stop holding
    // the dialog.
    updatePriceBtnUpdateMyPropertyView.setOnClickListener(null);
    updatePriceBtnUpdateMyPropertyView = null;
    updateImagesBtnUpdateMyPropertyView.setOnClickListener(null);
    updateImagesBtnUpdateMyPropertyView = null;
    cancelBtnUpdateMyPropertyView.setOnClickListener(null);
    cancelBtnUpdateMyPropertyView = null;
  }
}
