/*
 * Request body sending one status id under the JSON key StatusId.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class UpdateStateModel {

    @SerializedName("StatusId")
    private int StatusId;

    public UpdateStateModel(int statusId) {
        StatusId = statusId;
    }
}
