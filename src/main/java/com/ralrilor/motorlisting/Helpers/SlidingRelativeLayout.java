/*
 * Exposes the view's vertical translation as a fraction of its own height, so an animator can
 * slide it by whole heights; a fraction of 0.5 on a 400 px tall view moves it 200 px down.
 */
package com.ralrilor.motorlisting.Helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SlidingRelativeLayout extends RelativeLayout {
    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getYFraction() {
        // Before layout the height is 0, so 0 is returned instead of dividing by zero.
        if (this.getHeight() == 0)
            return 0f;

        return this.getTranslationY() / this.getHeight();
    }

    public void setYFraction(float yFraction) {
        this.setTranslationY((yFraction * this.getHeight()));
    }
}
