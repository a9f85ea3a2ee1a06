/*
 * Binds MessageDialogForgetPassword's message text view and sends taps on the OK button to
 * setClickOnOkBtn, once per bind. unbind clears the field and listener, and throws when called a
 * second time.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class MessageDialogForgetPassword_ViewBinding implements Unbinder {
  private MessageDialogForgetPassword target;

  /**
   * Kept so unbind can detach the OK button's listener.
   */
  private View okBtnView;

  @UiThread
  public MessageDialogForgetPassword_ViewBinding(final MessageDialogForgetPassword target,
      View source) {
    this.target = target;

    View view;
    // Fails at bind time, naming messageTextView, if the layout lacks this id or it is not a
    // TextView.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view_message_dialog, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'setClickOnOkBtn'");
    okBtnView = view;
    // Clicks that arrive before the previous one has finished are dropped, so a double tap runs
    // setClickOnOkBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnOkBtn();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDialogForgetPassword target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
