package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.Adapters.SliderAdapter;
import com.ralrilor.motorlisting.Interfaces.OnScreenOrientation;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;

/**
 * Full-screen, zoomable viewer of an ad's photos ("propertyImageList" argument).
 * With "isForForceLandScape" (opened by a tap on a photo) it turns the screen to landscape and can
 * be closed; without it (opened by the details screen because the phone was turned to landscape)
 * it closes itself once the phone is back in portrait. Either way, closing tells the
 * OnScreenOrientation listener so the details screen watches the orientation again.
 */
public class ImageReviewFullScreenDialogFragment extends DialogFragment {

    @BindView(R.id.image_review_view_pager)
    ViewPager imageViewPager;
    @BindView(R.id.image_review_tab_layout)
    TabLayout imageTabLayout;
    @BindView(R.id.close_image_view_image_review)
    ImageView closeImageView;

    private ArrayList<PropertyImagesResponse> propertyImageList = new ArrayList<>();
    private boolean isForForceLandScape;
    private OnScreenOrientation onScreenOrientation;

    public ImageReviewFullScreenDialogFragment() {
        // Required empty public constructor
    }

    public void setOnScreenOrientation(OnScreenOrientation onScreenOrientation) {
        this.onScreenOrientation = onScreenOrientation;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_review_full_screen_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must come before the dialog's content is set, and onCreateView runs
            // before the dialog receives this view.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            isForForceLandScape = getArguments().getBoolean("isForForceLandScape");
            // A missing list keeps the empty default, so the pager shows no pages instead of
            // failing.
            if (getArguments().getParcelableArrayList("propertyImageList") != null) {
                propertyImageList = getArguments().getParcelableArrayList("propertyImageList");
            }
        }
        // Without isFitXY the pages are zoomable and have no click of their own.
        imageViewPager.setAdapter(new SliderAdapter(getContext(), propertyImageList, false));
        // With autoRefresh true the tabs are rebuilt whenever the adapter's data changes.
        imageTabLayout.setupWithViewPager(imageViewPager, true);
        // Only the viewer opened by a tap can be closed; the other one closes by turning the phone.
        closeImageView.setVisibility(isForForceLandScape ? View.VISIBLE : View.GONE);
        if (isForForceLandScape && getActivity() != null) {
            // Sensor landscape lets either landscape direction follow the sensor, while portrait
            // is refused.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // This is done in onStart because the dialog window exists and is shown by then; the
            // layout makes it fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the viewer opened by rotation watches; the forced viewer is held in landscape, so
        // it would never see portrait.
        if (!isForForceLandScape) {
            setHandlerToWatchOrientation();
        }
    }

    /**
     * Polls every 50 ms while resumed; back in portrait the viewer closes itself.
     */
    private void setHandlerToWatchOrientation() {
        // The check repeats every 50 ms, about 20 times a second. Once the fragment is paused or
        // detached the loop stops, and onResume starts it again.
        new Handler().postDelayed(() -> {
            if (getContext() != null && isResumed()) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // dismiss leads to onDismiss, which tells the listener.
                    dismiss();
                } else {
                    setHandlerToWatchOrientation();
                }
            }
        }, 50);
    }

    @OnClick(R.id.close_image_view_image_review)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Gives the rotation back to the sensor, as MainActivity allows it while details show.
        if (isForForceLandScape && getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        }
        // The listener lives only in this field, so after the fragment is recreated it is null and
        // no one is told.
        if (onScreenOrientation != null) {
            onScreenOrientation.onOrientationChange();
        }
    }
}
