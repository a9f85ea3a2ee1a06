/*
 * Checks the mobile number and password and sends a login request off the main thread. The reply
 * is handled on the main thread. On success with an active account, the user's id, name, email and
 * phone go into shared preferences and the container switches to Profile. An inactive account goes
 * to Active with its user id, and any other response code shows the server message in the
 * snackbar. A reply that arrives after the state is saved is kept in pendingLoginResponse and
 * replayed in onResume, and a login still running is cancelled when the view is destroyed.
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
import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.LoginModelRequest;
import com.ralrilor.motorlisting.Models.SignInOrUpModel.SignInOrUpModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Login extends Fragment {
    private static final String TAG = "Login Fragment: ";

    @BindView(R.id.mobile_number_text_input_layout_login)
    TextInputLayout mobileNumberTextInputLayout;
    @BindView(R.id.password_text_input_layout_login)
    TextInputLayout passwordTextInputLayout;
    @BindView(R.id.snake_bar_login)
    CoordinatorLayout snakeBar;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progessBar;

    private ViewHelper viewHelper=new ViewHelper();
    private Validation validation=new Validation();
    private HelperClass helperClass=new HelperClass();
    /**
     * Holds the running login call so onDestroyView can cancel it; doLogin replaces it on every
     * attempt.
     */
    private Subscription loginSubscription;
    /**
     * A reply that came while the activity was stopped; onResume handles it, since no screen can be
     * replaced after the state is saved.
     */
    private HeaderResponse<SignInOrUpModelResponse> pendingLoginResponse;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_login,container,false);
        // Fills the @BindView fields and wires the @OnClick methods, so no view field may be used
        // before this line runs.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles the parked reply once the fragment can replace screens again, then clears it so
        // it is not handled twice.
        if(pendingLoginResponse!=null){
            handleLoginResponse(pendingLoginResponse);
            pendingLoginResponse=null;
        }
    }

    /**
     * A login still running when the view goes (rotation, another screen) is dropped, so its
     * handlers never run on a detached fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(loginSubscription!=null) loginSubscription.unsubscribe();
    }

    @OnClick(R.id.login_btn_login)
    void setClickOnLogin(){
        // The pattern needs exactly 8 digits starting with 5, 6 or 9, so "51234567" passes, while
        // "41234567" or "5123456" stays on this screen with the error. The password is checked
        // only after the number passes.
        if(validation.validateEditTextWithCustomRegex(mobileNumberTextInputLayout,"^(5|6|9)([0-9]{7})$",getString(R.string.mobile_number_validation))){
            if(validation.validateRequiredFailEditText(passwordTextInputLayout,getString(R.string.password_required))){
                doLogin();
            }
        }

    }

    private void doLogin() {
        // Hides any earlier message while the request runs; handleLoginResponse makes the bar
        // visible again.
        snakeBar.setVisibility(View.GONE);
        viewHelper.showProgress(getActivity(),progessBar);

       ServiceInterface si= ApiClient.getClient().create(ServiceInterface.class);
       // The regex limits the number to 8 digits, so parseInt always fits an int; for example
       // "91234567" becomes 91234567.
       LoginModelRequest request=new LoginModelRequest(Integer.parseInt(mobileNumberTextInputLayout.getEditText().getText().toString()),passwordTextInputLayout.getEditText().getText().toString(),"1");
       HeaderRequest headerRequest=new HeaderRequest(helperClass.getUserId(getContext()),request);

       // The request runs on the IO scheduler and both handlers run on the main thread, where the
       // views and fragment manager may be touched.
       loginSubscription=si.login(headerRequest)
               .observeOn(AndroidSchedulers.mainThread())
               .subscribeOn(Schedulers.io())
               .subscribe(this::handleLoginResponse,this::handleError);
    }

    /**
     * Logs the failure and hides the progress view; the snackbar stays hidden, so the user sees no
     * message.
     */
    private void handleError(Throwable e) {
        Log.e(TAG, "handleError: ",e );
        viewHelper.hideProgress(getActivity(),progessBar);
    }

    private void handleLoginResponse(HeaderResponse<SignInOrUpModelResponse> response) {
        // Replacing a fragment after the state is saved is not allowed, so the reply waits for
        // onResume. When there is no fragment manager, the reply is handled at once.
        if(getFragmentManager()!=null && getFragmentManager().isStateSaved()){
            pendingLoginResponse=response;
            return;
        }
        viewHelper.hideProgress(getActivity(),progessBar);
        snakeBar.setVisibility(View.VISIBLE);

        // A response code of 1 is the success path; any other code only shows the server's
        // message.
        if(response.getResponseCode()==1){
            //here i will check if the user is active
            if(response.getData().isActivation()){
                //here i will save the response in shared pref.
                helperClass.setIntToShared(getContext(),Constants.userIdShared,response.getData().getId());
                // A missing full name is stored as "User", so the name entry is always written.
                if(response.getData().getFullName()!=null){
                    helperClass.setStringToShared(getContext(),Constants.nameShared,response.getData().getFullName());
                }else{
                    helperClass.setStringToShared(getContext(),Constants.nameShared,"User");
                }
                helperClass.setStringToShared(getContext(),Constants.emailShared,response.getData().getEmail());
                // An empty mobile string leaves the stored phone number unchanged; any other value
                // is stored as an int.
                if(!response.getData().getMobile().equals("")){
                    helperClass.setIntToShared(getContext(),Constants.phoneNumberShared,Integer.valueOf(response.getData().getMobile()));
                }
                viewHelper.replaceFragment(R.id.fragment_container_frame_layout,new Profile(),getFragmentManager(),false);
            }else{
                // The id goes to Active as a string together with the "userId" name.
                viewHelper.replaceFragment(R.id.fragment_container_frame_layout,new Active(),getFragmentManager(),false, String.valueOf(response.getData().getId()),"userId");
            }
        }else{
            viewHelper.showSnakeBar(snakeBar,response.getResponseMessage());
        }
    }

    @OnClick(R.id.continue_as_gust_btn)
    void setClickOnContinueAsGust(){
        // Moves the bottom navigation to the home item through the activity's static instance; the
        // skip link below does the same.
        MainActivity.getInstance().navigationView.setSelectedItemId(R.id.home_navigation);
    }

    @OnClick(R.id.sign_up_now_layout)
    void setClickOnSignUpNow(){
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout,new Register(),getFragmentManager(),false);
    }

    @OnClick(R.id.skip_text_view)
    void setClickOnSkip(){
        MainActivity.getInstance().navigationView.setSelectedItemId(R.id.home_navigation);
    }

    @OnClick(R.id.forget_password_text_view_login)
    void setOnForgetPassword(){
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout,new ForgetPassword(),getFragmentManager(),false);
    }
}
