package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

/**
 * One place found by the place search (Nominatim's JSON format; lat and lon arrive as strings and
 * Gson reads them as numbers).
 */
public class MapSearchResult {

    /**
     * A missing key leaves 0.
     */
    @SerializedName("place_id")
    private int placeId;

    @SerializedName("display_name")
    private String displayName;

    /**
     * Gson reads a numeric string such as "24.71" into a double. A non-numeric value fails the
     * whole parse.
     */
    @SerializedName("lat")
    private double latitude;

    @SerializedName("lon")
    private double longitude;

    public int getPlaceId() {
        return placeId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
