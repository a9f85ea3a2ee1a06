/*
 * User profile returned after sign-in or sign-up, mapped by Gson from the JSON keys in each
 * annotation and exposed through read-only getters. Nationality and gender arrive twice: as raw id
 * strings and as nested NationalityAndGenderModelResponse objects.
 */
package com.ralrilor.motorlisting.Models.SignInOrUpModel;

import com.google.gson.annotations.SerializedName;

public class SignInOrUpModelResponse {


    @SerializedName("id")
    private int id;

    /**
     * The key is spelled fullnName. Gson matches it exactly, so a reply that uses another spelling
     * leaves fullName null.
     */
    @SerializedName("fullnName")
    private String fullName;


    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;


    @SerializedName("isActivation")
    private boolean isActivation;


    /**
     * Read from the key birtDate and kept as a string, with no date parsing here.
     */
    @SerializedName("birtDate")
    private String birthDate;


    @SerializedName("profileImage")
    private String profileImage;


    /**
     * These ids are strings, while the id field above is an int.
     */
    @SerializedName("nationalityId")
    private String nationalityId;


    @SerializedName("genderId")
    private String genderId;


    @SerializedName("nationality")
    private NationalityAndGenderModelResponse nationality;


    @SerializedName("gender")
    private NationalityAndGenderModelResponse gender;


    public int getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public boolean isActivation() {
        return isActivation;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getNationalityId() {
        return nationalityId;
    }

    public String getGenderId() {
        return genderId;
    }

    public NationalityAndGenderModelResponse getNationality() {
        return nationality;
    }

    public NationalityAndGenderModelResponse getGender() {
        return gender;
    }
}
