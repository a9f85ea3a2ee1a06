/*
 * Mark-as-sold and delete follow the same path. Each one shows the progress layer, builds a
 * HeaderRequest from the stored user id and the ad's id, sends it on an IO thread, and handles the
 * answer on the main thread in handleActionResponse or handleError. Both of those handlers hide
 * the progress layer first. Boost makes no server call: it passes the ad's id to BoostProperty.
 * The ad is read from the arguments in onCreateView, and the list callback is optional and set by
 * the caller before the dialog is shown.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Fragments.BoostProperty;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateMyPropertyList;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.MyPropertyModel.ChangeStateModelRequest;
import com.ralrilor.motorlisting.Models.MyPropertyModel.DeleteMyPropertyRequest;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Actions on one of the user's own ads (argument "myPropertyModel"): mark it as sold, delete it,
 * or open BoostProperty to change its add-ons. After a successful sold/delete call the My Properties
 * list is told through UpdateMyPropertyList (type 2 marked with the server's message, type 1
 * deleted with the deletion message) and the dialog closes.
 */
public class MyPropertyActionDialog extends DialogFragment {
    /**
     * Prefix for the error log written by handleError.
     */
    private static final String TAG = "MyPropertyAction: ";

    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;

    /**
     * Every button handler reads this ad's id, so the dialog must be shown with the
     * "myPropertyModel" argument.
     */
    private PropertyModelResponse propertyModel;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * When this is null, a successful action still closes the dialog but the list is not told.
     */
    private UpdateMyPropertyList updateMyPropertyList;

    public void setUpdateMyPropertyList(UpdateMyPropertyList updateMyPropertyList) {
        this.updateMyPropertyList = updateMyPropertyList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_property_action_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        if (getArguments() != null)
            propertyModel = getArguments().getParcelable("myPropertyModel");
        return view;
    }

    @OnClick(R.id.mark_as_sold_btn_my_property_action)
    void setClickOnMarkAsSold() {
        // The layer stays visible until one of the two response handlers hides it.
        viewHelper.showProgress(getActivity(), progressBar);
        // The request pairs the user id that HelperClass stores for this context with a body that
        // carries the ad's id.
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                new ChangeStateModelRequest(propertyModel.getId(), true));
        // The call runs on the IO scheduler and its result comes back on the main thread, because
        // both handlers touch views; type 2 marks this as a state change.
        ApiClient.getClient().create(ServiceInterface.class)
                .changePropertyState(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleActionResponse(response, 2), this::handleError);
    }

    @OnClick(R.id.delete_btn_my_property_action)
    void setClickOnDelete() {
        // Same flow as mark-as-sold; only the request body, the endpoint and the type (1) differ.
        viewHelper.showProgress(getActivity(), progressBar);
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                new DeleteMyPropertyRequest(propertyModel.getId()));
        ApiClient.getClient().create(ServiceInterface.class)
                .deleteProperty(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleActionResponse(response, 1), this::handleError);
    }

    /**
     * Opens the add-ons screen for this ad in the main container; Back returns to the list.
     */
    @OnClick(R.id.boost_btn_my_property_action)
    void setClickOnBoost() {
        // The bundle carries the isForUpdate flag and the ad's id for BoostProperty to read.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForUpdate", true);
        bundle.putInt("propertyId", propertyModel.getId());
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new BoostProperty(),
                getFragmentManager(), true, bundle);
        // The replacement is requested before dismiss, so the fragment manager is read while the
        // dialog is still attached.
        dismiss();
    }

    @OnClick(R.id.cancel_btn_my_property_action)
    void setClickOnCancel() {
        dismiss();
    }

    /**
     * MyProperty recognises a deletion only by the exact deletion message, so type 1 sends that.
     */
    private void handleActionResponse(HeaderResponse response, int type) {
        // Hidden first, so the layer goes away whether the server accepted the action or not.
        viewHelper.hideProgress(getActivity(), progressBar);
        // A responseCode of 1 means success; any other code keeps the dialog open and shows the
        // server's message as a toast.
        if (response.getResponseCode() == 1) {
            // For example, a delete calls doUpdate with the successfully_deleted string and 1,
            // while mark-as-sold passes the server's responseMessage and 2.
            if (updateMyPropertyList != null)
                updateMyPropertyList.doUpdate(type == 1 ? getString(R.string.successfully_deleted)
                        : response.getResponseMessage(), type);
            dismiss();
        } else if (getContext() != null) {
            viewHelper.showToast(getContext(), response.getResponseMessage());
        }
    }

    /**
     * Any error from the call only hides the layer and writes a log; the dialog stays open and
     * shows no message.
     */
    private void handleError(Throwable throwable) {
        viewHelper.hideProgress(getActivity(), progressBar);
        Log.e(TAG, "handleError: ", throwable);
    }
}
