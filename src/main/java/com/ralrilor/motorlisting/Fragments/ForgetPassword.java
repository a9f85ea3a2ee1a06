/*
 * A password-reset screen with a single mobile number field. On a button tap, the number is
 * checked against a pattern and, if it passes, sent with the user id to the reset-password service
 * on an io thread. A reply with code 1 opens a message dialog showing one of the two response
 * messages, chosen by textHelper.whichLanguage. Other codes do nothing visible, and errors are
 * only logged.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.ForgetPasswordModel.ForgetPasswordRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPassword extends Fragment {

    @BindView(R.id.mobile_number_text_input_layout_forget_password)
    TextInputLayout mobileNumberTextInputLayout;
    private Validation validation = new Validation();
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();

    private TextHelper textHelper = new TextHelper();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.login_btn_login)
    public void onClick() {
        // The pattern accepts exactly 8 digits starting with 5, 6 or 9. "51234567" passes, while
        // "41234567" and "5123456" fail, as do spaces or a leading +.
        if ((validation.validateEditTextWithCustomRegex(mobileNumberTextInputLayout, "^(5|6|9)([0-9]{7})$", getString(R.string.mobile_number_validation))))
        {

            ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
            forgetPasswordRequest.setMobile(mobileNumberTextInputLayout.getEditText().getText().toString());

            // The mobile number travels inside the same HeaderRequest envelope, with the user id,
            // that the other service calls here use.
            HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getActivity()),
                    forgetPasswordRequest);

            ApiClient.getClient().create(ServiceInterface.class)
                    .resetPassword(headerRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleForgetPassword, this::handleError);
        }
    }

    /**
     * Logged at debug level only; the user gets no feedback on a failed request.
     */
    private void handleError(Throwable throwable) {
        Log.d("MotionScene", "handleError: ", throwable);
    }

    /**
     * Any response code other than 1 is ignored, so no dialog appears.
     */
    private void handleForgetPassword(HeaderResponse response) {
        if (response.getResponseCode() == 1) {
            viewHelper.showMessageDialogForgetPassword(getFragmentManager(),
                    textHelper.whichLanguage(
                            response.getResponseMessageAr(),
                            response.getResponseMessageEn()
                    ),
                    "");
        }
    }
}
