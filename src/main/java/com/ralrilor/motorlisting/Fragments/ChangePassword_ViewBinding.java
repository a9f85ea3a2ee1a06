/*
 * Connects ChangePassword to its inflated layout. The three password TextInputLayouts and the
 * coordinator layout are looked up by id and written into the target's fields. The change-password
 * button gets a debouncing listener that calls setClickOnChangePassword. unbind nulls those fields
 * and detaches the listener; a second call throws, because the first call clears target.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

public class ChangePassword_ViewBinding implements Unbinder {
  private ChangePassword target;

  /**
   * The button has no field on ChangePassword; this reference exists only so unbind can remove its
   * listener.
   */
  private View changePasswordBtnView;

  @UiThread
  public ChangePassword_ViewBinding(final ChangePassword target, View source) {
    this.target = target;

    View view;
    target.oldPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.old_password_text_input_layout, "field 'oldPasswordTextInputLayout'", TextInputLayout.class);
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.new_password_text_input_layout, "field 'newPasswordTextInputLayout'", TextInputLayout.class);
    target.confirmPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_text_input_layout, "field 'confirmPasswordTextInputLayout'", TextInputLayout.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.snake_bar_change_password, "field 'snakeBar'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.change_password_btn, "method 'setClickOnChangePassword'");
    changePasswordBtnView = view;
    // The debouncing listener drops repeat taps that land before clicks are re-enabled on the main
    // thread. A fast double tap therefore runs the validation and request once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnChangePassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePassword target = this.target;
    // Makes unbind single-use: target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordTextInputLayout = null;
    target.newPasswordTextInputLayout = null;
    target.confirmPasswordTextInputLayout = null;
    target.snakeBar = null;

    changePasswordBtnView.setOnClickListener(null);
    changePasswordBtnView = null;
  }
}
