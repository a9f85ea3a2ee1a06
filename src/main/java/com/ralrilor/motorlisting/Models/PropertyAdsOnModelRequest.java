/*
 * One add-on id under AddOnId; UpdatePropertyAdsOnModelRequest sends a list of these.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class PropertyAdsOnModelRequest {

    @SerializedName("AddOnId")
    private int AddOnId;

    public PropertyAdsOnModelRequest(int addOnId) {
        AddOnId = addOnId;
    }
}
