/*
 * Background worker that shrinks a stored profile picture, uploads it as the user's new profile
 * image and shows the outcome as a notification. doWork passes the input path to compressImage;
 * the compressed file goes to handleCompressImage, which Base64-encodes it and calls
 * upDateProfileImage, whose reply reaches handleUpdateProfileImage. Both stages block the worker
 * thread, and the shared result field starts as success and becomes retry only when the upload
 * call itself fails.
 */
package com.ralrilor.motorlisting.Service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.crashlytics.android.Crashlytics;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.UpdateUserPictureModelRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import id.zelory.compressor.Compressor;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;

public class UpdateProfileImageWorkerManger extends Worker {


    private ViewHelper viewHelper = new ViewHelper();
    private HelperClass helperClass = new HelperClass();
    private WorkerParameters workerParameters;
    private Context context;
    /**
     * A failed compression, or a reply with a code other than 1, leaves this as success, so such
     * work is not retried.
     */
    private Result result = Result.success();
    public UpdateProfileImageWorkerManger(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.workerParameters = workerParameters;
        this.context = context;
    }

    @Override
    public Result doWork() {
        // Waits while compression and upload go on, so that a failed upload is retried.
        compressImage(workerParameters.getInputData().getString("ProfileImagePath"));
        return result;
    }



    private void compressImage(String filepath) {
        // A missing path makes new File throw a NullPointerException before any stream starts; it
        // is only logged, so the work still succeeds.
        try {
            // Compressor returns an RxJava 2 Flowable, hence the io.reactivex Schedulers;
            // blockingSubscribe keeps doWork waiting and runs the callbacks on the worker thread.
            // The picture is kept within 320x480 as a JPEG at quality 75.
            new Compressor(context)
                    .setMaxWidth(320)
                    .setMaxHeight(480)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFileAsFlowable(new File(filepath))
                    .subscribeOn(Schedulers.io())
                    .blockingSubscribe(file ->handleCompressImage(file), e -> handleError(e));
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void handleError(Throwable e){
        Crashlytics.logException(e);
        viewHelper.showNotificationMessage(context.getString(R.string.error),
                e.getMessage(), context, R.drawable.app_icon_rounded_image, "Update YGP Profile Image");

    }
    private void handleCompressImage(File file){
        // The compressed file is decoded back into a bitmap only so it can be sent as Base64 text
        // in the request.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        UpdateUserPictureModelRequest pictureRequest = new UpdateUserPictureModelRequest(
                viewHelper.returnImageInBase64(bitmap));

        upDateProfileImage(pictureRequest);


    }

    private void upDateProfileImage(UpdateUserPictureModelRequest userProfileImageRequest){
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(context), userProfileImageRequest);
        ServiceInterface serviceInterface = ApiClient.getClient().create(ServiceInterface.class);

        // The Retrofit call uses RxJava 1 types, hence the fully qualified rx Schedulers;
        // toBlocking makes subscribe return only after the reply or error is handled, so result is
        // final when doWork reads it.
        serviceInterface.updateProfileImage(headerRequest)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toBlocking()
                .subscribe(headerResponse -> handleUpdateProfileImage(headerResponse), e-> {
                    handleError(e);
                    result = Result.retry();
                });

    }

    private void handleUpdateProfileImage(HeaderResponse headerResponse){
        // Code 1 counts as success; any other code shows the server's message under the failed
        // title.
        if (headerResponse.getResponseCode() == 1) {
            viewHelper.showNotificationMessage(context.getString(R.string.success),
                    headerResponse.getResponseMessage(), context, R.drawable.app_icon_rounded_image, "Update YGP Profile Image");
        } else {
            viewHelper.showNotificationMessage(context.getString(R.string.faild),
                    headerResponse.getResponseMessage(), context, R.drawable.app_icon_rounded_image, "Update YGP Profile Image");

        }
    }
}
