package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.NationalityAndGenderModelResponse;

/**
 * The signed-in user's personal info as returned by the user info request. The keys are those of
 * the sign-in reply (including its spellings "fullnName" and "birtDate"), so the same user object
 * serves both.
 */
public class PersonalInfoModelRequest {

    @SerializedName("id")
    private int id;

    /**
     * Gson matches the key exactly, so correcting the spelling here without the server would leave
     * fullName null.
     */
    @SerializedName("fullnName")
    private String fullName;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    /**
     * Kept as the raw string the server sends; no date parsing happens here.
     */
    @SerializedName("birtDate")
    private String birthDate;

    @SerializedName("profileImage")
    private String profileImage;

    /**
     * These ids are Strings, unlike the int id above. The nested objects below carry the full
     * nationality and gender.
     */
    @SerializedName("nationalityId")
    private String nationalityId;

    @SerializedName("genderId")
    private String genderId;

    /**
     * Null when the reply omits them.
     */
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
