/*
 * Drives the form for posting a new motor listing. When the view is created it fetches filter data
 * (categories, years, colours and types) from the server to fill the dropdowns and dialogs. It
 * also lets the user pick one main image and up to eight images in all through the Pix picker, and
 * can fill location from the device's network provider. Child dialogs and adapters report choices
 * through the implemented interfaces, which write into id fields that start at -1. On submit the
 * form is validated and packed into a positional string list, then a boost question is shown.
 * goToAddsOn or postJobByWorker later pass that list on with the image paths and extra feature
 * ids. Pending permission flows are tracked by boolean flags that onResume re-checks.
 */
package com.ralrilor.motorlisting.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fxn.pix.Options;
import com.fxn.pix.Pix;
import com.fxn.utility.ImageQuality;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Activites.MainActivity;
import com.ralrilor.motorlisting.Adapters.DropDownAdapter;
import com.ralrilor.motorlisting.Adapters.PostPropertyImageAdapter;
import com.ralrilor.motorlisting.DialogFragments.AdvancedOptionsDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.CategoryDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.FullScreenSearchDialogFragment;
import com.ralrilor.motorlisting.DialogFragments.MapFragmentPostPropertyDialog;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.MapHelper;
import com.ralrilor.motorlisting.Helpers.Permissions;
import com.ralrilor.motorlisting.Helpers.Validation;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.AdvanceOptionInterface;
import com.ralrilor.motorlisting.Interfaces.CategoryInterface;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Interfaces.FullScreenInterface;
import com.ralrilor.motorlisting.Interfaces.LocationChangeInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.FilterModel.AdvancedOptionnsModel;
import com.ralrilor.motorlisting.Models.FilterModel.ColorModelResponse;
import com.ralrilor.motorlisting.Models.FilterModel.FilterModelResponse;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

