/*
 * Binds the question text straight into CustomPositiveNegativeDialog.messageTextView and routes
 * debounced clicks on the positive and negative buttons to their handlers. unbind undoes both and
 * throws if run a second time.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the question text and the two answer buttons of CustomPositiveNegativeDialog.
 */
public class CustomPositiveNegativeDialog_ViewBinding implements Unbinder {
  private CustomPositiveNegativeDialog target;

  private View positiveBtnView;
  private View negativeBtnView;

  @UiThread
  public CustomPositiveNegativeDialog_ViewBinding(final CustomPositiveNegativeDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field name when the id is missing or the view is not a TextView.
    target.messageTextView = Utils.findRequiredViewAsType(source, R.id.message_text_view_positive_negative_dialog, "field 'messageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.positive_btn_positive_negative_dialog, "method 'setClickOnPositiveBtn'");
    positiveBtnView = view;
    // The shared debounce gate drops a second tap that arrives before the main thread posts back,
    // so one quick double tap cannot fire both answers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnPositiveBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.negative_btn_positive_negative_dialog, "method 'setClickOnNegativeBtn'");
    negativeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnNegativeBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the text field can be cleared after the guard field is nulled.
    CustomPositiveNegativeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTextView = null;

    positiveBtnView.setOnClickListener(null);
    positiveBtnView = null;
    negativeBtnView.setOnClickListener(null);
    negativeBtnView = null;
  }
}
