/*
 * Connects the three buttons of the SignInOption layout to the fragment's click methods and
 * disconnects them again. The constructor looks up each button in the inflated view and keeps a
 * reference to it. It then sets a debouncing listener that calls setClickOnLogin, setClickOnSignUp
 * or setClickOnContinueAsGuest on the target. unbind clears the target and every listener, and it
 * can run only once per binding.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the login, sign-up and guest buttons of SignInOption.
 */
public class SignInOption_ViewBinding implements Unbinder {
  private SignInOption target;

  private View loginBtnView;
  private View signUpBtnView;
  private View continueAsGuestView;

  @UiThread
  public SignInOption_ViewBinding(final SignInOption target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description names the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.login_btn_sign_in_option, "method 'setClickOnLogin'");
    loginBtnView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has gone
    // through, so a quick double tap opens one screen only.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_up_btn_sign_in_option, "method 'setClickOnSignUp'");
    signUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSignUp();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_as_guest_sign_in_option, "method 'setClickOnContinueAsGuest'");
    continueAsGuestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnContinueAsGuest();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call throws, because the line below sets target to null as the mark of a finished
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;
    continueAsGuestView.setOnClickListener(null);
    continueAsGuestView = null;
  }
}
