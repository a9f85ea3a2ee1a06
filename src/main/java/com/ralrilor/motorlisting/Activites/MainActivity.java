/*
 * Hosts a bottom navigation bar that swaps one top-level fragment at a time into
 * fragment_container_frame_layout, and serves as the listener for many dialog fragments. Five
 * boolean flags track the current tab. A tab's set method does nothing and returns false while its
 * flag is set; otherwise it usually clears the other flags, resets shared list and map values in
 * Constants and replaces the container. While the post-ad tab is active, choosing another tab is
 * refused and a cancel dialog is shown, and its answers come back through setClickOnPositive and
 * setClickOnNegative.
 */
package com.ralrilor.motorlisting.Activites;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrilor.motorlisting.DialogFragments.ChangeProfileImageDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.CustomPositiveNegativeDialog;
import com.ralrilor.motorlisting.DialogFragments.FilterDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.ImageReviewFullScreenDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.MapFragmentPostPropertyDialog;
import com.ralrilor.motorlisting.DialogFragments.MessageDialog;
import com.ralrilor.motorlisting.DialogFragments.MyPropertyActionDialog;
import com.ralrilor.motorlisting.DialogFragments.PostPropertyImageDialog;
import com.ralrilor.motorlisting.DialogFragments.PropertiesListTypeDialog;
import com.ralrilor.motorlisting.DialogFragments.PropertyDetailsDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.SearchViewDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.SortDialog;
import com.ralrilor.motorlisting.DialogFragments.UpdateMyPropertyDialog;
import com.ralrilor.motorlisting.DialogFragments.UpdatePropertyImageDialog;
import com.ralrilor.motorlisting.Fragments.BoostProperty;
import com.ralrilor.motorlisting.Fragments.Favourite;
import com.ralrilor.motorlisting.Fragments.Home;
import com.ralrilor.motorlisting.Fragments.MyProperty;
import com.ralrilor.motorlisting.Fragments.NewPostProperty;
import com.ralrilor.motorlisting.Fragments.Profile;
import com.ralrilor.motorlisting.Fragments.Settings;
import com.ralrilor.motorlisting.Fragments.SignInOption;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.LocalManger;
import com.ralrilor.motorlisting.Helpers.Permissions;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CancelPostAdInterface;
import com.ralrilor.motorlisting.Interfaces.CityAndAreaInterface;
import com.ralrilor.motorlisting.Interfaces.FileInterface;
import com.ralrilor.motorlisting.Interfaces.MessageDialogInterface;
import com.ralrilor.motorlisting.Interfaces.PositiveAndNegativeInterface;
import com.ralrilor.motorlisting.Interfaces.PostPropertyImageInterface;
import com.ralrilor.motorlisting.Interfaces.ReplaceFragmentWithBundleInterface;
import com.ralrilor.motorlisting.Interfaces.TextViewInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateMyPropertyList;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.SortModelResponse;
import com.ralrilor.motorlisting.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements PositiveAndNegativeInterface,
        FileInterface, CityAndAreaInterface, TextViewInterface, PostPropertyImageInterface, MessageDialogInterface, UpdateProperty
        , UpdateMyPropertyList, ReplaceFragmentWithBundleInterface, CancelPostAdInterface {


    private static final String TAG = "Main Activity: ";
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after the binding is
     * undone.
     */
    @BindView(R.id.nav_bar)
    public BottomNavigationView navigationView;
    ViewHelper viewHelper = new ViewHelper();
    /**
     * Tab flags: opening a tab clears the other four and sets its own, so a set flag turns its set
     * method into a no-op. While the post-ad cancel dialog is shown, the flag of the tab the user
     * tried to open is set instead, for setClickOnPositive to read.
     */
    private boolean setClickOnHome;
    private boolean setClickOnFavourite;
    private boolean setClickOnAccount;
    private boolean setClickOnPostAd;
    private boolean setClickOnSettings;
    /**
     * Set from outside through setProfileVisible; captureFile forwards a file to Profile only
     * while this is true.
     */
    private boolean isProfileVisible;
    /**
     * Set when the post-ad tab opens; sendImage forwards image lists only while this is true.
     */
    private boolean isPostPropertyVisible;
    /**
     * Records that posting was started from the negative button of the post-property dialog, so
     * setOnClickOnMessageDialog knows to reset to Home.
     */
    private boolean isFromPostPropertyWithOutAdsOn;
    private HelperClass helperClass = new HelperClass();
    private Permissions permissions = new Permissions();
    private boolean isFromPropertyDetails;
    private List<SortModelResponse> sortModelResponseList = new ArrayList<>();
    private ArrayList<PropertyModelResponse> propertyList = new ArrayList<>();
    /**
     * Raised just before the cancel dialog is shown, so onAttachFragment gives that one dialog the
     * CancelPostAdInterface. onAttachFragment lowers it again, so later dialogs of the same class
     * get PositiveAndNegativeInterface.
     */
    private boolean isCancelDialogShowed = false;
    /**
     * Assigned in onCreate; getInstance returns null before any MainActivity is created, and
     * otherwise the most recently created instance.
     */
    private static MainActivity mainActivity;

    public static MainActivity getInstance() {
        return mainActivity;
    }

    private void showCancelPostPropertyDialog() {
        // The caller sets isCancelDialogShowed first, so onAttachFragment routes this dialog's
        // answer to setClickOnPositive or setClickOnNegative.
        viewHelper.showCustomPositiveAndNegativeDialogForCancelPostAdd(getSupportFragmentManager(), "", getString(R.string.cancel_post_add_message));
    }

    /**
     * Returning false keeps the previous item shown as selected; true lets the bar select the
     * tapped item.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = item ->
    {
        switch (item.getItemId()) {
            case R.id.home_navigation:
                // Example: on the post-ad tab, tapping Home clears the post flag, sets the home
                // flag, shows the dialog and returns false. If the user confirms,
                // setClickOnPositive clears the home flag and calls setSelectedItemId. That
                // re-enters this listener with the post flag now false, so setHomeFragment runs
                // and replaces the container.
                if (setClickOnPostAd) {
                    isCancelDialogShowed = true;
                    setClickOnPostAd = false;
                    setClickOnHome = true;
                    showCancelPostPropertyDialog();
                    return false;
                } else {
                    return setHomeFragment();
                }
            case R.id.favourite_navigation:
                if (setClickOnPostAd) {
                    isCancelDialogShowed = true;
                    setClickOnPostAd = false;
                    setClickOnFavourite = true;
                    showCancelPostPropertyDialog();
                    return false;
                } else {
                    return setFavouriteFragment();

                }
            case R.id.my_account_navigation:
                if (setClickOnPostAd) {
                    isCancelDialogShowed = true;
                    setClickOnPostAd = false;
                    setClickOnAccount = true;
                    showCancelPostPropertyDialog();
                    return false;
                } else {
                    return setMyAccountFragment();

                }
            case R.id.post_property_navigation:
                // Not intercepted; setPostPropertyFragment itself returns false when the post-ad
                // tab is already open.
                return setPostPropertyFragment();

            case R.id.setting_navigation:
                if (setClickOnPostAd) {
                    isCancelDialogShowed = true;
                    setClickOnPostAd = false;
                    setClickOnSettings = true;
                    showCancelPostPropertyDialog();
                    return false;
                } else {
                    return setSettingFragment();

                }

        }

        return false;
    };

    private boolean setSettingFragment() {
        // Reselecting the current tab returns false without recreating its fragment.
        if (!setClickOnSettings) {

            setClickOnAccount = false;
            setClickOnHome = false;
            setClickOnFavourite = false;
            setClickOnPostAd = false;
            setClickOnSettings = true;

            setPropertyStaticToNull();

            viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new Settings(),
                    getSupportFragmentManager(),
                    false);

            return true;
        }
        return false;
    }

    public void setClickOnPostAd(boolean setClickOnPostAd) {
        this.setClickOnPostAd = setClickOnPostAd;
    }

    public void setProfileVisible(boolean isProfileVisible) {
        this.isProfileVisible = isProfileVisible;
    }

    /**
     * Resets the list position, nested scroll offsets, details flag and map camera kept in
     * Constants. It is called when Settings, the account tab, Favourites or post-ad open, but not
     * by setHomeFragment.
     */
    private void setPropertyStaticToNull() {
        Constants.lastPropertyPosition = 0;
        Constants.nestedXPosition = 0;
        Constants.nestedYPosition = 0;
        Constants.isFromDetails = false;

        Constants.cameraLongitude = 0.0;
        Constants.cameraLatitude = 0.0;
        Constants.cameraZoomLevel = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the layout is inflated after the font-scale adjustment.
        new LocalManger().adjustFontScale(getResources().getConfiguration(), MainActivity.this);

        setContentView(R.layout.activity_main);
        // Must run before navigationView is used below.
        ButterKnife.bind(this);
        mainActivity = this;
        // Home is installed only on a fresh start. After recreation the FragmentManager restores
        // the shown fragment, while every tab flag of the new instance starts false.
        if (savedInstanceState == null) {
            setHomeFragment();
            setClickOnHome = true;

        }

        navigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is replaced by what LocalManger.updateResources returns, so resources
        // this activity loads resolve through it.
        super.attachBaseContext(LocalManger.updateResources(newBase));
    }

    /**
     * A user id of 0 sends the user to the account tab, which shows SignInOption for that id, and
     * refuses the post-ad selection. Constants is reset even in that case.
     */
    private boolean setPostPropertyFragment() {
        if (!setClickOnPostAd) {

            setPropertyStaticToNull();
            if (helperClass.getUserId(getApplicationContext()) == 0) {

                // The post flag is still false here, so the listener goes straight to
                // setMyAccountFragment.
                navigationView.setSelectedItemId(R.id.my_account_navigation);
                return false;

            } else {

                setClickOnSettings = false;
                setClickOnHome = false;
                setClickOnFavourite = false;
                setClickOnAccount = false;
                setClickOnPostAd = true;
                isPostPropertyVisible = true;

                setClickOnPostProperty();
                return true;

            }

        }
        return false;
    }

    private void requestAccessFineLocationPermission() {
        permissions.requestPermission(this, Constants.accessFineLocationPermission,
                Constants.accessFineLocationRequestCoded);
    }

    private boolean checkIfLocationPermission() {
        return permissions.checkCustomPermission(this, Constants.accessFineLocationPermission);
    }

    private void setClickOnPostProperty() {
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout,
                new NewPostProperty(),
                getSupportFragmentManager(),
                false);

    }

    /**
     * An id of 0 gets SignInOption; any other id gets Profile.
     */
    private boolean setMyAccountFragment() {

        if (!setClickOnAccount) {

            setClickOnSettings = false;
            setClickOnHome = false;
            setClickOnFavourite = false;
            setClickOnPostAd = false;
            setClickOnAccount = true;

            setPropertyStaticToNull();
            if (helperClass.getUserId(getApplicationContext()) == 0) {

                viewHelper.replaceFragment(R.id.fragment_container_frame_layout,
                        new SignInOption(),
                        getSupportFragmentManager(),
                        false);
            } else {

                viewHelper.replaceFragment(R.id.fragment_container_frame_layout,
                        new Profile(),
                        getSupportFragmentManager(),
                        false);
            }

            return true;
        }
        return false;
    }

    private boolean setFavouriteFragment() {

        if (!setClickOnFavourite) {

            setClickOnSettings = false;
            setClickOnHome = false;
            setClickOnAccount = false;
            setClickOnPostAd = false;
            setClickOnFavourite = true;


            setPropertyStaticToNull();
            viewHelper.replaceFragment(R.id.fragment_container_frame_layout,
                    new Favourite(),
                    getSupportFragmentManager(),
                    false);


            return true;
        }

        return false;
    }

    public boolean setHomeFragment() {
        if (!setClickOnHome) {

            setClickOnSettings = false;
            setClickOnFavourite = false;
            setClickOnAccount = false;
            setClickOnPostAd = false;
            setClickOnHome = true;

            // The extras are read from getIntent() on every call, not only for the first Home.
            Bundle bundle = new Bundle();
            // hadNotification checks only that the isFromNotification key exists, as
            // NotificationCenter adds it; its value is ignored.
            if (hadNotification()) {
                bundle.putString("notificationMessage", getIntent().getStringExtra("notificationMessage"));
                bundle.putString("notificationView", getIntent().getStringExtra("notificationView"));
                bundle.putBoolean("isFromNotification", true);
            } else {
                bundle.putBoolean("isFromNotification", false);
            }
            // Constants.isToMap is copied as it stands at this moment.
            bundle.putBoolean("isToMap", Constants.isToMap);
            viewHelper.replaceFragment(R.id.fragment_container_frame_layout,
                    new Home(),
                    getSupportFragmentManager(),
                    false,
                    bundle);
            return true;
        }
        return false;
    }

    private boolean hadNotification() {
        if (getIntent() != null)
            return getIntent().hasExtra("isFromNotification");
        else
            return false;
    }

    @Override
    public void onBackPressed() {

        // With nothing to pop, back asks whether to close the app.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            showClosingDialog();
        } else {
            // With Constants.isToMap set, back goes to Home instead of popping. setHomeFragment
            // changes nothing when the home flag is already set, and the back stack is left as it
            // is.
            if (Constants.isToMap) {
                setHomeFragment();
                Log.e(TAG, "onBackPressed: true");
            } else {
                getSupportFragmentManager().popBackStackImmediate();
                Log.e(TAG, "onBackPressed: false");
            }
        }

    }

    private void showClosingDialog() {

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

            // This dialog gets PositiveAndNegativeInterface from onAttachFragment. A positive
            // answer that reports neither profile nor post-property ends in finishAffinity inside
            // clickOnPositiveBtn.
            viewHelper.showCustomPositiveNegativeDialog(getString(R.string.close_app_message),
                    getSupportFragmentManager(), "",
                    false, false, false, false, false);
        }
    }

    /**
     * Listeners are assigned as each fragment attaches, so dialogs restored after recreation are
     * wired to the new activity as well.
     */
    @Override
    public void onAttachFragment(Fragment f) {
        super.onAttachFragment(f);

        if (f instanceof CustomPositiveNegativeDialog) {

            if (isCancelDialogShowed) {

                isCancelDialogShowed = false;
                ((CustomPositiveNegativeDialog) f).setCancelPostAdInterface(this);
            } else {

                ((CustomPositiveNegativeDialog) f).setPositiveAndNegativeInterface(this);
            }
        }

        if (f instanceof ChangeProfileImageDialogFragment) {
            ((ChangeProfileImageDialogFragment) f).setFileInterface(this);

        }

        if (f instanceof MapFragmentPostPropertyDialog) {

            ((MapFragmentPostPropertyDialog) f).setTextViewInterface(this);

        }

        if (f instanceof MessageDialog) {
            ((MessageDialog) f).setMessageDialogInterface(this);
        }

        if (f instanceof PostPropertyImageDialog) {
            ((PostPropertyImageDialog) f).setPostPropertyImageInterface(this);
        }


        if (f instanceof FilterDialogFragment) {
            ((FilterDialogFragment) f).setUpdateProperty(this);
        } else if (f instanceof PropertiesListTypeDialog) {
            ((PropertiesListTypeDialog) f).setUpdateProperty(this);

        } else if (f instanceof SearchViewDialogFragment) {
            ((SearchViewDialogFragment) f).setUpdateProperty(this);

        }

        if (f instanceof SortDialog) {
            ((SortDialog) f).setUpdateProperty(this);
        }


        if (f instanceof MyPropertyActionDialog) {
            ((MyPropertyActionDialog) f).setUpdateMyPropertyList(this);
        } else if (f instanceof UpdateMyPropertyDialog) {
            ((UpdateMyPropertyDialog) f).setUpdateMyPropertyList(this);
        }

        if (f instanceof UpdatePropertyImageDialog) {
            ((UpdatePropertyImageDialog) f).setUpdateMyPropertyList(this);
        }

        // Each attach decides orientation. The details and full-screen image dialogs may rotate
        // freely, and any other fragment attached afterwards puts the screen back to portrait.
        if (f instanceof PropertyDetailsDialogFragment || f instanceof ImageReviewFullScreenDialogFragment) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // True only while the most recently attached fragment is the details dialog.
        isFromPropertyDetails = f instanceof PropertyDetailsDialogFragment;


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the saved filter choices when this activity is destroyed, but not when it is
        // only recreated for a turn of the screen: the restored list still shows them.
        if (!isChangingConfigurations())
            helperClass.clearFilterData(getApplicationContext());
    }

    /**
     * Only the post-property case acts. It starts posting in the visible NewPostProperty through
     * postJobByWorker and records a post without add-ons, which setOnClickOnMessageDialog reads.
     */
    @Override
    public void clickOnNegativeBtn(boolean isPostProperty, boolean isProfile, boolean isCancel) {
        if (isPostProperty) {

            NewPostProperty fragment = (NewPostProperty) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
            if (fragment != null) {
                if (fragment.isVisible()) {
                    fragment.postJobByWorker();
                    isFromPostPropertyWithOutAdsOn = true;
                }
            }

        }
    }

    @Override
    public void clickOnPositiveBtn(boolean isPostProperty, boolean isProfile, boolean
            isClosingApp, boolean isWideYes, boolean isWideNo) {


        // Branch order sets the priority: isProfile wins over isPostProperty, and both win over
        // closing.
        if (isProfile) {

            Profile fragment = (Profile) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
            if (fragment != null)
                if (fragment.isVisible()) {
                    fragment.setClickOnPositiveBtn();
                    // After Profile handles the press, the Home tab is selected through the
                    // navigation listener.
                    navigationView.setSelectedItemId(R.id.home_navigation);

                }

        } else if (isPostProperty) {
            NewPostProperty fragment = (NewPostProperty) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);

            fragment.goToAddsOn();
        } else if (isClosingApp) {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            finishAffinity();

        } else {
            finishAffinity();

        }
    }

    @Override
    public void captureFile(File file) {

        // Both the flag and Profile's visibility must hold; otherwise the file is dropped.
        if (isProfileVisible) {

            Profile fragment = (Profile) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
            if (fragment != null) {
                if (fragment.isVisible()) {
                    fragment.setImageFromFile(file);
                }
            }
        }


    }


    @Override
    public void setLngLat(double lng, double lat) {
    }

    @Override
    public void setArea(int areaId, boolean isSelected) {

        NewPostProperty fragment = (NewPostProperty) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
        if (fragment != null) {
            fragment.isVisible();
        }
    }

    @Override
    public void onTextViewChanged(String textViewId) {

        try {
            NewPostProperty fragment = (NewPostProperty) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
        } catch (Exception e) {
            Log.e(TAG, "onTextViewChanged: ", e);
        }
    }

    @Override
    public void sendImage(ArrayList<String> imageData) {

        if (isPostPropertyVisible) {
            NewPostProperty fragment = (NewPostProperty) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);

            if (fragment != null) {
                if (fragment.isVisible())
                    fragment.setImageList(imageData);
            }
        }

    }

    @Override
    public void setOnClickOnMessageDialog() {


        // Checks the second-to-last fragment in the manager's list. For example, with a list
        // ending [BoostProperty, MessageDialog] that is BoostProperty, which counts as a finished
        // boost. Either that or a post made without add-ons empties the back stack and selects
        // Home.
        if (getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 2) instanceof BoostProperty) {

            //Success boost
            clearBackStack();
            navigationView.setSelectedItemId(R.id.home_navigation);

        } else if (isFromPostPropertyWithOutAdsOn) {
            //Success post without boost
            clearBackStack();
            navigationView.setSelectedItemId(R.id.home_navigation);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the fine-location request is handled. When it is granted, the post-ad tab opens by
        // a direct call, so the bar's selected item is not changed here.
        if (requestCode == Constants.accessFineLocationRequestCoded) {

            if (checkIfLocationPermission()) {
                setPostPropertyFragment();
            }
        }
    }


    public void clearBackStack() {

        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, synchronously.
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    private void configPropertyToDataBaseCache() {
    }

    @Override
    public void doUpdate() {

        // If the fragment in the container isn't Home, the cast throws; that and any exception
        // from Home.doUpdate are logged and dropped.
        try {

            Home fragment = (Home) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);
            if (fragment != null) {
                fragment.doUpdate();
            }
        } catch (Exception e) {
            Log.e(TAG, "doUpdate: ", e);
        }

    }

    @Override
    public void doUpdate(String text, int page) {

        // Forwards only the text to the MyProperty fragment in the container.
        MyProperty fragment = (MyProperty) getSupportFragmentManager().findFragmentById(R.id.fragment_container_frame_layout);

        if (fragment != null) {
            fragment.doUpdate(text);
        }

    }

    @Override
    public void replaceFragment(Bundle bundle) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setClickOnPositive() {
        // The remembered flag must be cleared before setSelectedItemId. Otherwise that tab's set
        // method would see its flag set and return false, leaving the post-ad fragment in place.
        if (setClickOnHome) {
            setClickOnHome = false;
            navigationView.setSelectedItemId(R.id.home_navigation);
        } else if (setClickOnAccount) {
            setClickOnAccount = false;
            navigationView.setSelectedItemId(R.id.my_account_navigation);
        } else if (setClickOnSettings) {
            setClickOnSettings = false;
            navigationView.setSelectedItemId(R.id.setting_navigation);
        } else if (setClickOnFavourite) {
            setClickOnFavourite = false;
            navigationView.setSelectedItemId(R.id.favourite_navigation);
        }


    }

    @Override
    public void setClickOnNegative() {

        // The user stays on the post-ad tab: its flag is restored and the remembered destination
        // is cleared, so the next tab tap is intercepted again.
        setClickOnPostAd = true;
        setClickOnFavourite = false;
        setClickOnSettings = false;
        setClickOnAccount = false;
        setClickOnHome = false;


    }


}
