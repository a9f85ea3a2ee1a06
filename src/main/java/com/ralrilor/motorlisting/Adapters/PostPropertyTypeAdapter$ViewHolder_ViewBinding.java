/*
 * Fills the one type text view of a PostPropertyTypeAdapter row holder, found by ButterKnife.bind
 * through this class's name. unbind clears it again.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class PostPropertyTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PostPropertyTypeAdapter.ViewHolder target;

  @UiThread
  public PostPropertyTypeAdapter$ViewHolder_ViewBinding(PostPropertyTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the row lacks this id or the view is not a TextView.
    target.postPropertyTypeTextView = Utils.findRequiredViewAsType(source, R.id.post_property_type_text_view, "field 'postPropertyTypeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostPropertyTypeAdapter.ViewHolder target = this.target;
    // unbind is allowed once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.postPropertyTypeTextView = null;
  }
}
