/*
 * Attaches a MyPropertyActionDialog to its layout. The constructor stores the progress layout in
 * the dialog's field and gives each of the four buttons a debounced listener that calls the
 * matching handler, and it keeps each button so unbind can reach it later. unbind may run only
 * once: it clears the dialog's field and removes every listener, which releases the references
 * those listeners hold to the dialog.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the progress layer of MyPropertyActionDialog and routes its four buttons to their
 * handlers.
 */
public class MyPropertyActionDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private MyPropertyActionDialog target;

  /**
   * The dialog has no fields for the buttons, so these four references exist only to detach their
   * listeners.
   */
  private View markAsSoldBtnMyPropertyActionView;

  private View deleteBtnMyPropertyActionView;

  private View boostBtnMyPropertyActionView;

  private View cancelBtnMyPropertyActionView;

  @UiThread
  public MyPropertyActionDialog_ViewBinding(final MyPropertyActionDialog target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes the constructor throw; the description string
    // exists only for that error message.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mark_as_sold_btn_my_property_action, "method 'setClickOnMarkAsSold'");
    markAsSoldBtnMyPropertyActionView = view;
    // Debouncing drops taps that arrive before the main thread re-enables clicks, so a fast double
    // tap does not send the same request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnMarkAsSold();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_btn_my_property_action, "method 'setClickOnDelete'");
    deleteBtnMyPropertyActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.boost_btn_my_property_action, "method 'setClickOnBoost'");
    boostBtnMyPropertyActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnBoost();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn_my_property_action, "method 'setClickOnCancel'");
    cancelBtnMyPropertyActionView = view;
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
    MyPropertyActionDialog target = this.target;
    // A second call throws rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    // Each listener is removed before its reference is dropped; otherwise a button would keep the
    // dialog reachable through the captured target.
    markAsSoldBtnMyPropertyActionView.setOnClickListener(null);
    markAsSoldBtnMyPropertyActionView = null;
    deleteBtnMyPropertyActionView.setOnClickListener(null);
    deleteBtnMyPropertyActionView = null;
    boostBtnMyPropertyActionView.setOnClickListener(null);
    boostBtnMyPropertyActionView = null;
    cancelBtnMyPropertyActionView.setOnClickListener(null);
    cancelBtnMyPropertyActionView = null;
  }
}
