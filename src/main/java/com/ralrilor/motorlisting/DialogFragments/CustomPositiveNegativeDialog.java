/*
 * Shows the "Message" argument and reads five boolean flags from the same arguments once the view
 * is bound. Either button first dismisses and then reports. Each button prefers the
 * CancelPostAdInterface and falls back to the PositiveAndNegativeInterface, so with neither set an
 * answer only closes the dialog.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Interfaces.CancelPostAdInterface;
import com.ralrilor.motorlisting.Interfaces.PositiveAndNegativeInterface;
import com.ralrilor.motorlisting.R;

/**
 * Yes/no question. The flags put by ViewHelper ("isFroAdsOn", "isForProfile", "isForPostProperty",
 * "isForUpdateImage", "isForDelete") tell the listener which question was answered. When the
 * activity hands in a CancelPostAdInterface, the answer goes there instead.
 */
public class CustomPositiveNegativeDialog extends DialogFragment {

    @BindView(R.id.message_text_view_positive_negative_dialog)
    TextView messageTextView;

    private PositiveAndNegativeInterface positiveAndNegativeInterface;
    private CancelPostAdInterface cancelPostAdInterface;
    /**
     * All five flags default to false when their key is absent, so a caller sets only the one it
     * needs.
     */
    private boolean isForAdsOn;
    private boolean isForProfile;
    private boolean isForPostProperty;
    private boolean isForUpdateImage;
    private boolean isForDelete;

    public void setPositiveAndNegativeInterface(PositiveAndNegativeInterface positiveAndNegativeInterface) {
        this.positiveAndNegativeInterface = positiveAndNegativeInterface;
    }

    public void setCancelPostAdInterface(CancelPostAdInterface cancelPostAdInterface) {
        this.cancelPostAdInterface = cancelPostAdInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_positive_negative_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        getDataFromArguments();
        return view;
    }

    private void getDataFromArguments() {
        if (getArguments() != null) {
            // A missing "Message" gives null, which a TextView shows as empty text.
            messageTextView.setText(getArguments().getString("Message"));
            // The key is read as "isFroAdsOn"; the caller must write that exact spelling, or the
            // flag stays false.
            isForAdsOn = getArguments().getBoolean("isFroAdsOn");
            isForProfile = getArguments().getBoolean("isForProfile");
            isForPostProperty = getArguments().getBoolean("isForPostProperty");
            isForUpdateImage = getArguments().getBoolean("isForUpdateImage");
            isForDelete = getArguments().getBoolean("isForDelete");
        }
    }

    /**
     * With no flag set the question is the close-app one.
     */
    private boolean isClosingApp() {
        // isForAdsOn is not passed to the listener, and its only effect is here. For example, with
        // just that flag true, the positive answer reports closing as false and every passed flag
        // as false.
        return !isForAdsOn && !isForProfile && !isForPostProperty && !isForUpdateImage && !isForDelete;
    }

    @OnClick(R.id.positive_btn_positive_negative_dialog)
    void setClickOnPositiveBtn() {
        dismiss();
        // When both listeners are set, the cancel-post one wins and the flags go unused.
        if (cancelPostAdInterface != null) {
            cancelPostAdInterface.setClickOnPositive();
        } else if (positiveAndNegativeInterface != null) {
            positiveAndNegativeInterface.clickOnPositiveBtn(isForPostProperty, isForProfile, isClosingApp(),
                    isForUpdateImage, isForDelete);
        }
    }

    @OnClick(R.id.negative_btn_positive_negative_dialog)
    void setClickOnNegativeBtn() {
        dismiss();
        if (cancelPostAdInterface != null) {
            cancelPostAdInterface.setClickOnNegative();
        } else if (positiveAndNegativeInterface != null) {
            // The negative side always passes true as the third value and leaves out
            // isForUpdateImage and isForDelete.
            positiveAndNegativeInterface.clickOnNegativeBtn(isForPostProperty, isForProfile, true);
        }
    }
}
