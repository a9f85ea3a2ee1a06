/*
 * Binds the attribute and value text views of a FactAndAdvanceOptionAdapter row holder by id,
 * failing fast if either view is missing or is not a TextView. unbind() clears both fields and
 * throws if it is called a second time.
 */
package com.ralrilor.motorlisting.Adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class FactAndAdvanceOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FactAndAdvanceOptionAdapter.ViewHolder target;

  public FactAndAdvanceOptionAdapter$ViewHolder_ViewBinding(FactAndAdvanceOptionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.attrTextView = Utils.findRequiredViewAsType(source, R.id.attr_text_view_facts_adv_option_item_rv, "field 'attrTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source, R.id.value_text_view_facts_adv_option_item_rv, "field 'valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FactAndAdvanceOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.attrTextView = null;
    target.valueTextView = null;
  }
}
