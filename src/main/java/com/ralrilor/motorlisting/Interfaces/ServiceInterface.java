/*
 * Declares the app's HTTP API for Retrofit, with RxJava 1 return types. Most calls POST a
 * HeaderRequest as the body to a path relative to the configured base URL. They return an
 * Observable of HeaderResponse, typed with the payload wherever a payload is read. Retrofit's Rx
 * adapter sends each request only when it is subscribed, so nothing reaches the network before a
 * subscription. A few calls break the pattern: the map search is a GET with q and accept-language
 * query parameters, the device-token call returns a bare ApplicationToken, and the two multipart
 * calls send the request object as a part alongside file parts.
 */
package com.ralrilor.motorlisting.Interfaces;

import com.ralrilor.motorlisting.Models.AdsOnModelResponse;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.CountryModel.CountryResponseModel;
import com.ralrilor.motorlisting.Models.DefaultCountryModel.DefaultCountryResponse;
import com.ralrilor.motorlisting.Models.FilterModel.FilterModelResponse;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.MapSearchResult;
import com.ralrilor.motorlisting.Models.MeasureUnitModel.MeasureUnitResponse;
import com.ralrilor.motorlisting.Models.PersonalInfoModelRequest;
import com.ralrilor.motorlisting.Models.PropertyCountModelResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.PropertyDetailsResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Models.SettingModelResponse;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.NationalityAndGenderModelResponse;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.SignInOrUpModelResponse;
import com.ralrilor.motorlisting.Models.SortModelResponse;
import com.ralrilor.motorlisting.Models.SplashModels.ApplicationToken;
import com.ralrilor.motorlisting.Models.UpdateInfoModelRequest;
import com.ralrilor.motorlisting.Models.getCountryListModel.CountryListResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Completable;
import rx.Observable;

/**
 * The interface holds no state; Retrofit builds its implementation, and the base URL and
 * converters come from the Retrofit instance that creates it.
 */
public interface ServiceInterface {
    /**
     * The raw HeaderResponse type means callers can read only the envelope fields, not a typed
     * payload.
     */
    @POST("Property/DeletePropertyImages")
    Observable<HeaderResponse> deleteImage(@Body HeaderRequest request);

    /**
     * A Completable carries no response body, so subscribers learn only whether the call finished
     * or failed.
     */
    @POST("Property/AddMobileActivityLog")
    Completable addActivityLog(@Body HeaderRequest request);

    /**
     * Login, register and activation all decode the same SignInOrUpModelResponse payload type.
     */
    @POST("Auth/UserLogin")
    Observable<HeaderResponse<SignInOrUpModelResponse>> login(@Body HeaderRequest request);

    /// User Setting APIS's

    @POST("Auth/UserRegister")
    Observable<HeaderResponse<SignInOrUpModelResponse>> register(@Body HeaderRequest request);

    /**
     * Activation reads the same sign-in payload type that login returns.
     */
    @POST("Auth/UserActivation")
    Observable<HeaderResponse<SignInOrUpModelResponse>> activeAccount(@Body HeaderRequest headerRequest);

    /**
     * The PersonalInfoModelRequest class is used here as the response payload.
     */
    @POST("Auth/UserInfo")
    Observable<HeaderResponse<PersonalInfoModelRequest>> userInfo(@Body HeaderRequest request);

    /**
     * The payload is decoded into UpdateInfoModelRequest.
     */
    @POST("Auth/UpdateUserInfo")
    Observable<HeaderResponse<UpdateInfoModelRequest>> userUpdate(@Body HeaderRequest request);

    /**
     * This call and the next three return an untyped HeaderResponse, so only its envelope can be
     * read.
     */
    @POST("Auth/UpdateNotificationToggel")
    Observable<HeaderResponse> updateNotification(@Body HeaderRequest request);

    @POST("Auth/UpdateUserPassword")
    Observable<HeaderResponse> changePassword(@Body HeaderRequest request);

