/*
 * Wraps one private SharedPreferences file, named by Constants.sharedPreferencesName, with typed
 * getters and setters, and builds search requests from filter values that screens store there
 * under fixed string keys. propertyModelRequest reads those keys through getIntFromShared,
 * getStringFromShared and the private list builders, and clearFilterData writes neutral values
 * back, so the key names in both must match for a cleared filter to drop out of the next request.
 * Other methods fill static fields in Constants (notification token, OS description, app version),
 * resolve a content Uri to a file path, check connectivity and open the Room database.
 */
package com.ralrilor.motorlisting.Helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ralrilor.motorlisting.Abstract.UGPDataBase;
import com.ralrilor.motorlisting.Models.PropertyAdsOnModelRequest;
import com.ralrilor.motorlisting.Models.PropertyModel.AmenitiesToSearchRequest;
import com.ralrilor.motorlisting.Models.PropertyModel.MultiSearch;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelRequest;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds no state of its own; every method reads or writes the preferences file or static Constants
 * fields, so separate instances behave the same.
 */
public class HelperClass {

    /**
     * Returns 0 for a key that was never written, the same value logOut and clearFilterData store,
     * so a caller cannot tell an unset key from a cleared one; a key stored with another type
     * makes getInt throw ClassCastException.
     */
    public int getIntFromShared(Context context, String value) {

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        return prefs.getInt(value, 0);
    }

    public void setIntToShared(Context context, String key, int value) {

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        // apply updates the in-memory map at once and writes to disk in the background, so a read
        // straight after this call already sees the new value.
        prefs.edit()
                .putInt(key, value)
                .apply();


    }

    public String getStringFromShared(Context context, String value) {

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        // Absent keys read as the empty string, the same value clearFilterData writes for the
        // keyword, so a cleared keyword and a never-set one look alike.
        return prefs.getString(value, "");
    }

    public void setStringToShared(Context context, String key, String data) {

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        prefs.edit()
                .putString(key, data)
                .apply();


    }

    public int getUserId(Context context) {

        // Returns 0 both before any user id is stored and after logOut.
        return getIntFromShared(context, Constants.userIdShared);

    }

    public void addBooleanToShared(Activity activity, String name, boolean bool_value) {
        // Same effect as setBooleanToShared, but takes an Activity, which is itself a Context.
        SharedPreferences prefs = activity.getSharedPreferences(Constants.sharedPreferencesName, Context.MODE_PRIVATE);

        prefs.edit().putBoolean(name, bool_value).apply();

    }


    public String getAppLanguage(Context context) {

        // Returns the empty string until a language has been stored.
        return getStringFromShared(context, Constants.appLanguageShared);
    }

    public void setBooleanToShared(Context context, String key, boolean value){
        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        prefs.edit()
                .putBoolean(key, value)
                .apply();
    }


    public boolean getBooleanFromShared(Context context, String value) {

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        return prefs.getBoolean(value, false);
    }

    public void setDoubleToShared(Context context, String key, double value){

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        // The value is narrowed to float, so getDoubleFromShared gives back float precision:
        // storing 0.1 reads back as 0.10000000149011612.
        prefs.edit()
                .putFloat(key, (float) value)
                .apply();
    }

    public double getDoubleFromShared(Context context, String value){
        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName,
                Context.MODE_PRIVATE);

