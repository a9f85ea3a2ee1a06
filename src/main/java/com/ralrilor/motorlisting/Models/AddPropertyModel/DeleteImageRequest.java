/*
 * Wraps a single image id, serialized under the JSON key ImageId; there is no getter.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

public class DeleteImageRequest {

    @SerializedName("ImageId")
    private int imageId;

    public DeleteImageRequest(int imageId) {
        this.imageId = imageId;
    }

}
