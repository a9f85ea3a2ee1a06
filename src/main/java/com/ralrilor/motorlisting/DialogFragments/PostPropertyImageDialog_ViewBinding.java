/*
 * Connects PostPropertyImageDialog to its layout. The constructor puts the image pager into the
 * dialog's field and makes the delete, done and close views call the dialog's matching handlers.
 * Those three views are kept only so unbind can detach their listeners. unbind clears the target
 * first, so it can run only once.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the image pager of PostPropertyImageDialog and routes the delete, done and close controls
 * to their handlers.
 */
public class PostPropertyImageDialog_ViewBinding implements Unbinder {
  private PostPropertyImageDialog target;

  private View deleteImageViewPostPropertyImageDialogView;

  private View doneBtnPostPropertyImageDialogView;

  private View closeImageViewPostPropertyImageDialogView;

  @UiThread
  public PostPropertyImageDialog_ViewBinding(final PostPropertyImageDialog target, View source) {
    this.target = target;

    View view;
    target.imageViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_post_property_image_dialog, "field 'imageViewPager'", ViewPager.class);
    // findRequiredView throws, quoting the description text, when the id is missing from source. A
    // layout without the delete view therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.delete_image_view_post_property_image_dialog, "method 'setClickOnDelete'");
    deleteImageViewPostPropertyImageDialogView = view;
    // The listener calls the final parameter target, so it does not depend on the field that
    // unbind nulls. Debouncing drops repeated taps that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_btn_post_property_image_dialog, "method 'setClickOnDone'");
    doneBtnPostPropertyImageDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_image_view_post_property_image_dialog, "method 'setClickOnClose'");
    closeImageViewPostPropertyImageDialogView = view;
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
    PostPropertyImageDialog target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewPager = null;

    // Each listener holds the dialog, so removing them keeps the views from referencing it after
    // unbinding.
    deleteImageViewPostPropertyImageDialogView.setOnClickListener(null);
    deleteImageViewPostPropertyImageDialogView = null;
    doneBtnPostPropertyImageDialogView.setOnClickListener(null);
    doneBtnPostPropertyImageDialogView = null;
    closeImageViewPostPropertyImageDialogView.setOnClickListener(null);
    closeImageViewPostPropertyImageDialogView = null;
  }
}
