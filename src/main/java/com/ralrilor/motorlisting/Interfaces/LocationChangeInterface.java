/*
 * Callback that reports a location's name together with its map coordinates.
 */
package com.ralrilor.motorlisting.Interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface LocationChangeInterface {
    void onLocationChange(String name, LatLng cordinates);
}
