/*
 * Request body pairing a property id with a screen key, sent under the JSON keys PropertyId and
 * ScreenKey; both are fixed in the constructor.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class ActivityLogModelRequest {

    @SerializedName("PropertyId")
    private int propertyId;

    @SerializedName("ScreenKey")
    private String screenKey;

    public ActivityLogModelRequest(int propertyId, String screenKey) {
        this.propertyId = propertyId;
        this.screenKey = screenKey;
    }
}
