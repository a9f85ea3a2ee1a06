/*
 * Request body sending an activation code string under the JSON key ActivationCode, set once in
 * the constructor.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class UserActivationModelRequest {

    public UserActivationModelRequest(String activationCode) {
        ActivationCode = activationCode;
    }

    @SerializedName("ActivationCode")
    private String ActivationCode;
}
