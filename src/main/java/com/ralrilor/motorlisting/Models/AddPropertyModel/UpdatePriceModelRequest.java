/*
 * Pairs a property id with a price, sent under the keys PropId and Price rather than the Java
 * field names.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

public class UpdatePriceModelRequest {
    @SerializedName("PropId")
    private int propertyId;

    @SerializedName("Price")
    private double propertyPrice;


    public UpdatePriceModelRequest(int propertyId, double propertyPrice) {
        this.propertyId = propertyId;
        this.propertyPrice = propertyPrice;
    }
}
