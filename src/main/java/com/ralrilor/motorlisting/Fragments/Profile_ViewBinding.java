/*
 * Connects a profile screen's views and click handlers to a Profile target. The constructor copies
 * three views into the target's fields and gives six rows click listeners that call the target's
 * methods, keeping each row so that unbind can detach it. unbind must come after the constructor
 * and works once: it nulls the target's fields, removes the listeners and drops the target.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Profile_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null here means the bindings are already cleared, which is how a
   * second unbind is detected.
   */
  private Profile target;

  /**
   * The six row fields exist only so that unbind can remove their listeners, since the target has
   * no fields for these rows.
   */
  private View personalInfoAccountView;

  private View myFavouriteMyAccountView;

  private View propertyListMyAccountView;

  private View changePasswordRelativeAccountView;

  private View changeProfileImageMyAccountView;

  private View logOutMyAccountView;

  /**
   * Every lookup is a required one: Utils throws when an id is missing from source, and the quoted
   * description names the field or method in that error, so a layout lacking any of these ids
   * cannot bind.
   */
  public Profile_ViewBinding(final Profile target, View source) {
    this.target = target;

    View view;
    target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_image_view, "field 'profileImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    target.profileCircleImageView = Utils.findRequiredViewAsType(source, R.id.profile_circle_image_view, "field 'profileCircleImageView'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.personal_info_account, "method 'setClickOnPersonalInfo'");
    personalInfoAccountView = view;
    // DebouncingOnClickListener passes the tap to doClick and ignores a repeat tap that arrives
    // before it re-arms, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnPersonalInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_favourite_my_account, "method 'onClickOnFavorite'");
    myFavouriteMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnFavorite();
      }
    });
    view = Utils.findRequiredView(source, R.id.Property_list_my_account, "method 'setClickOnMyProperty' and method 'onClickOnMyProperty'");
    propertyListMyAccountView = view;
    // One tap on this row runs two target methods, always setClickOnMyProperty first and then
    // onClickOnMyProperty.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnMyProperty();
        target.onClickOnMyProperty();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_relative_account, "method 'setClickOnChangePassword'");
    changePasswordRelativeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnChangePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_profile_image_my_account, "method 'setClickOnProfileImageView'");
    changeProfileImageMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnProfileImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out_my_account, "method 'onClickOnLogout'");
    logOutMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnLogout();
      }
    });
  }

  @Override
  public void unbind() {
    Profile target = this.target;
    // The target is read and cleared before anything else, so a second call fails at once instead
    // of touching views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileImageView = null;
    target.progressBar = null;
    target.profileCircleImageView = null;

    // Each listener is removed before its row is dropped, because the anonymous listener holds the
    // target and the row would otherwise keep it reachable.
    personalInfoAccountView.setOnClickListener(null);
    personalInfoAccountView = null;
    myFavouriteMyAccountView.setOnClickListener(null);
    myFavouriteMyAccountView = null;
    propertyListMyAccountView.setOnClickListener(null);
    propertyListMyAccountView = null;
    changePasswordRelativeAccountView.setOnClickListener(null);
    changePasswordRelativeAccountView = null;
    changeProfileImageMyAccountView.setOnClickListener(null);
    changeProfileImageMyAccountView = null;
    logOutMyAccountView.setOnClickListener(null);
    logOutMyAccountView = null;
  }
}
