/*
 * Read-only user profile parsed from JSON: id, full name, logo, email, mobile, and user type icon
 * and name, each under the lower-camel key shown. It has getters only and no constructor
 * arguments, so values exist only after deserialization, and missing keys leave the strings null
 * and the id 0.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class UserInfoPropertyDetailModel {

    @SerializedName("id")
    private int id;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("userLogo")
    private String userLogo;

    @SerializedName("email")
    private String email;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("userTypeIcon")
    private String userTypeIcon;

    @SerializedName("userTypeName")
    private String userTypeName;

    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUserLogo() {
        return userLogo;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserTypeIcon() {
        return userTypeIcon;
    }

    public String getUserTypeName() {
        return userTypeName;
    }
}
