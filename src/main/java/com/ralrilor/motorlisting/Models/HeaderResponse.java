/*
 * Envelope read from responses: a numeric response code, a general message with English and Arabic
 * variants, and a payload of type T under the JSON key data. Only data has a setter, so callers
 * can replace the payload after parsing.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;

public class HeaderResponse<T> {

    @SerializedName("responseCode")
    private int responseCode;

    @SerializedName("responseMessage")
    private String responseMessage;

    @SerializedName("responseMessageEn")
    private String responseMessageEn;

    @SerializedName("responseMessageAr")
    private String responseMessageAr;

    @SerializedName("data")
    private T data;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getResponseMessageEn() {
        return responseMessageEn;
    }

    public String getResponseMessageAr() {
        return responseMessageAr;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
