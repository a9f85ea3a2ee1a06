/*
 * Connects PropertiesListTypeDialog to its view tree. The constructor puts the RecyclerView into
 * the dialog's field and makes the close view call setClickOnClose. unbind undoes both, and only
 * once.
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
 * ButterKnife binding for PropertiesListTypeDialog: the category list and the close button.
 */
public class PropertiesListTypeDialog_ViewBinding implements Unbinder {
  private PropertiesListTypeDialog target;

  private View closeImageViewPropertiesListTypeView;

  @UiThread
  public PropertiesListTypeDialog_ViewBinding(final PropertiesListTypeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view is not a RecyclerView. This happens before
    // the dialog's intiView uses the field.
    target.propertiesListTypeRecycler = Utils.findRequiredViewAsType(source, R.id.properties_list_type_recycler, "field 'propertiesListTypeRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_image_view_properties_list_type, "method 'setClickOnClose'");
    closeImageViewPropertiesListTypeView = view;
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
    PropertiesListTypeDialog target = this.target;
    // Because target is cleared first, any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertiesListTypeRecycler = null;

    // Detaching the listener drops the view's reference to the dialog.
    closeImageViewPropertiesListTypeView.setOnClickListener(null);
    closeImageViewPropertiesListTypeView = null;
  }
}
