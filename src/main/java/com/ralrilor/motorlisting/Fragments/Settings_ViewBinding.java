/*
 * Connects Settings to its inflated layout in one constructor pass. Views the fragment keeps go
 * into its fields, and views with handlers get debounced click listeners that call the matching
 * fragment method. Seventeen views with listeners are also kept in fields of this binding, because
 * unbind must detach their listeners after clearing the fourteen fragment fields. The notification
 * switch alone carries two listeners, one for clicks and one for checked changes.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * ButterKnife binding for Settings: looks up every @BindView field and wires every @OnClick and
 * the @OnCheckedChanged handler to the fragment's methods.
 */
public class Settings_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the listeners use the constructor's final
   * parameter, not this field.
   */
  private Settings target;

  /**
   * This view and the sixteen fields after it are kept only so unbind can remove the listeners set
   * on them.
   */
  private View englishRadioBtnView;
  private View arabicRadioBtnView;
  private View notificationsSwitchView;
  private View shareAppTextViewSettingView;
  private View currencySettingLayoutView;
  private View measureUnitSettingLayoutView;
  private View countrySettingConstraintLayoutView;
  private View howItWorkTextViewSettingView;
  private View aboutUsTextViewSettingsView;
  private View contactUsTextViewSettingView;
  private View termsConditionsTextViewSettingsView;
  private View fbFabSettingsView;
  private View instaFabSettingView;
  private View twitterFabView;
  private View linkedInFabView;
  private View pinterestFabView;
  private View notificationMessagesSettingTextViewView;

  @UiThread
  public Settings_ViewBinding(final Settings target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because one view serves both; castView then
    // checks that it is a RadioButton before it is stored.
    view = Utils.findRequiredView(source, R.id.english_radio_btn, "field 'englishBtn' and method 'setClickOnLanguage'");
    target.englishBtn = Utils.castView(view, R.id.english_radio_btn, "field 'englishBtn'", RadioButton.class);
    englishRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam passes the clicked view, checked to be a RadioButton, to setClickOnLanguage,
        // so one method serves both language buttons and tells them apart by its argument.
        target.setClickOnLanguage(Utils.castParam(p0, "doClick", 0, "setClickOnLanguage", 0, RadioButton.class));
      }
    });
    // Same wiring as the English button; the tapped button arrives as the argument.
    view = Utils.findRequiredView(source, R.id.arabic_radio_btn, "field 'arabicBtn' and method 'setClickOnLanguage'");
    target.arabicBtn = Utils.castView(view, R.id.arabic_radio_btn, "field 'arabicBtn'", RadioButton.class);
    arabicRadioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLanguage(Utils.castParam(p0, "doClick", 0, "setClickOnLanguage", 0, RadioButton.class));
      }
    });
    // The switch is the one view with three roles: fragment field, click handler and
    // checked-change handler.
    view = Utils.findRequiredView(source, R.id.notifications_switch, "field 'notificationSwitch', method 'setClickOnNotificationSwitch', and method 'setCheckChangeOnNotificationSwitch'");
    target.notificationSwitch = Utils.castView(view, R.id.notifications_switch, "field 'notificationSwitch'", Switch.class);
    notificationsSwitchView = view;
    // On a tap, CompoundButton toggles before it runs the click listener, so
    // setCheckChangeOnNotificationSwitch sees the new state first and setClickOnNotificationSwitch
    // then gets the switch itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnNotificationSwitch(Utils.castParam(p0, "doClick", 0, "setClickOnNotificationSwitch", 0, Switch.class));
      }
    });
    // Checked changes are not debounced, so setChecked in setNotification reaches the handler too.
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state is passed on; the CompoundButton argument is dropped.
        target.setCheckChangeOnNotificationSwitch(p1);
      }
    });
    // Plain field bindings: each view must exist and be of the given class, or the constructor
    // throws.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progress'", LinearLayout.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.my_snake_bar_setting, "field 'snakeBar'", CoordinatorLayout.class);
    target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view_settings, "field 'currencyTextView'", TextView.class);
    target.currencyImageView = Utils.findRequiredViewAsType(source, R.id.arrow_down_currency_settings, "field 'currencyImageView'", ImageView.class);
    target.currencyRecycler = Utils.findRequiredViewAsType(source, R.id.currency_recycler_settings, "field 'currencyRecycler'", RecyclerView.class);
    target.measureUnitArrow = Utils.findRequiredViewAsType(source, R.id.arrow_down_measure_unit_settings, "field 'measureUnitArrow'", ImageView.class);
    target.measureUnitRecycler = Utils.findRequiredViewAsType(source, R.id.measure_unit_recycler_settings, "field 'measureUnitRecycler'", RecyclerView.class);
    target.measureUnitTextView = Utils.findRequiredViewAsType(source, R.id.measure_unit_text_view_settings, "field 'measureUnitTextView'", TextView.class);
    target.arrowDownCountry = Utils.findRequiredViewAsType(source, R.id.arrow_down_country_settings, "field 'arrowDownCountry'", ImageView.class);
    target.countryRecyclerView = Utils.findRequiredViewAsType(source, R.id.country_recycler_settings, "field 'countryRecyclerView'", RecyclerView.class);
    target.countrytextViewSetting = Utils.findRequiredViewAsType(source, R.id.country_text_view_settings, "field 'countrytextViewSetting'", TextView.class);
    // From here on, each view has a click handler with no argument and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.share_app_text_view_setting, "method 'setClickOnShareApp'");
    shareAppTextViewSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnShareApp();
      }
    });
    // Each of the currency, measure unit and country rows has one click target; their arrow, text
    // and recycler fields were bound above.
    view = Utils.findRequiredView(source, R.id.currency_setting_layout, "method 'setClickOnCurrency'");
    currencySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnCurrency();
      }
    });
    view = Utils.findRequiredView(source, R.id.measure_unit_setting_layout, "method 'setOnClickOnMesureUnit'");
    measureUnitSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickOnMesureUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_setting_constraintLayout, "method 'setOnClickOnCountry'");
    countrySettingConstraintLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickOnCountry();
      }
    });
    view = Utils.findRequiredView(source, R.id.how_it_work_text_view_setting, "method 'setClickOnHowItWork'");
    howItWorkTextViewSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnHowItWork();
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_text_view_settings, "method 'setClickOnAboutUs'");
    aboutUsTextViewSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_text_view_setting, "method 'setClickOnContactUs'");
    contactUsTextViewSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms_conditions_text_view_settings, "method 'setClickOnTermsAndConditions'");
    termsConditionsTextViewSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnTermsAndConditions();
      }
    });
    // The five social buttons each call their own handler with no argument.
    view = Utils.findRequiredView(source, R.id.fb_fab_settings, "method 'setClickOnFaceBook'");
    fbFabSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnFaceBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.insta_fab_setting, "method 'setClickOnInstaFab'");
    instaFabSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnInstaFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.twitter_fab, "method 'setClickOnTwitter'");
    twitterFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnTwitter();
      }
    });
    view = Utils.findRequiredView(source, R.id.linked_in_fab, "method 'setClickOnLinkedIn'");
    linkedInFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLinkedIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.pinterest_fab, "method 'setClickOnPinterest'");
    pinterestFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnPinterest();
      }
    });
    // Last click target; its view is kept like the others so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.notification_messages_setting_text_view, "method 'onClickOnNotificationsMessages'");
    notificationMessagesSettingTextViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOnNotificationsMessages();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Settings target = this.target;
    // Clearing target before the rest makes a second unbind throw here rather than reach the view
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fourteen view fields are set to null so it no longer holds the old view tree.
    target.englishBtn = null;
    target.arabicBtn = null;
    target.notificationSwitch = null;
    target.progress = null;
    target.snakeBar = null;
    target.currencyTextView = null;
    target.currencyImageView = null;
    target.currencyRecycler = null;
    target.measureUnitArrow = null;
    target.measureUnitRecycler = null;
    target.measureUnitTextView = null;
    target.arrowDownCountry = null;
    target.countryRecyclerView = null;
    target.countrytextViewSetting = null;

    // Each listener captures the fragment as target, so removing it lets the views release the
    // fragment.
    englishRadioBtnView.setOnClickListener(null);
    englishRadioBtnView = null;
    arabicRadioBtnView.setOnClickListener(null);
    arabicRadioBtnView = null;
    // The switch needs both setters reset, one for each listener set in the constructor; the cast
    // matches the one used there.
    notificationsSwitchView.setOnClickListener(null);
    ((CompoundButton) notificationsSwitchView).setOnCheckedChangeListener(null);
    notificationsSwitchView = null;
    shareAppTextViewSettingView.setOnClickListener(null);
    shareAppTextViewSettingView = null;
    currencySettingLayoutView.setOnClickListener(null);
    currencySettingLayoutView = null;
    measureUnitSettingLayoutView.setOnClickListener(null);
    measureUnitSettingLayoutView = null;
    countrySettingConstraintLayoutView.setOnClickListener(null);
    countrySettingConstraintLayoutView = null;
    howItWorkTextViewSettingView.setOnClickListener(null);
    howItWorkTextViewSettingView = null;
    aboutUsTextViewSettingsView.setOnClickListener(null);
    aboutUsTextViewSettingsView = null;
    contactUsTextViewSettingView.setOnClickListener(null);
    contactUsTextViewSettingView = null;
    termsConditionsTextViewSettingsView.setOnClickListener(null);
    termsConditionsTextViewSettingsView = null;
    fbFabSettingsView.setOnClickListener(null);
    fbFabSettingsView = null;
    instaFabSettingView.setOnClickListener(null);
    instaFabSettingView = null;
    twitterFabView.setOnClickListener(null);
    twitterFabView = null;
    linkedInFabView.setOnClickListener(null);
    linkedInFabView = null;
    pinterestFabView.setOnClickListener(null);
    pinterestFabView = null;
    notificationMessagesSettingTextViewView.setOnClickListener(null);
    notificationMessagesSettingTextViewView = null;
  }
}
