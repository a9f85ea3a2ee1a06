package com.ralrilor.motorlisting.Interfaces;

/**
 * Opens an image full screen; the type value picks the mode listed below.
 */
public interface FullScreenInterface {
    // type : 1 -> showImages and edit it
    // type : 2 -> showImages only
    void onItemClicked(String image, int position, int type);
}
