/*
 * Gson target for a JSON response that carries filter options: lookup lists for property and
 * vehicle choices, plus step settings for area, rooms, price and bathrooms. Gson fills the fields
 * by reflection from the keys given in each annotation, and callers read them through plain
 * getters. Any key missing from the JSON leaves its field null, so every getter can return null
 * and callers must check before iterating. Getters return the stored list itself, so changes made
 * through a returned list alter this object's data.
 */
package com.ralrilor.motorlisting.Models.FilterModel;

import com.google.gson.annotations.SerializedName;
import com.ralrilor.motorlisting.Models.AreaModelResponse;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;

import java.util.List;

/**
 * CityModelResponse, ColorModelResponse and AdvancedOptionnsModel are used without an import, so
 * they belong to this same package.
 */
public class FilterModelResponse {
    /**
     * Four keys, propertyType, propertyFurnishing, category and adsType, all decode into the same
     * CategoryModelResponse type, so each list is read with that one class's fields, and Gson
     * drops JSON fields the class lacks.
     */
    @SerializedName("propertyType")
    private List<CategoryModelResponse> propertyTypeModelList;

    @SerializedName("propertyFurnishing")
    private List<CategoryModelResponse> propertyFurnishingModelList;

    @SerializedName("category")
    private List<CategoryModelResponse> categoryModelResponseList;

    @SerializedName("city")
    private List<CityModelResponse> cityModelList;

    /**
     * Amenities reuse AmenitiesResponse from the property-details models rather than a
     * filter-specific type.
     */
    @SerializedName("propertyAmenities")
    private List<AmenitiesResponse> amenityModelList;

    @SerializedName("adsType")
    private List<CategoryModelResponse> adsTypeModelList;

    /**
     * The four step objects share AreaModelResponse, and each key maps to a single object, not a
     * list, so a JSON array there makes Gson fail to parse. The keys areasteps, roomsteps and
     * pricesteps are all lowercase while bathRoomSteps is camel case, and each must match the
     * response exactly.
     */
    @SerializedName("areasteps")
    private AreaModelResponse AreaSteps;

    @SerializedName("roomsteps")
    private AreaModelResponse roomsSteps;

    @SerializedName("pricesteps")
    private AreaModelResponse priceSteps;

    @SerializedName("bathRoomSteps")
    private AreaModelResponse bathSteps;

    @SerializedName("color")
    private List<ColorModelResponse> colorList;

    /**
     * The seven vehicle option lists, from engine through year, all use AdvancedOptionnsModel. The
     * transmission key is spelled transimission and must stay that way for the list to be read.
     */
    @SerializedName("engine")
    private List<AdvancedOptionnsModel> engineModels;

    @SerializedName("transimission")
    private List<AdvancedOptionnsModel> transimissionModels;

    @SerializedName("fuelType")
    private List<AdvancedOptionnsModel> fuelTypeModel;

    @SerializedName("noOfDoor")
    private List<AdvancedOptionnsModel> noOfDoorModel;

    @SerializedName("driverType")
    private List<AdvancedOptionnsModel> driverTypeModel;

    @SerializedName("conditionType")
    private List<AdvancedOptionnsModel> conditionTypeModel;

    @SerializedName("year")
    private List<AdvancedOptionnsModel> yearList;

    public List<CategoryModelResponse> getCategoryModelResponseList() {
        return categoryModelResponseList;
    }

    /**
     * Setters are plain assignments with no copying or null checks, so passing null replaces the
     * list and later getter calls return null.
     */
    public void setCategoryModelResponseList(List<CategoryModelResponse> categoryModelResponseList) {
        this.categoryModelResponseList = categoryModelResponseList;
    }

    public List<CityModelResponse> getCityModelList() {
        return cityModelList;
    }

    public void setCityModelList(List<CityModelResponse> cityModelList) {
        this.cityModelList = cityModelList;
    }

    public List<CategoryModelResponse> getPropertyTypeModelList() {
        return propertyTypeModelList;
    }

