/*
 * Wraps Android runtime-permission checks and requests, plus a Play Services location-settings
 * check. The check methods ask ContextCompat whether a permission is granted and return a boolean.
 * The request methods ask the system to show the permission dialog, but only on API 23 or later,
 * and the outcome reaches the caller's permission-result callback under the given request code.
 * enableLocationDirectly asks whether device location settings suit a high-accuracy request and,
 * when the user can change them, opens the system dialog from the given activity. The class holds
 * no state, so calls are independent.
 */
package com.ralrilor.motorlisting.Helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class Permissions {
    /**
     * True only for PERMISSION_GRANTED; a denied permission gives false.
     */
    public boolean checkCustomPermission(Context context, String permission) {
        int result = ContextCompat.checkSelfPermission(context, permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission(Activity activity, String permission, int requestCode) {
        // Below API 23 permissions are granted at install, so nothing is shown and no result
        // callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    public void requestPermission(Fragment fragment, String permission, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requesting through the fragment sends the result to the fragment's own
            // permission-result callback rather than the activity's.
            fragment.requestPermissions(new String[]{permission}, requestCode);
        }
    }

    /**
     * Collects the permissions not yet granted and returns true only when none are left, so an
     * empty input list also gives true.
     */
    public boolean checkMultiPermissions(Activity activity, @NonNull List<String> permissions) {
        int permissionSize = permissions.size();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < permissionSize; i++) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                list.add(permissions.get(i));
            }
        }
        return list.isEmpty();
    }

    /**
     * Only permissions not yet granted are requested; when every one is already granted, no dialog
     * opens and no result callback arrives.
     */
    public void requestMultiPermissions(Activity activity, @NonNull List<String> permissions,
                                        int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permissionSize = permissions.size();
            List<String> list = new ArrayList<>();
            for (int i = 0; i < permissionSize; i++) {
                if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permissions.get(i)) != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissions.get(i));
                }
            }
            if (!list.isEmpty()) {
                ActivityCompat.requestPermissions(activity, list.toArray(new String[list.size()]), requestCode);
            }
        }
    }

    /**
     * The request asks for high accuracy, with updates every 10000 ms and none faster than every
     * 5000 ms; the settings check runs asynchronously, so this method returns before any dialog
     * appears.
     */
    public void enableLocationDirectly(Activity activity) {
        try {
            Context context = activity.getApplicationContext();
            @SuppressLint("RestrictedApi") GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API).build();
            mGoogleApiClient.connect();
            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequest.setInterval(10000);
            mLocationRequest.setFastestInterval(5000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);
            SettingsClient client = LocationServices.getSettingsClient(activity.getApplicationContext());
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
            task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                @Override
                public void onComplete(Task<LocationSettingsResponse> task) {
                    try {
                        // getResult throws ApiException when the settings do not satisfy the
                        // request; a normal return means location is already usable and nothing
                        // more happens.
                        LocationSettingsResponse response = task.getResult(ApiException.class);
                    } catch (ApiException exception) {

                        switch (exception.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                try {
                                    resolvable.startResolutionForResult(activity, 1);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                            // The exception can be resolved here, so the system dialog starts; its
                            // outcome reaches the activity's onActivityResult with the
                            // RESOLUTION_REQUIRED value as the request code. Status codes other
                            // than the two listed cases are ignored.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
                                    resolvableApiException.startResolutionForResult(activity, LocationSettingsStatusCodes.RESOLUTION_REQUIRED);
                                } catch (IntentSender.SendIntentException e) {
                                    Log.e("IntentSender: " , e.getMessage());
                                }
                                break;
                        }
                    }
                }
            });
        } catch (Exception exception) {
            // Any failure while building or starting the check is only logged, so the caller gets
            // no signal.
            Log.e("DialogOfLocationCrashed", exception.getMessage());
        }
    }

}
