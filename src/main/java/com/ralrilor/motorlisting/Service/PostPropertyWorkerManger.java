/*
 * A WorkManager task that uploads a new vehicle listing in the background. doWork runs
 * doPostProperty synchronously. That method reads string arrays from the input Data and compresses
 * the images one at a time into compressedFileList. It then turns those files into multipart
 * parts, builds an AddPropertyRequest with amenity and add-on ids, and posts it wrapped in a
 * HeaderRequest. Because the subscription blocks, the returned result reflects the request:
 * success by default, or retry when the call errors. Outcomes are shown as notifications through
 * ViewHelper, and Constants.isPostAdPosted is set to false.
 */
package com.ralrilor.motorlisting.Service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.AddPropertyModel.AddPropertyRequest;
import com.ralrilor.motorlisting.Models.AddPropertyModel.PropertyAdOnsDto;
import com.ralrilor.motorlisting.Models.AddPropertyModel.PropertyAmenitiesDto;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostPropertyWorkerManger extends Worker {


    private static final String TAG = "PostJobWorker: ";
    private Context context;
    private WorkerParameters workerParameters;
    private HelperClass helperClass = new HelperClass();
    private List<String> imageStringList = new ArrayList<>();
    /**
     * Filled in input order, because each compression starts only after the previous entry has
     * arrived.
     */
    private List<File> compressedFileList = Collections.synchronizedList(new ArrayList<>());
    private ViewHelper viewHelper = new ViewHelper();
    private AddPropertyRequest addPropertyRequest;
    private List<PropertyAdOnsDto> adsOnList = new ArrayList<>();
    private List<PropertyAmenitiesDto> amenityList = new ArrayList<>();
    /**
     * Built from compressedFileList by convertImageToMultiPart and sent with the request. It stays
     * empty when there are no images or when every compression failed.
     */
    private List<MultipartBody.Part> partList = new ArrayList<>();
    /**
     * Starts as success and becomes retry only in the upload error handler. Compression errors and
     * a response code other than 1 leave it as success.
     */
    private Result result = Result.success();


    public PostPropertyWorkerManger(Context context, WorkerParameters workerParams) {
        super(context, workerParams);

        // Kept for Compressor, which needs a Context; the notifications use getApplicationContext
        // instead.
        this.context = context;
        this.workerParameters = workerParams;
    }

    @Override
    public Result doWork() {
        // Runs on the Worker's background thread, so the blocking calls below don't hold up the
        // UI; showProgressNotification has an empty body.
        showProgressNotification();
        doPostProperty();
        return result;
    }

    private void showProgressNotification() {
    }

    private void doPostProperty() {


        // All four arrays are optional. Without postPropertyList nothing is posted, and doWork
        // still returns success.
        String[] postPropertyArray = getInputData().getStringArray("postPropertyList");
        String[] amenityArray = getInputData().getStringArray("propertyAmenityList");
        String[] adsOnArray = getInputData().getStringArray("propertyAddsOn");
        String[] imageFileNameArray = getInputData().getStringArray("propertyImageFileName");


        if (postPropertyArray != null) {

            // Uses fixed positions: indexes 0 to 19 hold the listing fields as strings, so the
            // caller must fill the array in exactly this order. A non-numeric entry at a parsed
            // index throws NumberFormatException out of doWork.
            Integer categoryId = Integer.valueOf(postPropertyArray[0]);
            Integer makeId = Integer.valueOf(postPropertyArray[1]);
            Integer modelId = Integer.valueOf(postPropertyArray[2]);
            Integer cityId = Integer.valueOf(postPropertyArray[3]);
            Double actualPrice = null;
            Double price = null;
            // The two prices are parsed together. A bad value at index 4 or index 5 leaves both
            // actualPrice and price null, because a failure at index 5 also resets the actualPrice
            // already parsed.
            try {
                actualPrice = Double.valueOf(postPropertyArray[4]);
                price = Double.valueOf(postPropertyArray[5]);
            } catch (Exception exception) {
                actualPrice = null;
            }

            String adTitle = postPropertyArray[6];
            Double latitude = Double.valueOf(postPropertyArray[7]);
            Double longitude = Double.valueOf(postPropertyArray[8]);
            String city = postPropertyArray[9];
            String addressCoordinate = postPropertyArray[10];
            String fullAddress = postPropertyArray[11];
            Integer conditionId = Integer.valueOf(postPropertyArray[12]);
            Integer transmissionId = Integer.valueOf(postPropertyArray[13]);
            Integer fuelTypeId = Integer.valueOf(postPropertyArray[14]);
            Integer propertyTypeId = Integer.valueOf(postPropertyArray[15]);
            Integer colorId = Integer.valueOf(postPropertyArray[16]);
            Integer driverTypeId = Integer.valueOf(postPropertyArray[17]);
            String keywords = postPropertyArray[18];
            Integer mileage = Integer.valueOf(postPropertyArray[19]);


            // Compression must finish before the parts are built, because convertImageToMultiPart
            // only reads compressedFileList.
            if (imageFileNameArray != null) {
                fillArrayBeforeCompressImage(imageFileNameArray);

            }


            // Runs even when there are no images, which gives an empty partList.
            convertImageToMultiPart();


            if (amenityArray != null) {
                for (String amenity : amenityArray) {
                    // Each id string is parsed with Integer.valueOf, so a non-numeric amenity or
                    // add-on id aborts the work with NumberFormatException.
                    amenityList.add(new PropertyAmenitiesDto(Integer.valueOf(amenity)));
                }
            }

            if (adsOnArray != null) {
                for (String ads : adsOnArray) {
                    adsOnList.add(new PropertyAdOnsDto(Integer.valueOf(ads)));
                }
            }


            // The arguments are positional and must follow AddPropertyRequest's constructor order;
            // adTitle fills two consecutive slots.
            addPropertyRequest = new AddPropertyRequest(
                    actualPrice,
                    price,
                    adTitle,
                    adTitle,
                    categoryId,
                    longitude,
                    propertyTypeId,
                    makeId,
                    modelId,
                    conditionId,
                    transmissionId,
                    fuelTypeId,
                    colorId,
                    driverTypeId,
                    cityId,
                    keywords,
                    latitude,
                    addressCoordinate,
                    fullAddress,
                    city,
                    mileage,
                    amenityList,
                    adsOnList
            );


            // The current user id is read from HelperClass at send time, not taken from the input
            // data.
            HeaderRequest<AddPropertyRequest> headerRequest = new HeaderRequest<>(helperClass.getUserId(context)
                    , addPropertyRequest);

            // Waits for the reply, so that doWork reports it: a failed request is retried.
            ApiClient.getClient()
                    .create(ServiceInterface.class)
                    .addProperty(headerRequest, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .toBlocking()
                    .subscribe(
                            this::handleAddProperty
                            , throwable -> {
                                handleError(throwable);
                                result = Result.retry();
                            }
                    );


        }

    }

    private void handleAddProperty(HeaderResponse headerResponse) {

        // A response code of 1 counts as success. Any other code is shown as a failure
        // notification but still leaves result as success.
        if (headerResponse.getResponseCode() == 1) {
            viewHelper.showNotificationMessage(
                    getApplicationContext().getString(R.string.success)
                    , headerResponse.getResponseMessage()
                    , getApplicationContext()
                    , R.drawable.app_icon_rounded_image
                    , getApplicationContext().getString(R.string.upload_image_channel_id)
            );

        } else {
            viewHelper.showNotificationMessage(
                    getApplicationContext().getString(R.string.faild)
                    , headerResponse.getResponseMessage()
                    , getApplicationContext()
                    , R.drawable.app_icon_rounded_image
                    , getApplicationContext().getString(R.string.upload_image_channel_id)
            );


        }


        Constants.isPostAdPosted = false;
    }

    private void convertImageToMultiPart() {


        for (File file : compressedFileList) {
            if (file == null) {
                continue;
            }

            // Each file becomes one form part named file, which keeps its own file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("/"), file);
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            partList.add(multipartBody);

        }

        // Reset here, before the upload starts, so the flag is false even when the request later
        // fails.
        Constants.isPostAdPosted = false;

    }

    // Compresses the images one by one, waiting for each result before starting the next.
    private void fillArrayBeforeCompressImage(String[] imageFileNameArray) {
        // index counts the compressions started, and a new one starts only when the list size has
        // caught up to it, so at most one runs at a time. With three images: image 0 starts and
        // index becomes 1; at size 1 image 1 starts and index becomes 2; at size 2 image 2 starts;
        // the loop ends at size 3.
        int index = 0;
        // Busy-waits on this worker thread until every image has been compressed. An image that
        // fails to compress is counted as a null entry, which convertImageToMultiPart skips.
        while (compressedFileList.size() != imageFileNameArray.length) {
            if (index == 0) {
                Uri uri = Uri.parse(imageFileNameArray[index]);
                doCompress(new File(uri.getPath()));
                index++;
            } else if (!compressedFileList.isEmpty()) {
                if (compressedFileList.size() == index && compressedFileList.size() != imageFileNameArray.length) {
                    Uri uri = Uri.parse(imageFileNameArray[index]);
                    doCompress(new File(uri.getPath()));
                    index++;
                }
            }
        }
    }

    /**
     * Scales to fit 640x320 as JPEG at quality 100; the result is added asynchronously through
     * handleCompressImage, or null when the image can't be compressed.
     */
    private void doCompress(File file) {


        // compressToFileAsFlowable is an RxJava 2 stream, so this chain uses io.reactivex
        // schedulers, while the upload uses the RxJava 1 rx schedulers.
        new Compressor(context)
                .setMaxWidth(640)
                .setMaxHeight(320)
                .setQuality(100)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFileAsFlowable(file)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(
                        this::handleCompressImage
                        , throwable -> {
                            handleError(throwable);
                            // Adding null keeps the list size in step with index, so the wait loop
                            // can start the next image.
                            compressedFileList.add(null);
                        }
                );
    }

    private void handleError(Throwable throwable) {
        // Logs the full stack trace but puts only the throwable's message, which may be null, in
        // the notification.
        Log.e(TAG, "handleError: ", throwable);
        viewHelper.showNotificationMessage(
                getApplicationContext().getString(R.string.error)
                , throwable.getMessage()
                , getApplicationContext()
                , R.drawable.app_icon_rounded_image
                , getApplicationContext().getString(R.string.upload_image_channel_id)
        );




    }



    /**
     * Called on an IO thread while the wait loop polls this same list from another thread; the list
     * is synchronized so that the loop sees each addition.
     */
    private void handleCompressImage(File file) {


        compressedFileList.add(file);


    }


}