    public void setPropertyTypeModelList(List<CategoryModelResponse> propertyTypeModelList) {
        this.propertyTypeModelList = propertyTypeModelList;
    }

    public List<CategoryModelResponse> getPropertyFurnishingModelList() {
        return propertyFurnishingModelList;
    }

    public void setPropertyFurnishingModelList(List<CategoryModelResponse> propertyFurnishingModelList) {
        this.propertyFurnishingModelList = propertyFurnishingModelList;
    }

    public List<AmenitiesResponse> getAmenityModelList() {
        return amenityModelList;
    }

    public void setAmenityModelList(List<AmenitiesResponse> amenityModelList) {
        this.amenityModelList = amenityModelList;
    }

    public List<CategoryModelResponse> getAdsTypeModelList() {
        return adsTypeModelList;
    }

    public void setAdsTypeModelList(List<CategoryModelResponse> adsTypeModelList) {
        this.adsTypeModelList = adsTypeModelList;
    }

    /**
     * The getter and setter below use the capitalized AreaSteps field, and Gson fills it from the
     * areasteps key whatever the Java name.
     */
    public AreaModelResponse getAreaSteps() {
        return AreaSteps;
    }

    public void setAreaSteps(AreaModelResponse areaSteps) {
        AreaSteps = areaSteps;
    }

    public AreaModelResponse getRoomsSteps() {
        return roomsSteps;
    }

    public void setRoomsSteps(AreaModelResponse roomsSteps) {
        this.roomsSteps = roomsSteps;
    }

    public AreaModelResponse getPriceSteps() {
        return priceSteps;
    }

    public void setPriceSteps(AreaModelResponse priceSteps) {
        this.priceSteps = priceSteps;
    }

    public AreaModelResponse getBathSteps() {
        return bathSteps;
    }

    public void setBathSteps(AreaModelResponse bathSteps) {
        this.bathSteps = bathSteps;
    }

    public List<ColorModelResponse> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorModelResponse> colorList) {
        this.colorList = colorList;
    }

    public List<AdvancedOptionnsModel> getEngineModels() {
        return engineModels;
    }

    public void setEngineModels(List<AdvancedOptionnsModel> engineModels) {
        this.engineModels = engineModels;
    }

    public List<AdvancedOptionnsModel> getTransimissionModels() {
        return transimissionModels;
    }

    public void setTransimissionModels(List<AdvancedOptionnsModel> transimissionModels) {
        this.transimissionModels = transimissionModels;
    }

    public List<AdvancedOptionnsModel> getFuelTypeModel() {
        return fuelTypeModel;
    }

    public void setFuelTypeModel(List<AdvancedOptionnsModel> fuelTypeModel) {
        this.fuelTypeModel = fuelTypeModel;
    }

    public List<AdvancedOptionnsModel> getNoOfDoorModel() {
        return noOfDoorModel;
    }

    public void setNoOfDoorModel(List<AdvancedOptionnsModel> noOfDoorModel) {
        this.noOfDoorModel = noOfDoorModel;
    }

    public List<AdvancedOptionnsModel> getDriverTypeModel() {
        return driverTypeModel;
    }

    public void setDriverTypeModel(List<AdvancedOptionnsModel> driverTypeModel) {
        this.driverTypeModel = driverTypeModel;
    }

    public List<AdvancedOptionnsModel> getConditionTypeModel() {
        return conditionTypeModel;
    }

    public void setConditionTypeModel(List<AdvancedOptionnsModel> conditionTypeModel) {
        this.conditionTypeModel = conditionTypeModel;
    }

    /**
     * Years arrive as AdvancedOptionnsModel entries, like the other vehicle options, not as a list
     * of plain integers.
     */
    public List<AdvancedOptionnsModel> getYearList() {
        return yearList;
    }

    public void setYearList(List<AdvancedOptionnsModel> yearList) {
        this.yearList = yearList;
    }
}