    @POST("Auth/UpdateProfileImage")
    Observable<HeaderResponse> updateProfileImage(@Body HeaderRequest request);

    @POST("Auth/ForGetPassword")
    Observable<HeaderResponse> resetPassword(@Body HeaderRequest request);

    /// Setting APIS

    @POST("Setting/GetMeasureUnits")
    Observable<HeaderResponse<List<MeasureUnitResponse>>> getMeasureUnit(@Body HeaderRequest request);

    /**
     * This uses the same endpoint as getCountryList; here the converter maps the response list
     * onto CountryListResponse items.
     */
    @POST("Setting/GetCountryList")
    Observable<HeaderResponse<List<CountryListResponse>>> getCountry(@Body HeaderRequest request);

    /**
     * Same path as getCountry, with CountryResponseModel as the item type; a caller picks the
     * model by picking the method.
     */
    @POST("Setting/GetCountryList")
    Observable<HeaderResponse<List<CountryResponseModel>>> getCountryList(@Body HeaderRequest request);

    /**
     * Nationalities and genders share one item model type.
     */
    @POST("Setting/NationalityList")
    Observable<HeaderResponse<List<NationalityAndGenderModelResponse>>> getNationalityList(@Body HeaderRequest headerRequest);

    /**
     * Furnishing options reuse SortModelResponse as their item type.
     */
    @POST("Setting/PropertyFurnishingList")
    Observable<HeaderResponse<List<SortModelResponse>>> getFurnishingList(@Body HeaderRequest headerRequest);

    /**
     * Property types come back as CategoryModelResponse, the same item type used for categories,
     * currencies, makes and models.
     */
    @POST("Setting/PropertyTypeList")
    Observable<HeaderResponse<List<CategoryModelResponse>>> getPropertyTypeList(@Body HeaderRequest headerRequest);

    /**
     * Returns a single settings object, not a list.
     */
    @POST("Setting/GetAppSetting")
    Observable<HeaderResponse<SettingModelResponse>> getAppSetting(@Body HeaderRequest headerRequest);

    @POST("Setting/GenderList")
    Observable<HeaderResponse<List<NationalityAndGenderModelResponse>>> getGenderList(@Body HeaderRequest headerRequest);

    /**
     * The body is the only argument, so any parent id has to travel inside the HeaderRequest.
     */
    @POST("setting/GetCategoriesByParent")
    Observable<HeaderResponse<List<CategoryModelResponse>>> getCategoryByParent(@Body HeaderRequest headerRequest);

    /**
     * Currencies are decoded as CategoryModelResponse items.
     */
    @POST("Setting/GetCurrency")
    Observable<HeaderResponse<List<CategoryModelResponse>>> getCurrency(@Body HeaderRequest request);

    /**
     * Returns the list of amenity items.
     */
    @POST("Setting/PropertyAmenitiesList")
    Observable<HeaderResponse<List<AmenitiesResponse>>> getAmenitiesList(@Body HeaderRequest headerRequest);

    /**
     * Returns the add-on items as AdsOnModelResponse.
     */
    @POST("Setting/GetAddOns")
    Observable<HeaderResponse<List<AdsOnModelResponse>>> getAdsOn(@Body HeaderRequest headerRequest);

    /**
     * Makes for several categories in one call; the categories are carried in the request body.
     */
    @POST("setting/GetMakeByMultiCategory")
    Observable<HeaderResponse<List<CategoryModelResponse>>> getMakeList(@Body HeaderRequest model);

    /**
     * Models for several makes, which are named in the request body.
     */
    @POST("setting/GetModelByMultiMake")
    Observable<HeaderResponse<List<CategoryModelResponse>>> getModelList(@Body HeaderRequest model);

    /**
     * Returns a single filter-settings object.
     */
    @POST("Setting/GetGetFilterSetting")
    Observable<HeaderResponse<FilterModelResponse>> getFilterData(@Body HeaderRequest headerRequest);

    /**
     * Returns the list of sort types.
     */
    @POST("Setting/SortType")
    Observable<HeaderResponse<List<SortModelResponse>>> getSortType(@Body HeaderRequest headerRequest);

