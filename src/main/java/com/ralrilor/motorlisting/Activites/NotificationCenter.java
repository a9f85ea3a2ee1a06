/*
 * Runs its work once in onCreate: it builds the MainActivity intent, copies the two notification
 * strings from its own launch intent into it, and starts it. setIntent must run first, because
 * intentToMainActivity writes into that field.
 */
package com.ralrilor.motorlisting.Activites;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Forwards the notification view and message extras to MainActivity, in a fresh task.
 */
public class NotificationCenter extends AppCompatActivity {
    private String notificationView, notificationMessage;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setIntent();
        checkIfHasNotification();



    }

    private void setIntent() {
        if (intent == null)
            intent = new Intent(NotificationCenter.this,
                    MainActivity.class);
    }

    private void checkIfHasNotification() {

        if (getIntent() != null) {

            getNotification();
            intentToMainActivity();
        }
    }

    private void intentToMainActivity() {
        intent.putExtra("notificationView", notificationView);
        intent.putExtra("notificationMessage", notificationMessage);
        // MainActivity tests only for the presence of this key before passing the strings on to
        // Home.
        intent.putExtra("isFromNotification", true);
        // NEW_TASK with CLEAR_TASK finishes the activities already in the task. MainActivity
        // therefore starts with no saved state and builds Home with these extras.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void getNotification() {
        notificationView = getIntent().getStringExtra("notificationView");
        notificationMessage = getIntent().getStringExtra("notificationMessage");
    }
}
