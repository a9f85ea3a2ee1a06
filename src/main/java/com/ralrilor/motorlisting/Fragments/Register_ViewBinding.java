/*
 * Connects Register to its inflated layout. The constructor stores seven views in the fragment's
 * fields and sets debounced click listeners on the register button and the login text. It keeps
 * those two views so unbind can detach their listeners. unbind clears fields and listeners and may
 * run only once.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

/**
 * Binds Register's input layouts, snackbar anchor, progress layer and its two click targets.
 */
public class Register_ViewBinding implements Unbinder {
  private Register target;

  private View registerBtnView;
  private View loginTextView;

  @UiThread
  public Register_ViewBinding(final Register target, View source) {
    this.target = target;

    // One local is reused for both click targets; each is also saved in a field for unbind.
    View view;
    target.fullNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.full_name_text_input_layout_register, "field 'fullNameTextInputLayout'", TextInputLayout.class);
    target.mobileNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input_layout_register, "field 'mobileNumberTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout_register, "field 'emailTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_text_input_layout_register, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_input_layout_register, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.snake_bar_register, "field 'snakeBar'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.register_btn_register, "method 'setClickOnRegister'");
    registerBtnView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread, so a quick double tap sends one register request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_text_view_register, "method 'setClickOnLogin'");
    loginTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register target = this.target;
    // Clearing target first makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameTextInputLayout = null;
    target.mobileNumberTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.confirmPasswordTextInputLayout = null;
    target.snakeBar = null;
    target.progressBar = null;

    // Each anonymous listener captures the fragment as target, so removing the listeners drops
    // that hold on the fragment.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    loginTextView.setOnClickListener(null);
    loginTextView = null;
  }
}
