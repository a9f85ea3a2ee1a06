// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no package
// registry here serves. Only the members the app uses. A push arrives the way the device's
// messaging service would hand it over: an intent started on the app's service, whose extras are
// the message data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /**
     * Hands the started intent's extras to onMessageReceived, then stops this start of the
     * service.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Main thread here; Firebase calls this on a background thread.
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
