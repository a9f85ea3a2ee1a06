/*
 * Holds one property id, read and written by Gson under the key Id, and relies on the default
 * constructor.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

public class UpdatePropertyImage {

    @SerializedName("Id")
    private int propId;

    public int getPropId() {
        return propId;
    }

    public void setPropId(int propId) {
        this.propId = propId;
    }

}
