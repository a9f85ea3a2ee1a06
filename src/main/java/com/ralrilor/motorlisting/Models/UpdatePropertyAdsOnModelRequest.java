/*
 * Request body combining an id with a list of add-on entries sent as PropertyAdOnsDto; the list
 * reference is stored as given, so changes made to it before serialization are sent too.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdatePropertyAdsOnModelRequest {

    @SerializedName("Id")
    private int id;

    @SerializedName("PropertyAdOnsDto")
    private List<PropertyAdsOnModelRequest> propertyAdsOnModelRequest;

    public UpdatePropertyAdsOnModelRequest(int id, List<PropertyAdsOnModelRequest> propertyAdsOnModelRequest) {
        this.id = id;
        this.propertyAdsOnModelRequest = propertyAdsOnModelRequest;
    }
}
