/*
 * Connects the year filter dialog's two NumberPicker fields and its Done and close buttons to the
 * dialog, and disconnects them again in unbind. The constructor looks up each view by id in the
 * given root and fails at once if one is missing or of the wrong type. It keeps the two button
 * views here, because the dialog has no fields for them and unbind still has to clear their
 * listeners. unbind can run only once per binding; a second call throws IllegalStateException.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.NumberPicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for YearPickerFilterDialogFragment: the two year wheels and the Done and
 * close buttons.
 */
public class YearPickerFilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind throw.
   */
  private YearPickerFilterDialogFragment target;

  private View doneBtnYearPickerFilterView;
  private View closeImageViewYearPickerFilterView;

  @UiThread
  public YearPickerFilterDialogFragment_ViewBinding(final YearPickerFilterDialogFragment target, View source) {
    this.target = target;

    View view;
    target.fromYearPicker = Utils.findRequiredViewAsType(source, R.id.from_year_picker_filter, "field 'fromYearPicker'", NumberPicker.class);
    target.toYearPicker = Utils.findRequiredViewAsType(source, R.id.to_year_picker_filter, "field 'toYearPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.done_btn_year_picker_filter, "method 'setClickOnDone'");
    doneBtnYearPickerFilterView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a rapid double tap runs setClickOnDone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_view_year_picker_filter, "method 'setClickOnClose'");
    closeImageViewYearPickerFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YearPickerFilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding counts as spent even if a later line throws.
    this.target = null;

    target.fromYearPicker = null;
    target.toYearPicker = null;

    // Removing the listeners drops their references to the dialog, so the buttons no longer call
    // into it after unbinding.
    doneBtnYearPickerFilterView.setOnClickListener(null);
    doneBtnYearPickerFilterView = null;
    closeImageViewYearPickerFilterView.setOnClickListener(null);
    closeImageViewYearPickerFilterView = null;
  }
}
