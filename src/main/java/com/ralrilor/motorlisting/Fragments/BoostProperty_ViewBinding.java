/*
 * Connects a BoostProperty screen to its inflated layout. The constructor looks up the recycler,
 * the progress layout and the later button by id and writes them into the target's fields. It also
 * attaches debouncing click listeners that call setClickOnLaterBtn and setClickOnSubmit. Both
 * button views are kept so that unbind can detach their listeners. unbind works once: it clears
 * target first, so a second call throws.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class BoostProperty_ViewBinding implements Unbinder {
  private BoostProperty target;

  /**
   * Kept only so unbind can remove the listener; the same view also ends up in target.laterBtn.
   */
  private View laterBtnAdsOnView;

  private View submitBtnAdsOnView;

  @UiThread
  public BoostProperty_ViewBinding(final BoostProperty target, View source) {
    this.target = target;

    View view;
    target.adsOnRecycler = Utils.findRequiredViewAsType(source, R.id.ads_on_recycler, "field 'adsOnRecycler'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_layout, "field 'progressBar'", LinearLayout.class);
    // A required lookup: if the layout lacks this id, binding fails here with an exception that
    // names the field and the method, rather than later with a null.
    view = Utils.findRequiredView(source, R.id.later_btn_ads_on, "field 'laterBtn' and method 'setClickOnLaterBtn'");
    target.laterBtn = Utils.castView(view, R.id.later_btn_ads_on, "field 'laterBtn'", Button.class);
    laterBtnAdsOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLaterBtn();
      }
    });
    // The submit button gets no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.submit_btn_ads_on, "method 'setClickOnSubmit'");
    submitBtnAdsOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoostProperty target = this.target;
    // Clearing target before nulling the fields makes any repeat call fail at this check instead
    // of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adsOnRecycler = null;
    target.progressBar = null;
    target.laterBtn = null;

    laterBtnAdsOnView.setOnClickListener(null);
    laterBtnAdsOnView = null;
    submitBtnAdsOnView.setOnClickListener(null);
    submitBtnAdsOnView = null;
  }
}
