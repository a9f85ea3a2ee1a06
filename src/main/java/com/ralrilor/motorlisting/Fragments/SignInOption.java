/*
 * Shows the account screen for a guest and routes its three buttons. Login and sign-up each put a
 * new Login or Register fragment into the container frame with id fragment_container_frame_layout.
 * Continuing as a guest selects the home item of MainActivity's navigation view. The click methods
 * are package-private so the matching binding class can call them once ButterKnife.bind has
 * attached it to the inflated view.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.R;

/**
 * Account tab for a guest: sign in, sign up, or go on as a guest to the home tab.
 */
public class SignInOption extends Fragment {

    private ViewHelper viewHelper = new ViewHelper();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in_option, container, false);
        // Binding has to happen after inflation and before the view is returned, so that the three
        // click handlers below are wired to this view.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.login_btn_sign_in_option)
    void setClickOnLogin() {
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Login(), getFragmentManager(), false);
    }

    @OnClick(R.id.sign_up_btn_sign_in_option)
    void setClickOnSignUp() {
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Register(), getFragmentManager(), false);
    }

    @OnClick(R.id.continue_as_guest_sign_in_option)
    void setClickOnContinueAsGuest() {
        // This depends on MainActivity.getInstance() returning the running activity; the switch
        // goes through the navigation view instead of replacing a fragment here.
        MainActivity.getInstance().navigationView.setSelectedItemId(R.id.home_navigation);
    }
}
