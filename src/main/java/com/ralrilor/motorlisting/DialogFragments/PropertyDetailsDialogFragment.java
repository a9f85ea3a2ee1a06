/*
 * Shows one vehicle listing in a full-screen dialog, filled from whichever argument it receives: a
 * property id that is fetched from the server, a parcelable listing model, or a slider model. All
 * three paths end in setDataToCarModelAndView, which fills the seller, price, favourite icon,
 * image pager and facts list. It also stores the contact, map, share and id values that the click
 * handlers read later. The image list feeds the pager, the auto-slide timer (through
 * propertyImageElement) and the landscape full-screen viewer. The slide timer is cancelled in
 * onPause and onDestroy and rebuilt in onResume and on every page scroll, while a 50 ms handler
 * chain polls the orientation.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.ralrilor.motorlisting.Adapters.DetailsRecyclerAdapter;
import com.ralrilor.motorlisting.Adapters.SliderAdapter;
import com.ralrilor.motorlisting.Fragments.ViewOnMapDaliogFragment;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.OnScreenOrientation;
import com.ralrilor.motorlisting.Interfaces.ReplaceFragmentWithBundleInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.CarDetailsModel;
import com.ralrilor.motorlisting.Models.DetailModel;
import com.ralrilor.motorlisting.Models.FactAndAdvanceOptionModel;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.PropertyDetailsModelRequest;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.PropertyDetailsResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyImagesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.SliderAmenitiesResponse;
import com.ralrilor.motorlisting.Models.ToggleRequest;
import com.ralrilor.motorlisting.Models.UserInfoPropertyDetailModel;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements OnScreenOrientation so that a child full-screen image dialog can call back into
 * onOrientationChange and restart the orientation polling.
 */
public class PropertyDetailsDialogFragment extends DialogFragment implements OnScreenOrientation {
    @BindView(R.id.nested_scroll_view_details) NestedScrollView nestedScrollView ;
    @BindView(R.id.details_recycler_dialog) RecyclerView detailsRecycler ;
    @BindView(R.id.progress_bar_layout) LinearLayout progressBarLayout ;
    @BindView(R.id.view_on_map_layout_property_details) RelativeLayout viewOnMapLayout ;
    @BindView(R.id.hot_deal_image_view_property_details) ImageView hotDealImageView ;
    @BindView(R.id.number_of_images_layout) RelativeLayout numberOfImagesLayout ;
    @BindView(R.id.favourite_image_view_property_details) ImageView favouriteImageView ;
    @BindView(R.id.number_of_images_text_view) TextView numberOfImagesTextView ;
    @BindView(R.id.car_short_description_text_view_property_details) TextView
            propertyShortDescriptionTextView ;
    @BindView(R.id.price_text_view_property_details) TextView propertyPriceTextView ;
    @BindView(R.id.property_images_slider_property_details) ViewPager propertyImageViewPager ;
    @BindView(R.id.tab_count_tab_layout_property_details) TabLayout propertyImageTabLayout ;
    @BindView(R.id.property_image_layout) ConstraintLayout propertyImageLayout ;
    @BindView(R.id.seller_detail_text_view) TextView sellerDetailTextView ;
    @BindView(R.id.seller_detail_image_view) ImageView sellerDetailImageView ;
    @BindView(R.id.name_text_view) TextView sellerDetailNameTextView ;
    @BindView(R.id.type_text_view) TextView sellerDetailTypeTextView ;
    @BindView(R.id.currency_text_view_property_details) TextView currencyTextViewPropertyDetails ;
    /**
     * Images shown in the pager and the full-screen viewer. The slider path clears it before
     * filling, but the other two paths append with addAll, so anything already in it stays.
     */
    ArrayList<PropertyImagesResponse> propertyImagesResponseArrayList = new ArrayList<>();
    private ReplaceFragmentWithBundleInterface replaceFragmentWithBundleInterface ;
    /**
     * Mirrors the favourite icon. The click handler flips it before the server replies, and it is
     * set again from the listing data and on a failed toggle.
     */
    private boolean isFavourite ;
    private CarDetailsModel carDetailsModel = new CarDetailsModel() ;
    private ViewHelper viewHelper = new ViewHelper() ;
    /**
     * Replaced with a new Timer whenever slides restart, because a cancelled java.util.Timer
     * cannot take new tasks.
     */
    private Timer timer = new Timer() ;
    private static final String TAG ="PropertyDetails: " ;
    /**
     * A value of 0.0 means no position is known. It stays 0.0 when the listing has no LatLng, and
     * the map click then does nothing.
     */
    private Double latitude = 0.0 , longitude = 0.0 ;
    private String email ; private String phoneNumber ;
    private HelperClass helperClass = new HelperClass() ;
    private TextHelper textHelper = new TextHelper() ;
    /**
     * Index of the last image, size minus one. The slide task wraps back to page 0 once the pager
     * reaches it.
     */
    private int propertyImageElement ;
    private String shareLink ;
    /**
     * One instance is reused for every map click, with its arguments replaced before each show.
     */
    private ViewOnMapDaliogFragment viewOnMapFragment = new ViewOnMapDaliogFragment() ;
    private boolean isMap = false ;
    /**
     * Id used for statistics and the favourite request. It is 0 until getPropertyDetails or
     * setDataToCarModelAndView sets it.
     */
    private int propertyId ;

