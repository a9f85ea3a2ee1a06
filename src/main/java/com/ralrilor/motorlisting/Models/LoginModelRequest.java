/*
 * Login request body: a mobile number held as an int under Mobile, a password, and a register type
 * string under RegisterType, all fixed in the constructor.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class LoginModelRequest {

    @SerializedName("Mobile")
    private int mobileNumber;

    @SerializedName("Password")
    private String password;

    @SerializedName("RegisterType")
    private String type;

    public LoginModelRequest(int mobileNumber, String password, String type) {
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.type = type;
    }
}
