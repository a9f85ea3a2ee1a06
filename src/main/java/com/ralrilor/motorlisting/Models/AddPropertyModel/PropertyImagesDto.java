/*
 * Holds one image as a string under the JSON key ImageData; the setter replaces it and no getter
 * exists.
 */
package com.ralrilor.motorlisting.Models.AddPropertyModel;

import com.google.gson.annotations.SerializedName;

public class PropertyImagesDto {

    @SerializedName("ImageData")
    private String ImageData;

    public PropertyImagesDto(String imageData) {
        ImageData = imageData;
    }

    public void setImageData(String imageData) {
        ImageData = imageData;
    }
}
