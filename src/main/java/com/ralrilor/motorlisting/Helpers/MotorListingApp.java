/*
 * Application subclass that activates AppEventsLogger at startup and observes the whole process
 * lifecycle, keeping Constants.isAppOpen true while the app is in the foreground and false once it
 * leaves; on destroy it also resets the stored "selectedCategoryId" to 0.
 */
package com.ralrilor.motorlisting.Helpers;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.appevents.AppEventsLogger;

public class MotorListingApp extends Application implements LifecycleObserver {

    private static final String TAG = "MotorListingApp: ";
    private static MotorListingApp mInstance;


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        Constants.isAppOpen = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        Constants.isAppOpen = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        Constants.isAppOpen = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Constants.isAppOpen = false;
        new HelperClass().setIntToShared(getApplicationContext(), "selectedCategoryId", 0);

    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppEventsLogger.activateApp(this);

        // Registering makes process lifecycle events call the annotated methods; ON_STOP comes
        // shortly after the last activity stops, not at once.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


}
