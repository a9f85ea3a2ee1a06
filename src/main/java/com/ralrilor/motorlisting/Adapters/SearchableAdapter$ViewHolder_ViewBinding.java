/*
 * Binds SearchableAdapter.ViewHolder's single text field to the searchable_text_view child of its
 * row, and clears it on unbind. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class SearchableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchableAdapter.ViewHolder target;

  public SearchableAdapter$ViewHolder_ViewBinding(SearchableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with a message naming the field if the id is missing or is not a TextView.
    target.SearchableTextView = Utils.findRequiredViewAsType(source, R.id.searchable_text_view, "field 'SearchableTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.SearchableTextView = null;
  }
}
