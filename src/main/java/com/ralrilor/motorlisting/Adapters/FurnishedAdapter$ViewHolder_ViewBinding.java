/*
 * Binds the single furnished text view of a FurnishedAdapter row holder by id, throwing if it is
 * missing or not a TextView. unbind() nulls that field and may run only once.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class FurnishedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FurnishedAdapter.ViewHolder target;

  public FurnishedAdapter$ViewHolder_ViewBinding(FurnishedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.furnishedTextView = Utils.findRequiredViewAsType(source, R.id.furnished_text_view, "field 'furnishedTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FurnishedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.furnishedTextView = null;
  }
}
