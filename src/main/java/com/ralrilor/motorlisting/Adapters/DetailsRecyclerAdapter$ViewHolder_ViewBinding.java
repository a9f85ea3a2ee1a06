/*
 * Finds a details section's title text and nested RecyclerView by id and stores them in the
 * ViewHolder's fields. unbind nulls both fields and throws if it is called again after the target
 * has been cleared.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class DetailsRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsRecyclerAdapter.ViewHolder target;

  public DetailsRecyclerAdapter$ViewHolder_ViewBinding(DetailsRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.detailRecycler = Utils.findRequiredViewAsType(source, R.id.details_recycler, "field 'detailRecycler'", RecyclerView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.recycler_text_view, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailRecycler = null;
    target.detailsTextView = null;
  }
}
