/*
 * Callback with no arguments, fired when the toolbar image is clicked.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface CustomClickOnToolBarImage {
    void onClick();
}
