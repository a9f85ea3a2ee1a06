/*
 * Connects NewPostProperty's view fields and click handlers to its layout and disconnects them
 * again. The constructor fills the fields in a fixed sequence, mixing plain typed lookups with
 * views that are both a field and a listener source. Those views are first found as a plain View
 * and then cast with castView, so the field gets its concrete type while the listener goes on the
 * raw view. Every view that gets a listener is also kept in a private field here, because unbind
 * must reach it even when the fragment has no field for it. unbind works only once.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.R;

/**
 * Binds the views and handlers of NewPostProperty. Every id is required, so the layout must hold
 * each of them with the declared type. The nine form sections and the submit button all go to
 * onViewClicked, which tells them apart by view id; the two check boxes report to their own
 * handlers.
 */
public class NewPostProperty_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null is the guard against a second unbind.
   */
  private NewPostProperty target;

  /**
   * Each of these twelve views gets a listener from this binding; keeping them lets unbind remove
   * it.
   */
  private View categoryTypeLayoutPostPropertyView;

  private View useMyCurrentProfileDataCheckBoxView;

  private View useMyLocationCheckBoxView;

  private View changeLocationTextViewView;

  private View submitBtnView;

  private View mainPhotoIncludePostAddView;

  private View selectSubPhotoTextViewPostAddView;

  private View yearConstraintLayoutPostPropertyView;

  private View motorTypeLayoutPostPropertyView;

  private View advanceOptionLayoutPostPropertyView;

  private View interiorColorConstraintLayoutPostPropertyView;

  private View exteriorColorConstraintLayoutPostPropertyView;

  @UiThread
  public NewPostProperty_ViewBinding(final NewPostProperty target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException with the quoted description when the
    // id is missing or the view has another type.
    target.mileageTextView = Utils.findRequiredViewAsType(source, R.id.mileage_text_view, "field 'mileageTextView'", TextView.class);
    target.currencyPostTextView = Utils.findRequiredViewAsType(source, R.id.currency_post_text_view, "field 'currencyPostTextView'", TextView.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.my_snake_bar_post_property, "field 'snakeBar'", CoordinatorLayout.class);
    target.typeRecycler = Utils.findRequiredViewAsType(source, R.id.type_recycler_post, "field 'typeRecycler'", RecyclerView.class);
    target.arrowDownMotorType = Utils.findRequiredViewAsType(source, R.id.arrow_down_motor_type_post, "field 'arrowDownMotorType'", ImageView.class);
    target.imagesRecycler = Utils.findRequiredViewAsType(source, R.id.images_recycler_post_add, "field 'imagesRecycler'", RecyclerView.class);
    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.year_text_view, "field 'yearTextView'", TextView.class);
    target.yearArrowImageView = Utils.findRequiredViewAsType(source, R.id.year_arrow_down_post_property, "field 'yearArrowImageView'", ImageView.class);
    target.yearRecycler = Utils.findRequiredViewAsType(source, R.id.year_recycler, "field 'yearRecycler'", RecyclerView.class);
    target.motorTypeTextView = Utils.findRequiredViewAsType(source, R.id.motor_type_text_view_property, "field 'motorTypeTextView'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_text_view_property, "field 'categoryTextView'", TextView.class);
    target.advanceOptionTextView = Utils.findRequiredViewAsType(source, R.id.advance_option_text_view_property, "field 'advanceOptionTextView'", TextView.class);
    target.interiorColorTextView = Utils.findRequiredViewAsType(source, R.id.interior_color_text_view, "field 'interiorColorTextView'", TextView.class);
    target.exteriorColorTextView = Utils.findRequiredViewAsType(source, R.id.exterior_color_text_view, "field 'exteriorColorTextView'", TextView.class);
    target.interiorColorImageView = Utils.findRequiredViewAsType(source, R.id.interior_color_arrow_down_post_property, "field 'interiorColorImageView'", ImageView.class);
    target.exteriorArrowImageView = Utils.findRequiredViewAsType(source, R.id.exterior_color_arrow_down_post_property, "field 'exteriorArrowImageView'", ImageView.class);
    target.interiorColorRecycler = Utils.findRequiredViewAsType(source, R.id.interior_color_recycler, "field 'interiorColorRecycler'", RecyclerView.class);
    target.exteriorColorRecycler = Utils.findRequiredViewAsType(source, R.id.exterior_color_recycler, "field 'exteriorColorRecycler'", RecyclerView.class);
    target.arrowDownCategoryImageView = Utils.findRequiredViewAsType(source, R.id.arrow_down_property_type_category_property, "field 'arrowDownCategoryImageView'", ImageView.class);
    // Found as a plain View first because the same view is both the field and the click source;
    // castView then checks that it is a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.category_type_layout_post_property, "field 'categoryTypeLayout' and method 'onViewClicked'");
    target.categoryTypeLayout = Utils.castView(view, R.id.category_type_layout_post_property, "field 'categoryTypeLayout'", ConstraintLayout.class);
    categoryTypeLayoutPostPropertyView = view;
    // Passing p0 on lets onViewClicked tell this layout apart from the other sections by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mileageTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mileage_text_input_layout_post_property, "field 'mileageTextInputLayout'", TextInputLayout.class);
    target.priceTextInputLayout = Utils.findRequiredViewAsType(source, R.id.price_text_input_layout_post_property, "field 'priceTextInputLayout'", TextInputLayout.class);
    target.nameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.name_text_input_layout_post_property, "field 'nameTextInputLayout'", TextInputLayout.class);
    target.phoneNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_text_input_layout_post_property, "field 'phoneNumberTextInputLayout'", TextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input_layout_post_proeprty, "field 'emailTextInputLayout'", TextInputLayout.class);
    // A checked-change listener fires on every change of state, including calls to setChecked from
    // code, not only on taps.
    view = Utils.findRequiredView(source, R.id.use_my_current_profile_data_check_box, "field 'useMyCurrentProfileDataCheckBox' and method 'onCheckChange'");
    target.useMyCurrentProfileDataCheckBox = Utils.castView(view, R.id.use_my_current_profile_data_check_box, "field 'useMyCurrentProfileDataCheckBox'", CheckBox.class);
    useMyCurrentProfileDataCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // onCheckChange takes no arguments, so neither the button p0 nor the new state p1 reaches
      // the fragment.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange();
      }
    });
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.image_view_post_add_and_item_rv, "field 'mainImageView'", ImageView.class);
    // Wired to onCheckChanged, a different handler from the box above, and likewise given neither
    // the button nor the state.
    view = Utils.findRequiredView(source, R.id.use_my_location_check_box, "field 'useMyLocationCheckBox' and method 'onCheckChanged'");
    target.useMyLocationCheckBox = Utils.castView(view, R.id.use_my_location_check_box, "field 'useMyLocationCheckBox'", CheckBox.class);
    useMyLocationCheckBoxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChanged();
      }
    });
    // Change location is the only click here with its own handler, which receives no view.
    view = Utils.findRequiredView(source, R.id.change_location_text_view, "field 'changeLocationTextView' and method 'setClickOnChangeLocation'");
    target.changeLocationTextView = Utils.castView(view, R.id.change_location_text_view, "field 'changeLocationTextView'", TextView.class);
    changeLocationTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnChangeLocation();
      }
    });
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_text_view_post_property, "field 'locationTextView'", TextView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    // Submit has no field on the fragment; only its click is wired, to the same onViewClicked as
    // the sections.
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The main photo area and the sub photo text also go through onViewClicked and are told apart
    // by id.
    view = Utils.findRequiredView(source, R.id.main_photo_include_post_add, "method 'onViewClicked'");
    mainPhotoIncludePostAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sub_photo_text_view_post_add, "method 'onViewClicked'");
    selectSubPhotoTextViewPostAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining five sections follow one pattern: the view is kept for unbind and a debounced
    // click goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.year_constraint_layout_post_property, "method 'onViewClicked'");
    yearConstraintLayoutPostPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.motor_type_layout_post_property, "method 'onViewClicked'");
    motorTypeLayoutPostPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advance_option_layout_post_property, "method 'onViewClicked'");
    advanceOptionLayoutPostPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.interior_color_constraint_layout_post_property, "method 'onViewClicked'");
    interiorColorConstraintLayoutPostPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exterior_color_constraint_layout_post_property, "method 'onViewClicked'");
    exteriorColorConstraintLayoutPostPropertyView = view;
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
    NewPostProperty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to this layout's views, so reading them
    // before binding again gives null.
    target.mileageTextView = null;
    target.currencyPostTextView = null;
    target.snakeBar = null;
    target.typeRecycler = null;
    target.arrowDownMotorType = null;
    target.imagesRecycler = null;
    target.yearTextView = null;
    target.yearArrowImageView = null;
    target.yearRecycler = null;
    target.motorTypeTextView = null;
    target.categoryTextView = null;
    target.advanceOptionTextView = null;
    target.interiorColorTextView = null;
    target.exteriorColorTextView = null;
    target.interiorColorImageView = null;
    target.exteriorArrowImageView = null;
    target.interiorColorRecycler = null;
    target.exteriorColorRecycler = null;
    target.arrowDownCategoryImageView = null;
    target.categoryTypeLayout = null;
    target.mileageTextInputLayout = null;
    target.priceTextInputLayout = null;
    target.nameTextInputLayout = null;
    target.phoneNumberTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.useMyCurrentProfileDataCheckBox = null;
    target.relativeLayout = null;
    target.mainImageView = null;
    target.useMyLocationCheckBox = null;
    target.changeLocationTextView = null;
    target.locationTextView = null;
    target.progressBarLayout = null;

    // Listeners are removed through the stored views, not the fragment fields, because several
    // clickable views have no field and the fields were nulled above. The two check boxes need the
    // CompoundButton cast again to clear their checked-change listeners.
    categoryTypeLayoutPostPropertyView.setOnClickListener(null);
    categoryTypeLayoutPostPropertyView = null;
    ((CompoundButton) useMyCurrentProfileDataCheckBoxView).setOnCheckedChangeListener(null);
    useMyCurrentProfileDataCheckBoxView = null;
    ((CompoundButton) useMyLocationCheckBoxView).setOnCheckedChangeListener(null);
    useMyLocationCheckBoxView = null;
    changeLocationTextViewView.setOnClickListener(null);
    changeLocationTextViewView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    mainPhotoIncludePostAddView.setOnClickListener(null);
    mainPhotoIncludePostAddView = null;
    selectSubPhotoTextViewPostAddView.setOnClickListener(null);
    selectSubPhotoTextViewPostAddView = null;
    yearConstraintLayoutPostPropertyView.setOnClickListener(null);
    yearConstraintLayoutPostPropertyView = null;
    motorTypeLayoutPostPropertyView.setOnClickListener(null);
    motorTypeLayoutPostPropertyView = null;
    advanceOptionLayoutPostPropertyView.setOnClickListener(null);
    advanceOptionLayoutPostPropertyView = null;
    interiorColorConstraintLayoutPostPropertyView.setOnClickListener(null);
    interiorColorConstraintLayoutPostPropertyView = null;
    exteriorColorConstraintLayoutPostPropertyView.setOnClickListener(null);
    exteriorColorConstraintLayoutPostPropertyView = null;
  }
}
