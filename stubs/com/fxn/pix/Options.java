// Stand-in for the Pix image picker library (com.fxn769:pix), which no package registry here
// serves. Only the builder setters the app calls.
package com.fxn.pix;

import com.fxn.utility.ImageQuality;

import java.util.ArrayList;

/**
 * Settings of one pick: the request code the result comes back with and how many images may be
 * chosen. The other settings are kept but have no effect here (there is no camera screen).
 */
public class Options {

    private int requestCode = 0;
    private int count = 1;
    private boolean frontfacing = false;
    private ImageQuality imageQuality = ImageQuality.HIGH;
    private ArrayList<String> preSelectedUrls = new ArrayList<>();
    private int screenOrientation;
    private String path = "";

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setImageQuality(ImageQuality imageQuality) {
        this.imageQuality = imageQuality;
        return this;
    }

    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        this.preSelectedUrls = preSelectedUrls;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }

    int getRequestCode() {
        return requestCode;
    }

    int getCount() {
        return count;
    }
}