    /**
     * Returns a single default-settings object for a country.
     */
    @POST("Setting/GetCountryDefaultSetting")
    Observable<HeaderResponse<DefaultCountryResponse>> getDefaultCountry(@Body HeaderRequest request);

    /// Search Result

    @GET("?addressdetails=0&format=json")
    Observable<List<MapSearchResult>> getResultSearchOnMap(@Query("q") String name, @Query("accept-language") String country);

    /// Get Device Token

    @POST("Auth/ApiLogin")
    Observable<ApplicationToken> getDeviceToken(@Body HeaderRequest headerRequest);

    /// APIS of POST AD

    @POST("Property/UpdatePropertyAdsOn")
    Observable<HeaderResponse> updatePropertyAdsOn(@Body HeaderRequest headerRequest);

    /**
     * Changes a property's sold state; the response is untyped.
     */
    @POST("Property/UpdatePropertySold")
    Observable<HeaderResponse> changePropertyState(@Body HeaderRequest headerRequest);

    /**
     * The HeaderRequest is converted and sent as the part named requestbody, while each
     * MultipartBody.Part in the list is added as it is, with its own name and headers.
     */
    @Multipart
    @POST("Property/AddProperty")
    Observable<HeaderResponse> addProperty(@Part("requestbody") HeaderRequest model, @Part List<MultipartBody.Part> partList);

    /**
     * Uses the same multipart layout as addProperty, here for adding images.
     */
    @Multipart
    @POST("Property/AddPropertyImages")
    Observable<HeaderResponse> addPropertyImage(@Part("requestbody") HeaderRequest model, @Part List<MultipartBody.Part> partList);

    /**
     * Deletes a property; only the untyped envelope is returned.
     */
    @POST("Property/DeleteProperty")
    Observable<HeaderResponse> deleteProperty(@Body HeaderRequest request);

    /// APIS of HOME FRAGMENT

    @POST("Property/UpdatePropertyPrice")
    Observable<HeaderResponse> updatePropertyPrice(@Body HeaderRequest headerRequest);

    /**
     * Returns a single count object, not a list.
     */
    @POST("Property/PropertyListCount")
    Observable<HeaderResponse<PropertyCountModelResponse>> getCount(@Body HeaderRequest headerRequest);

    /**
     * Returns a page of property items as PropertyModelResponse.
     */
    @POST("Property/PropertyList")
    Observable<HeaderResponse<List<PropertyModelResponse>>> getPropertyList(@Body HeaderRequest request);

    /**
     * Returns the slider items shown in the home slider.
     */
    @POST("Property/SliderImagesProperty")
    Observable<HeaderResponse<List<PropertySliderModelResponse>>> getSliderData(@Body HeaderRequest headerRequest);

    /// APIS OF PROPERTY FRAGMENT

    @POST("Property/PropertyFavouritToggel")
    Observable<HeaderResponse> updateFavouriteToggle(@Body HeaderRequest request);

    /**
     * Returns one details object for a single property.
     */
    @POST("Property/PropertyDetails")
    Observable<HeaderResponse<PropertyDetailsResponse>> getPropertyDetails(@Body HeaderRequest request);

    /**
     * The update call answers with a list of PropertyModelResponse rather than a single item.
     */
    @POST("Property/UpdateProperty")
    Observable<HeaderResponse<List<PropertyModelResponse>>> updateProperty(@Body HeaderRequest headerRequest);

    /**
     * Returns the current user's own properties.
     */
    @POST("Property/MyPropertyList")
    Observable<HeaderResponse<List<PropertyModelResponse>>> getMyPropertyList(@Body HeaderRequest request);

    /**
     * Returns the user's favourite properties as the same item model.
     */
    @POST("Property/MyFavouritPropertyList")
    Observable<HeaderResponse<List<PropertyModelResponse>>> getMyFavouritePropertyList(@Body HeaderRequest request);
}
