/*
 * Request body that sends ApiUser and ApiPassword, both fixed by field initializers with no
 * setters.
 */
package com.ralrilor.motorlisting.Models.SplashModels;

import com.google.gson.annotations.SerializedName;

public class DeviceTokenRequest {

    @SerializedName("ApiUser")
    private String apiUser = "YOUR_API_USER";


    @SerializedName("ApiPassword")
    private String apiPassword = "YOUR_API_PASSWORD";


}
