/*
 * Assigns UpdatePropertyImageDialog's grid and progress fields from its inflated view and attaches
 * one click listener each to the add, save and close views. unbind must be called once, after
 * which both fields are null and none of the three views calls back into the dialog.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the photo grid and progress layer of UpdatePropertyImageDialog and routes the add, save
 * and close controls to their handlers.
 */
public class UpdatePropertyImageDialog_ViewBinding implements Unbinder {
  private UpdatePropertyImageDialog target;

  /**
   * Held only so unbind can detach the listeners it installs.
   */
  private View addImagesBtnUpdatePropertyImageView;

  private View saveBtnUpdatePropertyImageView;

  private View closeImageViewUpdatePropertyImageView;

  @UiThread
  public UpdatePropertyImageDialog_ViewBinding(final UpdatePropertyImageDialog target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws at construction if the id is missing or the view has another
    // type, with the field or method named in the error.
    target.imagesRecycler = Utils.findRequiredViewAsType(source, R.id.images_recycler_update_property_image, "field 'imagesRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_images_btn_update_property_image, "method 'setClickOnAddImages'");
    addImagesBtnUpdatePropertyImageView = view;
    // The debouncing listener drops further taps until the main thread handles its next message,
    // so a double tap on add opens the picker once and a double tap on save hands the photos over
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnAddImages();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn_update_property_image, "method 'setClickOnSave'");
    saveBtnUpdatePropertyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_view_update_property_image, "method 'setClickOnClose'");
    closeImageViewUpdatePropertyImageView = view;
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
    UpdatePropertyImageDialog target = this.target;
    // A second unbind throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagesRecycler = null;
    target.progressBar = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // dialog.
    addImagesBtnUpdatePropertyImageView.setOnClickListener(null);
    addImagesBtnUpdatePropertyImageView = null;
    saveBtnUpdatePropertyImageView.setOnClickListener(null);
    saveBtnUpdatePropertyImageView = null;
    closeImageViewUpdatePropertyImageView.setOnClickListener(null);
    closeImageViewUpdatePropertyImageView = null;
  }
}
