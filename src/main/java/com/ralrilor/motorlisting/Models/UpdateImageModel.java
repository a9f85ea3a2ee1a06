/*
 * Pairs an image id with an image given as a URL string, an Android Uri, or both; all three are
 * fixed in the constructor, and nothing here checks which of the two is null.
 */
package com.ralrilor.motorlisting.Models;

import android.net.Uri;

public class UpdateImageModel {

    private int imageId;
    private String ImageFromUrl;
    private Uri ImageFromUri;

    public UpdateImageModel(int imageId, String imageFromUrl, Uri imageFromUri) {
        this.imageId = imageId;
        ImageFromUrl = imageFromUrl;
        ImageFromUri = imageFromUri;
    }

    public int getImageId() {
        return imageId;
    }

    public String getImageFromUrl() {
        return ImageFromUrl;
    }

    public Uri getImageFromUri() {
        return ImageFromUri;
    }
}
