/*
 * Envelope sent with requests: at construction it copies device, app, language, user, currency,
 * country and measure-unit settings from the static fields of Constants, and can carry a payload
 * under the JSON key data. The values are snapshots, so reassigning a Constants field later does
 * not change a header already built. Both constructors first replace an empty app language with
 * "en" in Constants itself, which every later reader of that field also sees.
 */
package com.ralrilor.motorlisting.Models;

import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Helpers.Constants;

public class HeaderRequest<T> {

    @SerializedName("ip")
    private String ipAddress = "";

    @SerializedName("deviceSerial")
    private String deviceSerial;

    @SerializedName("notificationToken")
    private String notificationToken;

    @SerializedName("osversion")
    private String osVersion;

    @SerializedName("appversion")
    private String applicationVersion;

    @SerializedName("appLanguage")
    private String applicationLanguage;

    @SerializedName("deviceType")
    private int deviceType;

    @SerializedName("userId")
    private int userId;

    @SerializedName("CurrencyId")
    private int CurrencyId;

    @SerializedName("CountryId")
    private int CountryId;

    @SerializedName("MeasureUnitId")
    private int MeasureUnitId;

    @SerializedName("data")
    private Object dataRequestInHeader;


    public HeaderRequest(int userId) {
        // Runs before applicationLanguage is copied, so a header built while the language is
        // empty already sends "en".
        checkLanguage();
        this.ipAddress = "";
        deviceSerial = Constants.deviceSerial;
        notificationToken = Constants.notificationToken;
        osVersion = Constants.osVersion;
        applicationVersion = Constants.applicationVersion;
        applicationLanguage = Constants.appLanguage;
        deviceType = Constants.deviceType;
        this.userId = userId;
        this.CurrencyId = Constants.currencyId;
        this.CountryId = Constants.countryId;
        this.MeasureUnitId  = Constants.measureUnitId;
    }

    /**
     * Does the same as the one-argument constructor and also stores the payload, accepted as any
     * Object and sent under data; the one-argument form leaves data null.
     */
    public HeaderRequest(int userId, Object dataRequestInHeader) {
        checkLanguage();
        this.ipAddress = "";
        deviceSerial = Constants.deviceSerial;
        notificationToken = Constants.notificationToken;
        osVersion = Constants.osVersion;
        applicationVersion = Constants.applicationVersion;
        applicationLanguage = Constants.appLanguage;
        deviceType = Constants.deviceType;
        this.userId = userId;
        this.dataRequestInHeader = dataRequestInHeader;
        this.CurrencyId = Constants.currencyId;
        this.CountryId = Constants.countryId;
        this.MeasureUnitId = Constants.measureUnitId;
    }

    /**
     * Writes to the shared Constants.appLanguage, not a field of this object, and calls equals on
     * it, so that field must not be null when a header is built.
     */
    private void checkLanguage() {
        if(Constants.appLanguage.equals("")){
            Constants.appLanguage = "en";
        }
    }
}
