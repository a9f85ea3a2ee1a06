/*
 * Background worker that records one activity-log entry: it reads a property id and a screen key
 * from its input data, adds the user id, and sends them to the server.
 */
package com.ralrilor.motorlisting.Service;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.ActivityLogModelRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Network.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UgpStatisticsWorkerManger extends Worker {

    private Context context;
    private WorkerParameters workerParameters;
    private HelperClass helperClass = new HelperClass();

    public UgpStatisticsWorkerManger(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        this.workerParameters = workerParameters;
    }

    @Override
    public Result doWork() {
        getDataForActivityLog();
        // The request is only subscribed, not awaited, so this returns success before the call
        // ends and the outcome never causes a retry.
        return Result.success();
    }


    private void  getDataForActivityLog(){
        // A missing propertyId is sent as 0 and a missing screenKey as null; neither is checked
        // first.
        ActivityLogModelRequest activityLogModelRequest = new ActivityLogModelRequest(
                workerParameters.getInputData().getInt("propertyId",
                        0),
                workerParameters.getInputData().getString("screenKey"));

        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getApplicationContext()),
                activityLogModelRequest);

        ServiceInterface serviceInterface = ApiClient.getClient().create(ServiceInterface.class);

        // The result and any error are dropped.
        serviceInterface.addActivityLog(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, throwable -> { });


    }

    private void getDataForScreenKey(){

    }
}
