/*
 * Ties MessageDialog's message text view and OK button to the inflated layout, calling
 * setClickOnOkBtn on each accepted tap. unbind undoes the binding and throws when called a second
 * time.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  /**
   * Held so unbind can clear the listener set on the OK button.
   */
  private View okBtnView;

  @UiThread
  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming messageTextView, when this id is missing or its view is not a
    // TextView.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view_message_dialog, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'setClickOnOkBtn'");
    okBtnView = view;
    // Debouncing drops a click that comes before the previous one has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnOkBtn();
      }
    });
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
