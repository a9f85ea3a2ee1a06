/*
 * Request body with the old and new password strings, sent as OldPassword and NewPassword; both
 * are set once in the constructor and have no getters.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordModelRequest {

    @SerializedName("OldPassword")
    private String oldPassword;

    @SerializedName("NewPassword")
    private String newPassword;

    public ChangePasswordModelRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
