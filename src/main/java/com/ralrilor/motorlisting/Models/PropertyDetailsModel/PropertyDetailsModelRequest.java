/*
 * Request body asking for one listing's details; setPropId fills the PropId field that Gson sends.
 */
package com.ralrilor.motorlisting.Models.PropertyDetailsModel;

import com.google.gson.annotations.SerializedName;

public class PropertyDetailsModelRequest {

    @SerializedName("PropId")
    private int PropId;

    public void setPropId(int propId) {
        PropId = propId;
    }
}
