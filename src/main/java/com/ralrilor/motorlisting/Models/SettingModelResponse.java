/*
 * Holds the settings reply. Gson fills each private field from the JSON key named in its
 * @SerializedName, and each getter returns that value unchanged. With no setters or constructor,
 * values come only from deserialization, and a key missing from the reply leaves its field null.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

/**
 * App settings from the server: the splash message, the share text, the HTML pages shown in the
 * web view (how it works, about us, terms), the contact e-mail and the social links.
 */
public class SettingModelResponse {

    /**
     * The annotation, not the field name, decides which JSON key fills each field.
     */
    @SerializedName("splashMessage")
    private String splashMessage;

    @SerializedName("shareLink")
    private String shareLink;

    @SerializedName("shareMessage")
    private String shareMessage;

    @SerializedName("howItWorks")
    private String howItWorks;

    @SerializedName("aboutUs")
    private String aboutUs;

    @SerializedName("termCondition")
    private String termCondition;

    @SerializedName("contactUsEmail")
    private String contactUsEmail;

    @SerializedName("facebook")
    private String facebook;

    /**
     * The field is named instgram but reads the key "instagram"; if the field is renamed, the
     * annotation must keep that key.
     */
    @SerializedName("instagram")
    private String instgram;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("linkedIn")
    private String linkedIn;

    @SerializedName("pinterest")
    private String pinterest;

    public String getSplashMessage() {
        return splashMessage;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getShareMessage() {
        return shareMessage;
    }

    public String getHowItWorks() {
        return howItWorks;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getTermCondition() {
        return termCondition;
    }

    public String getContactUsEmail() {
        return contactUsEmail;
    }

    public String getFacebook() {
        return facebook;
    }

    /**
     * The getter carries the field's spelling, so callers use getInstgram.
     */
    public String getInstgram() {
        return instgram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getLinkedIn() {
        return linkedIn;
    }

    public String getPinterest() {
        return pinterest;
    }
}
