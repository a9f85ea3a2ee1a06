/*
 * Turns a Location passed in an Intent into a readable address on the IntentService worker thread,
 * using an English Geocoder. It sends the outcome back through the ResultReceiver carried by the
 * same Intent. onHandleIntent must store receiver before deliverResultToReceiver reads it. After
 * geocoding returns or throws IOException or IllegalArgumentException, exactly one result is sent.
 */
package com.ralrilor.motorlisting.Service;

import android.app.IntentService;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FetchAddressIntentService extends IntentService {

    private static final String TAG = "AddressIntentService: ";
    protected ResultReceiver receiver;

    public FetchAddressIntentService() {
        super("FetchAddressIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }
        // Both extras are required: a missing location throws at the getLatitude call, and a
        // missing receiver throws when a result is sent.
        receiver = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.RECEIVER");
        Location location = intent.getParcelableExtra("com.google.android.gms.location.sample.locationaddress.LOCATION_DATA_EXTRA");
        String errorMessage = "";

        List<Address> addresses = null;

        try {
            // Asks for at most one match, so only addresses.get(0) is used below.
            addresses = new Geocoder(getApplicationContext(), Locale.ENGLISH).getFromLocation(location.getLatitude(), location.getLongitude(), 1);

        } catch (IOException ioException) {
            errorMessage = getString(R.string.service_not_available);
            Log.e(TAG, errorMessage, ioException);
        } catch (IllegalArgumentException illegalArgumentException) {
            errorMessage = getString(R.string.invalid_lat_long_used);
            Log.e(TAG, errorMessage + ". Latitude = " + location.getLatitude() + ", Longitude = " + location.getLongitude(), illegalArgumentException);
        }
        // errorMessage is still empty only when no exception occurred. An exception's message is
        // therefore kept, and only a plain empty result gets the no-address text.
        if (addresses == null || addresses.size() == 0) {
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.no_address_found);
                Log.e(TAG, errorMessage);
            }
            deliverResultToReceiver(Constants.FAILURE_RESULT, errorMessage);
        } else {
            Address address = addresses.get(0);
            ArrayList<String> addressFragments = new ArrayList<>();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressFragments.add(address.getAddressLine(i));
            }
            Log.i(TAG, getString(R.string.address_found));
            deliverResultToReceiver(Constants.SUCCESS_RESULT, TextUtils.join(System.getProperty("line.separator"), addressFragments));


        }


    }


    /**
     * receiver is the one the intent carried, set in onHandleIntent.
     */
    private void deliverResultToReceiver(int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", message);
        receiver.send(resultCode, bundle);
    }


}
