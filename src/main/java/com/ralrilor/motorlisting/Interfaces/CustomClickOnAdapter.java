/*
 * Adapter click callback that carries the clicked view and its position.
 */
package com.ralrilor.motorlisting.Interfaces;

import android.view.View;

public interface CustomClickOnAdapter {
    void onClick(View view, int position);
}
