// Stand-in for Crashlytics (com.crashlytics.sdk.android:crashlytics), which no package registry
// here serves. Only the members the app calls; they write to the Android log instead of a crash
// report.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