    public void setReplaceFragmentWithBundleInterface(ReplaceFragmentWithBundleInterface
                                                              replaceFragmentWithBundleInterface) {
        this.replaceFragmentWithBundleInterface = replaceFragmentWithBundleInterface;
    }

    @OnClick(R.id.back_arrow_image_view)
    void setClickOnBackArrowImage() {
        dismiss();
    }
    @OnClick(R.id.favourite_image_view_property_details)
    void setClickOnFavouriteImageView() {
        // The local flag is flipped before the request; setFavourite puts it back if the server
        // call fails.
        if (isFavourite) {
            isFavourite = false;
            setFavourite(propertyId,false);
        } else {
            isFavourite = true;
            setFavourite(propertyId,true);
        }
        // Recorded on every tap, whether or not the toggle request later succeeds.
        doDetailsStatistics("favourit");
    }

    /**
     * Sends the action name together with the current propertyId. A tap before any data has loaded
     * therefore reports id 0.
     */
    private void doDetailsStatistics(String name){
        viewHelper.addActivityStatistics(name,propertyId,getContext());
    }


    @OnClick(R.id.share_image_property_details)
    void setClickOnShareImageView() {
        // shareLink is null until setDataToCarModelAndView stores it, so an early tap is ignored.
        if(shareLink!=null){
            doDetailsStatistics("share");
            viewHelper.shareLink(shareLink,getContext());
        }
    }

