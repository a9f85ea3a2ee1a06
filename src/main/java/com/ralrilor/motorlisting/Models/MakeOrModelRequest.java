/*
 * Request body sending a single id under the JSON key id.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class MakeOrModelRequest {

    @SerializedName("id")
    private int id;

    public MakeOrModelRequest(int id) {
        this.id = id;
    }
}
