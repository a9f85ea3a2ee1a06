/*
 * Holds the Notifications fragment's list view and its no-notifications text. The constructor
 * looks both up in the inflated layout and stores them in the fragment's fields, and unbind sets
 * both fields back to null.
 */
package com.ralrilor.motorlisting.Fragments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

/**
 * Binds the message list and the empty-list text of Notifications.
 */
public class Notifications_ViewBinding implements Unbinder {
  private Notifications target;

  @UiThread
  public Notifications_ViewBinding(Notifications target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view is not of
    // the given class.
    target.notificationsListView = Utils.findRequiredViewAsType(source, R.id.notifications_list_view, "field 'notificationsListView'", ListView.class);
    target.noNotificationsTextView = Utils.findRequiredViewAsType(source, R.id.no_notifications_text_view, "field 'noNotificationsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Notifications target = this.target;
    // Clearing target on the first call makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationsListView = null;
    target.noNotificationsTextView = null;
  }
}
