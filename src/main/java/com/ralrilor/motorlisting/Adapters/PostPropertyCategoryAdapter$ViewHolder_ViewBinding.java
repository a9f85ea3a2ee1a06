/*
 * Fills the one category text view of a PostPropertyCategoryAdapter row holder, found by
 * ButterKnife.bind through this class's name. unbind clears it again.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class PostPropertyCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostPropertyCategoryAdapter.ViewHolder target;

  @UiThread
  public PostPropertyCategoryAdapter$ViewHolder_ViewBinding(
      PostPropertyCategoryAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row has no view with this id or that view is not a
    // TextView.
    target.postPropertyCategoryTextView = Utils.findRequiredViewAsType(source, R.id.post_property_category_text_view, "field 'postPropertyCategoryTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPropertyCategoryAdapter.ViewHolder target = this.target;
    // unbind works only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postPropertyCategoryTextView = null;
  }
}
