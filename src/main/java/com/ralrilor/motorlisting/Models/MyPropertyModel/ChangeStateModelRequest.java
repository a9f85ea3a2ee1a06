/*
 * Request body marking a listing as sold or not sold, sent by Gson as PropId and IsSold; both
 * values are fixed at construction.
 */
package com.ralrilor.motorlisting.Models.MyPropertyModel;

import com.google.gson.annotations.SerializedName;

public class ChangeStateModelRequest {


    @SerializedName("PropId")
    private int propertyId;


    @SerializedName("IsSold")
    private boolean isSold;

    public ChangeStateModelRequest(int propertyId, boolean isSold) {
        this.propertyId = propertyId;
        this.isSold = isSold;
    }
}
