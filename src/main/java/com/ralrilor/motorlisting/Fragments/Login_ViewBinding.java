/*
 * Connects a Login fragment to its inflated layout. The constructor stores the two input layouts,
 * the snackbar container and the progress layout in the fragment's fields, and routes the five
 * clickable views to the fragment's click methods. ButterKnife.bind(this, view) in
 * Login.onCreateView runs it. unbind undoes both steps and may be called only once.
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

public class Login_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets this to null to mark the bindings as
   * cleared.
   */
  private Login target;

  /**
   * The click views are kept so unbind can detach their listeners.
   */
  private View loginBtnLoginView;
  private View continueAsGustBtnView;
  private View signUpNowLayoutView;
  private View skipTextView;
  private View forgetPasswordTextViewLoginView;

  @UiThread
  public Login_ViewBinding(final Login target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since only the saved fields need to keep them.
    View view;
    // Throws if the id is missing from the layout or has a different type; the quoted text names
    // the field in that error.
    target.mobileNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobile_number_text_input_layout_login, "field 'mobileNumberTextInputLayout'", TextInputLayout.class);
    target.passwordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.password_text_input_layout_login, "field 'passwordTextInputLayout'", TextInputLayout.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.snake_bar_login, "field 'snakeBar'", CoordinatorLayout.class);
    target.progessBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progessBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_btn_login, "method 'setClickOnLogin'");
    loginBtnLoginView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_as_gust_btn, "method 'setClickOnContinueAsGust'");
    continueAsGustBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnContinueAsGust();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_now_layout, "method 'setClickOnSignUpNow'");
    signUpNowLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSignUpNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_text_view, "method 'setClickOnSkip'");
    skipTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSkip();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_text_view_login, "method 'setOnForgetPassword'");
    forgetPasswordTextViewLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so a second unbind is detected even if the first one fails
    // partway.
    this.target = null;

    target.mobileNumberTextInputLayout = null;
    target.passwordTextInputLayout = null;
    target.snakeBar = null;
    target.progessBar = null;

    // Removing each listener drops the anonymous class's reference to the fragment along with the
    // view reference.
    loginBtnLoginView.setOnClickListener(null);
    loginBtnLoginView = null;
    continueAsGustBtnView.setOnClickListener(null);
    continueAsGustBtnView = null;
    signUpNowLayoutView.setOnClickListener(null);
    signUpNowLayoutView = null;
    skipTextView.setOnClickListener(null);
    skipTextView = null;
    forgetPasswordTextViewLoginView.setOnClickListener(null);
    forgetPasswordTextViewLoginView = null;
  }
}
