/*
 * Profile update body with full name, mobile, email and birth-date strings plus gender and
 * nationality ids, each under its own JSON key such as BirtDate. It is built empty and filled
 * through setters with no getters; unset strings stay null and unset ids stay 0.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class UpdateInfoModelRequest {

    @SerializedName("FullName")
    private String FullName;

    @SerializedName("Mobile")
    private String Mobile;

    @SerializedName("Email")
    private String email;

    @SerializedName("BirtDate")
    private String BirtDate;

    @SerializedName("GenderId")
    private int GenderId;

    @SerializedName("NationalityId")
    private int NationalityId;

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setBirtDate(String birtDate) {
        BirtDate = birtDate;
    }

    public void setGenderId(int genderId) {
        GenderId = genderId;
    }

    public void setNationalityId(int nationalityId) {
        NationalityId = nationalityId;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
