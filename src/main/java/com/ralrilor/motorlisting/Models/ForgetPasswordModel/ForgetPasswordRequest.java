/*
 * Carries the mobile number for a password-reset request, sent by Gson under the key Mobile.
 */
package com.ralrilor.motorlisting.Models.ForgetPasswordModel;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordRequest {

    @SerializedName("Mobile")
    private String Mobile;


    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

}
