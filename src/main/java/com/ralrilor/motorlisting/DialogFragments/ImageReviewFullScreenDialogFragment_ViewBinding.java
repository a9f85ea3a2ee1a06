/*
 * Wires an ImageReviewFullScreenDialogFragment to its layout in the constructor and releases it in
 * unbind, which may run once. The pager and tab layout are found with a type check. The close view
 * is found once, cast into the fragment's closeImageView field, and given a debounced listener
 * that calls setClickOnClose.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for ImageReviewFullScreenDialogFragment: the photo pager, its page
 * indicator and the close button.
 */
public class ImageReviewFullScreenDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null marks bindings that were already released.
   */
  private ImageReviewFullScreenDialogFragment target;

  /**
   * The close view is held here as well as in the fragment, so unbind can still detach its
   * listener after the fragment's field is cleared.
   */
  private View closeImageViewImageReviewView;

  @UiThread
  public ImageReviewFullScreenDialogFragment_ViewBinding(final ImageReviewFullScreenDialogFragment target, View source) {
    this.target = target;

    View view;
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.image_review_view_pager, "field 'imageViewPager'", ViewPager.class);
    target.imageTabLayout = Utils.findRequiredViewAsType(source, R.id.image_review_tab_layout, "field 'imageTabLayout'", TabLayout.class);
    // One lookup serves both the field and the click handler, so the description names both;
    // castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.close_image_view_image_review, "field 'closeImageView' and method 'setClickOnClose'");
    target.closeImageView = Utils.castView(view, R.id.close_image_view_image_review, "field 'closeImageView'", ImageView.class);
    closeImageViewImageReviewView = view;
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
    ImageReviewFullScreenDialogFragment target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;
    target.imageTabLayout = null;
    target.closeImageView = null;

    // The listener is removed before the reference is dropped; otherwise the view would keep the
    // fragment reachable.
    closeImageViewImageReviewView.setOnClickListener(null);
    closeImageViewImageReviewView = null;
  }
}
