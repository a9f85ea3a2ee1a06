/*
 * Binds the slider row holder's nested RecyclerView from its row view and releases it in unbind,
 * which throws if called a second time.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class HomeAdapter$SliderViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SliderViewHolder target;

  public HomeAdapter$SliderViewHolder_ViewBinding(HomeAdapter.SliderViewHolder target,
      View source) {
    this.target = target;

    // Throws if home_slider_recycler is absent from the slider row layout or is not a
    // RecyclerView.
    target.sliderRecycler = Utils.findRequiredViewAsType(source, R.id.home_slider_recycler, "field 'sliderRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.SliderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderRecycler = null;
  }
}
