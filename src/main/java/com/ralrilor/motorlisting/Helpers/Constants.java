/*
 * Holds app-wide constants: SharedPreferences entry names, permission names and request codes,
 * screen keys, geocoder extra keys and database names. Alongside them sit non-final static fields
 * that any screen can read and overwrite, acting as process-wide shared state; for example,
 * appLanguage decides text direction in WebViewFragment, and the lists hold property, slider and
 * category data. Static fields last only as long as the process, so values that must survive a
 * restart have to be written out under the preference keys defined here.
 */
package com.ralrilor.motorlisting.Helpers;

import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /*********** SharedPreferences *****************/

    public static final String makeIdsShared = "makeIds";
    /**
     * Each value is the name an entry is stored under, and several differ from their field names
     * (mileageIdShared is stored as "areaId", categoryIdShared as "typeId"). Changing a value
     * means entries saved under the old name are no longer found.
     */
    public static final String modelIdsShared = "modelIds";
    public static final String exteriorColorSetIdsShared = "exteriorColorSetIds";
    public static final String interiorColorSetIdsShared = "interiorColorSetIds";
    public static final String typeSetIdsShared = "typeSetIds";
    public static final String categorySetIdsShared = "categorySetIds";
    public static final String extraFeatureSetIdsShared = "extraFeatureSetIds";
    public static String userIdShared = "userId";
    public static final String selectedCategoryIdShared = "selectedCategoryId";
    public static final String categoryNameShared = "PropertyTypeName";
    public static final String categoryIdShared = "typeId";
    public static final String adsTypeIdShared = "adsTypeIds";
    public static final String adsOnSetIdsShared = "adsOnSetIds";
    public static final String searchKeywardShared = "keyWordShared";
    public static final String miniYearIdShared = "startYearId";
    public static final String maxYearIdShared = "endYearId";
    public static final String conditionIdShared = "conditionId";
    public static final String mileageIdShared = "areaId";
    public static final String transmissionIdShared = "transmissionId";
    public static final String currencyIdShared = "currencyId";
    public static final String currencyNameShared = "currencyName";
    public static final String measureUnitNameShared = "measureUnitName";
    public static final String miniPriceShared = "miniPrice";
    public static final String maxPriceShared = "maxPrice";
    public static final String miniMileageShared = "miniArea";
    public static final String maxMileageShared = "maxArea";
    public static final String driverTypeIdShared = "driverTypeId";
    public static final String fuelTypeIdShared = "fuelTypeId";
    public static final String engineIdShared = "engineId";
    public static final String numberOfDoorIdShared = "numberOfDoorId";
    public static final String sortTypeIdShared = "sortTypeId";
    public static final String countryIdShared = "countryIdShared";
    public static final String countryNameShared = "countryNameShared";
    public static final String notificationCounterIdShared = "notificationCounterID";
    public static final String appNotificationShared = "notification";
    public static final String notificationCountShared = "notificationCount";
    public static final String splashMessageShared = "splashMessage";
    public static final String generalNotificationBadgeShared = "generalNotificationBadge";
    public static final String propertyNotificationBadgeShared = "promotionNotificationBadge";

    public static int countryId = 0;



    /**********************************/

    public static boolean setRetrofitWithClient = false;
    public static String BASE_URL = "https://203.0.113.10/MotorListing_Test/api/";
    /**
     * Matches exactly eight digits whose first is 5, 6 or 9: "51234567" matches, while "41234567"
     * (wrong first digit) and "5123456" (seven digits) do not.
     */
    public static final String kuwaitMobileNumberRegex = "^(5|6|9)([0-9]{7})$";


    /**
     * Starts empty; WebViewFragment compares it with "ar", so the empty default and any other
     * value give left-to-right layout.
     */
    public static String appLanguage = "";
    public static String appLanguageShared = "applicationLanguage";
    public static String sharedPreferencesName = "MotorListingShared";
    public static boolean haveToken = false;
    public static String applicationToken = "";

    public static final int FLIP_VERTICAL = 1;
    public static final int FLIP_HORIZONTAL = 2;
    /**
     * These static lists are single shared instances, so a change made by one screen is seen by
     * every other reader in the same process.
     */
    public static List<PropertyModelResponse> propertyList = new ArrayList<>();
    public static List<PropertySliderModelResponse> sliderList = new ArrayList<>();

    public static boolean isFromDetails = false;
    public static int nestedYPosition = 0;
    public static int nestedXPosition = 0;
    public static int lastPropertyPosition = 0;

    public static boolean isAppOpen = false;
    public static String applicationVersion = "";
    public static String deviceSerial = "";
    public static String notificationToken = "";
    public static int deviceType = 2;


    public static String emailShared = "emailShared";
    public static String phoneNumberShared = "phoneNameShared";
    public static String nameShared = "nameShared";
    public static String userNameShared = "userNameShared";
    public static String MAP_SEARCH_URL = "https://nominatim.openstreetmap.org/search/";

    /*** Permission ***/
    public static String readPhoneStatePermission = "android.permission.READ_PHONE_STATE";
    /**
     * The permission request codes 100, 101 and 102 are distinct, so a permission result can be
     * matched to the request that produced it.
     */
    public static final int readPhoneStateRequestCode = 100;

    public static final String writeExternalStorage = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static String cameraPermission = "android.permission.CAMERA";


    /**
     * 10 and 11 differ, so a returned result can be told apart as coming from the camera or the
     * gallery.
     */
    public static int requestTakePhotoFromCameraCode = 10;
    public static int requestTakePhotoFromGalleryCode = 11;

    public static final int cameraPermissionRequestCode = 101;

    public static String accessFineLocationPermission = "android.permission.ACCESS_FINE_LOCATION";
    public static final int accessFineLocationRequestCoded = 102;


    public static String osVersion = "";
    public static boolean isPostAdPosted = false;
    public static String isToList = "isToList";
    public static String isToCard = "isToCard";

    /**
     * Latitude and longitude stay at 0.0 and zoom at 0 until code assigns them.
     */
    public static double cameraLatitude = 0.0;
    public static double cameraLongitude = 0.0;
    public static int cameraZoomLevel = 0;

    public static boolean isToMap = false;

    public static String measureUnitIdShared = "measureUnitId";

    public static int currencyId = 0 ;
    public static int measureUnitId = 0 ;

    /**
     * The values are the literal keys, so any code matching on them needs these exact strings,
     * including "favourit".
     */
    public static final String shareScreenKey = "share";
    public static final String smsScreenKey = "sms";
    public static final String emailScreenKey = "email";
    public static final String callScreenKey = "call";
    public static final String filterScreenKey = "filter";
    public static final String favouriteScreenKey = "favourit";
    public static final String mapScreenKey = "map";

    public static final String isRentedShared = "isRented";


    public static List<CategoryModelResponse> typeList = new ArrayList<>();


    /*** GEO Coder********/
    public static final String PACKAGE_NAME = "com.google.android.gms.location.sample.locationaddress";

    /**
     * SUCCESS_RESULT and FAILURE_RESULT must stay distinct, because they are the only way to tell
     * a geocoder success from a failure.
     */
    public static final int SUCCESS_RESULT = 0;

    public static final int FAILURE_RESULT = 1;

    /**
     * Each extra key is PACKAGE_NAME plus a suffix, here ".RECEIVER"; all three share that prefix
     * and differ only by suffix.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";



    public static final int googleSignInKey = 504;



    /*********** Database *******************/

    public static final String UGPDBName = "ugp_db";
    /**
     * Two separate names, so code using one never opens the other's database.
     */
    public static final String dataBaseName = "motorListing_database";

}