    @OnClick(R.id.view_on_map_layout_property_details)
    void setClickOnViewOnMap() {
        // Both coordinates must be non-zero. A position with exactly 0 latitude or 0 longitude is
        // treated the same as no position.
        if(latitude.doubleValue() != 0.0 && longitude.doubleValue() != 0.0){
            doDetailsStatistics("map");
            Bundle bundle = new Bundle() ;
            // The keys "lat", "long", "isMap" and "propertyId" are the contract with the map
            // dialog, so renaming one here breaks what it reads.
            bundle.putDouble("lat",latitude);
            bundle.putDouble("long",longitude);
            bundle.putBoolean("isMap",isMap) ;
            bundle.putInt("propertyId",propertyId) ;
            viewOnMapFragment.setArguments(bundle);
            viewOnMapFragment.show(getFragmentManager(),"");
        }
    }
    @OnClick(R.id.call_btn_details_layout)
    void setClickOnCallBtn() {
        // In the slider path phone arrives through String.valueOf, which never returns null, so
        // this check only filters the other two paths.
        if(phoneNumber!=null){
            doDetailsStatistics("call");
            viewHelper.call(phoneNumber,getContext());
        }
    }
    @OnClick(R.id.sms_btn_details_layout)
    void setClickOnSmsBtn() {
        if(phoneNumber!=null){
            doDetailsStatistics("sms");
            viewHelper.sendSMS(phoneNumber,getContext());
        }
    }
    @OnClick(R.id.email_btn_details_layout)
    void setClickOnEmailBtn() {
        // email is stored by setDataToCarModelAndView; before that, or when the listing has none,
        // the tap does nothing.
        if(email!=null){
            doDetailsStatistics("email");
            viewHelper.email(email,getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_property_details_layout, container, false);
        // The window is given a transparent background and no title before content is attached,
        // since requestFeature must run before the content is set.
        if (getDialog() != null && getDialog().getWindow()!=null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Binding must come before loading, because every load path writes into the bound views.
        ButterKnife.bind(this, view);
        intiView();
        // Only the first argument found is used, checked in this order: "propertyId" string, then
        // "propertyModel", then "sliderModel". With none of them the dialog stays empty.
        if(getArguments()!=null){
            if(getArguments().getString("propertyId")!=null){
                // The id comes as a string and is parsed here, so "42" loads property 42. A
                // non-numeric value makes Integer.valueOf throw a NumberFormatException.
                getPropertyDetails(Integer.valueOf(getArguments().getString("propertyId","")));
            }else if(getArguments().getParcelable("propertyModel")!=null){
                setViewForPropertyModelResponse(getArguments().getParcelable("propertyModel"));
            }else if(getArguments().getParcelable("sliderModel")!=null){
                setUpViewFormSliderModel(getArguments().getParcelable("sliderModel"));
            }
        }
        return view;
    }

    private void setUpViewFormSliderModel(PropertySliderModelResponse propertySliderModelResponse) {
        // Clearing here keeps a second call from doubling the images. The other two paths do not
        // clear.
        if(propertyImagesResponseArrayList.size()>0){
            propertyImagesResponseArrayList.clear() ;
        }
        isMap = propertySliderModelResponse.isMap() ;
        for(int i = 0 ; i<propertySliderModelResponse.getPropertyImagesResponseList().size() ; i++){
            // Each image is rebuilt as a PropertyImagesResponse, with its position i in the slider
            // list passed as the last argument.
            propertyImagesResponseArrayList.add(new PropertyImagesResponse(propertySliderModelResponse.getPropertyImagesResponseList().get(i).getId(),propertySliderModelResponse.getPropertyImagesResponseList().get(i).getUrl(),propertySliderModelResponse.getPropertyImagesResponseList().get(i).getSliderParentId(),i)) ;
        }
        List<AmenitiesResponse> amenities = new ArrayList<>() ;
        for(SliderAmenitiesResponse response : propertySliderModelResponse.getAmenityList()){
            // Slider amenities are copied into AmenitiesResponse objects, since the details
            // adapter takes that type.
            amenities.add(new AmenitiesResponse(response.getId(),response.getName(),response.getImageUrl())) ;
        }
        // Numeric slider fields such as mileage, doors, phone and price are turned into text with
        // String.valueOf, so a mileage of 12000 is shown as "12000".
        setDataToCarModelAndView(propertySliderModelResponse.isFavourite(),propertySliderModelResponse.isHotDeals(),propertySliderModelResponse.isMap(),propertySliderModelResponse.getShareLink(),propertySliderModelResponse.getMake(),propertySliderModelResponse.getModel(),propertySliderModelResponse.getYear(),String.valueOf(propertySliderModelResponse.getMileage()),propertySliderModelResponse.getExteriorColor(),propertySliderModelResponse.getInteriorColor(),propertySliderModelResponse.getUnitRef(),propertySliderModelResponse.getFuelType(),propertySliderModelResponse.getTransmission(),propertySliderModelResponse.getEngine(),String.valueOf(propertySliderModelResponse.getNoOfDoor()),propertySliderModelResponse.getDriverType(),propertySliderModelResponse.getConditionType(),propertySliderModelResponse.getNotes(),amenities,propertySliderModelResponse.getLatLong(),propertySliderModelResponse.getEmail(),String.valueOf(propertySliderModelResponse.getPhone()),String.valueOf(propertySliderModelResponse.getPrice()),propertySliderModelResponse.getId(),propertySliderModelResponse.getPostedDate(),propertySliderModelResponse.getUserInfoModel());
    }

    private void setViewForPropertyModelResponse(PropertyModelResponse propertyModelResponse){
// Appends without clearing, so the images already in the list stay in front of these.
propertyImagesResponseArrayList.addAll(propertyModelResponse.getPropertyImages()) ;
setDataToCarModelAndView(propertyModelResponse.isFavourie(),propertyModelResponse.isHotDeal(),propertyModelResponse.isMap(),propertyModelResponse.getShareLink(),propertyModelResponse.getMake(),propertyModelResponse.getModel(),propertyModelResponse.getYear(),String.valueOf(propertyModelResponse.getMileage()),propertyModelResponse.getExteriorColor(),propertyModelResponse.getInteriorColor(),propertyModelResponse.getUnitRef(),propertyModelResponse.getFuelType(),propertyModelResponse.getTransmission(),propertyModelResponse.getEngine(),String.valueOf(propertyModelResponse.getNoOfDoor()),propertyModelResponse.getDriverType(),propertyModelResponse.getConditionType(),propertyModelResponse.getNotes(),propertyModelResponse.getAmenityList(),propertyModelResponse.getLatLong(),propertyModelResponse.getEmail(),propertyModelResponse.getPhone(),propertyModelResponse.getPrice(),propertyModelResponse.getId(),propertyModelResponse.getPostedDate(),propertyModelResponse.getUserInfoModel());
    }

    private void getPropertyDetails(Integer propertyId) {
        // The id is stored before the request so that statistics sent while it is in flight
        // already carry it.
        this.propertyId =propertyId ;
        viewHelper.showProgress(getActivity(),progressBarLayout);
        PropertyDetailsModelRequest propertyDetailsModelRequest = new PropertyDetailsModelRequest() ;
        propertyDetailsModelRequest.setPropId(propertyId);
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),propertyDetailsModelRequest) ;
        // The call runs on the io scheduler and delivers on the main thread, so both handlers can
        // touch views directly.
        ApiClient.getClient().create(ServiceInterface.class).getPropertyDetails(headerRequest).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(this::handlePropertyDetails,this::handleError);
    }

