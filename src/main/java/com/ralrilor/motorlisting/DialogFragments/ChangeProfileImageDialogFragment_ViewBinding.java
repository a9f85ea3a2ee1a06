/*
 * Wires the dialog's camera, gallery and cancel rows to their @OnClick methods when ButterKnife
 * binds the view, and keeps each row so unbind can detach its listener. A missing id fails at bind
 * time; unbind works once and throws on a second call.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the camera, gallery and cancel rows of ChangeProfileImageDialogFragment.
 */
public class ChangeProfileImageDialogFragment_ViewBinding implements Unbinder {
  private ChangeProfileImageDialogFragment target;

  /**
   * Held only so unbind can remove the listeners.
   */
  private View cameraChangeProfileImageView;
  private View galleryChangeProfileImageView;
  private View cancelChangeProfileImageView;

  @UiThread
  public ChangeProfileImageDialogFragment_ViewBinding(final ChangeProfileImageDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.camera_change_profile_image, "method 'setClickOnCamera'");
    cameraChangeProfileImageView = view;
    // DebouncingOnClickListener ignores clicks on any bound view until the main thread posts back
    // after the first click, so a double tap cannot start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_change_profile_image, "method 'setClickOnGallery'");
    galleryChangeProfileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_change_profile_image, "method 'setClickOnCancel'");
    cancelChangeProfileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of calling setOnClickListener on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraChangeProfileImageView.setOnClickListener(null);
    cameraChangeProfileImageView = null;
    galleryChangeProfileImageView.setOnClickListener(null);
    galleryChangeProfileImageView = null;
    cancelChangeProfileImageView.setOnClickListener(null);
    cancelChangeProfileImageView = null;
  }
}
