/*
 * Callback that passes an area value and a boolean type flag.
 */
package com.ralrilor.motorlisting.Interfaces;

public interface CityAndAreaInterface {
    void setArea(int area, boolean type);
}
