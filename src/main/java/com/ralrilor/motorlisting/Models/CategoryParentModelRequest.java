/*
 * Request body carrying one parent id under the JSON key ParnetId, spelled exactly as the
 * serialized key must be.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class CategoryParentModelRequest {

    public CategoryParentModelRequest(int parnetId) {
        ParnetId = parnetId;
    }

    @SerializedName("ParnetId")
    private int ParnetId;

    public int getParnetId() {
        return ParnetId;
    }

    public void setParnetId(int parnetId) {
        ParnetId = parnetId;
    }
}
