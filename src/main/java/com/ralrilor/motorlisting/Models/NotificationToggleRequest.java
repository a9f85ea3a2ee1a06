/*
 * Request body sending one boolean under the JSON key AllowNotification, set in the constructor.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class NotificationToggleRequest {

    @SerializedName("AllowNotification")
    private boolean isChecked;

    public NotificationToggleRequest(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
