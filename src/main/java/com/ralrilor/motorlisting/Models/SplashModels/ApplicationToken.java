/*
 * Reply model that reads the token key into applicationToken, exposed only through its getter.
 */
package com.ralrilor.motorlisting.Models.SplashModels;

import com.google.gson.annotations.SerializedName;

public class ApplicationToken {
    @SerializedName("token")
    private String applicationToken;

    public String getApplicationToken() {
        return applicationToken;
    }
}
