// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no package
// registry here serves. Only the members the app uses.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data payload as string pairs, taken from the extras it arrived with.
 */
public class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value != null) {
                    // Keeps every extra; Firebase's getData omits its reserved keys.
                    data.put(key, String.valueOf(value));
                }
            }
        }
    }

    public Map<String, String> getData() {
        return data;
    }
}
