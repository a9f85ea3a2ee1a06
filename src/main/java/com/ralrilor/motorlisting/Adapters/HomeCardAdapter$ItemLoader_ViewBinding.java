/*
 * Puts the loading row's progress bar into its holder's field by a lookup by id in the inflated
 * row, and unbind later nulls that field and drops the holder.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class HomeCardAdapter$ItemLoader_ViewBinding implements Unbinder {
  private HomeCardAdapter.ItemLoader target;

  @UiThread
  public HomeCardAdapter$ItemLoader_ViewBinding(HomeCardAdapter.ItemLoader target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HomeCardAdapter.ItemLoader target = this.target;
    // Nulling target on the first unbind makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