    /**
     * Failures are logged and end the progress.
     */
    private void handleError(Throwable throwable) {
        // Nothing is shown to the user, so a failed load leaves an empty dialog once the progress
        // is hidden.
        Log.e(TAG, "handleError: ", throwable);
        viewHelper.hideProgress(getActivity(),progressBarLayout);
    }

    private void handlePropertyDetails(HeaderResponse<PropertyDetailsResponse> propertyDetailsResponse) {
        // Progress is hidden for every reply, but only responseCode 1 fills the view. Any other
        // code leaves the dialog blank.
        viewHelper.hideProgress(getActivity(),progressBarLayout);
        if(propertyDetailsResponse.getResponseCode()==1){
            propertyImagesResponseArrayList.addAll(propertyDetailsResponse.getData().getPropertyImagesResponses()) ;
            // Unlike the two model paths, mileage is passed as-is here and the position comes from
            // getPosition instead of getLatLong.
            setDataToCarModelAndView(propertyDetailsResponse.getData().isFavourite(),propertyDetailsResponse.getData().isHotDeal(),propertyDetailsResponse.getData().isMap(),propertyDetailsResponse.getData().getShareLink(),propertyDetailsResponse.getData().getMake(),propertyDetailsResponse.getData().getModel(),propertyDetailsResponse.getData().getYear(),propertyDetailsResponse.getData().getMileage(),propertyDetailsResponse.getData().getExteriorColor(),propertyDetailsResponse.getData().getInteriorColor(),propertyDetailsResponse.getData().getUnitRef(),propertyDetailsResponse.getData().getFuelType(),propertyDetailsResponse.getData().getTransmission(),propertyDetailsResponse.getData().getEngine(),String.valueOf(propertyDetailsResponse.getData().getNoOfDoor()),propertyDetailsResponse.getData().getDriverType(),propertyDetailsResponse.getData().getConditionType(),propertyDetailsResponse.getData().getNotes(),propertyDetailsResponse.getData().getAmenitiesResponses(),propertyDetailsResponse.getData().getPosition(),propertyDetailsResponse.getData().getEmail(),propertyDetailsResponse.getData().getPhone(),propertyDetailsResponse.getData().getPrice(),propertyDetailsResponse.getData().getId(),propertyDetailsResponse.getData().getPostedDate(),propertyDetailsResponse.getData().getUserInfoModel());
        }
    }


