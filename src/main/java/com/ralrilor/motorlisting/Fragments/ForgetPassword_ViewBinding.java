/*
 * Connects ForgetPassword to its layout. The mobile number TextInputLayout goes into the target's
 * field, and the login_btn_login button gets a debouncing listener that calls onClick. unbind
 * clears the field and the listener and may run only once; a second call throws.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

public class ForgetPassword_ViewBinding implements Unbinder {
  private ForgetPassword target;

  /**
   * Kept only for unbind, since the button has no field on ForgetPassword.
   */
  private View loginBtnLoginView;

  @UiThread
  public ForgetPassword_ViewBinding(final ForgetPassword target, View source) {
    this.target = target;

    View view;
    target.mobileNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input_layout_forget_password, "field 'mobileNumberTextInputLayout'", TextInputLayout.class);
    // A required lookup: a layout lacking this id fails at bind time with an exception that names
    // the method 'onClick'.
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'onClick'");
    loginBtnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumberTextInputLayout = null;

    loginBtnLoginView.setOnClickListener(null);
    loginBtnLoginView = null;
  }
}
