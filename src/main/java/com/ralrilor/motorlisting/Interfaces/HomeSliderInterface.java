/*
 * Home slider click callback that carries the view and its position.
 */
package com.ralrilor.motorlisting.Interfaces;

import android.view.View;

public interface HomeSliderInterface {
    void doClickOnHomeSlider(View v , int position);
}
