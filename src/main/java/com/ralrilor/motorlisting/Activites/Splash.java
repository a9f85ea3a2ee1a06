/*
 * Runs the app's startup chain. It shows the cached splash message, waits for the notification
 * token, then starts the application-token and app-setting requests side by side. The token reply
 * picks the route: with no saved country name the user goes to Language. Otherwise categories,
 * properties and slider data are fetched one after another, each request started only from the
 * previous handler when its response code is 1. The gathered lists are then handed to Constants,
 * and MainActivity opens, carrying notification extras over when the launch intent has them.
 */
package com.ralrilor.motorlisting.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.LocalManger;
import com.ralrilor.motorlisting.Helpers.Permissions;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.DialogButtonInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.CategoryParentModelRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderImageModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.SliderAmenitiesResponse;
import com.ralrilor.motorlisting.Models.SettingModelResponse;
import com.ralrilor.motorlisting.Models.SplashModels.ApplicationToken;
import com.ralrilor.motorlisting.Models.SplashModels.DeviceTokenRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.leolin.shortcutbadger.ShortcutBadger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Splash extends AppCompatActivity {

    private static final String TAG = "Splash: ";
    Intent intent;
    private Permissions permissions = new Permissions();
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    private boolean isClickOnActivePermission = false;

    @BindView(R.id.splash_message)
    TextView splashMessage;
    /**
     * Filled from the category response in handleTypeList and handed to Constants.typeList by
     * setDataToStatic.
     */
    private ArrayList<CategoryModelResponse> categoryList = new ArrayList<>();
    /**
     * Appended to from the property response and handed to Constants.propertyList.
     */
    private ArrayList<PropertyModelResponse> propertyList = new ArrayList<>();
    /**
     * Flat list built by configArrayBeforeAddToDB, each image tagged with its owning property's id
     * and index; handlePropertyList empties it when new properties arrive.
     */
    private ArrayList<PropertyImagesResponse> propertyImage = new ArrayList<>();
    /**
     * Flat amenity list from configArrayBeforeAddToDB, each entry tagged with its owning
     * property's id.
     */
    private ArrayList<AmenitiesResponse> amenityList = new ArrayList<>();

    /**
     * Flat slider amenity list, each entry tagged with its slider's id.
     */
    private List<SliderAmenitiesResponse> sliderAmenityList = new ArrayList<>();
    /**
     * Filled from the slider response and handed to Constants.sliderList.
     */
    private List<PropertySliderModelResponse> propertySliderModelResponseList = new ArrayList<>();
    /**
     * Flat slider image list, each entry tagged with its slider's id.
     */
    private List<PropertySliderImageModelResponse> propertySliderImageModelResponseList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any scale change it makes is already in effect when the
        // layout is inflated.
        new LocalManger().adjustFontScale(getResources().getConfiguration(), this);

        setContentView(R.layout.activity_splash);

        // Must follow setContentView, because binding looks up splash_message in the inflated
        // views and the next line uses the bound field.
        ButterKnife.bind(this);
        // Shows the text saved by an earlier handlePromoMessage, so a message appears before any
        // network reply.
        splashMessage.setText(helperClass.getStringFromShared(getApplicationContext(), "splashMessage"));
        // The polling below waits on Constants.notificationToken rather than on anything these
        // calls return.
        helperClass.getDeviceToken();
        helperClass.getDeviceSerial(getApplicationContext());

        recursiveTillNotificationTokenOccur();
    }

    // Polls every 500 ms until the notification token is available, then continues startup.
    private void recursiveTillNotificationTokenOccur() {
        // Each wait posts a fresh Handler callback, with no limit on retries. For example, if the
        // token appears after 1.2 s, the checks run at 0.5 s and 1.0 s, and the check at 1.5 s
        // moves on to doTheTask.
        if (Constants.notificationToken.isEmpty()) {
            new Handler().postDelayed(() -> {
                if (!Constants.notificationToken.isEmpty())
                    doTheTask();
                else
                    recursiveTillNotificationTokenOccur();
            }, 500);
        } else
            doTheTask();
    }

    /**
     * Copies cached settings into Constants, then starts two independent requests. The application
     * token reply drives navigation, while the settings reply only updates the splash text, and
     * the two can arrive in either order. A granted permission in onRequestPermissionsResult also
     * lands here.
     */
    private void doTheTask() {
        helperClass.getOsVersion();
        helperClass.getAppVersion(getApplicationContext());
        Constants.measureUnitId = helperClass.getIntFromShared(getApplicationContext(), Constants.measureUnitIdShared);
        Constants.appLanguage = helperClass.getAppLanguage(getApplicationContext());
        Constants.currencyId = helperClass.getIntFromShared(getApplicationContext(), "currencyId");
        Constants.countryId = helperClass.getIntFromShared(getApplicationContext(), "countryIdShared");
        getApplicationToken();
        helperClass.clearFilterData(getApplicationContext());
        getPromoMessage();
        helperClass.setIntToShared(getApplicationContext(), "isRented", -1);
    }

    private void handleDeleteAllData() {
        Log.e(TAG, "handleDeleteAllData: all data deleted");
        setDataToCacheDB();
    }

    /**
     * Wraps an empty DeviceTokenRequest with the user id. The reply goes to handleDeviceToken and
     * any failure goes to handleError.
     */
    private void getApplicationToken() {
        DeviceTokenRequest deviceTokenRequest = new DeviceTokenRequest();
        HeaderRequest deviceTokenRequestHeaderClass = new HeaderRequest(helperClass.getUserId(this), deviceTokenRequest);

        // Network work runs on the io scheduler and the callback on the main thread, which the
        // handlers need because they touch views and start activities. The other requests below
        // follow the same pattern.
        ApiClient
                .getClient()
                .create(ServiceInterface.class)
                .getDeviceToken(deviceTokenRequestHeaderClass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleDeviceToken, this::handleError);
    }

    private void handleDeviceToken(ApplicationToken applicationToken) {
        Constants.applicationToken = applicationToken.getApplicationToken();
        Log.e("DeviceToken: ", "application token received");
        Constants.haveToken = true;

        // Navigation starts only after the token is stored in Constants, so the requests that
        // follow can use it.
        whichActivityToOpen();
    }

    /**
     * Errors are only logged, so any failed request leaves the user on the splash screen.
     */
    private void handleError(Throwable throwable) {
        Log.d("Error", "handleError: ", throwable);
    }

    private void whichActivityToOpen() {
        // An empty saved country name routes to Language; any other value continues with the
        // category request.
        if (!helperClass.getStringFromShared(this, "countryNameShared").equals("")) {
            getPropertyType();
        } else {
            // finish() only marks the activity to close, so startActivity on the next lines still
            // runs from it.
            finish();
            intent = new Intent(this, Language.class);
            startActivity(intent);
        }
    }

    private void getPropertyType() {
        // Asks for the categories under parent 0.
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getApplicationContext())
                , new CategoryParentModelRequest(0));

        ApiClient
                .getClient()
                .create(ServiceInterface.class)
                .getCategoryByParent(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTypeList, this::handleError);
    }

    private void handleTypeList(HeaderResponse<List<CategoryModelResponse>> typeModelListHeaderResponse) {
        // Any response code other than 1 ends the chain here and leaves the splash screen showing.
        if (typeModelListHeaderResponse.getResponseCode() == 1) {
            categoryList.addAll(typeModelListHeaderResponse.getData());
            // A previously chosen category is rewritten only if it still appears in the new list.
            // For example, with saved id 4 and categories 2, 4 and 7, only category 4 goes to
            // configCategorySetString.
            if (helperClass.getIntFromShared(getApplicationContext(), "selectedCategoryId") != 0) {
                for (CategoryModelResponse category : typeModelListHeaderResponse.getData()) {
                    if (category.getId() == helperClass.getIntFromShared(getApplicationContext(), "selectedCategoryId")) {
                        configCategorySetString(category.getId(), category.getName());
                    }
                }
            }
            getPropertyList();
        }
    }

    /**
     * Keeps three preferences in step: the selected id, a set holding just that id as a string,
     * and the display name.
     */
    private void configCategorySetString(int typeId, String name) {
        helperClass.setIntToShared(getApplicationContext(), "selectedCategoryId", typeId);
        Set<String> categoryIdSet = new HashSet<>();
        categoryIdSet.add(String.valueOf(typeId));
        helperClass.setStringSet(getApplicationContext(), "categorySetIds", categoryIdSet);
        helperClass.setStringToShared(getApplicationContext(), "PropertyTypeName", name);
    }

    private void getPromoMessage() {
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getApplicationContext()));

        ApiClient
                .getClient()
                .create(ServiceInterface.class)
                .getAppSetting(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePromoMessage, this::handleError);
    }

    /**
     * Saves a non-null splash message for the next launch and shows it at once; a null message
     * keeps the cached text.
     */
    private void handlePromoMessage(HeaderResponse<SettingModelResponse> settingModelHeaderResponse) {
        if (settingModelHeaderResponse.getResponseCode() == 1) {
            if (settingModelHeaderResponse.getData().getSplashMessage() != null) {
                helperClass.setStringToShared(this, "splashMessage", settingModelHeaderResponse.getData().getSplashMessage());
                splashMessage.setText(helperClass.getStringFromShared(getApplicationContext(), "splashMessage"));
            }
        }
    }

    private void intentToMain() {
        finish();
        intent = new Intent(this, MainActivity.class);

        // When the launch carries isFromNotification, the message and view extras are copied to
        // MainActivity. Otherwise the four badge counters are reset.
        if (getIntent() != null) {
            if (getIntent().hasExtra("isFromNotification")) {
                intent.putExtra("isFromNotification", true);
                intent.putExtra("notificationMessage", getIntent().getStringExtra("notificationMessage"));
                intent.putExtra("notificationView", getIntent().getStringExtra("notificationView"));
            } else {
                helperClass.setIntToShared(getApplicationContext(), "generalNotificationBadge", 0);
                helperClass.setIntToShared(getApplicationContext(), "notificationCount", 0);
                helperClass.setIntToShared(getApplicationContext(), "promotionNotificationBadge", 0);
                helperClass.setIntToShared(getApplicationContext(), "notificationCounterID", 0);
                // Reads back notificationCount, which was just set to 0, so the launcher badge
                // shows zero.
                ShortcutBadger.applyCount(getApplicationContext(), helperClass.getIntFromShared(getApplicationContext(), "notificationCount"));
            }
        }

        startActivity(intent);
    }

    private void getPropertyList() {
        HeaderRequest headerRequest =
                new HeaderRequest(helperClass
                        .getUserId(getApplicationContext())
                        , helperClass.propertyModelRequest(
                        getApplicationContext(), -1));

        ApiClient
                .getClient()
                .create(ServiceInterface.class)
                .getPropertyList(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePropertyList, this::handleError);
    }

    /**
     * Null data ends the chain. An empty list still moves on to the slider request, so startup can
     * finish with no properties.
     */
    private void handlePropertyList(HeaderResponse<List<PropertyModelResponse>> propertyModelHeaderResponse) {
        if (propertyModelHeaderResponse.getResponseCode() == 1) {
            if (propertyModelHeaderResponse.getData() != null) {
                if (propertyModelHeaderResponse.getData().size() > 0) {
                    propertyList.addAll(propertyModelHeaderResponse.getData());

                    if (propertyImage.size() > 0)
                        propertyImage.clear();

                    getSliderImageData();
                }else
                    getSliderImageData();
            }
        }
    }

    private void getSliderImageData() {
        HeaderRequest headerRequest =
                new HeaderRequest(helperClass
                        .getUserId(getApplicationContext()));

        ApiClient
                .getClient()
                .create(ServiceInterface.class)
                .getSliderData(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePropertySlider, this::handleError);
    }

    /**
     * Null data stops here. Whether the list is empty or not, the flow moves on to setDataToStatic
     * and then to MainActivity.
     */
    private void handlePropertySlider(HeaderResponse<List<PropertySliderModelResponse>> propertySliderModelResponseHeaderResponse) {
        if (propertySliderModelResponseHeaderResponse.getResponseCode() == 1) {
            if (propertySliderModelResponseHeaderResponse.getData() != null) {
                if(propertySliderModelResponseHeaderResponse.getData().size() > 0){
                    propertySliderModelResponseList.addAll(propertySliderModelResponseHeaderResponse.getData());
                    setDataToStatic();
                }else{
                    setDataToStatic();
                }
            }
        }
    }

    /**
     * Constants gets references to these same list objects, not copies.
     */
    private void setDataToStatic() {
        Constants.propertyList = propertyList;
        Constants.sliderList = propertySliderModelResponseList;
        Constants.typeList = categoryList;

        intentToMain();
    }

    /**
     * Same as setDataToStatic except that Constants.typeList is left as it was.
     */
    private void setDataToConstant() {
        Constants.propertyList = propertyList;
        Constants.sliderList = propertySliderModelResponseList;

        intentToMain();
    }

    private void setDataToCacheDB() {
    }

    private void deleteAllRecordInDB() {
    }

    /**
     * Flattens the nested images and amenities of every property and slider into the flat lists,
     * tagging each copy with its parent's id. For example, a property at index 2 with id 57 and
     * two images adds two PropertyImagesResponse entries carrying 57 and 2.
     */
    private void configArrayBeforeAddToDB() {
        for (int i = 0; i < propertyList.size(); i++) {
            // Each property's image list is read without a null check, so it must be non-null
            // here.
            for (PropertyImagesResponse image : propertyList.get(i).getPropertyImages()) {
                propertyImage.add(new PropertyImagesResponse(image.getId(), image.getUrl(), propertyList.get(i).getId(), i));
                // The property's own image list is set to null once copying begins; the for-each
                // already holds its iterator, so the remaining images are still visited.
                propertyList.get(i).setPropertyImages(null);
            }

            // Amenities are copied only when the list is non-null and has at least one entry.
            if (propertyList.get(i).getAmenityList() != null)
                if (propertyList.get(i).getAmenityList().size() > 0)
                    for (AmenitiesResponse amenities : propertyList.get(i).getAmenityList())
                        amenityList.add(new AmenitiesResponse(amenities.getId(), amenities.getName(), amenities.getImageUrl(), amenities.isSelected(), propertyList.get(i).getId()));
        }

        for (int i = 0; i < propertySliderModelResponseList.size(); i++) {
            // Slider image and amenity lists are iterated without a null check, so both must be
            // non-null.
            for (PropertySliderImageModelResponse sliderImages : propertySliderModelResponseList.get(i).getPropertyImagesResponseList())
                propertySliderImageModelResponseList.add(new PropertySliderImageModelResponse(sliderImages.getId(), sliderImages.getUrl(), propertySliderModelResponseList.get(i).getId()));

            for (SliderAmenitiesResponse sliderAmenities : propertySliderModelResponseList.get(i).getAmenityList())
                sliderAmenityList.add(new SliderAmenitiesResponse(sliderAmenities.getId(), sliderAmenities.getName(), sliderAmenities.getImageUrl(), sliderAmenities.isSelected(), propertySliderModelResponseList.get(i).getId()));
        }
    }

    /**
     * Logs, then opens MainActivity through intentToMain.
     */
    private void handleInsert() {
        Log.e(TAG, "handleInsert: Inserted successfully");
        intentToMain();
    }

    private void requestPermissionOnReadPhoneState() {
        permissions.requestPermission(this, Constants.readPhoneStatePermission, Constants.readPhoneStateRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant reruns doTheTask. A denial shows the explanation dialog and registers its
        // buttons: OK asks again, which brings the result back here, and Exit finishes the
        // activity.
        switch (requestCode) {
            case Constants.readPhoneStateRequestCode:
                if (checkPermissionOnReadPhoneState()) {
                    doTheTask();
                } else {
                    showCustomAlertDialog();
                    setClickOnDialogBtn();
                }
                break;
        }
    }

    private void setClickOnDialogBtn() {
        DialogButtonInterface dialogButtonInterface = new DialogButtonInterface() {
            @Override
            public void clickOnPositiveBtn() {
                requestPermissionOnReadPhoneState();
                isClickOnActivePermission = true;
            }

            @Override
            public void clickOnNegativeBan() {
                Splash.this.finish();
            }
        };
        viewHelper.setButtonListener(dialogButtonInterface);
    }

    private void showCustomAlertDialog() {
        viewHelper.showAlertDialog(this, getString(R.string.show_explanation_about_permission)
                , getString(R.string.ok), getString(R.string.exit));
    }

    /**
     * Checks the permission against the application context.
     */
    private boolean checkPermissionOnReadPhoneState() {
        return permissions.checkCustomPermission
                (getApplicationContext(), Constants.readPhoneStatePermission);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
