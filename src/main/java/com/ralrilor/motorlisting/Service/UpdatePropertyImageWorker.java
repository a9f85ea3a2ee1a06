/*
 * Background worker that compresses a list of property images and uploads them in one multipart
 * request for a single property, reporting the outcome as a notification. updateImage runs the
 * steps in order: fillArrayBeforeCompressImage compresses the images one at a time into
 * compressedFile, convertImageToMultiPart turns each compressed file into a form part, and the
 * request then goes out with the property id and user id. The result field starts as success and
 * is what doWork returns once the blocking call ends.
 */
package com.ralrilor.motorlisting.Service;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.AddPropertyModel.UpdatePropertyImage;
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

public class UpdatePropertyImageWorker extends Worker {

    private HelperClass helperClass = new HelperClass();
    private WorkerParameters parameters;
    private  Context context;
    /**
     * WorkManager creates a fresh worker for each run, so a retry starts with empty lists and
     * compresses every image again.
     */
    private List<MultipartBody.Part> partArrayList = new ArrayList<>();
    private List<File> compressedFile = Collections.synchronizedList(new ArrayList<>());
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Stays success when the server replies with any code, a failure code included; only a failed
     * request changes it.
     */
    private Result result = Result.success();

    public UpdatePropertyImageWorker(   Context context, WorkerParameters parameters) {
        super(context, parameters);
        this.context = context;
        this.parameters = parameters;
    }

    @Override
    public Result doWork() {
        updateImage();
        return result;
    }

    private void updateImage() {

        // A missing PropertyId is sent as 0.
        int propertyId = parameters.getInputData().getInt("PropertyId", 0);
        String[] propertyImageFileName = parameters.getInputData().getStringArray("ImageFileName");

        // Without an ImageFileName array nothing is compressed, no parts are built and the request
        // still goes out; an empty array does the same, since the waiting loop never runs.
        if (propertyImageFileName != null) {
            fillArrayBeforeCompressImage(propertyImageFileName);
        }
        convertImageToMultiPart();

        UpdatePropertyImage updatePropertyImage = new UpdatePropertyImage();
        updatePropertyImage.setPropId(propertyId);

        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(context), updatePropertyImage);

        ServiceInterface serviceInterface = ApiClient.getClient().create(ServiceInterface.class);

        // Waits for the reply, so that doWork reports it: a failed request is retried.
        serviceInterface.addPropertyImage(headerRequest, partArrayList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toBlocking()
                .subscribe(headerResponse -> handleAddPropertyImage(headerResponse),
                        e -> {
                            handleError(e);
                            result = Result.retry();
                        });
    }

    private void convertImageToMultiPart() {

        // The list is in input order, because each compression starts only after the previous one
        // has added its entry.
        for (File file : compressedFile) {
            if (file == null) {
                continue;
            }
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("/"), file);

            // Every part uses the form field name file and keeps the compressed file's own name.
            MultipartBody.Part body = MultipartBody.Part.createFormData(
                    "file", file.getName(), requestFile);

            partArrayList.add(body);

        }

    }

    private void handleError(Throwable e) {
        Log.d("MotionScene", "handleError: " + e);
        viewHelper.showNotificationMessage(getApplicationContext().getString(R.string.error), e.getMessage(),
                getApplicationContext(), R.drawable.app_icon_rounded_image,
                getApplicationContext().getString(R.string.upload_image_channel_id));

    }

    private void handleAddPropertyImage(HeaderResponse headerResponse) {
        // Either branch uses the upload channel and leaves result unchanged.
        if (headerResponse.getResponseCode() == 1) {
            viewHelper.showNotificationMessage(getApplicationContext().getString(R.string.success),
                    headerResponse.getResponseMessage(), getApplicationContext(),
                    R.drawable.app_icon_rounded_image, getApplicationContext().getString(R.string.upload_image_channel_id));

        } else {
            viewHelper.showNotificationMessage(getApplicationContext().getString(R.string.faild),
                    headerResponse.getResponseMessage(), getApplicationContext(),
                    R.drawable.app_icon_rounded_image, getApplicationContext().getString(R.string.upload_image_channel_id));
        }

    }

    // Compresses the images one by one, waiting for each previous compression to finish
    private void fillArrayBeforeCompressImage(String[] propertyImageUriList) {

        // This busy-waits until a callback has added a compressed file for every input. pos moves
        // forward only once the count matches pos, so a second compression never starts before the
        // first one is done. A compression that fails adds null, which convertImageToMultiPart skips.
        int pos = 0;
        // Worked example with three URIs: pos 0 starts the first compression and becomes 1; the
        // loop spins until the list holds one entry, then starts the second and pos becomes 2; the
        // third starts when the list holds two; the loop ends when it holds three.
        while (compressedFile.size() != propertyImageUriList.length) {
            if (pos == 0) {
                Uri imageUri = Uri.parse(propertyImageUriList[pos]);
                doCompress(new File(imageUri.getPath()));
            } else if (!compressedFile.isEmpty() && compressedFile.size() == pos) {
                if (compressedFile.size() == propertyImageUriList.length)
                    continue;
                else {
                    Uri imageUri = Uri.parse(propertyImageUriList[pos]);
                    doCompress(new File(imageUri.getPath()));
                }
            } else {
                continue;
            }
            pos++;
        }
    }

    private void doCompress(File file) {
        // Keeps the image within 640x480 as a JPEG at quality 100; the result (null if it fails)
        // arrives on an io thread.
        new Compressor(context)
                .setMaxWidth(640)
                .setMaxHeight(480)
                .setQuality(100)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFileAsFlowable(file)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(compressedImage -> handleCompressPropertyImage(compressedImage), e -> {
                    handleError(e);
                    // Adding null still raises the list size, which lets the waiting loop move to
                    // the next image or finish instead of spinning forever.
                    compressedFile.add(null);
                });

    }

    private void handleCompressPropertyImage(File file) {
        // This runs on an io thread while fillArrayBeforeCompressImage reads the list from the
        // worker thread; the list is synchronized so that the waiting loop sees each addition.
        compressedFile.add(file);

    }
}
