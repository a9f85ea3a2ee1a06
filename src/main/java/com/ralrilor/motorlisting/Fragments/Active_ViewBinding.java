/*
 * Connects Active's three view fields and its activate button to the fragment and undoes this in
 * unbind. A lookup throws an exception naming the field if the layout lacks the id or holds
 * another type there. unbind clears the fields and the button's listener, and throws if it is
 * called a second time.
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
 * Binds Active's code field, snackbar anchor, progress layer and activate button.
 */
public class Active_ViewBinding implements Unbinder {
  private Active target;

  /**
   * Kept only so unbind can remove its listener; the fragment has no field for this button.
   */
  private View activeBtnView;

  @UiThread
  public Active_ViewBinding(final Active target, View source) {
    this.target = target;

    View view;
    target.activationCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.activation_code_text_input_layout_active, "field 'activationCodeTextInputLayout'", TextInputLayout.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.snake_bar_active, "field 'snakeBar'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.active_btn_active, "method 'setClickOnActive'");
    activeBtnView = view;
    // Debounced, so a quick double tap calls setClickOnActive once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnActive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Active target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activationCodeTextInputLayout = null;
    target.snakeBar = null;
    target.progressBar = null;

    activeBtnView.setOnClickListener(null);
    activeBtnView = null;
  }
}
