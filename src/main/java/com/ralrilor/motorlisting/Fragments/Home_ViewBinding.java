/*
 * Links the views of Home's layout to Home's fields and click methods. The constructor finds each
 * id in the source view, casts it, stores it in Home and, for clickable views, attaches a listener
 * that forwards to the matching Home method. The filter and sort views have no field in Home and
 * are kept here only so their listeners can be removed. unbind undoes it all: it nulls Home's
 * fields, detaches every listener, and throws if called twice.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class Home_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is what marks the bindings as released.
   */
  private Home target;

  /**
   * These click views are kept only so that unbind can remove their listeners.
   */
  private View categoryTypeClickView;
  private View nameCommunitySearchClickView;
  private View listImageClickView;
  private View cardImageClickView;
  private View mapImageClickView;
  private View filtersClickView;
  private View sortClickView;

  @UiThread
  public Home_ViewBinding(Home target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.category_text_view, "field 'categoryTypeTextView' and method 'clickOnPropertyTypeLayout'");
    target.categoryTypeTextView = Utils.castView(view, R.id.category_text_view, "field 'categoryTypeTextView'", TextView.class);
    categoryTypeClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not open a
    // dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnPropertyTypeLayout();
      }
    });
    target.categoryImageView = Utils.findRequiredViewAsType(source, R.id.category_image_view, "field 'categoryImageView'", ImageView.class);
    target.mapTextView = Utils.findRequiredViewAsType(source, R.id.map_text_view, "field 'mapTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_community_search, "field 'nameCommunitySearch' and method 'clickOnSearchLinearLayout'");
    target.nameCommunitySearch = Utils.castView(view, R.id.name_community_search, "field 'nameCommunitySearch'", TextView.class);
    nameCommunitySearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnSearchLinearLayout();
      }
    });
    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.map_icon_home_screen, "field 'mapImageView'", ImageView.class);
    // The list and card views both forward the clicked view, and Home's handler switches on its
    // id.
    view = Utils.findRequiredView(source, R.id.list_image_view, "field 'listImageView' and method 'clickOnCardImageView'");
    target.listImageView = Utils.castView(view, R.id.list_image_view, "field 'listImageView'", ImageView.class);
    listImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCardImageView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_image_view, "field 'cardImageView' and method 'clickOnCardImageView'");
    target.cardImageView = Utils.castView(view, R.id.card_image_view, "field 'cardImageView'", ImageView.class);
    cardImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnCardImageView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_image_view, "field 'mapImageViewIcon' and method 'clickOnMapOrListCardView'");
    target.mapImageViewIcon = Utils.castView(view, R.id.map_image_view, "field 'mapImageViewIcon'", ImageView.class);
    mapImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnMapOrListCardView();
      }
    });
    // The filter view has no field in Home; only its click method is bound.
    view = Utils.findRequiredView(source, R.id.filters_text_view, "method 'clickOnFilterLayout'");
    filtersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOnFilterLayout();
      }
    });
    // The sort view has no field in Home; only its click method is bound.
    view = Utils.findRequiredView(source, R.id.sort_text_view, "method 'setClickOnSortCardView'");
    sortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSortCardView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Home target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTypeTextView = null;
    target.categoryImageView = null;
    target.mapTextView = null;
    target.nameCommunitySearch = null;
    target.mapImageView = null;
    target.listImageView = null;
    target.cardImageView = null;
    target.mapImageViewIcon = null;

    // The listeners hold the captured Home, so removing them releases it from the views.
    categoryTypeClickView.setOnClickListener(null);
    categoryTypeClickView = null;
    nameCommunitySearchClickView.setOnClickListener(null);
    nameCommunitySearchClickView = null;
    listImageClickView.setOnClickListener(null);
    listImageClickView = null;
    cardImageClickView.setOnClickListener(null);
    cardImageClickView = null;
    mapImageClickView.setOnClickListener(null);
    mapImageClickView = null;
    filtersClickView.setOnClickListener(null);
    filtersClickView = null;
    sortClickView.setOnClickListener(null);
    sortClickView = null;
  }
}
