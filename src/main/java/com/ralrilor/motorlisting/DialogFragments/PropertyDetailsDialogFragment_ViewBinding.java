/*
 * Attaches PropertyDetailsDialogFragment to its inflated layout. The constructor fills eighteen
 * view fields of the fragment from the source view and hooks seven views to click handlers. The
 * map layout and the favourite icon serve as both a field and a click target. Each hooked view is
 * kept in a private field so unbind can detach its listener, and unbind nulls all eighteen
 * fragment fields again. The fragment's fields stay null until this constructor has run.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for PropertyDetailsDialogFragment: the details views, and the back,
 * favourite, share, map, call, SMS and email clicks, each to its own handler.
 */
public class PropertyDetailsDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private PropertyDetailsDialogFragment target;

  /**
   * These seven fields are held only to detach listeners in unbind. The fragment's own fields for
   * the map layout and favourite icon point to the same views but are nulled separately.
   */
  private View viewOnMapLayoutPropertyDetailsView;
  private View favouriteImageViewPropertyDetailsView;
  private View backArrowImageViewView;
  private View shareImagePropertyDetailsView;
  private View callBtnDetailsLayoutView;
  private View smsBtnDetailsLayoutView;
  private View emailBtnDetailsLayoutView;

  /**
   * Each lookup throws with its description text if the id is missing or, for typed lookups, the
   * view has the wrong class. A partial layout therefore fails here rather than at first use.
   */
  @UiThread
  public PropertyDetailsDialogFragment_ViewBinding(final PropertyDetailsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_details, "field 'nestedScrollView'", NestedScrollView.class);
    target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler_dialog, "field 'detailsRecycler'", RecyclerView.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBarLayout'", LinearLayout.class);
    // One lookup serves both uses, and its description names the field and the method, so an error
    // message points at both.
    view = Utils.findRequiredView(source, R.id.view_on_map_layout_property_details, "field 'viewOnMapLayout' and method 'setClickOnViewOnMap'");
    // castView checks the found view against RelativeLayout and throws with the field's
    // description on a mismatch, for example if the id sat on a LinearLayout.
    target.viewOnMapLayout = Utils.castView(view, R.id.view_on_map_layout_property_details, "field 'viewOnMapLayout'", RelativeLayout.class);
    viewOnMapLayoutPropertyDetailsView = view;
    // The anonymous listener captures the final parameter target. Debouncing drops a repeated tap
    // in quick succession, so setClickOnViewOnMap runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnViewOnMap();
      }
    });
    target.hotDealImageView = Utils.findRequiredViewAsType(source, R.id.hot_deal_image_view_property_details, "field 'hotDealImageView'", ImageView.class);
    target.numberOfImagesLayout = Utils.findRequiredViewAsType(source, R.id.number_of_images_layout, "field 'numberOfImagesLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.favourite_image_view_property_details, "field 'favouriteImageView' and method 'setClickOnFavouriteImageView'");
    target.favouriteImageView = Utils.castView(view, R.id.favourite_image_view_property_details, "field 'favouriteImageView'", ImageView.class);
    favouriteImageViewPropertyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnFavouriteImageView();
      }
    });
    target.numberOfImagesTextView = Utils.findRequiredViewAsType(source, R.id.number_of_images_text_view, "field 'numberOfImagesTextView'", TextView.class);
    // Here the resource id and field name differ (car_short_description feeds
    // propertyShortDescriptionTextView, and name_text_view below feeds sellerDetailNameTextView);
    // the id decides which view is bound.
    target.propertyShortDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.car_short_description_text_view_property_details, "field 'propertyShortDescriptionTextView'", TextView.class);
    target.propertyPriceTextView = Utils.findRequiredViewAsType(source, R.id.price_text_view_property_details, "field 'propertyPriceTextView'", TextView.class);
    target.propertyImageViewPager = Utils.findRequiredViewAsType(source, R.id.property_images_slider_property_details, "field 'propertyImageViewPager'", ViewPager.class);
    target.propertyImageTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_count_tab_layout_property_details, "field 'propertyImageTabLayout'", TabLayout.class);
    target.propertyImageLayout = Utils.findRequiredViewAsType(source, R.id.property_image_layout, "field 'propertyImageLayout'", ConstraintLayout.class);
    target.sellerDetailTextView = Utils.findRequiredViewAsType(source, R.id.seller_detail_text_view, "field 'sellerDetailTextView'", TextView.class);
    target.sellerDetailImageView = Utils.findRequiredViewAsType(source, R.id.seller_detail_image_view, "field 'sellerDetailImageView'", ImageView.class);
    target.sellerDetailNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'sellerDetailNameTextView'", TextView.class);
    target.sellerDetailTypeTextView = Utils.findRequiredViewAsType(source, R.id.type_text_view, "field 'sellerDetailTypeTextView'", TextView.class);
    target.currencyTextViewPropertyDetails = Utils.findRequiredViewAsType(source, R.id.currency_text_view_property_details, "field 'currencyTextViewPropertyDetails'", TextView.class);
    // Back, share, call, SMS and email are click-only: no fragment field receives these views, so
    // only this binding holds them.
    view = Utils.findRequiredView(source, R.id.back_arrow_image_view, "method 'setClickOnBackArrowImage'");
    backArrowImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnBackArrowImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_property_details, "method 'setClickOnShareImageView'");
    shareImagePropertyDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnShareImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_btn_details_layout, "method 'setClickOnCallBtn'");
    callBtnDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnCallBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_btn_details_layout, "method 'setClickOnSmsBtn'");
    smsBtnDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSmsBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.email_btn_details_layout, "method 'setClickOnEmailBtn'");
    emailBtnDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnEmailBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PropertyDetailsDialogFragment target = this.target;
    // The field is read into a local and nulled before anything else, so a second call fails here
    // rather than with a NullPointerException on the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled, including the map layout and favourite icon
    // that also carry listeners.
    target.nestedScrollView = null;
    target.detailsRecycler = null;
    target.progressBarLayout = null;
    target.viewOnMapLayout = null;
    target.hotDealImageView = null;
    target.numberOfImagesLayout = null;
    target.favouriteImageView = null;
    target.numberOfImagesTextView = null;
    target.propertyShortDescriptionTextView = null;
    target.propertyPriceTextView = null;
    target.propertyImageViewPager = null;
    target.propertyImageTabLayout = null;
    target.propertyImageLayout = null;
    target.sellerDetailTextView = null;
    target.sellerDetailImageView = null;
    target.sellerDetailNameTextView = null;
    target.sellerDetailTypeTextView = null;
    target.currencyTextViewPropertyDetails = null;

    // Each listener references the fragment, so detaching it stops the views from keeping the
    // fragment reachable. The view references are then dropped too.
    viewOnMapLayoutPropertyDetailsView.setOnClickListener(null);
    viewOnMapLayoutPropertyDetailsView = null;
    favouriteImageViewPropertyDetailsView.setOnClickListener(null);
    favouriteImageViewPropertyDetailsView = null;
    backArrowImageViewView.setOnClickListener(null);
    backArrowImageViewView = null;
    shareImagePropertyDetailsView.setOnClickListener(null);
    shareImagePropertyDetailsView = null;
    callBtnDetailsLayoutView.setOnClickListener(null);
    callBtnDetailsLayoutView = null;
    smsBtnDetailsLayoutView.setOnClickListener(null);
    smsBtnDetailsLayoutView = null;
    emailBtnDetailsLayoutView.setOnClickListener(null);
    emailBtnDetailsLayoutView = null;
  }
}
