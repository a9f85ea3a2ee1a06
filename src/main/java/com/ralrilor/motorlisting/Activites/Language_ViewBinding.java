/*
 * Connects a Language activity to its layout: the constructor looks up each bound view by id,
 * writes it into the activity's fields, and attaches click listeners that call the activity's
 * three click methods. unbind reverses this, clearing the fields and removing the listeners, and
 * may run only once per binding.
 */
package com.ralrilor.motorlisting.Activites;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrilor.motorlisting.R;

public class Language_ViewBinding implements Unbinder {
  private Language target;

  /**
   * Views carrying click listeners are kept so unbind can remove those listeners.
   */
  private View languageLayoutView;
  private View countryLayoutView;
  private View nextBtnView;

  public Language_ViewBinding(Language target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Language_ViewBinding(final Language target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so a layout change breaks binding at once rather than later.
    target.countryRecycler = Utils.findRequiredViewAsType(source, R.id.country_recycler, "field 'countryRecycler'", RecyclerView.class);
    target.countryArrowImage = Utils.findRequiredViewAsType(source, R.id.country_arrow_down_language_screen, "field 'countryArrowImage'", ImageView.class);
    target.languageArrowImage = Utils.findRequiredViewAsType(source, R.id.language_arrow_down_language_screen, "field 'languageArrowImage'", ImageView.class);
    target.languageRecycler = Utils.findRequiredViewAsType(source, R.id.language_recycler, "field 'languageRecycler'", RecyclerView.class);
    target.languageTextView = Utils.findRequiredViewAsType(source, R.id.language_text_view_language_screen, "field 'languageTextView'", TextView.class);
    target.countryTextView = Utils.findRequiredViewAsType(source, R.id.country_text_view_language_screen, "field 'countryTextView'", TextView.class);
    target.snakeBar = Utils.findRequiredViewAsType(source, R.id.snake_bar_language_screen, "field 'snakeBar'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.language_layout_language_screen, "method 'setClickOnLanguageLayout'");
    languageLayoutView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnLanguageLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.country_layout_language_screen, "method 'setClickOnCountryLayout'");
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnCountryLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.next_btn_language_screen, "method 'setClickOnNextBtn'");
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickOnNextBtn();
      }
    });
  }

  @Override
  public void unbind() {
    Language target = this.target;
    // The target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryRecycler = null;
    target.countryArrowImage = null;
    target.languageArrowImage = null;
    target.languageRecycler = null;
    target.languageTextView = null;
    target.countryTextView = null;
    target.snakeBar = null;

    // Removing the listeners lets these views drop their references to the activity.
    languageLayoutView.setOnClickListener(null);
    languageLayoutView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
  }
}
