/*
 * Connects MapFragmentPostPropertyDialog's @BindView fields to the views of the inflated layout
 * and routes taps on the save text view to setClickOnSave. The constructor runs when
 * ButterKnife.bind is called, and unbind reverses every assignment. unbind works once per binding;
 * a second call throws.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

public class MapFragmentPostPropertyDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to detect a repeated call.
   */
  private MapFragmentPostPropertyDialog target;

  /**
   * Held so unbind can remove the click listener it set.
   */
  private View saveTextViewPostPropertyMapView;

  @UiThread
  public MapFragmentPostPropertyDialog_ViewBinding(final MapFragmentPostPropertyDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another type, so a layout change surfaces at bind time.
    target.mapBarLayout = Utils.findRequiredViewAsType(source, R.id.too_bar_post_property_map, "field 'mapBarLayout'", Toolbar.class);
    target.locationImageView = Utils.findRequiredViewAsType(source, R.id.location_image_view_post_property_map, "field 'locationImageView'", ImageView.class);
    target.searchRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler_map_fragment_post_property, "field 'searchRecycler'", RecyclerView.class);
    target.searchTextInputLayout = Utils.findRequiredViewAsType(source, R.id.search_on_map_text_input_layout, "field 'searchTextInputLayout'", TextInputLayout.class);
    target.searchProgressBar = Utils.findRequiredViewAsType(source, R.id.search_progress_post_property_map, "field 'searchProgressBar'", ProgressBar.class);
    target.slidingRecyclerLayout = Utils.findRequiredViewAsType(source, R.id.recycler_frame_layout_map_fragment_post_property, "field 'slidingRecyclerLayout'", RelativeLayout.class);
    // The quoted description names the method in the error raised when this view is missing.
    view = Utils.findRequiredView(source, R.id.save_text_view_post_property_map, "method 'setClickOnSave'");
    saveTextViewPostPropertyMapView = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a double tap calls setClickOnSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSave();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragmentPostPropertyDialog target = this.target;
    // A second unbind reaches this check after target was cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from keeping the old view hierarchy alive.
    target.mapBarLayout = null;
    target.locationImageView = null;
    target.searchRecycler = null;
    target.searchTextInputLayout = null;
    target.searchProgressBar = null;
    target.slidingRecyclerLayout = null;

    // Removing the listener releases its reference to the dialog held by the view.
    saveTextViewPostPropertyMapView.setOnClickListener(null);
    saveTextViewPostPropertyMapView = null;
  }
}
