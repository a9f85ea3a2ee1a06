/*
 * Looks up the category dialog's recycler view, snackbar anchor layout and search view, and stores
 * them on the fragment. unbind() nulls those three fields. Because it clears its own target first,
 * a second call throws.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class CategoryDialogFragment_ViewBinding implements Unbinder {
  private CategoryDialogFragment target;

  public CategoryDialogFragment_ViewBinding(CategoryDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is missing from the layout or
    // the view has another type.
    target.categoryRecyclerViewRv = Utils.findRequiredViewAsType(source, R.id.category_recycler_view_rv, "field 'categoryRecyclerViewRv'", RecyclerView.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.category_snake_bar, "field 'snakeBar'", CoordinatorLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view_category, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    CategoryDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryRecyclerViewRv = null;
    target.snakeBar = null;
    target.searchView = null;
  }
}
