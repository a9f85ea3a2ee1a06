/*
 * Connects a WebViewFragment's header TextView to its inflated view and later clears it. The
 * constructor fails if the view id is absent from the source; unbind drops both the field and the
 * held fragment.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
    this.target = target;

    target.webViewHeaderTextView = Utils.findRequiredViewAsType(source, R.id.web_view_header_text_view, "field 'webViewHeaderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WebViewFragment target = this.target;
    // Clearing target on the first call makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewHeaderTextView = null;
  }
}
