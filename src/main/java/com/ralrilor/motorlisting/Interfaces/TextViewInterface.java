/*
 * Listener for text changes, plus a separate callback that receives latitude first and then
 * longitude.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface TextViewInterface {
    void onTextViewChanged(String text);
    void setLngLat(double lat, double lng);
}
