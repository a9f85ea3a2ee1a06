/*
 * Callback that reports a row position together with its checked state.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface PositionInterface {
    void setPosition(int position, boolean isChecked);
}
