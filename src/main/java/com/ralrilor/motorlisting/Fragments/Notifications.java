/*
 * Shows the title and text of each notification this app currently has posted, using a two-line
 * ListView. When there are none, it shows an empty-state text instead. The list is built once, in
 * onCreateView, so notifications posted or dismissed later appear only when the view is created
 * again.
 */
package com.ralrilor.motorlisting.Fragments;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notification messages. The backend has no list of them, so this shows the title and text of the
 * app's notifications that are still on the device.
 */
public class Notifications extends Fragment {

    @BindView(R.id.notifications_list_view)
    ListView notificationsListView;
    @BindView(R.id.no_notifications_text_view)
    TextView noNotificationsTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        setNotificationList();
        return view;
    }

    private void setNotificationList() {
        // Stays empty below Android M, so older devices always show the empty-state text.
        List<Map<String, String>> messageList = new ArrayList<>();
        // The system lists posted notifications only from Android M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) requireContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // getActiveNotifications returns only notifications posted by this app, not those of
            // other apps.
            for (StatusBarNotification statusBarNotification : notificationManager.getActiveNotifications()) {
                Bundle extras = statusBarNotification.getNotification().extras;
                Map<String, String> message = new HashMap<>();
                // A missing title or text becomes an empty string, and String.valueOf turns styled
                // text into a plain String for the map.
                message.put("title", String.valueOf(extras.getCharSequence(Notification.EXTRA_TITLE, "")));
                message.put("text", String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, "")));
                messageList.add(message);
            }
        }
        // Keys and view ids are matched by position: "title" fills text1 and "text" fills text2 of
        // the platform's two-line row.
        notificationsListView.setAdapter(new SimpleAdapter(getContext(), messageList,
                android.R.layout.simple_list_item_2,
                new String[]{"title", "text"},
                new int[]{android.R.id.text1, android.R.id.text2}));
        // Visible only when no notification was found, hidden otherwise.
        noNotificationsTextView.setVisibility(messageList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
