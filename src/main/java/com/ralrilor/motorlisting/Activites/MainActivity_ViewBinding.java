/*
 * Looks up the nav_bar view as a BottomNavigationView under the activity's decor view, or under a
 * given root, and stores it in MainActivity.navigationView. unbind nulls that field and the stored
 * target, so a second unbind throws IllegalStateException.
 */
package com.ralrilor.motorlisting.Activites;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrilor.motorlisting.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navigationView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
  }
}
