/*
 * Manages the photo grid of one listing, mixing photos already on the server with new local picks
 * in a single list of UpdateImageModel. onCreateView builds a two-column adapter, then fills the
 * list from the arguments; the picker result appends paths to both the grid list and
 * newImageFileNameList, skipping repeats. A delete tap either removes a server photo through the
 * API, dropping it only after a success reply, or drops a local pick from both lists at once. Save
 * passes the remaining new paths and the listing id to ViewHelper and closes; close just
 * dismisses, dropping unsaved picks.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.ralrilor.motorlisting.Adapters.UpdateImageAdapter;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateMyPropertyList;
import com.ralrilor.motorlisting.Models.AddPropertyModel.DeleteImageRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.UpdateImageModel;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Photos of one of the user's own ads (arguments "propertyImages" and "propertyId"). Deleting an
 * uploaded photo calls the server at once and reports it to UpdateMyPropertyList; photos added
 * from the picker are only listed until Save hands them to UpdatePropertyImageWorker.
 */
public class UpdatePropertyImageDialog extends DialogFragment implements CustomClickOnAdapter {
    private static final String TAG = "UpdatePropertyImage: ";

    @BindView(R.id.images_recycler_update_property_image)
    RecyclerView imagesRecycler;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;

    /**
     * Read from the arguments; Bundle.getInt yields 0 when the key is missing.
     */
    private int propertyId;
    /**
     * One list for the whole grid: server photos carry an id and URL, new picks only a Uri, and
     * click positions index into it.
     */
    private List<UpdateImageModel> imageModelList = new ArrayList<>();
    /**
     * Path strings of the new picks, kept in step with the Uri entries of imageModelList; this is
     * what Save uploads.
     */
    private ArrayList<String> newImageFileNameList = new ArrayList<>();
    private UpdateImageAdapter updateImageAdapter;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    private UpdateMyPropertyList updateMyPropertyList;

    public void setUpdateMyPropertyList(UpdateMyPropertyList updateMyPropertyList) {
        this.updateMyPropertyList = updateMyPropertyList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_property_image_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        updateImageAdapter = new UpdateImageAdapter(getContext());
        imagesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        imagesRecycler.setAdapter(updateImageAdapter);
        updateImageAdapter.setCustomClickOnAdapter(this);
        // Runs after the adapter exists because it hands the filled list to that adapter.
        getDataFromBundle();
        return view;
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            propertyId = getArguments().getInt("propertyId");
            ArrayList<PropertyImagesResponse> propertyImages = getArguments().getParcelableArrayList("propertyImages");
            if (propertyImages != null) {
                for (PropertyImagesResponse propertyImage : propertyImages) {
                    // Server photos get a null Uri; onClick relies on the URL being set to treat
                    // them as uploaded.
                    imageModelList.add(new UpdateImageModel(propertyImage.getId(), propertyImage.getUrl(), null));
                }
            }
        }
        updateImageAdapter.setImageModelList(imageModelList);
    }

    /**
     * Only the delete icon reports clicks. A photo with a URL is on the server; one without is a
     * picked file not yet uploaded.
     */
    @Override
    public void onClick(View view, int position) {
        // position is looked up in imageModelList, so the adapter's rows must follow that list's
        // order.
        UpdateImageModel imageModel = imageModelList.get(position);
        if (imageModel.getImageFromUrl() != null) {
            deleteImage(imageModel);
        } else {
            // Uri.parse keeps the path string, so toString gives back the exact entry added in
            // onActivityResult and the remove finds it.
            newImageFileNameList.remove(imageModel.getImageFromUri().toString());
            imageModelList.remove(imageModel);
            updateImageAdapter.notifyDataSetChanged();
        }
    }

    private void deleteImage(UpdateImageModel imageModel) {
        viewHelper.showProgress(getActivity(), progressBar);
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                new DeleteImageRequest(imageModel.getImageId()));
        ApiClient.getClient().create(ServiceInterface.class)
                .deleteImage(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> handleDeleteImage(response, imageModel), this::handleError);
    }

    /**
     * On success the photo leaves this list and My Properties reloads with the deletion message
     * (type 1: a deleted item).
     */
    private void handleDeleteImage(HeaderResponse response, UpdateImageModel imageModel) {
        viewHelper.hideProgress(getActivity(), progressBar);
        // On any other code the photo stays in the grid and the server message is toasted when the
        // fragment is attached.
        if (response.getResponseCode() == 1) {
            imageModelList.remove(imageModel);
            updateImageAdapter.notifyDataSetChanged();
            if (updateMyPropertyList != null)
                updateMyPropertyList.doUpdate(getString(R.string.successfully_deleted), 1);
        } else if (getContext() != null) {
            viewHelper.showToast(getContext(), response.getResponseMessage());
        }
    }

    private void handleError(Throwable throwable) {
        viewHelper.hideProgress(getActivity(), progressBar);
        Log.e(TAG, "handleError: ", throwable);
    }

    @OnClick(R.id.add_images_btn_update_property_image)
    void setClickOnAddImages() {
        // Request code 101 is what onActivityResult checks; the count limits one picker session to
        // 8 photos, so two sessions can add up to 16.
        Pix.start(this, Options.init().setRequestCode(101).setCount(8));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Cancelled picks and other request codes leave both lists untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            ArrayList<String> returnValues = result.getStringArrayListExtra(Pix.IMAGE_RESULTS);
            for (String path : returnValues) {
                // A path already picked is skipped, e.g. picking the same two photos twice adds
                // them once.
                if (!newImageFileNameList.contains(path)) {
                    newImageFileNameList.add(path);
                    // Id 0 and a null URL mark the entry as a local pick for onClick.
                    imageModelList.add(new UpdateImageModel(0, null, Uri.parse(path)));
                }
            }
            updateImageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The new photos are uploaded in the background once a network is available; the worker
     * reports the result as a notification.
     */
    @OnClick(R.id.save_btn_update_property_image)
    void setClickOnSave() {
        // With no new picks Save only closes; server deletions have already been applied.
        if (newImageFileNameList.size() > 0) {
            viewHelper.sendDatatoWorker(newImageFileNameList, propertyId, getContext());
            viewHelper.showToast(getContext(), getString(R.string.post_images_upload_started));
        }
        dismiss();
    }

    @OnClick(R.id.close_image_view_update_property_image)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizing is done in onStart, once the dialog's window exists, so the photo grid fills
            // the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
