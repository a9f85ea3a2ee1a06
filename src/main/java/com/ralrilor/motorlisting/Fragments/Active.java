/*
 * Sends an activation code and, when the server accepts it, persists the returned user and swaps
 * in Profile. onCreateView binds the views and reads the id. A click on the activate button runs
 * the required-field check before doActive. doActive shows the progress layer and sends the
 * request on an io thread, and the result or error comes back on the main thread, where the
 * progress layer is hidden again. saveUser is static and reads no fragment state, so other screens
 * can call it with any Context.
 */
package com.ralrilor.motorlisting.Fragments;

import android.content.Context;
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
import com.ralrilor.motorlisting.Models.SignInOrUpModel.SignInOrUpModelResponse;
import com.ralrilor.motorlisting.Models.UserActivationModelRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activation screen for an account that is not active yet. The account's id comes only as the
 * "userId" argument (nothing is stored before activation), so it is put into the request header
 * here. On success the user is stored as Login does and Profile opens.
 */
public class Active extends Fragment {
    private static final String TAG = "Active Fragment: ";

    @BindView(R.id.activation_code_text_input_layout_active)
    TextInputLayout activationCodeTextInputLayout;
    @BindView(R.id.snake_bar_active)
    CoordinatorLayout snakeBar;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;

    private ViewHelper viewHelper = new ViewHelper();
    private Validation validation = new Validation();
    /**
     * Stays 0 when the argument is missing, and the request is then sent with that 0.
     */
    private int userId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_active, container, false);
        ButterKnife.bind(this, view);
        // The id arrives as a string, so "42" becomes 42, but a value such as "42a" makes
        // Integer.parseInt throw NumberFormatException while the view is being created.
        if (getArguments() != null && getArguments().getString("userId") != null) {
            userId = Integer.parseInt(getArguments().getString("userId"));
        }
        return view;
    }

    @OnClick(R.id.active_btn_active)
    void setClickOnActive() {
        // Only a passing required-field check sends the request; the localized required string is
        // handed to the check as its error text.
        if (validation.validateRequiredFailEditText(activationCodeTextInputLayout, getString(R.string.required))) {
            doActive();
        }
    }

    private void doActive() {
        // Hides a message left from an earlier try before the new request starts.
        snakeBar.setVisibility(View.GONE);
        viewHelper.showProgress(getActivity(), progressBar);

        UserActivationModelRequest request = new UserActivationModelRequest(activationCodeTextInputLayout.getEditText().getText().toString());
        HeaderRequest headerRequest = new HeaderRequest(userId, request);

        // The call runs on Schedulers.io and both callbacks run on the main thread, which is why
        // they can touch views directly.
        ApiClient.getClient().create(ServiceInterface.class)
                .activeAccount(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleActiveResponse, this::handleError);
    }

    /**
     * Logs the failure and hides the progress layer; nothing else is shown to the user.
     */
    private void handleError(Throwable e) {
        Log.e(TAG, "handleError: ", e);
        viewHelper.hideProgress(getActivity(), progressBar);
    }

    private void handleActiveResponse(HeaderResponse<SignInOrUpModelResponse> response) {
        viewHelper.hideProgress(getActivity(), progressBar);
        // The snackbar anchor is made visible in both branches, not only when there is a message
        // to show.
        snakeBar.setVisibility(View.VISIBLE);

        // Response code 1 means success; any other code shows the server's message instead of
        // leaving the screen.
        if (response.getResponseCode() == 1) {
            saveUser(getContext(), response.getData());
            viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Profile(), getFragmentManager(), false);
        } else {
            viewHelper.showSnakeBar(snakeBar, response.getResponseMessage());
        }
    }

    /**
     * Stores the user under the same keys as Login; Register stores an already active user
     * through it too.
     */
    static void saveUser(Context context, SignInOrUpModelResponse user) {
        HelperClass helperClass = new HelperClass();
        // Keys come from Constants, so every reader of these preferences must use the same keys.
        helperClass.setIntToShared(context, Constants.userIdShared, user.getId());
        // A null name is stored as "User", so the name key is written on every call; an empty name
        // is stored as it is.
        if (user.getFullName() != null) {
            helperClass.setStringToShared(context, Constants.nameShared, user.getFullName());
        } else {
            helperClass.setStringToShared(context, Constants.nameShared, "User");
        }
        helperClass.setStringToShared(context, Constants.emailShared, user.getEmail());
        // The phone is stored only when present and non-empty. Integer.valueOf throws
        // NumberFormatException for non-digits or for values above 2147483647, for example a
        // 10-digit number such as 5000000000.
        if (user.getMobile() != null && !user.getMobile().equals("")) {
            helperClass.setIntToShared(context, Constants.phoneNumberShared, Integer.valueOf(user.getMobile()));
        }
    }
}
