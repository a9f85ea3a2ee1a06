/*
 * Carries one amenity id under the JSON key AmenitiesId; AddPropertyRequest sends a list of these
 * under the key PropertyAmenitiesDto, one element per id.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

public class PropertyAmenitiesDto {

    @SerializedName("AmenitiesId")
    private int AmenitiesId;

    public PropertyAmenitiesDto(int amenitiesId) {
        AmenitiesId = amenitiesId;
    }

    public int getAmenitiesId() {
        return AmenitiesId;
    }

    public void setAmenitiesId(int amenitiesId) {
        AmenitiesId = amenitiesId;
    }
}
