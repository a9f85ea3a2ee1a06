/*
 * Connects a NewAmenitiesDialogFragment to its layout. The features list goes into the fragment's
 * field, while the done button and the close icon get debounced listeners that call setClickOnDone
 * and setClickOnClose. The two button views are kept here only so unbind, which may run once, can
 * detach their listeners after clearing the fragment's field.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the extra-features list of NewAmenitiesDialogFragment and routes the done button and the
 * close icon to their handlers.
 */
public class NewAmenitiesDialogFragment_ViewBinding implements Unbinder {
  private NewAmenitiesDialogFragment target;

  /**
   * Only the listener matters for this view, because the fragment has no field for the done
   * button.
   */
  private View doneBtnNewAmenitiesView;

  private View closeImageViewNewAmenitiesView;

  @UiThread
  public NewAmenitiesDialogFragment_ViewBinding(final NewAmenitiesDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.amenitiesRecycler = Utils.findRequiredViewAsType(source, R.id.amenities_recycler_new_amenities, "field 'amenitiesRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.done_btn_new_amenities, "method 'setClickOnDone'");
    doneBtnNewAmenitiesView = view;
    // Taps that arrive before the main thread re-enables clicks are dropped, so the selection is
    // not reported twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_view_new_amenities, "method 'setClickOnClose'");
    closeImageViewNewAmenitiesView = view;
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
    NewAmenitiesDialogFragment target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amenitiesRecycler = null;

    // Removing both listeners releases their captured reference to the fragment.
    doneBtnNewAmenitiesView.setOnClickListener(null);
    doneBtnNewAmenitiesView = null;
    closeImageViewNewAmenitiesView.setOnClickListener(null);
    closeImageViewNewAmenitiesView = null;
  }
}
