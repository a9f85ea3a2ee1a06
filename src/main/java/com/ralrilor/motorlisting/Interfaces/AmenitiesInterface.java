/*
 * Callback that returns the chosen amenity ids and names as two lists.
 */
package com.ralrilor.motorlisting.Interfaces;

import java.util.ArrayList;

public interface AmenitiesInterface {
    void onClickOnDoneOnAmenities(ArrayList<Integer> ids, ArrayList<String> names);
}
