// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no package registry
// here serves. Only the members the app calls. The token is made on the device (a random UUID),
// kept in this stand-in's own shared preferences so it stays the same across launches; no
// Firebase server is asked.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS_NAME = "firebase_instance_id_stand_in";
    private static final String TOKEN_KEY = "token";

    private static FirebaseInstanceId instance;
    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Returns an already completed task; its listeners run on the main thread.
     */
    public Task<InstanceIdResult> getInstanceId() {
        final String currentToken = getToken();
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return currentToken;
            }
        });
    }

    private synchronized String getToken() {
        if (token == null) {
            Application application = currentApplication();
            if (application != null) {
                SharedPreferences prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                token = prefs.getString(TOKEN_KEY, null);
                if (token == null) {
                    token = UUID.randomUUID().toString();
                    prefs.edit().putString(TOKEN_KEY, token).apply();
                }
            } else {
                // Without an application the token lives only in memory, so each process gets a
                // new one, unlike Firebase.
                token = UUID.randomUUID().toString();
            }
        }
        return token;
    }

    /**
     * The real library gets its context from its init provider; the app's calls pass none, so the
     * running application is looked up instead.
     */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
