/*
 * Looks up the loading row's progress bar in the row view when constructed and stores it on the
 * holder. unbind clears that field and the stored holder, and works only once.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class HomeAdapter$ItemLoader_ViewBinding implements Unbinder {
  private HomeAdapter.ItemLoader target;

  public HomeAdapter$ItemLoader_ViewBinding(HomeAdapter.ItemLoader target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.item_loading_progress, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ItemLoader target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
  }
}
