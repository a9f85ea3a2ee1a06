/*
 * Request body naming the listing to delete, serialized as PropId and fixed at construction.
 */
package com.ralrilor.motorlisting.Models.MyPropertyModel;

import com.google.gson.annotations.SerializedName;

public class DeleteMyPropertyRequest {

    @SerializedName("PropId")
    private int propertyId;


    public DeleteMyPropertyRequest(int propertyId) {
        this.propertyId = propertyId;
    }
}
