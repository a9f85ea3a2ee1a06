// Stand-in for the Pix image picker library (com.fxn769:pix), which no package registry here
// serves. Only the members the app uses.
package com.fxn.pix;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * Asks the host for images: starts an image-pick intent for result from the given fragment, with
 * the request code of the options. The answer comes back to the fragment's onActivityResult, with
 * the chosen files' paths as a string list under IMAGE_RESULTS.
 */
public class Pix {

    public static final String IMAGE_RESULTS = "image_results";

    public static void start(Fragment fragment, Options options) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Uses the system picker; real Pix opens its own screen.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.getCount() > 1);
        fragment.startActivityForResult(intent, options.getRequestCode());
    }
}