    /**
     * Setup View Pager With Property Images
     * */
    private void setUpPropertyImages(List<PropertyImagesResponse> propertyImagesResponses) {
        // A null or empty list hides the whole image block. The pager is set up only when at least
        // one image is present.
        if (propertyImagesResponses!=null) {
            if (propertyImagesResponses.size() > 0) {
                setUpViewPager(propertyImagesResponses);
            } else {
                propertyImageLayout.setVisibility(View.GONE);
            }
        }else {
            propertyImageLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Set the Number of Images Text View
     * */
    private void setUpNumberOfImagesTextView(int numberOfImages) {
        // Zero hides the label, one uses the singular string and more use the plural, so 3 images
        // read "3 " followed by the photos string, in capitals.
        if (numberOfImages != 0) {
            StringBuilder textBuilder = new StringBuilder();
            if (numberOfImages > 1) {
                textBuilder.append(numberOfImages);
                textBuilder.append(" ");
                textBuilder.append(getString(R.string.photos));
            } else {
                textBuilder.append(numberOfImages);
                textBuilder.append(" ");
                textBuilder.append(getString(R.string.photo));
            }
            numberOfImagesTextView.setText(textBuilder.toString());
            numberOfImagesTextView.setAllCaps(true);
        } else {
            numberOfImagesTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Set the Short DEscription for the Car
     * */
    private void setUpShortDescription(String brandName, String categoryName, String year) {
        // Plain concatenation, so a null part appears as the text "null". Make "A", model "B" and
        // year "C" give "A B C".
        propertyShortDescriptionTextView.setText((brandName + " " + categoryName + " " + year));
    }


    /**
     * Timer Task To slide the property Images
     * */
    private class SliderTimer extends TimerTask {
        @Override
        public void run() {
            getActivity().runOnUiThread(() -> {
                // With 3 images propertyImageElement is 2, so the pages go 0, 1, 2 and then back
                // to 0.
                if (propertyImageViewPager.getCurrentItem() < propertyImageElement) {
                    propertyImageViewPager.setCurrentItem(propertyImageViewPager.getCurrentItem() + 1);
                } else {
                    propertyImageViewPager.setCurrentItem(0);
                }
            });
        }
    }

    private void setTimer() {
        // The first slide comes 4 seconds after scheduling, then one every 6 seconds.
        timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
    }

    private void resetTimer() {
        // The old timer is cancelled and replaced, so only this new task keeps sliding and the
        // 4-second delay starts again.
        timer.cancel();
        timer = new Timer();
        timer.scheduleAtFixedRate(new SliderTimer(), 4000, 6000);
    }

    private void setUpViewPager(List<PropertyImagesResponse> propertyImagesResponses) {
        // The pager is given this fragment as well as the images.
        propertyImageViewPager.setAdapter(new SliderAdapter(getContext(), propertyImagesResponses,this,true));
        // The true flag makes the tab indicator refresh when the adapter's page count changes.
        propertyImageTabLayout.setupWithViewPager(propertyImageViewPager, true);
        propertyImageViewPager.addOnPageChangeListener(onPageChangeListener);
        // The timer starts only when there are images to cycle.
        if (propertyImagesResponses != null && propertyImagesResponses.size() > 0) {
            setTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops slides while the dialog is not in the foreground.
        timer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sliding restarts even if no images were loaded. The task then just keeps the pager on
        // page 0.
        resetTimer();
        // Each resume starts a new orientation polling chain.
        setHandlerToMakeOrientation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timer.cancel();
        // Clears shared static flags held in Constants so that other screens no longer see them
        // set once this dialog is gone.
        Constants.isFromDetails = false;
        Constants.isToMap = false;
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires on any scroll, including the ones the timer itself causes, so every page
            // movement restarts the countdown with its 4-second first delay.
            resetTimer();
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Sends the new state to the server; the icon changes only in handleFavouriteToggle, after a
     * success reply.
     */
    private void setFavourite(int propertyId,boolean isFavourite) {
        ToggleRequest toggleRequest = new ToggleRequest() ;
        toggleRequest.setPropId(propertyId);
        toggleRequest.setFavourit(isFavourite);
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),toggleRequest) ;
        // The lambda's isFavourite is the parameter, the value that was sent, while
        // this.isFavourite is the field. Sending false and failing sets the field back to true.
        ApiClient.getClient().create(ServiceInterface.class).updateFavouriteToggle(headerRequest).subscribeOn(Schedulers.io()).observeOn
                (AndroidSchedulers.mainThread()).subscribe(this::handleFavouriteToggle,throwable -> {
                    // the server did not change, so the flag goes back to the state the icon shows
                    this.isFavourite = !isFavourite;
                    handleError(throwable);
                });

    }
    private void handleFavouriteToggle(HeaderResponse headerResponse) {
        // The icon follows the field's current value and changes only on responseCode 1. Any other
        // code leaves the old icon.
        if(headerResponse.getResponseCode()==1){
            if (isFavourite) {
                favouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.favourite));
            } else {
                favouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.un_favourite_icon));
            }
        }
    }


