/*
 * Connects the advanced-options dialog fragment to its inflated layout. The constructor looks up
 * each required view by id, casts it to the field's type and stores it on the target. It wires
 * seven section layouts, plus a close icon and a save text view, to the target's single
 * onClick(View). Those nine clickable views are also kept in this object's own fields so that
 * unbind() can detach their listeners. unbind() may run once after construction: it nulls every
 * view field on the target and every listener, and a second call throws.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

public class AdvancedOptionsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here is how a repeated unbind()
   * is detected.
   */
  private AdvancedOptionsDialogFragment target;

  /**
   * Kept only so unbind() can remove the listener installed on this view; each of the other
   * ...ClickView fields below serves the same purpose for its own view.
   */
  private View fuelTypeLayoutClickView;

  private View transmissionLayoutClickView;

  private View engineLayoutClickView;

  private View numberOfDoorsLayoutClickView;

  private View driverTypeLayoutClickView;

  private View conditionLayoutClickView;

  private View extraFeaturesLayoutClickView;

  private View closeImageViewAdvanceOptionClickView;

  private View saveTextViewAdvanceOptionClickView;

  public AdvancedOptionsDialogFragment_ViewBinding(AdvancedOptionsDialogFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once untyped so the same instance can be
    // cast into the target field, remembered for unbind() and given a listener.
    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent from the
    // layout or the view has another type. A layout change that drops or retypes one of these
    // views therefore fails at bind time rather than leaving a null field.
    target.fuelTypeTextView = Utils.findRequiredViewAsType(source, R.id.fuel_type_text_view, "field 'fuelTypeTextView'", TextView.class);
    target.fuelTypeRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.fuel_type_recycler_view_rv, "field 'fuelTypeRecyclerViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fuel_type_layout, "field 'fuelTypeLayout' and method 'onClick'");
    target.fuelTypeLayout = Utils.castView(view, R.id.fuel_type_layout, "field 'fuelTypeLayout'", ConstraintLayout.class);
    fuelTypeLayoutClickView = view;
    // Each section forwards the clicked view to the same onClick, so the target can tell sections
    // apart only through the View argument. The debouncing base class drops a click that arrives
    // while an earlier debounced click is still pending, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.transimissionTextView = Utils.findRequiredViewAsType(source, R.id.transimission_text_view, "field 'transimissionTextView'", TextView.class);
    target.transimissionRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.transimission_recycler_view_rv, "field 'transimissionRecyclerViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.transmission_layout, "field 'transmissionLayout' and method 'onClick'");
    target.transmissionLayout = Utils.castView(view, R.id.transmission_layout, "field 'transmissionLayout'", ConstraintLayout.class);
    transmissionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.engineTextView = Utils.findRequiredViewAsType(source, R.id.engine_text_view, "field 'engineTextView'", TextView.class);
    target.engineRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.engine_recycler_view_rv, "field 'engineRecyclerViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.engine_layout, "field 'engineLayout' and method 'onClick'");
    target.engineLayout = Utils.castView(view, R.id.engine_layout, "field 'engineLayout'", ConstraintLayout.class);
    engineLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numberOfDoorsTextView = Utils.findRequiredViewAsType(source, R.id.number_of_doors_text_view, "field 'numberOfDoorsTextView'", TextView.class);
    target.numberOfDoorsRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.number_of_doors_recycler_view_rv, "field 'numberOfDoorsRecyclerViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.number_of_doors_layout, "field 'numberOfDoorsLayout' and method 'onClick'");
    target.numberOfDoorsLayout = Utils.castView(view, R.id.number_of_doors_layout, "field 'numberOfDoorsLayout'", ConstraintLayout.class);
    numberOfDoorsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.driverTypeTextView = Utils.findRequiredViewAsType(source, R.id.driver_type_text_view, "field 'driverTypeTextView'", TextView.class);
    target.driverTypeRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.driver_type_recycler_view_rv, "field 'driverTypeRecyclerViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.driver_type_layout, "field 'driverTypeLayout' and method 'onClick'");
    target.driverTypeLayout = Utils.castView(view, R.id.driver_type_layout, "field 'driverTypeLayout'", ConstraintLayout.class);
    driverTypeLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.conditionTextView = Utils.findRequiredViewAsType(source, R.id.condition_text_view, "field 'conditionTextView'", TextView.class);
    target.conditionRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.condition_recycler_view_rv, "field 'conditionRecyclerViewRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.condition_layout, "field 'conditionLayout' and method 'onClick'");
    target.conditionLayout = Utils.castView(view, R.id.condition_layout, "field 'conditionLayout'", ConstraintLayout.class);
    conditionLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Extra features gets a text view and a clickable layout but no recycler view, unlike the six
    // sections above it.
    target.extraFeaturesTextView = Utils.findRequiredViewAsType(source, R.id.extra_features_text_view, "field 'extraFeaturesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.extra_features_layout, "field 'extraFeaturesLayout' and method 'onClick'");
    target.extraFeaturesLayout = Utils.castView(view, R.id.extra_features_layout, "field 'extraFeaturesLayout'", ConstraintLayout.class);
    extraFeaturesLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The notes input and the seven arrow icons are bound only for the target's own use; none of
    // them gets a listener here.
    target.notesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.notes_text_input_layout, "field 'notesTextInputLayout'", TextInputLayout.class);
    target.arrowDownFuelType = Utils.findRequiredViewAsType(source, R.id.arrow_down_fuel_type, "field 'arrowDownFuelType'", ImageView.class);
    target.arrowDownTransimission = Utils.findRequiredViewAsType(source, R.id.arrow_down_transimission, "field 'arrowDownTransimission'", ImageView.class);
    target.arrowDownEngine = Utils.findRequiredViewAsType(source, R.id.arrow_down_engine, "field 'arrowDownEngine'", ImageView.class);
    target.arrowDownNumberOfDoors = Utils.findRequiredViewAsType(source, R.id.arrow_down_number_of_doors, "field 'arrowDownNumberOfDoors'", ImageView.class);
    target.arrowDownDriverType = Utils.findRequiredViewAsType(source, R.id.arrow_down_driver_type, "field 'arrowDownDriverType'", ImageView.class);
    target.arrowDownCondition = Utils.findRequiredViewAsType(source, R.id.arrow_down_condition, "field 'arrowDownCondition'", ImageView.class);
    target.arrowDownExtraFeatures = Utils.findRequiredViewAsType(source, R.id.arrow_down_extra_features, "field 'arrowDownExtraFeatures'", ImageView.class);
    // The close and save views are not stored on the target; only a listener is installed. Holding
    // the view in this object's field is what lets unbind() reach it again.
    view = Utils.findRequiredView(source, R.id.close_image_view_advance_option, "method 'onClick'");
    closeImageViewAdvanceOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_text_view_advance_option, "method 'onClick'");
    saveTextViewAdvanceOptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // call therefore hits the null check and throws instead of nulling the fields twice.
    AdvancedOptionsDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the target's view fields lets the fragment outlive its view hierarchy without
    // keeping the destroyed views reachable.
    target.fuelTypeTextView = null;
    target.fuelTypeRecyclerViewRv = null;
    target.fuelTypeLayout = null;
    target.transimissionTextView = null;
    target.transimissionRecyclerViewRv = null;
    target.transmissionLayout = null;
    target.engineTextView = null;
    target.engineRecyclerViewRv = null;
    target.engineLayout = null;
    target.numberOfDoorsTextView = null;
    target.numberOfDoorsRecyclerViewRv = null;
    target.numberOfDoorsLayout = null;
    target.driverTypeTextView = null;
    target.driverTypeRecyclerViewRv = null;
    target.driverTypeLayout = null;
    target.conditionTextView = null;
    target.conditionRecyclerViewRv = null;
    target.conditionLayout = null;
    target.extraFeaturesTextView = null;
    target.extraFeaturesLayout = null;
    target.notesTextInputLayout = null;
    target.arrowDownFuelType = null;
    target.arrowDownTransimission = null;
    target.arrowDownEngine = null;
    target.arrowDownNumberOfDoors = null;
    target.arrowDownDriverType = null;
    target.arrowDownCondition = null;
    target.arrowDownExtraFeatures = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the target, so a listener left on a view would keep the fragment reachable from that view.
    fuelTypeLayoutClickView.setOnClickListener(null);
    fuelTypeLayoutClickView = null;
    transmissionLayoutClickView.setOnClickListener(null);
    transmissionLayoutClickView = null;
    engineLayoutClickView.setOnClickListener(null);
    engineLayoutClickView = null;
    numberOfDoorsLayoutClickView.setOnClickListener(null);
    numberOfDoorsLayoutClickView = null;
    driverTypeLayoutClickView.setOnClickListener(null);
    driverTypeLayoutClickView = null;
    conditionLayoutClickView.setOnClickListener(null);
    conditionLayoutClickView = null;
    extraFeaturesLayoutClickView.setOnClickListener(null);
    extraFeaturesLayoutClickView = null;
    closeImageViewAdvanceOptionClickView.setOnClickListener(null);
    closeImageViewAdvanceOptionClickView = null;
    saveTextViewAdvanceOptionClickView.setOnClickListener(null);
    saveTextViewAdvanceOptionClickView = null;
  }
}
