/*
 * Builds every binding of the filter screen in one constructor pass. Twenty fields are assigned by
 * id straight into FilterDialogFragment: three TextViews for make, model and year, twelve
 * RecyclerViews, two RangeSeekBars for price and mileage, the result Button, a SearchView and a
 * progress LinearLayout. Every listener hands the clicked view to a single handler rather than
 * calling a method per view. unbind clears the fields and then the six listeners, and a second
 * call throws.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * ButterKnife binding for FilterDialogFragment: every list, range bar and label of the filter,
 * and the six clickable views, all routed to onViewClicked(View), which tells them apart by id.
 */
public class FilterDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it doubles as the guard against unbinding twice.
   */
  private FilterDialogFragment target;

  /**
   * The six clickable views are held only so unbind can take their listeners off.
   */
  private View resultBtnFilerView;
  private View makeLayoutFilterView;
  private View modelLayoutFilterView;
  private View clearTextViewFilterView;
  private View closeImageViewFilterView;
  private View yearLayoutFilterView;

  @UiThread
  public FilterDialogFragment_ViewBinding(final FilterDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent or the view is of another
    // class. A layout edit that drops or retypes one of these views therefore fails here at bind
    // time rather than later as a null.
    target.makeTextView = Utils.findRequiredViewAsType(source, R.id.make_text_view_filter, "field 'makeTextView'", TextView.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler_filter, "field 'typeRecycler'", RecyclerView.class);
    target.categoryRecycler = Utils.findRequiredViewAsType(source, R.id.category_recycler_filter, "field 'categoryRecycler'", RecyclerView.class);
    target.fuelTypeRecycler = Utils.findRequiredViewAsType(source, R.id.fuel_type_recycler, "field 'fuelTypeRecycler'", RecyclerView.class);
    target.transmissionRecycler = Utils.findRequiredViewAsType(source, R.id.transmission_recycler, "field 'transmissionRecycler'", RecyclerView.class);
    target.engineRecycler = Utils.findRequiredViewAsType(source, R.id.engine_recycler, "field 'engineRecycler'", RecyclerView.class);
    target.numberOfDoorsRecycler = Utils.findRequiredViewAsType(source, R.id.number_of_doors_recycler, "field 'numberOfDoorsRecycler'", RecyclerView.class);
    target.driverTypeRecycler = Utils.findRequiredViewAsType(source, R.id.driver_type_recycler, "field 'driverTypeRecycler'", RecyclerView.class);
    target.conditionRecycler = Utils.findRequiredViewAsType(source, R.id.condition_recycler, "field 'conditionRecycler'", RecyclerView.class);
    // The range bars must be the rangeseekbar library's RangeSeekBar class in the layout, since
    // the type check is against that class.
    target.priceRangeSeekBar = Utils.findRequiredViewAsType(source, R.id.price_range_seek_bar_filter, "field 'priceRangeSeekBar'", RangeSeekBar.class);
    target.mileageSeekBar = Utils.findRequiredViewAsType(source, R.id.mileage_seek_bar_filter, "field 'mileageSeekBar'", RangeSeekBar.class);
    target.exteriorColorRecycler = Utils.findRequiredViewAsType(source, R.id.exterior_color_recycler_filter, "field 'exteriorColorRecycler'", RecyclerView.class);
    target.interiorColorRecycler = Utils.findRequiredViewAsType(source, R.id.interior_color_recycler_filter, "field 'interiorColorRecycler'", RecyclerView.class);
    target.extraFeaturesRecycler = Utils.findRequiredViewAsType(source, R.id.extra_features_recycler_filter, "field 'extraFeaturesRecycler'", RecyclerView.class);
    target.adsTypeRecycler = Utils.findRequiredViewAsType(source, R.id.ads_type_recycler_filter, "field 'adsTypeRecycler'", RecyclerView.class);
    // The result button is both a field and one of the clicks, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.result_btn_filer, "field 'resultBtn' and method 'onViewClicked'");
    // castView checks that the view already found is a Button; the id is passed again only for the
    // error message.
    target.resultBtn = Utils.castView(view, R.id.result_btn_filer, "field 'resultBtn'", Button.class);
    resultBtnFilerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here the result button itself.
        target.onViewClicked(p0);
      }
    });
    // The order of lookups matters only for which missing view is reported first; the first
    // failure stops the binding.
    target.searchViewFilter = Utils.findRequiredViewAsType(source, R.id.search_view_filter, "field 'searchViewFilter'", SearchView.class);
    target.modelTextView = Utils.findRequiredViewAsType(source, R.id.model_text_view_filter, "field 'modelTextView'", TextView.class);
    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.year_text_view_filter, "field 'yearTextView'", TextView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    // Make, model and year are clickable through their surrounding layouts, not their text views,
    // so a tap anywhere on the row reaches the handler.
    view = Utils.findRequiredView(source, R.id.make_layout_filter, "method 'onViewClicked'");
    makeLayoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.model_layout_filter, "method 'onViewClicked'");
    modelLayoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All six listeners share the debounce gate, so a clear tap and a close tap in the same frame
    // cannot both run the handler.
    view = Utils.findRequiredView(source, R.id.clear_text_view_filter, "method 'onViewClicked'");
    clearTextViewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_view_filter, "method 'onViewClicked'");
    closeImageViewFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_layout_filter, "method 'onViewClicked'");
    yearLayoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after the guard field is nulled.
    FilterDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code must not touch them once
    // its view is unbound.
    target.makeTextView = null;
    target.typeRecycler = null;
    target.categoryRecycler = null;
    target.fuelTypeRecycler = null;
    target.transmissionRecycler = null;
    target.engineRecycler = null;
    target.numberOfDoorsRecycler = null;
    target.driverTypeRecycler = null;
    target.conditionRecycler = null;
    target.priceRangeSeekBar = null;
    target.mileageSeekBar = null;
    target.exteriorColorRecycler = null;
    target.interiorColorRecycler = null;
    target.extraFeaturesRecycler = null;
    target.adsTypeRecycler = null;
    target.resultBtn = null;
    target.searchViewFilter = null;
    target.modelTextView = null;
    target.yearTextView = null;
    target.progressBarLayout = null;

    // Removing the listeners stops any late click from reaching the fragment through these views.
    resultBtnFilerView.setOnClickListener(null);
    resultBtnFilerView = null;
    makeLayoutFilterView.setOnClickListener(null);
    makeLayoutFilterView = null;
    modelLayoutFilterView.setOnClickListener(null);
    modelLayoutFilterView = null;
    clearTextViewFilterView.setOnClickListener(null);
    clearTextViewFilterView = null;
    closeImageViewFilterView.setOnClickListener(null);
    closeImageViewFilterView = null;
    yearLayoutFilterView.setOnClickListener(null);
    yearLayoutFilterView = null;
  }
}
