/*
 * Wraps an image string as the ProfileImage request body.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class UpdateUserPictureModelRequest {

    @SerializedName("ProfileImage")
    private String profileImage;

    /**
     * Prefixes the JPEG& tag, so an input of "abc" is sent as "JPEG&abc".
     */
    public UpdateUserPictureModelRequest(String image) {
        profileImage = "JPEG&"+image;
    }
}
