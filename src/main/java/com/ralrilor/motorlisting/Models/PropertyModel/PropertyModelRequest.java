/*
 * Outgoing search and paging body for vehicle listings, filled once by its constructor and
 * serialized by Gson under the key in each annotation. Single choices travel as int ids, ranges as
 * min and max pairs, and multi-select filters as lists of small id wrappers. It has no getters or
 * setters, so nothing changes after construction.
 */
package com.ralrilor.motorlisting.Models.PropertyModel;

import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.PropertyAdsOnModelRequest;

import java.util.List;

public class PropertyModelRequest {

    @SerializedName("LastRowId")
    private int LastRowId;


    @SerializedName("PropertyTypeId")
    private int propertyTypeId;


    @SerializedName("SortTypeId")
    private int sortTypeId;

    /**
     * Multi-select filters: each list holds one MultiSearch per chosen id and is serialized as an
     * array of objects with an Id key.
     */
    @SerializedName("CategoryList")
    private List<MultiSearch> categoryList;


    @SerializedName("MakeList")
    private List<MultiSearch> makeList;


    @SerializedName("ModelList")
    private List<MultiSearch> modelList;


    @SerializedName("ExteriorColorList")
    private List<MultiSearch> exteriorColorList;


    @SerializedName("InteriorColorList")
    private List<MultiSearch> interiorColorList;

    @SerializedName("CountryId")
    private int countryId;

    @SerializedName("PropId")
    private int propId;


    @SerializedName("IsFeature")
    private boolean isFeature;


    @SerializedName("CityId")
    private int cityId;


    @SerializedName("AreaId")
    private int areaId;


    /**
     * Lower price bound, paired with maxPrice; both are ints, so fractional prices can't be
     * expressed.
     */
    @SerializedName("MinPrice")
    private int miniPrice;


    @SerializedName("MaxPrice")
    private int maxPrice;


    @SerializedName("MinMileage")
    private int miniMileage;


    @SerializedName("MaxMileage")
    private int maxMileage;

    @SerializedName("MinYearId")
    private int miniYearId;

    @SerializedName("MaxYearId")
    private int maxYearId;

    @SerializedName("KeyWord")
    private String KeyWord;


    @SerializedName("UserId")
    private int userId;

    /**
     * The Java name numberOfDoors differs from its key NoOfDoorId, and the server sees only the
     * key.
     */
    @SerializedName("NoOfDoorId")
    private int numberOfDoors;


    @SerializedName("FuelTypeId")
    private int fuelTypeId;


    /**
     * TransimissionId is the key that goes into the JSON. Renaming the Java field leaves the key
     * as it is, but editing the annotation changes it.
     */
    @SerializedName("TransimissionId")
    private int transmissionId;


    @SerializedName("EngineId")
    private int engineId;


    @SerializedName("DriverTypeId")
    private int driverTypeId;


    @SerializedName("ConditionTypeId")
    private int conditionId;





    /**
     * The Java name is extraFeatureList and the key is PropertyAmenities; each element carries one
     * amenity id.
     */
    @SerializedName("PropertyAmenities")
    private List<AmenitiesToSearchRequest> extraFeatureList;


    /**
     * Unlike the other keys, this one starts with a lowercase letter, and Gson sends it exactly as
     * written.
     */
    @SerializedName("propertyAdOnsDtos")
    private List<PropertyAdsOnModelRequest> adsOnList;


    /**
     * Takes its 29 arguments in field declaration order. Long runs of adjacent int parameters,
     * such as cityId, areaId and the price and mileage bounds, still compile when two are swapped,
     * so callers must match the positions exactly.
     */
    public PropertyModelRequest(int lastRowId, int propertyTypeId, int sortTypeId, List<MultiSearch> categoryList, List<MultiSearch> makeList, List<MultiSearch> modelList, List<MultiSearch> exteriorColorList, List<MultiSearch> interiorColorList, int countryId, int propId, boolean isFeature, int cityId, int areaId, int miniPrice, int maxPrice, int miniMileage, int maxMileage, int miniYearId, int maxYearId, String keyWord, int userId, int numberOfDoors, int fuelTypeId, int transmissionId, int engineId, int driverTypeId, int conditionId, List<AmenitiesToSearchRequest> extraFeatureList ,List<PropertyAdsOnModelRequest> adsOnList) {
        this.LastRowId = lastRowId;
        this.propertyTypeId = propertyTypeId;
        this.sortTypeId = sortTypeId;
        this.categoryList = categoryList;
        this.makeList = makeList;
        this.modelList = modelList;
        this.exteriorColorList = exteriorColorList;
        this.interiorColorList = interiorColorList;
        this.countryId = countryId;
        this.propId = propId;
        this.isFeature = isFeature;
        this.cityId = cityId;
        this.areaId = areaId;
        this.miniPrice = miniPrice;
        this.maxPrice = maxPrice;
        this.miniMileage = miniMileage;
        this.maxMileage = maxMileage;
        this.miniYearId = miniYearId;
        this.maxYearId = maxYearId;
        KeyWord = keyWord;
        this.userId = userId;
        this.numberOfDoors = numberOfDoors;
        this.fuelTypeId = fuelTypeId;
        this.transmissionId = transmissionId;
        this.engineId = engineId;
        this.driverTypeId = driverTypeId;
        this.conditionId = conditionId;
        this.extraFeatureList = extraFeatureList;
        this.adsOnList = adsOnList;
    }
}
