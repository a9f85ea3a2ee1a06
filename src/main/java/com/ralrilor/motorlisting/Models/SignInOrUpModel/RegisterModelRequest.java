package com.ralrilor.motorlisting.Models.SignInOrUpModel;

import com.google.gson.annotations.SerializedName;

/**
 * Sign-up body for Auth/UserRegister. The keys follow the login (Mobile, Password, RegisterType)
 * and profile update (FullName, Email) bodies; RegisterType "1" is a mobile account, as in login.
 */
public class RegisterModelRequest {

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("Mobile")
    private String mobile;

    @SerializedName("Email")
    private String email;

    @SerializedName("Password")
    private String password;

    /**
     * The field is named type but is sent as RegisterType. It is a string, so "1" goes out quoted.
     */
    @SerializedName("RegisterType")
    private String type;

    /**
     * With the default Gson from ApiClient, a null argument drops its key from the body instead of
     * sending null.
     */
    public RegisterModelRequest(String fullName, String mobile, String email, String password, String type) {
        this.fullName = fullName;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.type = type;
    }
}
