/*
 * setClickOnRegister runs the field checks and calls doRegister only when all of them pass.
 * doRegister hides the snackbar, shows the progress layer and sends the request on the io
 * scheduler. On the main thread, handleRegisterResponse or handleError hides the progress layer
 * again, and the response handler then picks the next screen or shows the server message. The
 * views come from the ButterKnife binding made in onCreateView.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.RegisterModelRequest;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.SignInOrUpModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-up screen: validates name, mobile, email and password, posts them to the register service,
 * then sends the new account to activation (or, if the server already activated it, signs in).
 */
public class Register extends Fragment {
    private static final String TAG = "Register Fragment: ";

    @BindView(R.id.full_name_text_input_layout_register)
    TextInputLayout fullNameTextInputLayout;
    @BindView(R.id.mobile_number_text_input_layout_register)
    TextInputLayout mobileNumberTextInputLayout;
    @BindView(R.id.email_text_input_layout_register)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.password_text_input_layout_register)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.confirm_password_text_input_layout_register)
    TextInputLayout confirmPasswordTextInputLayout;
    @BindView(R.id.snake_bar_register)
    CoordinatorLayout snakeBar;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;

    private ViewHelper viewHelper = new ViewHelper();
    private Validation validation = new Validation();
    private HelperClass helperClass = new HelperClass();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.register_btn_register)
    void setClickOnRegister() {
        // && stops at the first failing check, so only one field shows an error at a time. The
        // order is: name present, mobile against Constants.kuwaitMobileNumberRegex, email,
        // password present, password length checked against 6, then the two passwords matching.
        if (validation.validateRequiredFailEditText(fullNameTextInputLayout, getString(R.string.full_name_validation))
                && validation.validateEditTextWithCustomRegex(mobileNumberTextInputLayout, Constants.kuwaitMobileNumberRegex, getString(R.string.mobile_number_validation))
                && validation.validateEmail(emailTextInputLayout)
                && validation.validateRequiredFailEditText(passwordTextInputLayout, getString(R.string.password_required))
                && validation.validateEditTextWithCustomLength(passwordTextInputLayout, getString(R.string.password_must_be_6_charachters), 6)
                && validation.validatePasswordsMatches(passwordTextInputLayout, confirmPasswordTextInputLayout, getString(R.string.match_passwords_validation))) {
            doRegister();
        }
    }

    private void doRegister() {
        // The snackbar container is hidden while the request runs and shown again only in
        // handleRegisterResponse, so after a network error it stays hidden.
        snakeBar.setVisibility(View.GONE);
        viewHelper.showProgress(getActivity(), progressBar);

        // The field values are sent exactly as typed, without trimming.
        RegisterModelRequest request = new RegisterModelRequest(
                fullNameTextInputLayout.getEditText().getText().toString(),
                mobileNumberTextInputLayout.getEditText().getText().toString(),
                emailTextInputLayout.getEditText().getText().toString(),
                passwordTextInputLayout.getEditText().getText().toString(),
                "1");
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()), request);

        ApiClient.getClient().create(ServiceInterface.class)
                .register(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRegisterResponse, this::handleError);
    }

    private void handleError(Throwable e) {
        // Logs the error and hides the progress layer; the user sees no message and the snackbar
        // stays hidden.
        Log.e(TAG, "handleError: ", e);
        viewHelper.hideProgress(getActivity(), progressBar);
    }

    /**
     * Code 1 opens activation with the new id under "userId", as login does for an inactive
     * account; any other code shows the server message.
     */
    private void handleRegisterResponse(HeaderResponse<SignInOrUpModelResponse> response) {
        viewHelper.hideProgress(getActivity(), progressBar);
        // Made visible before the code check so the failure message below has a visible container.
        snakeBar.setVisibility(View.VISIBLE);

        if (response.getResponseCode() == 1) {
            // Example: code 1 with activation true and id 12 saves the user and opens Profile;
            // code 1 with activation false and id 12 opens Active with "12" under "userId".
            if (response.getData().isActivation()) {
                Active.saveUser(getContext(), response.getData());
                viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Profile(), getFragmentManager(), false);
            } else {
                viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Active(), getFragmentManager(), false, String.valueOf(response.getData().getId()), "userId");
            }
        } else {
            viewHelper.showSnakeBar(snakeBar, response.getResponseMessage());
        }
    }

    @OnClick(R.id.login_text_view_register)
    void setClickOnLogin() {
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Login(), getFragmentManager(), false);
    }
}
