package com.ralrilor.motorlisting.Models;

/**
 * The data of one push message: the property id (for property messages), title, text, the view
 * it opens ("general" or "property") and the badge value.
 */
public class PushNotificationModel {

    /**
     * Every field stays null until its setter is called, since there is no constructor. The badge
     * is held as a string like the rest. The view decides which screen the message opens.
     */
    private String id;
    private String title;
    private String text;
    private String view;
    private String badge;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }
}
