/*
 * Callback with no arguments, fired when the screen orientation changes.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface OnScreenOrientation {
    void onOrientationChange();
}
