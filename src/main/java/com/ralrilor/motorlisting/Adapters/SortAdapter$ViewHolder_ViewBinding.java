/*
 * Binds SortAdapter.ViewHolder's sortTypeTextView to the sort_type_text_view child of its row, and
 * clears the field on unbind. A second unbind throws because the target is already null.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class SortAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortAdapter.ViewHolder target;

  public SortAdapter$ViewHolder_ViewBinding(SortAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with a message naming the field if the id is absent or is not a TextView.
    target.sortTypeTextView = Utils.findRequiredViewAsType(source, R.id.sort_type_text_view, "field 'sortTypeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SortAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortTypeTextView = null;
  }
}
