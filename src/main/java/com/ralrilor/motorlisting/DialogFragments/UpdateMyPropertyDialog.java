/*
 * Lets the owner change the price of one listing or move on to editing its photos. The listing
 * arrives as a parcelable argument and prefills the price field. The update button checks that the
 * field is filled and posts the listing id and parsed price with the user id; on the main thread
 * the reply either notifies UpdateMyPropertyList and closes, or toasts the server message. The
 * photos button copies the listing's images into a new list, opens the image dialog through
 * ViewHelper and closes this one.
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

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateMyPropertyList;
import com.ralrilor.motorlisting.Models.AddPropertyModel.UpdatePriceModelRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits one of the user's own ads (argument "myPropertyModel"): a new price is sent to the server
 * and reported to UpdateMyPropertyList, and the photos button opens UpdatePropertyImageDialog for
 * the ad.
 */
public class UpdateMyPropertyDialog extends DialogFragment {
    private static final String TAG = "UpdateMyProperty: ";

    @BindView(R.id.price_text_input_layout_update_my_property)
    TextInputLayout priceTextInputLayout;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;

    /**
     * Set only from the arguments; the price and photo actions read its id, price and images.
     */
    private PropertyModelResponse propertyModel;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    private Validation validation = new Validation();
    /**
     * Optional listener; when it is null a successful price change simply closes the dialog.
     */
    private UpdateMyPropertyList updateMyPropertyList;

    public void setUpdateMyPropertyList(UpdateMyPropertyList updateMyPropertyList) {
        this.updateMyPropertyList = updateMyPropertyList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_my_property_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        // With no arguments the model stays null and the price field starts empty.
        if (getArguments() != null) {
            propertyModel = getArguments().getParcelable("myPropertyModel");
            // The current price prefills the field via String.valueOf, so it is also what is sent
            // if the user taps update without editing.
            priceTextInputLayout.getEditText().setText(String.valueOf(propertyModel.getPrice()));
        }
        return view;
    }

    @OnClick(R.id.update_price_btn_update_my_property)
    void setClickOnUpdatePrice() {
        // Nothing is sent and no progress is shown unless the validator accepts the price field.
        if (validation.validateRequiredFailEditText(priceTextInputLayout, getString(R.string.price_requried))) {
            viewHelper.showProgress(getActivity(), progressBar);
            // The typed text is parsed with Double.valueOf, so "25000" goes out as 25000.0
            // alongside the ad's id and the user id.
            HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                    new UpdatePriceModelRequest(propertyModel.getId(),
                            Double.valueOf(priceTextInputLayout.getEditText().getText().toString())));
            ApiClient.getClient().create(ServiceInterface.class)
                    .updatePropertyPrice(headerRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleUpdatePrice, this::handleError);
        }
    }

    @OnClick(R.id.update_images_btn_update_my_property)
    void setClickOnUpdateImages() {
        // A fresh list is built so that an ad whose images are null still opens the photo dialog
        // with an empty grid.
        ArrayList<PropertyImagesResponse> images = new ArrayList<>();
        if (propertyModel.getPropertyImages() != null)
            images.addAll(propertyModel.getPropertyImages());
        viewHelper.showUpdateImageDialog(getFragmentManager(), images, propertyModel.getId(), "");
        // Closes right after handing over to the photo dialog.
        dismiss();
    }

    @OnClick(R.id.cancel_btn_update_my_property)
    void setClickOnCancel() {
        dismiss();
    }

    /**
     * On success the list reloads and scrolls back to this ad, showing the message (type 2: an
     * edited item).
     */
    private void handleUpdatePrice(HeaderResponse response) {
        viewHelper.hideProgress(getActivity(), progressBar);
        // Response code 1 is success: the listener is told and the dialog closes; otherwise it
        // stays open with the entered price so the user can retry.
        if (response.getResponseCode() == 1) {
            if (updateMyPropertyList != null)
                updateMyPropertyList.doUpdate(getString(R.string.post_price_updated), 2);
            dismiss();
        } else if (getContext() != null) {
            viewHelper.showToast(getContext(), response.getResponseMessage());
        }
    }

    /**
     * A network failure hides the progress and logs; the dialog stays open and the user sees no
     * message.
     */
    private void handleError(Throwable throwable) {
        viewHelper.hideProgress(getActivity(), progressBar);
        Log.e(TAG, "handleError: ", throwable);
    }
}