    @Override
    public void onOrientationChange() {
        // Called when the full-screen child reports an orientation change; it starts a fresh
        // polling chain.
        setHandlerToMakeOrientation();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Widens the dialog window to fill the screen on each start.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                    .MATCH_PARENT);
        }

    }

    private void setHandlerToMakeOrientation(){
        // Every 50 ms this checks whether the fragment is attached and the device is in landscape.
        // The chain ends when the fragment detaches, because getContext() becomes null.
        new Handler().postDelayed(() -> {
            if(getContext()!=null){
                if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
                    if(propertyImagesResponseArrayList.size()>0){
                        // In landscape with images, the full-screen viewer opens and this chain
                        // stops rescheduling.
                        viewHelper.showImageFullScreenDialog(getChildFragmentManager(),propertyImagesResponseArrayList,"",false) ;
                    }else{
                        // In landscape with no images yet, polling continues until a load path
                        // adds some.
                        setHandlerToMakeOrientation();
                    }
                }else{
                    // In portrait the chain simply reschedules itself. Each call from onResume or
                    // onOrientationChange starts its own chain.
                    setHandlerToMakeOrientation();
                }
            }

        },50);
    }

    private void intiView() {
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Registers this fragment as the full-screen child's orientation listener, so the child
        // can call onOrientationChange.
        if(childFragment instanceof ImageReviewFullScreenDialogFragment){
            ((ImageReviewFullScreenDialogFragment) childFragment).setOnScreenOrientation(this);
        }

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Every load path ends here. The parameters are positional and mostly Strings, so swapping two
     * arguments in a caller still compiles but shows values under the wrong labels.
     */
    private void setDataToCarModelAndView(boolean favourite,boolean hotDeal,boolean isMap,String shareLink,String make, String model, String year, String mileage, String exteriorColor, String interiorColor, String reference, String fuelType, String transmission, String engine, String numberOfDoors, String driverType, String condition, String notes, List<AmenitiesResponse> amenities, LatLng position, String email, String phone,String price,int propertyId,String postedDate, UserInfoPropertyDetailModel userInfoModel) {
        // With no seller info, the seller heading, image, name and type are all hidden.
        if(userInfoModel!=null){
            sellerDetailNameTextView.setText(userInfoModel.getFullName());
            sellerDetailTypeTextView.setText(userInfoModel.getUserTypeName());
            viewHelper.setImageFromUrl(userInfoModel.getUserLogo(),sellerDetailImageView,getContext());
        }else{
            sellerDetailTextView.setVisibility(View.GONE);
            sellerDetailImageView.setVisibility(View.GONE);
            sellerDetailTypeTextView.setVisibility(View.GONE);
            sellerDetailNameTextView.setVisibility(View.GONE);
        }
        // Price text is followed by the currency name read from shared storage under
        // "currencyName".
        propertyPriceTextView.setText(price +" "+helperClass.getStringFromShared(getContext(),"currencyName"));
        // This only ever shows the badge; it never hides it, so the layout's own visibility
        // applies when hotDeal is false.
        if(hotDeal){
            hotDealImageView.setVisibility(View.VISIBLE);
        }
        // keep the toggle state in line with the shown icon
        isFavourite = favourite;
        if(favourite){
            favouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.favourite));
        }else{
            favouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.un_favourite_icon));
        }
        if(propertyImagesResponseArrayList!=null){
            if(propertyImagesResponseArrayList.size()>0){
                // With 5 images this sets propertyImageElement to 4, the last page the slide task
                // moves to before wrapping.
                propertyImageElement = propertyImagesResponseArrayList.size() - 1;
                setUpNumberOfImagesTextView(propertyImagesResponseArrayList.size());
                setUpPropertyImages(propertyImagesResponseArrayList);
            }
        }

        carDetailsModel.setMap(isMap);
        this.isMap = isMap;
        this.shareLink = shareLink;
        setUpShortDescription(make, model, year);
        List<FactAndAdvanceOptionModel> basicFacts = new ArrayList<>();
        basicFacts.add(new FactAndAdvanceOptionModel(getString(R.string.mileage), mileage));
        basicFacts.add(new FactAndAdvanceOptionModel(getString(R.string.exterior_color), exteriorColor));
        basicFacts.add(new FactAndAdvanceOptionModel(getString(R.string.interior_color), interiorColor));
        basicFacts.add(new FactAndAdvanceOptionModel(getString(R.string.year), year));
        basicFacts.add(new FactAndAdvanceOptionModel(getString(R.string.reference), reference));
        basicFacts.add(new FactAndAdvanceOptionModel(getString(R.string.posted_date), postedDate));

        List<FactAndAdvanceOptionModel> advancedOptions = new ArrayList<>();
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.fuel_type), fuelType));
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.transmission), transmission));
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.engine), engine));
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.number_of_doors), numberOfDoors));
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.driver_type), driverType));
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.condition), condition));
        advancedOptions.add(new FactAndAdvanceOptionModel(getString(R.string.notes), notes));
        // The adapter gets three sections in a fixed order: basic facts, advanced options, then
        // amenities. It receives both the combined list and each section list.
        List<Object> details = new ArrayList<>();
        details.add(new DetailModel(basicFacts));
        details.add(new DetailModel(advancedOptions));
        details.add(new DetailModel(amenities));
        DetailsRecyclerAdapter detailsRecyclerAdapter = new DetailsRecyclerAdapter(getContext());
        detailsRecycler.setAdapter(detailsRecyclerAdapter);
        detailsRecyclerAdapter.setList(details, basicFacts, advancedOptions, amenities);

        // A missing position hides the map entry and leaves latitude and longitude at their
        // earlier values, 0.0 unless set before.
        if (position == null) {
            viewOnMapLayout.setVisibility(View.GONE);
        } else {
            latitude = position.latitude;
            longitude = position.longitude;
        }
        this.email = email;
        this.phoneNumber = phone;
        // Replaces any id set in getPropertyDetails with the id the data itself carries.
        this.propertyId = propertyId ;
        // Scrolls back to the top, since the new content may have been added while the view was
        // scrolled down.
        nestedScrollView.scrollTo(0,0);
    }

}
