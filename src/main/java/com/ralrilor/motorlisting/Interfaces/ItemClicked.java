/*
 * Generic item click callback that carries the view and its position.
 */
package com.ralrilor.motorlisting.Interfaces;

import android.view.View;

public interface ItemClicked {
    void onItemClicked(View view, int position);
}
