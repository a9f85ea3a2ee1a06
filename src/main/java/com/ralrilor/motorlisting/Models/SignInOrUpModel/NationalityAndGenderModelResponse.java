package com.ralrilor.motorlisting.Models.SignInOrUpModel;

import com.google.gson.annotations.SerializedName;

/**
 * Nationality or gender option, as listed by the server and nested in the login reply.
 */
public class NationalityAndGenderModelResponse {

    /**
     * When the reply has no id, Gson leaves the int at 0. When it has no name, the name stays
     * null.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