        // A missing key gives 0.0; the stored float is widened back to double.
        return prefs.getFloat(value, 0);

    }

    public void getDeviceSerial(Context mContext) {
    }


    /**
     * Fetches the Firebase instance token only while Constants.notificationToken is still empty,
     * so calls after a success make no request; the lookup is asynchronous, so this returns at
     * once and code reading the field straight after the call still sees the empty string.
     */
    public void getDeviceToken() {

        if (Constants.notificationToken.equals("")) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                        @Override
                        public void onComplete(@NonNull Task<InstanceIdResult> task) {
                            if (!task.isSuccessful()) {
                                // On failure the token stays empty, so the next call to
                                // getDeviceToken asks again.
                                Crashlytics.log(task.getException().getMessage());
                                return;
                            }

                            try {
                                // If getResult or getToken throws, the token keeps its previous
                                // value and the log lines below still run with it.
                                Constants.notificationToken = task.getResult().getToken();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Log.e("TAG", "Notification Token: " + Constants.notificationToken);
                            Crashlytics.log(Constants.notificationToken);
                        }
                    });
        }
    }

    public void getOsVersion() {

        // Produces text such as "Device model: <model> ,Android version: 10 , Api level: 29";
        // Build.VERSION.SDK is the API level as a string.
        Constants.osVersion = "Device model: " + Build.MODEL + " ,"
                + "Android version: " + Build.VERSION.RELEASE + " ,"
                + " Api level: " + Build.VERSION.SDK;

    }


    public void getAppVersion(Context context) {

        try {

            // Flag 0 asks for no extra package details; only versionName is read.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // If the package lookup fails, Constants.applicationVersion keeps whatever value it
            // had before.
            Constants.applicationVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a Uri into a filesystem path, or null when none is found; document Uris from the
     * external storage, downloads and media providers are first rewritten to a plain path or to a
     * content Uri plus selection, then content Uris are queried for the DATA column, file Uris
     * give their path directly, and any other scheme returns null.
     */
    @SuppressLint("NewApi")
    public String getFilePath(Context context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;

        // Document Uris only exist from KitKat on, which is what the @SuppressLint above leans on
        // this check for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                // "DCIM/a.jpg" and gives <external storage dir>/DCIM/a.jpg; the part before the
                // colon is not used in the path.
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The downloads document id is parsed as a long.
                try {
                    uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                } catch (NumberFormatException e) {
                    // A non-numeric id, as newer devices give, leaves the document Uri itself to
                    // be queried below.
                }
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // An id such as "image:42" yields type "image" and row id "42".
                final String type = split[0];

                // Only these three types swap in a MediaStore table; any other type keeps the
                // document Uri but still gets the _id selection below.
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                // Selects the one row whose _id equals the part after the colon, inside the table
                // chosen above.
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Only the DATA column is requested, the column read as the path below.
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // Stays 0 only when the cursor is null, and then the read below is skipped.
                int column_index = 0;
                if (cursor != null) {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result has no
                    // DATA column; the catch below logs it and the method returns null.
                    column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                }
                // An empty cursor falls through and returns null.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                Log.e("getFilePath: ", e.getMessage());
            } finally {
                // Closing in finally releases the cursor after the early return and after
                // exceptions alike.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Each of these three checks compares the Uri authority with one document provider's fixed
     * authority string.
     */
    private boolean isExternalStorageDocument(Uri uri) {

        return "com.android.externalstorage.documents".equals(uri.getAuthority());

    }

    private boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());

    }

    private boolean isMediaDocument(Uri uri) {

        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public boolean checkIfConnectedToInternetConnection(Context context) {

        ConnectivityManager manger = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = manger.getActiveNetworkInfo();

        // No active network gives false; a network that is still connecting counts as connected.
        return info != null && info.isConnectedOrConnecting();

    }

    /**
     * Builds the request for one page from the stored filter keys; each missing key contributes 0,
     * "" or an empty list, and the literal 0 and false arguments are fixed values, not read from
     * preferences. The argument order must match PropertyModelRequest's constructor exactly, since
     * most neighbours are ints and a swap would still compile.
     */
    public PropertyModelRequest propertyModelRequest(Context context, int pageNum) {

        return new PropertyModelRequest(

                pageNum,
                getIntFromShared(context, "typeId"),
                getIntFromShared(context, "sortTypeId"),
                getCategoryList(context),
                getMakeList(context),
                getModelList(context),
                getExteriorColorList(context),
                getInteriorColorList(context),
                getIntFromShared(context, "countryIdShared"),
                0,
                false,
                0,
                0,
                getIntFromShared(context, "miniPrice"),
                getIntFromShared(context, "maxPrice"),
                getIntFromShared(context, "miniArea"),
                getIntFromShared(context, "maxArea"),
                getIntFromShared(context, "startYearId"),
                getIntFromShared(context, "endYearId"),
                getStringFromShared(context, "keyWordShared"),
                0,
                getIntFromShared(context, "numberOfDoorId"),
                getIntFromShared(context, "fuelTypeId"),
                getIntFromShared(context, "transmissionId"),
                getIntFromShared(context, "engineId"),
                getIntFromShared(context, "driverTypeId"),
                getIntFromShared(context, "conditionId"),
                getExtraFeature(context),
                getAdsOn(context)

        );
    }

    private List<MultiSearch> getTypeList(Context context) {

        List<MultiSearch> typeList = new ArrayList<>();

        Set<String> typeSet = getListOfString(context, "typeSetIds");


        if (!typeSet.isEmpty()) {

            for (String value : typeSet) {

                typeList.add(new MultiSearch(Integer.valueOf(value)));

            }
        }

        return typeList;
    }

    /**
     * Each list builder turns a stored string set into request objects, for example {"3", "12"}
     * into MultiSearch(3) and MultiSearch(12); every entry must parse as an int or Integer.valueOf
     * throws NumberFormatException, which nothing here catches, and the set has no fixed order, so
     * list order can differ between calls.
     */
    private List<MultiSearch> getCategoryList(Context context) {

        List<MultiSearch> categoryList = new ArrayList<>();

        Set<String> categorySet = getListOfString(context, "categorySetIds");


        if (!categorySet.isEmpty()) {

            for (String value : categorySet) {

                categoryList.add(new MultiSearch(Integer.valueOf(value)));

            }
        }

        return categoryList;
    }

    private List<MultiSearch> getExteriorColorList(Context context) {

        List<MultiSearch> exteriorColorList = new ArrayList<>();

        Set<String> exteriorColorSet = getListOfString(context, "exteriorColorSetIds");

        if (!exteriorColorSet.isEmpty()) {

            for (String value : exteriorColorSet) {
                exteriorColorList.add(new MultiSearch(Integer.valueOf(value)));
            }
        }
        return exteriorColorList;
    }

    private List<MultiSearch> getInteriorColorList(Context context) {
        List<MultiSearch> interiorColorList = new ArrayList<>();

        Set<String> interiorColorSet = getListOfString(context, "interiorColorSetIds");

        if (!interiorColorSet.isEmpty()) {

            for (String value : interiorColorSet)
                interiorColorList.add(new MultiSearch(Integer.valueOf(value)));
        }

        return interiorColorList;
    }

    /**
     * Same conversion as the other builders, but into AmenitiesToSearchRequest objects.
     */
    private List<AmenitiesToSearchRequest> getExtraFeature(Context context) {

        List<AmenitiesToSearchRequest> extraList = new ArrayList<>();

        Set<String> extraSet = getListOfString(context, "extraFeatureSetIds");

        if (!extraSet.isEmpty()) {
            for (String value : extraSet) {

                extraList.add(new AmenitiesToSearchRequest(Integer.valueOf(value)));
            }
        }
        return extraList;
    }

    private List<MultiSearch> getMakeList(Context context) {
        List<MultiSearch> makeList = new ArrayList<>();

        Set<String> makeSet = getListOfString(context, "makeIds");

        if (!makeSet.isEmpty()) {
            for (String value : makeSet) {
                makeList.add(new MultiSearch(Integer.valueOf(value)));
            }
        }
        return makeList;
    }

    private List<MultiSearch> getModelList(Context context) {

        List<MultiSearch> modelList = new ArrayList<>();

        Set<String> modelSet = getListOfString(context, "modelIds");

        if (!modelSet.isEmpty()) {
            for (String value : modelSet) {
                modelList.add(new MultiSearch(Integer.valueOf(value)));
            }
        }
        return modelList;
    }

    /**
     * Same conversion again, into PropertyAdsOnModelRequest objects from the "adsOnSetIds" key.
     */
    private List<PropertyAdsOnModelRequest> getAdsOn(Context context) {

        List<PropertyAdsOnModelRequest> adsOnList = new ArrayList<>();

        Set<String> adsOnSet = getListOfString(context, "adsOnSetIds");

        if (!adsOnSet.isEmpty()) {

            for (String value : adsOnSet) {
                adsOnList.add(new PropertyAdsOnModelRequest(Integer.valueOf(value)));
            }
        }
        return adsOnList;
    }

    /**
     * For a missing key the result is the new empty set, not null; a stored set is returned as
     * SharedPreferences holds it and should not be changed in place.
     */
    public Set<String> getListOfString(Context context, String key) {
        Set<String> set = new HashSet<>();
        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName, Context.MODE_PRIVATE);
        return prefs.getStringSet(key, set);
    }

    /**
     * Replaces the whole set under the key; to add one id, read with getListOfString, copy into a
     * new set, add to the copy and write it back here.
     */
    public void setStringSet(Context context, String key, Set<String> set) {

        SharedPreferences prefs = context.getSharedPreferences(Constants.sharedPreferencesName, Context.MODE_PRIVATE);

        prefs.edit()
                .putStringSet(key, set)
                .apply();

    }

    /**
     * Logs a Base64 SHA-1 digest of each signing certificate for the package "com.ralrilor.ugp".
     * If that package is not installed, the result is NameNotFoundException.
     */
    public void printHashKeyInLog(Activity activity) {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(
                    "com.ralrilor.ugp",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }

    }

    /**
     * Only the user id and name are reset; filter keys, language and every other stored value
     * survive, and getUserId then returns 0.
     */
    public void logOut(Context context) {

        context.getSharedPreferences(
                Constants.sharedPreferencesName, Context.MODE_PRIVATE)
                .edit()
                .putInt(Constants.userIdShared, 0)
                .putString(Constants.userNameShared, "")
                .apply();

    }

    /**
     * The "sortTypeId" and "countryIdShared" keys are not reset here.
     */
    public void clearFilterData(Context context) {
        setStringToShared(context, "keyWordShared", "");
        setIntToShared(context, "typeId", 0);
        setIntToShared(context, "startYearId", 0);
        setIntToShared(context, "endYearId", 0);
        setIntToShared(context, "fuelTypeId", 0);
        setIntToShared(context, "transmissionId", 0);
        setIntToShared(context, "engineId", 0);
        setIntToShared(context, "numberOfDoorId", 0);
        setIntToShared(context, "driverTypeId", 0);
        setIntToShared(context, "conditionId", 0);
        setIntToShared(context, "miniArea", 0);
        setIntToShared(context, "maxArea", 0);
        setIntToShared(context, "miniPrice", 0);
        setIntToShared(context, "maxPrice", 0);

        // One empty set is written under every list key, after which propertyModelRequest sends
        // empty lists for all of them.
        Set<String> set = new HashSet<>();
        setStringSet(context, "typeSetIds", set);
        setStringSet(context, "categorySetIds", set);
        setStringSet(context, "exteriorColorSetIds", set);
        setStringSet(context, "interiorColorSetIds", set);
        setStringSet(context, "extraFeatureSetIds", set);
        setStringSet(context, "adsOnSetIds", set);
        setStringSet(context, "makeIds", set);
        setStringSet(context, "modelIds", set);

    }

    public UGPDataBase getUgpDataBase(Context context) {

        // Each call builds a new database instance over the same "ugp_db" file; without
        // allowMainThreadQueries, Room rejects queries made on the main thread.
        return Room.databaseBuilder(context,
                UGPDataBase.class, "ugp_db").
                build();
    }

}
