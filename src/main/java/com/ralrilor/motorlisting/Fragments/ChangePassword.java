/*
 * Shows a form with old, new and confirm password fields. When every check passes, it sends the
 * old and new passwords with the user id to the change-password service on an io thread. The reply
 * arrives on the main thread. Response code 1 closes the screen by popping the back stack, or, if
 * the fragment manager has already saved state, sets isPasswordChanged so that onResume pops
 * instead. Errors are only logged.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.ChangePasswordModelRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePassword extends Fragment {
    private static final String TAG = "Change Password: ";
    private Validation validation = new Validation();
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Bridges the gap between a success reply that arrives after state was saved and the next
     * onResume, where the pop becomes allowed.
     */
    private boolean isPasswordChanged = false;

    @BindView(R.id.snake_bar_change_password)
    CoordinatorLayout snakeBar;
    @BindView(R.id.old_password_text_input_layout)
    TextInputLayout oldPasswordTextInputLayout;
    @BindView(R.id.new_password_text_input_layout)
    TextInputLayout newPasswordTextInputLayout;
    @BindView(R.id.confirm_password_text_input_layout)
    TextInputLayout confirmPasswordTextInputLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The checks run in order and && stops at the first failure. For example, a 4-character old
     * password fails the length check, and the new and confirm fields are not checked at all. Old
     * and new passwords need at least 6 characters, and the confirm field is only compared with
     * the new one.
     */
    @OnClick(R.id.change_password_btn)
    void setClickOnChangePassword() {
        if ((validation.validateRequiredFailEditText(oldPasswordTextInputLayout, getString(R.string.required)))
                && (validation.validateEditTextWithCustomLength(oldPasswordTextInputLayout, getString(R.string.password_must_be_6_charachters),6))
                && (validation.validateRequiredFailEditText(newPasswordTextInputLayout, getString(R.string.required)))
                && (validation.validateEditTextWithCustomLength(newPasswordTextInputLayout, getString(R.string.password_must_be_6_charachters),6))
                && (validation.validatePasswordsMatches(newPasswordTextInputLayout, confirmPasswordTextInputLayout, getString(R.string.match_passwords_validation)))) {

            // The text is read only after all checks passed, so both values have been through the
            // required and length checks.
            ChangePasswordModelRequest changePasswordRequest = new ChangePasswordModelRequest(oldPasswordTextInputLayout.getEditText().getText().toString(),
                    newPasswordTextInputLayout.getEditText().getText().toString());

            HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                    changePasswordRequest);


            // subscribeOn moves the network call to an io thread wherever it sits in the chain.
            // observeOn brings the reply back to the main thread, where handleChangePassword can
            // use the fragment manager.
            ApiClient.getClient().create(ServiceInterface.class)
                    .changePassword(headerRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::handleChangePassword, this::handleError);


        }
    }

    /**
     * Any response code other than 1 is ignored, so the form stays open without a message.
     */
    private void handleChangePassword(HeaderResponse response) {
        if(response.getResponseCode() == 1){
            // The fragment may already be detached when the reply arrives, in which case
            // getFragmentManager() returns null and nothing is popped. Once the activity has saved
            // its state a pop would throw, so the screen closes in onResume instead.
            if(getFragmentManager() != null){
                if(getFragmentManager().isStateSaved()) isPasswordChanged = true;
                else getFragmentManager().popBackStackImmediate();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the pop deferred by handleChangePassword. By this point the state is no longer
        // saved, so popping the back stack is allowed.
        if(isPasswordChanged) getFragmentManager().popBackStack();
    }

    /**
     * Network or parsing failures are only logged; the form stays as it is and the user sees
     * nothing.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: ", throwable);
    }



}
