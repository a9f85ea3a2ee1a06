/*
 * Loads the add-on list from the server into a check-box list and tracks which add-ons the user
 * ticks. A button press then either hands the new ad to a background worker or sends the ticked
 * add-ons for an existing ad. onCreateView reads the arguments before anything else, because
 * isForUpdate decides the later button's text before the list loads. The adapter reports ticks to
 * clickOnItem, which maintains selectedAdsOnIdList, and the submit and later handlers read that
 * list together with the mode flag. Network calls run on an io thread and report back on the main
 * thread, where the progress layer is hidden.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.AdsOnAdapter;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CheckBoxInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.AdsOnModelResponse;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyAdsOnModelRequest;
import com.ralrilor.motorlisting.Models.UpdatePropertyAdsOnModelRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lets the user pick paid add-ons. For a new ad (isForUpdate false) the form data comes in the
 * arguments "postPropertyList", "propertyImageFileName" and "propertyAmenityList": submit posts it
 * with the ticked add-ons and later posts it without any. For an existing ad (isForUpdate true,
 * "propertyId") submit sends the ticked add-ons to the server and later goes back.
 */
public class BoostProperty extends Fragment implements CheckBoxInterface {
    private static final String TAG = "BoostProperty: ";

    @BindView(R.id.ads_on_recycler)
    RecyclerView adsOnRecycler;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;
    @BindView(R.id.later_btn_ads_on)
    Button laterBtn;

    private AdsOnAdapter adsOnAdapter;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Starts empty and holds each ticked add-on id once.
     */
    private ArrayList<Integer> selectedAdsOnIdList = new ArrayList<>();
    /**
     * These three lists stay null when the arguments are absent or lack those keys, and they are
     * passed on as they are.
     */
    private ArrayList<String> postPropertyList;
    private ArrayList<String> propertyImageFileNameList;
    private ArrayList<Integer> propertyAmenityList;
    private boolean isForUpdate;
    /**
     * 0 when the argument is missing.
     */
    private int propertyId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_boost_property, container, false);
        ButterKnife.bind(this, view);
        getDataFromBundle();
        adsOnAdapter = new AdsOnAdapter(getContext(), 1);
        adsOnRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        adsOnRecycler.setAdapter(adsOnAdapter);
        // Set right after the adapter is attached and before any data arrives, so the adapter has
        // a listener from its first row on.
        adsOnAdapter.setCheckBoxInterface(this);
        // For an existing ad "later" just leaves the screen.
        if (isForUpdate)
            laterBtn.setText(R.string.post_cancel);
        // Called last, because its result fills the adapter created above.
        getAdsOn();
        return view;
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            isForUpdate = getArguments().getBoolean("isForUpdate");
            propertyId = getArguments().getInt("propertyId");
            postPropertyList = getArguments().getStringArrayList("postPropertyList");
            propertyImageFileNameList = getArguments().getStringArrayList("propertyImageFileName");
            propertyAmenityList = getArguments().getIntegerArrayList("propertyAmenityList");
        }
    }

    private void getAdsOn() {
        viewHelper.showProgress(getActivity(), progressBar);
        // The header is built from the user id kept in preferences alone.
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()));
        ApiClient.getClient().create(ServiceInterface.class)
                .getAdsOn(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAdsOn, this::handleError);
    }

    private void handleAdsOn(HeaderResponse<List<AdsOnModelResponse>> response) {
        viewHelper.hideProgress(getActivity(), progressBar);
        // A failed code or null data leaves the list empty and shows no message.
        if (response.getResponseCode() == 1 && response.getData() != null)
            adsOnAdapter.setAdsOnModelAdapterList(response.getData());
    }

    private void handleError(Throwable throwable) {
        viewHelper.hideProgress(getActivity(), progressBar);
        Log.e(TAG, "handleError: ", throwable);
    }

    /**
     * The adapter reports the add-on id first; the ticked ids are kept in the order ticked.
     */
    @Override
    public void clickOnItem(int adsOnId, boolean isChecked, int position, int viewId) {
        // The contains check keeps an id from being added twice if the adapter reports the same
        // tick again.
        if (isChecked) {
            if (!selectedAdsOnIdList.contains(adsOnId))
                selectedAdsOnIdList.add(adsOnId);
        } else {
            // Integer.valueOf is needed because remove(int) removes by index: with an int of 3 it
            // would drop the fourth entry instead of the id 3.
            selectedAdsOnIdList.remove(Integer.valueOf(adsOnId));
        }
    }

    @OnClick(R.id.submit_btn_ads_on)
    void setClickOnSubmit() {
        // For an existing ad at least one add-on must be ticked. For a new ad the list goes on
        // even when empty, while later sends null instead.
        if (isForUpdate) {
            if (selectedAdsOnIdList.isEmpty()) {
                viewHelper.showToast(getContext(), getString(R.string.post_select_add_on));
            } else {
                updatePropertyAdsOn();
            }
        } else {
            postProperty(selectedAdsOnIdList);
        }
    }

    @OnClick(R.id.later_btn_ads_on)
    void setClickOnLaterBtn() {
        if (isForUpdate) {
            // getFragmentManager is null when the fragment is detached, and the back step is then
            // skipped.
            if (getFragmentManager() != null)
                getFragmentManager().popBackStack();
        } else {
            postProperty(null);
        }
    }

    /**
     * Same hand-over as NewPostProperty.postJobByWorker, with the chosen add-on ids. The message
     * dialog's OK (MainActivity.setOnClickOnMessageDialog) clears the back stack and opens Home.
     */
    private void postProperty(ArrayList<Integer> adsOnIdList) {
        // The form lists are passed on exactly as they came from the arguments, so any of them may
        // be null.
        viewHelper.sendDataToJobPostWorker(postPropertyList, propertyImageFileNameList, propertyAmenityList,
                adsOnIdList, getContext());
        viewHelper.showMessageDialog(getFragmentManager(), getString(R.string.post_property_message), "");
    }

    private void updatePropertyAdsOn() {
        viewHelper.showProgress(getActivity(), progressBar);
        List<PropertyAdsOnModelRequest> adsOnRequestList = new ArrayList<>();
        // One request item per ticked id, in the order the add-ons were ticked.
        for (int adsOnId : selectedAdsOnIdList) {
            adsOnRequestList.add(new PropertyAdsOnModelRequest(adsOnId));
        }
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                new UpdatePropertyAdsOnModelRequest(propertyId, adsOnRequestList));
        ApiClient.getClient().create(ServiceInterface.class)
                .updatePropertyAdsOn(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleUpdateAdsOn, this::handleError);
    }

    private void handleUpdateAdsOn(HeaderResponse response) {
        viewHelper.hideProgress(getActivity(), progressBar);
        // Code 1 means success. Other codes show the server message as a toast, but only while the
        // fragment still has a context.
        if (response.getResponseCode() == 1) {
            viewHelper.showMessageDialog(getFragmentManager(), getString(R.string.post_add_ons_updated), "");
        } else if (getContext() != null) {
            viewHelper.showToast(getContext(), response.getResponseMessage());
        }
    }
}