public class NewPostProperty extends Fragment implements DropDownInterface
        , CustomClickOnAdapter, CategoryInterface, AdvanceOptionInterface, LocationChangeInterface, FullScreenInterface {

    /**
     * Used both as the log tag and as the tag under which the colour search dialogs are shown.
     */
    private static final String TAG = "AccessTokenManager";

    @BindView(R.id.mileage_text_view)
    TextView mileageTextView;
    private PostPropertyImageAdapter imageAdapter;
    @BindView(R.id.currency_post_text_view)
    TextView currencyPostTextView;
    @BindView(R.id.my_snake_bar_post_property)
    CoordinatorLayout snakeBar;
    @BindView(R.id.type_recycler_post)
    RecyclerView typeRecycler;
    /**
     * Starts as an empty response so it is never null, and is replaced by the server data in
     * handleFilteredData.
     */
    FilterModelResponse filterModelResponse = new FilterModelResponse();

    /**
     * Routes every clickable row of the form. The category and colour dialogs open only once their
     * lists are non-empty, which happens after filter data has loaded. The advanced options dialog
     * gets the current selections so it can show them.
     */
    @OnClick({R.id.submit_btn, R.id.main_photo_include_post_add, R.id.select_sub_photo_text_view_post_add, R.id.year_constraint_layout_post_property, R.id.motor_type_layout_post_property, R.id.category_type_layout_post_property, R.id.advance_option_layout_post_property, R.id.interior_color_constraint_layout_post_property, R.id.exterior_color_constraint_layout_post_property})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_btn:
                onClickOnSubmit();
                break;
            case R.id.main_photo_include_post_add:
                setClickOnMainImageView();
                break;
            case R.id.select_sub_photo_text_view_post_add:
                setClickOnSubImageTextView();
                break;
            case R.id.year_constraint_layout_post_property:
                viewHelper.hideOrShowRecycler(yearRecycler, yearArrowImageView, getContext());
                break;
            case R.id.category_type_layout_post_property:
                if (categoryList.size() > 0)
                    viewHelper.showCategoryDialog(getChildFragmentManager(), categoryList);
                break;
            case R.id.advance_option_layout_post_property:
                viewHelper.showAdvanceOptionDialog(getChildFragmentManager(), "", fuelTypeId,
                        transmissionId, engineId, numberOfDoorId, driverTypeId, conditionId, extraFeatureIdList);
                break;
            case R.id.motor_type_layout_post_property:
                viewHelper.hideOrShowRecycler(typeRecycler, arrowDownMotorType, getContext());
                break;

            case R.id.interior_color_constraint_layout_post_property:
                if (colorList.size() > 0) {
                    // The second argument marks the dialog as interior (1) or exterior (2), and
                    // comes back as colorType in onItemClicked. The exterior branch below uses 2.
                    FullScreenSearchDialogFragment fullScreenSearchDialogFragment = new FullScreenSearchDialogFragment(colorList, 1);
                    fullScreenSearchDialogFragment.show(getChildFragmentManager(), TAG);
                }
                break;
            case R.id.exterior_color_constraint_layout_post_property:
                if (colorList.size() > 0) {
                    FullScreenSearchDialogFragment fullScreenSearchDialogFragment = new FullScreenSearchDialogFragment(colorList, 2);
                    fullScreenSearchDialogFragment.show(getChildFragmentManager(), TAG);
                }

                break;
        }
    }

    @Override
    public void onClick(View view, int position) {
        // Called by the image adapter for any tapped thumbnail. The position is not used, and the
        // dialog receives the whole image list.
        viewHelper.showPostImageDialog(imageFileNameList, getFragmentManager(), "");
    }

    /**
     * Sub images need a main image first, because configImageList keeps the main image at the head
     * of the list. The flag is set after the call, but it is read only in onActivityResult and
     * onResume, which run after this method returns.
     */
    private void setClickOnSubImageTextView() {
        if (mainImage != null) {
            whichSelectImage(false);
            isForMainImage = false;
        } else
            viewHelper.showSnakeBar(snakeBar, getString(R.string.select_main_image_first));
    }

    private void setClickOnMainImageView() {
        whichSelectImage(true);
        isForMainImage = true;
    }

    /**
     * From API 23 on, camera and storage access are runtime permissions. Without them the request
     * goes out and the pending pick is resumed in onResume after they are granted.
     */
    private void whichSelectImage(boolean mainImage) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkMultiPermissions()) {
                doSelectWhichImage(mainImage);
            } else
                requestCameraAndStoragePermissions();
        } else
            doSelectWhichImage(mainImage);
    }

    /**
     * Both picks use request code 101, so onActivityResult tells them apart by isForMainImage
     * rather than by code.
     */
    private void doSelectWhichImage(boolean mainImage) {
        if (mainImage) {
            Pix.start(this, Options.init().setRequestCode(101));
        } else
            getPhotoFromGalleryOrCamera();
    }

    /**
     * Passing the current list as preselected makes the picker return the whole selection, old
     * images included, and configImageList rebuilds the list from that. The count limit is
     * maxImageCount, which is 8.
     */
    private void getPhotoFromGalleryOrCamera() {
        options = Options.init()
                .setRequestCode(101)//Request code for activity results
                .setCount(maxImageCount)//Number of images to restict selection count
                .setFrontfacing(false)//Front Facing camera on start
                .setImageQuality(ImageQuality.HIGH)//Image Quality
                .setPreSelectedUrls(imageFileNameList)//Pre selected Image Urls
                .setScreenOrientation(SCREEN_ORIENTATION_PORTRAIT)//Orientaion
                .setPath("/pix/images");
        Pix.start(this, options);
    }

    private boolean checkMultiPermissions() {
        return permissions.checkMultiPermissions(getActivity(), permissionList());
    }

    /**
     * Built fresh on each call; the same two permissions are used for both checking and
     * requesting.
     */
    private ArrayList<String> permissionList() {
        ArrayList<String> permissionList = new ArrayList<>();
        permissionList.add(Constants.cameraPermission);
        permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        return permissionList;
    }

    private void requestCameraAndStoragePermissions() {
        // Marks a pending pick so that onResume, which runs when the permission dialog closes, can
        // carry it on once access is granted.
        isForRequestPermissions = true;
        permissions.requestMultiPermissions(getActivity(), permissionList(), Constants.cameraPermissionRequestCode);
    }

    /**
     * A permission prompt pauses the fragment, so resuming is where a granted request is noticed.
     * If access is still missing, the flag stays set and the check is repeated on the next resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isForRequestPermissions) {
            if (checkMultiPermissions()) {
                isForRequestPermissions = false;
                doSelectWhichImage(isForMainImage);
            }
        }
        if (isForAccessFineLocation) {
            if (checkIfLocationPermission()) {
                isForAccessFineLocation = false;
                getCurrentLocation();
                // Ticking the box also fires the OnCheckedChanged handler when its state actually
                // changes.
                useMyLocationCheckBox.setChecked(true);
                doCheckOnUseMyLocation();

            }
        }
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled picker leaves the images unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                // The first main pick appends and remembers its index; later main picks overwrite
                // that slot. Example: with an empty list, picking "m" gives ["m"] and position 0,
                // and then picking "n" gives ["n"].
                if (isForMainImage) {
                    if (mainImage == null) {
                        ArrayList<String> returnValues = new ArrayList<String>(result.getStringArrayListExtra(Pix.IMAGE_RESULTS));
                        imageFileNameList.add(returnValues.get(0));
                        mainImagePosition = imageFileNameList.size() - 1;
                    } else {
                        ArrayList<String> returnValues = new ArrayList<String>(result.getStringArrayListExtra(Pix.IMAGE_RESULTS));
                        imageFileNameList.set(mainImagePosition, returnValues.get(0));
                    }
                    // Drops the accent tint applied by tintMainImage so the photo shows in its own
                    // colours.
                    mainImage = imageFileNameList.get(mainImagePosition);
                    mainImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    mainImageView.clearColorFilter();
                    mainImageView.setImageURI(Uri.parse(imageFileNameList.get(mainImagePosition)));

                } else {
                    // Sub image picks first rebuild the stored list, then refresh the thumbnails
                    // from what the picker returned.
                    ArrayList<String> returnValues = new ArrayList<String>(result.getStringArrayListExtra(Pix.IMAGE_RESULTS));
                    configImageList(returnValues);
                    setImageList(returnValues);
                }

            } else if (requestCode == Constants.accessFineLocationRequestCoded) {
                getCurrentLocation();
                useMyLocationCheckBox.setChecked(true);
                doCheckOnUseMyLocation();
            }

        }
    }

    /**
     * Keeps the main image first and appends the picked images in their returned order, skipping
     * any equal to the main image. Example: with main "m", a return of ["m","p","q"] gives
     * ["m","p","q"], and ["p"] gives ["m","p"]. An empty return leaves the list as it was. Without
     * a main image the list is replaced outright, so mainImagePosition 0 stays valid whenever the
     * main image was added first.
     */
    private void configImageList(ArrayList<String> returnImageList) {
        if (returnImageList.size() > 0)
            if (imageFileNameList.size() > 0 && mainImage != null) {
                //meaning that main image exist
                ArrayList<String> tempImageFile = new ArrayList<>();
                tempImageFile.add(mainImage);
                for (int x = 0; x < returnImageList.size(); x++) {
                    if (!mainImage.equals(returnImageList.get(x)))
                        tempImageFile.add(returnImageList.get(x));
                }
                imageFileNameList.clear();
                imageFileNameList.addAll(tempImageFile);
            } else {
                if (mainImage == null) {
                    imageFileNameList.clear();
                    imageFileNameList.addAll(returnImageList);
                }
            }
    }

    @BindView(R.id.arrow_down_motor_type_post)
    ImageView arrowDownMotorType;

    @BindView(R.id.images_recycler_post_add)
    RecyclerView imagesRecycler;
    @BindView(R.id.year_text_view)
    TextView yearTextView;
    @BindView(R.id.year_arrow_down_post_property)
    ImageView yearArrowImageView;
    @BindView(R.id.year_recycler)
    RecyclerView yearRecycler;

    @BindView(R.id.motor_type_text_view_property)
    TextView motorTypeTextView;
    @BindView(R.id.category_text_view_property)
    TextView categoryTextView;
    @BindView(R.id.advance_option_text_view_property)
    TextView advanceOptionTextView;

    @BindView(R.id.interior_color_text_view)
    TextView interiorColorTextView;
    @BindView(R.id.exterior_color_text_view)
    TextView exteriorColorTextView;
    @BindView(R.id.interior_color_arrow_down_post_property)
    ImageView interiorColorImageView;
    @BindView(R.id.exterior_color_arrow_down_post_property)
    ImageView exteriorArrowImageView;
    @BindView(R.id.interior_color_recycler)
    RecyclerView interiorColorRecycler;
    @BindView(R.id.exterior_color_recycler)
    RecyclerView exteriorColorRecycler;

    DropDownAdapter yearAdapter;
    DropDownAdapter typeAdapter;
    DropDownAdapter interiorColorAdapter;
    DropDownAdapter exteriorColorAdapter;
    @BindView(R.id.arrow_down_property_type_category_property)
    ImageView arrowDownCategoryImageView;
    @BindView(R.id.category_type_layout_post_property)
    ConstraintLayout categoryTypeLayout;

    @BindView(R.id.mileage_text_input_layout_post_property)
    TextInputLayout mileageTextInputLayout;
    @BindView(R.id.price_text_input_layout_post_property)
    TextInputLayout priceTextInputLayout;
    @BindView(R.id.name_text_input_layout_post_property)
    TextInputLayout nameTextInputLayout;
    @BindView(R.id.phone_number_text_input_layout_post_property)
    TextInputLayout phoneNumberTextInputLayout;
    @BindView(R.id.email_text_input_layout_post_proeprty)
    TextInputLayout emailTextInputLayout;
    @BindView(R.id.use_my_current_profile_data_check_box)
    CheckBox useMyCurrentProfileDataCheckBox;

    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;
    /**
     * Helpers are created per fragment instance and hold no view references here.
     */
    private Validation validation = new Validation();
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * Local image paths from the picker. This list is what validation, the bundle and the worker
     * all receive.
     */
    private ArrayList<String> imageFileNameList = new ArrayList<>();

    @BindView(R.id.image_view_post_add_and_item_rv)
    ImageView mainImageView;

    private Permissions permissions = new Permissions();
    /**
     * Path of the main image, or null while none is chosen. Sub image selection and setImageList
     * both check for null.
     */
    private String mainImage;
    private Options options;

    @BindView(R.id.use_my_location_check_box)
    CheckBox useMyLocationCheckBox;

    /**
     * Every selection id uses -1 for "not chosen yet". Each is sent with String.valueOf, so an
     * unset advanced option goes out as "-1".
     */
    private int yearId = -1;
    private int interiorColorId = -1;
    private int exteriorColorId = -1;

    private int fuelTypeId = -1;
    private int transmissionId = -1;
    private int engineId = -1;
    private int numberOfDoorId = -1;
    private int driverTypeId = -1;
    private int conditionId = -1;
    private int typeId = -1;
    private ArrayList<Integer> extraFeatureIdList = new ArrayList<>();
    private int categoryId = -1;
    /**
     * Stay at -1.0 until the first location fix or a choice on the map dialog replaces them.
     */
    private Double latitude = -1.0;
    private Double longitude = -1.0;
    private String addressName;
    private ArrayList<Integer> amenityIdList = new ArrayList<>();
    /**
     * Index of the main image in imageFileNameList. It is set when the first main image is added
     * and used to overwrite it later.
     */
    private int mainImagePosition;
    private String note;
    private int maxImageCount = 8;
    /**
     * Positional payload rebuilt on each submit. Its order is fixed by setDataToPostPropertyWorker
     * and read by whatever receives the bundle or worker data.
     */
    private ArrayList<String> postPropertyStringList = new ArrayList<>();
    @BindView(R.id.change_location_text_view)
    TextView changeLocationTextView;
    @BindView(R.id.location_text_view_post_property)
    TextView locationTextView;
    private LocationManager locationManager;
    /**
     * The three flags record which flow is waiting: a permission for the image picker, which
     * picker (main or sub), and a permission for location.
     */
    private boolean isForRequestPermissions = false;
    private boolean isForMainImage = false;
    private boolean isForAccessFineLocation = false;

    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBarLayout;

    /**
     * Filled from the server and passed to the category dialog. It stays empty, so the dialog
     * cannot open, until filter data loads.
     */
    private ArrayList<DropDownModel> categoryList = new ArrayList<>();
    /**
     * Passed to requestLocationUpdates as the minimum time in milliseconds and the minimum
     * distance in metres between updates.
     */
    private static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10, MIN_TIME_BW_UPDATES = 3;
    private MapHelper mapHelper = new MapHelper();
    /**
     * Set on the first location fix so that later updates are ignored. It is not cleared anywhere
     * in this class.
     */
    private boolean isHasMyLocation = false;
    /**
     * Created lazily on the first fix. Its being non-null is what recursiveTillLocationOccur waits
     * for.
     */
    private MapFragmentPostPropertyDialog mapFragmentPostPropertyDialog;
    /**
     * The inverse of the "use my profile data" box. Validation receives it to decide whether the
     * name, email and phone fields apply.
     */
    private boolean isNotUseMyProfileData = false;

    /**
     * Views must be bound before the helpers below touch them. The filter request is started
     * before the adapters exist, but its result is delivered through the main thread looper, so it
     * cannot run before this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_post_property, container, false);
        ButterKnife.bind(this, view);
        tintMainImage();
        getFilteredData();
        setRecyclers();
        setCurrencyTextView();
        setMileageTextView();
        return view;
    }

    private void setMileageTextView() {
        // The unit label shown next to mileage comes from a shared preferences key.
        mileageTextView.setText(new HelperClass().getStringFromShared(getContext(), "measureUnitName"));
    }

    private void tintMainImage() {
        // Colours the placeholder with the accent colour using SRC_IN. onActivityResult clears the
        // filter once a real main image is set.
        mainImageView.setColorFilter(ContextCompat.getColor(getContext(), R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }

    private void setRecyclers() {
        yearRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The image grid scrolls sideways in two rows.
        imagesRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false));
        typeRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The numbers 1 and 4 are the recycler ids that come back in onClick(String, int, int),
        // and they choose which field a tap sets.
        yearAdapter = new DropDownAdapter(getContext(), 1);
        imageAdapter = new PostPropertyImageAdapter(getContext());
        typeAdapter = new DropDownAdapter(getContext(), 4);
        yearRecycler.setAdapter(yearAdapter);
        imagesRecycler.setAdapter(imageAdapter);
        typeRecycler.setAdapter(typeAdapter);
        yearAdapter.setDropDownInterface(this);
        imageAdapter.setCustomClickOnAdapter(this);
        typeAdapter.setDropDownInterface(this);
    }

    private void getFilteredData() {
        // Sends the user id in a header request. The call runs on the io scheduler and its result
        // or error is delivered on the main thread.
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getActivity()));
        ApiClient.getClient().create(ServiceInterface.class)
                .getFilterData(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFilteredData, this::handleError);
    }


    /**
     * A failed request only logs and hides the progress view, so the lists stay empty and the
     * category and colour rows do nothing.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: ", throwable);
        viewHelper.hideProgress(getActivity(), progressBarLayout);
    }

    private void handleFilteredData(HeaderResponse<FilterModelResponse> response) {
        // Only response code 1 with data fills the lists and hides the progress view; any other
        // reply leaves the progress showing, while a failed request hides it in handleError.
        if (response.getResponseCode() == 1) {
            if (response.getData() != null) {
                filterModelResponse = response.getData();
                fillCategoryList();
                setYearList();
                setColorListToRecycler();
                setTypeRecycler();
                viewHelper.hideProgress(getActivity(), progressBarLayout);
            }
        }

    }

    /**
     * Fills the type dropdown from the server's property type list. Its items carry ids that
     * become typeId.
     */
    private void setTypeRecycler() {
        List<DropDownModel> dropDownModelList = new ArrayList<>();
        for (CategoryModelResponse categoryModelResponse : filterModelResponse.getPropertyTypeModelList()) {
            dropDownModelList.add(new DropDownModel(categoryModelResponse.getName(), categoryModelResponse.getId()));
        }
        typeAdapter.setListItem(dropDownModelList);
    }

    /**
     * Refills the list, which outlives the view, so a load after coming back from the boost screen
     * does not duplicate categories.
     */
    private void fillCategoryList() {
        categoryList.clear();
        // Unlike the year and type lists, category entries also carry a logo for the dialog.
        for (CategoryModelResponse categoryModelResponse : filterModelResponse.getCategoryModelResponseList()) {
            categoryList.add(new DropDownModel(categoryModelResponse.getName(), categoryModelResponse.getId(),
                    categoryModelResponse.getLogo()));
        }
    }



    /**
     * Year entries come from advanced option models, and each keeps its id for yearId.
     */
    private void setYearList() {
        List<DropDownModel> dropDownModelList = new ArrayList<>();
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getYearList()) {
            dropDownModelList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
        }
        yearAdapter.setListItem(dropDownModelList);
    }

    private void setColorListToRecycler() {

        // Refilled like the categories; the list is shared by both color dialogs.
        colorList.clear();
        for (ColorModelResponse colorModel : filterModelResponse.getColorList()) {
            colorList.add(new DropDownModel(colorModel.getName(), colorModel.getId()));
            Log.d(TAG, "setColorListToRecycler: " +colorList);

        }

    }

    /**
     * Read by both colour dialogs when they open, so it must be filled before either can be shown.
     */
    List<DropDownModel> colorList = new ArrayList<>();

    /**
     * Dropdown adapter callback. recyclerId is the number given to that adapter's constructor, and
     * any other id is ignored. Each branch stores the id, labels the row and collapses the list.
     */
    @Override
    public void onClick(String titleName, int recyclerId, int itemId) {
        switch (recyclerId) {
            case 1:
                yearId = itemId;
                yearTextView.setText(getString(R.string.year) + " - " + titleName);
                viewHelper.hideOrShowRecycler(yearRecycler, yearArrowImageView, getContext());
                break;
            case 4:
                typeId = itemId;
                motorTypeTextView.setText(getString(R.string.type) + " - " + titleName);
                viewHelper.hideOrShowRecycler(typeRecycler, arrowDownMotorType, getContext());
                break;
        }
    }

    /**
     * A global posted flag blocks a second post with a message. Otherwise the form must pass
     * validation before the payload is built.
     */
    private void onClickOnSubmit() {
        if (Constants.isPostAdPosted) {
            viewHelper.showMessageDialog(getFragmentManager(), getString(R.string.post_new_add_error_message), "");
        } else {
            if (validateItemsOfScreen()) {
                setDataToPostPropertyWorker();
            }
        }
    }

    /**
     * Rebuilds the field on each submit, so a second submit in the same fragment instance sends
     * the form as it is then.
     */
    private void setDataToPostPropertyWorker() {
        // Fixed order: category, exterior colour, interior colour, year, latitude, longitude,
        // address, price, mileage, name, email, phone, fuel, transmission, engine, doors, driver
        // type, condition, note, type. That makes 20 entries, whose positions are their meaning.
        postPropertyStringList.clear();
        postPropertyStringList.add(String.valueOf(categoryId));
        postPropertyStringList.add(String.valueOf(exteriorColorId));
        postPropertyStringList.add(String.valueOf(interiorColorId));
        postPropertyStringList.add(String.valueOf(yearId));

        // With the location box unticked, both coordinates go in as null, but the address slot is
        // still filled from addressName.
        if (useMyLocationCheckBox.isChecked()) {
            postPropertyStringList.add(String.valueOf(latitude));
            postPropertyStringList.add(String.valueOf(longitude));

        } else {
            postPropertyStringList.add(null);
            postPropertyStringList.add(null);
        }
        postPropertyStringList.add(addressName);
        postPropertyStringList.add(priceTextInputLayout.getEditText().getText().toString());
        postPropertyStringList.add(mileageTextInputLayout.getEditText().getText().toString());

        // With the profile box ticked, contact details come from shared preferences, and the phone
        // is stored there as an int. Otherwise they come from the three visible input fields.
        if (useMyCurrentProfileDataCheckBox.isChecked()) {
            postPropertyStringList.add(String.valueOf(helperClass.getStringFromShared(getContext(), Constants.nameShared)));
            postPropertyStringList.add(String.valueOf(helperClass.getStringFromShared(getContext(), Constants.emailShared)));
            postPropertyStringList.add(String.valueOf(helperClass.getIntFromShared(getContext(), Constants.phoneNumberShared)));
        } else {
            postPropertyStringList.add(nameTextInputLayout.getEditText().getText().toString());
            postPropertyStringList.add(emailTextInputLayout.getEditText().getText().toString());
            postPropertyStringList.add(phoneNumberTextInputLayout.getEditText().getText().toString());
        }
        postPropertyStringList.add(String.valueOf(fuelTypeId));
        postPropertyStringList.add(String.valueOf(transmissionId));
        postPropertyStringList.add(String.valueOf(engineId));
        postPropertyStringList.add(String.valueOf(numberOfDoorId));
        postPropertyStringList.add(String.valueOf(driverTypeId));
        postPropertyStringList.add(String.valueOf(conditionId));
        postPropertyStringList.add(note);
        postPropertyStringList.add(String.valueOf(typeId));


        // goToAddsOn and postJobByWorker are public and read the list built above, so it must be
        // built before either runs.
        viewHelper.showCustomPositiveNegativeDialog(getString(R.string.do_you_want_to_boost_your_ad), getFragmentManager(),
                "", true, false, true, false, false);

    }


    /**
     * The checks short-circuit, so only the first failure shows its message, and their order
     * decides which one the user sees. The phone pattern needs 8 digits starting with 5, 6 or 9:
     * "55123456" passes, while "5512345" and "45123456" fail.
     */
    private boolean validateItemsOfScreen() {
        return validation.validateStringList(imageFileNameList, snakeBar, getString(R.string.add_iamge))
                && validation.validateIdWithSnake(typeId, snakeBar, getString(R.string.type_required))
                && validation.validateIdWithSnake(categoryId, snakeBar, getString(R.string.select_category))
                && validation.validateRequiredFailEditText(priceTextInputLayout, getString(R.string.price_requried))
                && validation.validateRequiredFailEditText(mileageTextInputLayout, getString(R.string.mileage_required))
                && validation.validateIdWithSnake(exteriorColorId, snakeBar, getString(R.string.exterior_error_message))
                && validation.validateIdWithSnake(interiorColorId, snakeBar, getString(R.string.interior_error_message))
                && validation.validateIdWithSnake(yearId, snakeBar, getString(R.string.year_error_message))
                && validation.validateTextInputWithRequiredAndBooleanSelected(nameTextInputLayout, getString(R.string.full_name_validation), isNotUseMyProfileData)
                && validation.validateTextInputWithRequiredAndBooleanSelected(emailTextInputLayout, getString(R.string.email_validation), isNotUseMyProfileData, Patterns.EMAIL_ADDRESS.pattern())
                && validation.validateTextInputWithRequiredAndBooleanSelected(phoneNumberTextInputLayout, getString(R.string.mobile_number_validation), isNotUseMyProfileData, "^(5|6|9)([0-9]{7})$");

    }


    private void setCurrencyTextView() {
        // The currency label comes from shared preferences, like the mileage unit.
        currencyPostTextView.setText(new HelperClass().getStringFromShared(getContext(), "currencyName"));
    }

    /**
     * Clears the main activity's post-ad click state, then hands the payload, image paths and
     * extra feature ids to BoostProperty. isForUpdate is false because this form only creates new
     * listings.
     */
    public void goToAddsOn() {
        MainActivity.getInstance().setClickOnPostAd(false);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("postPropertyList", postPropertyStringList);
        bundle.putStringArrayList("propertyImageFileName", imageFileNameList);
        bundle.putIntegerArrayList("propertyAmenityList", extraFeatureIdList);
        bundle.putBoolean("isForUpdate", false);
        viewHelper.replaceFragment(R.id.fragment_container_frame_layout, new BoostProperty()
                , getFragmentManager(), true, bundle);
    }

    /**
     * imageList is the picker's return. Thumbnails show every entry except the main image, which
     * has its own view. Example: main "m" with return ["m","p"] shows only "p". An empty stored
     * list resets the main image to the placeholder and empties the adapter.
     */
    public void setImageList(ArrayList<String> imageList) {
        if (imageFileNameList.size() > 0) {
            List<Uri> uriList = new ArrayList<>();
            for (int x = 0; x < imageList.size(); x++) {
                if (mainImage != null) {
                    if (!mainImage.equals(imageList.get(x)))
                        uriList.add(Uri.parse(imageList.get(x)));
                } else
                    uriList.add(Uri.parse(imageList.get(x)));
            }
            imageAdapter.setUriList(uriList);
        } else {
            mainImage = null;
            mainImageView.setImageDrawable(getResources().getDrawable(R.drawable.image_placeholder));
            imageAdapter.setUriList(null);
        }
    }

    /**
     * Sends the same payload the boost path would, passing null as the fourth argument, and then
     * tells the user the post is under way.
     */
    public void postJobByWorker() {
        MainActivity.getInstance().setClickOnPostAd(false);
        viewHelper.sendDataToJobPostWorker(postPropertyStringList, imageFileNameList, extraFeatureIdList, null,
                getContext());
        viewHelper.showMessageDialog(getFragmentManager(), getString(R.string.post_property_message), "");
    }


    /**
     * Each child dialog that attaches gets this fragment as its callback, so its choices reach the
     * setters in this class.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof CategoryDialogFragment) {
            CategoryDialogFragment categoryDialogFragment = (CategoryDialogFragment) childFragment;
            categoryDialogFragment.setCategoryInterface(this);
        }
        if (childFragment instanceof AdvancedOptionsDialogFragment) {
            AdvancedOptionsDialogFragment advancedOptionsDialogFragment = (AdvancedOptionsDialogFragment) childFragment;
            advancedOptionsDialogFragment.setAdvanceOptionInterface(this);
        }
        if (childFragment instanceof MapFragmentPostPropertyDialog) {
            MapFragmentPostPropertyDialog mapFragmentPostPropertyDialog = (MapFragmentPostPropertyDialog) childFragment;
            mapFragmentPostPropertyDialog.setLocationChangeInterface(this);
        }
        if (childFragment instanceof FullScreenSearchDialogFragment){
            FullScreenSearchDialogFragment fullScreenSearchDialogFragment = (FullScreenSearchDialogFragment)childFragment;
            fullScreenSearchDialogFragment.setFullScreenInterface(this);
        }
    }

    @Override
    public void onChosenCategory(int id, String name) {
        // Only the id is submitted; the name serves just as the row label.
        this.categoryId = id;
        categoryTextView.setText(getString(R.string.category) + " - " + name);
    }

    /**
     * Takes every advanced choice at once. The list reference replaces the field, and is what
     * later submits, goToAddsOn and postJobByWorker send.
     */
    @Override
    public void onChosenAdvanceOption(int fuelId, int transmissionId, int engineId, int numberOfDoorId, int driverTypeId, int conditionId, ArrayList<Integer> extraFeatureIdList, String note, String optionName) {
        this.fuelTypeId = fuelId;
        this.transmissionId = transmissionId;
        this.engineId = engineId;
        this.numberOfDoorId = numberOfDoorId;
        this.driverTypeId = driverTypeId;
        this.conditionId = conditionId;
        this.extraFeatureIdList = extraFeatureIdList;
        this.note = note;
        advanceOptionTextView.setText(getString(R.string.advance_option) + "\n" + optionName);
    }


    /**
     * Runs for both ticking and unticking. Without permission the box is reset to unticked and a
     * request is made; onResume or onActivityResult ticks it again once access is granted.
     */
    @OnCheckedChanged(R.id.use_my_location_check_box)
    void onCheckChanged() {
        if (checkIfLocationPermission()) {
            doCheckOnUseMyLocation();
        } else {
            useMyLocationCheckBox.setChecked(false);
            requestAccessFineLocationPermission();
        }
    }

    /**
     * Ticking starts the location request and waits for the map dialog before showing the location
     * views. Unticking only hides them, and the stored coordinates are left as they are.
     */
    private void doCheckOnUseMyLocation() {
        if (useMyLocationCheckBox.isChecked()) {
            getCurrentLocation();
            recursiveTillLocationOccur();
        } else {
            changeLocationTextView.setVisibility(View.GONE);
            locationTextView.setVisibility(View.GONE);
        }
    }

    private void requestAccessFineLocationPermission() {
        permissions.requestPermission(this, Constants.accessFineLocationPermission, Constants.accessFineLocationRequestCoded);
        // The flag lets onResume finish the flow after the permission prompt closes.
        isForAccessFineLocation = true;
    }

    private boolean checkIfLocationPermission() {
        return permissions.checkCustomPermission(getContext(), Constants.accessFineLocationPermission);
    }

    // Polls every 500 ms until the map dialog exists, then shows the location views
    private void recursiveTillLocationOccur() {

        if (mapFragmentPostPropertyDialog != null) {
            changeLocationTextView.setVisibility(View.VISIBLE);
            locationTextView.setVisibility(View.VISIBLE);

        } else {
            new Handler().postDelayed(() -> {
                if (mapFragmentPostPropertyDialog != null) {
                    changeLocationTextView.setVisibility(View.VISIBLE);
                    locationTextView.setVisibility(View.VISIBLE);

                } else recursiveTillLocationOccur();
            }, 500);
        }
    }

    /**
     * If network location is off, the user is asked to turn it on and no updates are requested in
     * this call. Exceptions are logged rather than thrown.
     */
    private void getCurrentLocation() {
        try {
            if (mapHelper.checkIfLocationNetworkEnable(getActivity())) {
                getLocation();
            } else {
                permissions.enableLocationDirectly(getActivity());
            }
        } catch (Exception e) {
            Log.e("getDeviceLocation: ", e.getMessage());
        }
    }

    private void getLocation() {
        try {
            // Only the network provider is used. An exception here, such as missing permission, is
            // logged and no listener is registered.
            locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                    MIN_TIME_BW_UPDATES,
                    MIN_DISTANCE_CHANGE_FOR_UPDATES, locationListener);

        } catch (Exception e) {
            Log.e("GET_LOCATION_CRASHED", e.getMessage());
        }
    }

    /**
     * Shared by registration and removal, so onDestroyView can unregister the same instance.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Only the first fix is used. Later updates are ignored, though the listener stays
            // registered with the location manager until the view is destroyed.
            if (!isHasMyLocation) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();

                // The address text shown is resolved from the coordinates, and that displayed text
                // becomes the submitted address.
                locationTextView.setText(mapHelper.getLocationName(getContext(),
                        new LatLng(latitude, longitude)));
                addressName = locationTextView.getText().toString();
                isHasMyLocation = true;
                // Creating or updating the map dialog here is what ends the polling in
                // recursiveTillLocationOccur.
                initMapDialogFragment();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    /**
     * The location listener goes with the view it writes to; a view rebuilt with the box ticked
     * asks for updates again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (locationManager != null) locationManager.removeUpdates(locationListener);
    }

    @OnClick(R.id.change_location_text_view)
    void setClickOnChangeLocation() {
        // This method makes the link visible only after the dialog field has been set, so the
        // dialog exists by the time it can be tapped.
        mapFragmentPostPropertyDialog.show(getChildFragmentManager(), "");

    }

    /**
     * Reuses one dialog instance and replaces its arguments with the latest coordinates.
     */
    private void initMapDialogFragment() {
        if (mapFragmentPostPropertyDialog == null)
            mapFragmentPostPropertyDialog = new MapFragmentPostPropertyDialog();

        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        mapFragmentPostPropertyDialog.setArguments(bundle);
    }

    /**
     * Map dialog callback. The chosen place overrides the first fix, and both the address and
     * coordinates it sets are what submit sends.
     */
    @Override
    public void onLocationChange(String addressName, LatLng latLng) {
        locationTextView.setText(addressName);
        this.addressName = addressName;
        this.latitude = latLng.latitude;
        this.longitude = latLng.longitude;
    }

    @OnCheckedChanged(R.id.use_my_current_profile_data_check_box)
    void onCheckChange() {
        // Keeps the validation flag in step with the box. The contact fields show only when
        // profile data is not used.
        isNotUseMyProfileData = !useMyCurrentProfileDataCheckBox.isChecked();
        if (!useMyCurrentProfileDataCheckBox.isChecked()) {
            nameTextInputLayout.setVisibility(View.VISIBLE);
            emailTextInputLayout.setVisibility(View.VISIBLE);
            phoneNumberTextInputLayout.setVisibility(View.VISIBLE);
        } else {
            nameTextInputLayout.setVisibility(View.GONE);
            emailTextInputLayout.setVisibility(View.GONE);
            phoneNumberTextInputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * colorType is the number given to the dialog's constructor, 1 for interior and 2 for
     * exterior. Any other value changes nothing.
     */
    @Override
    public void onItemClicked(String colorName, int colorId,int colorType) {
       if (colorType==1){
           interiorColorId=colorId;
           interiorColorTextView.setText(getString(R.string.interior_color)+" - "+colorName);
       }
       else if (colorType==2){
           exteriorColorId=colorId;
           exteriorColorTextView.setText(getString(R.string.exterior_color)+" - "+colorName);
       }
    }
}
