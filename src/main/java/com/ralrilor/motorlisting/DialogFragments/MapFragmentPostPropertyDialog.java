/*
 * Shows a full-screen dialog with a Google map and a place search, and returns the map centre the
 * user settles on. onCreateView reuses or inflates the layout, binds views, applies any starting
 * coordinates and asks for the map asynchronously. Each keystroke clears old results and cancels
 * the pending search; a search runs once the text has been idle for a second, fills the drop-down,
 * and a tapped result moves the camera. The camera-idle listener keeps latitude and longitude
 * current, and Save sends them with a resolved place name to the LocationChangeInterface. That
 * interface must be set before Save, or the dialog stays open.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Adapters.DropDownAdapter;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.MapHelper;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Interfaces.LocationChangeInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.TextViewInterface;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.MapSearchResult;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MapFragmentPostPropertyDialog extends DialogFragment implements OnMapReadyCallback, DropDownInterface {

    /**
     * Kept across onCreateView calls so that a recreated view hierarchy reuses the same inflated
     * layout instead of inflating a new one.
     */
    private View view;
    private static final String TAG = "MapFragment: ";
    private MapHelper mapHelper = new MapHelper();

    @BindView(R.id.too_bar_post_property_map)
    Toolbar mapBarLayout;

    @BindView(R.id.location_image_view_post_property_map)
    ImageView locationImageView;

    @BindView(R.id.search_recycler_map_fragment_post_property)
    RecyclerView searchRecycler;

    @BindView(R.id.search_on_map_text_input_layout)
    TextInputLayout searchTextInputLayout;

    @BindView(R.id.search_progress_post_property_map)
    ProgressBar searchProgressBar;

    private GoogleMap googleMap;
    /**
     * Stays null unless arguments were supplied; when set, the map opens centred on it.
     */
    private LatLng myCurrentLocation = null;
    /**
     * Camera target from the last time the map stopped moving; both stay 0.0 until the first idle
     * event, so an early Save reports 0,0.
     */
    private double longitude, latitude;
    private LocationChangeInterface locationChangeInterface;
    private DropDownAdapter dropDownAdapter;
    private List<DropDownModel> dropDownModelList = new ArrayList<>();
    /**
     * Debounce timer: each keystroke removes the pending inputFinishChecker and may post a new
     * one.
     */
    private Handler handler = new Handler();
    /**
     * Latest text from the search field, sent as the query when the debounce fires.
     */
    private String searchString = null;
    /**
     * Debounce delay in milliseconds, also used in inputFinishChecker's time check.
     */
    private long delay = 1000;
    private long lastTextEdited = 0;
    private HelperClass helperClass = new HelperClass();
    /**
     * Raw search results, which onClick matches by placeId against the entry the user taps.
     */
    private List<MapSearchResult> mapSearchResultList = new ArrayList<>();
    private Animation slideDown, slideUp;
    private TextViewInterface textViewInterface;

    @BindView(R.id.recycler_frame_layout_map_fragment_post_property)
    RelativeLayout slidingRecyclerLayout;

    public void setLocationChangeInterface(LocationChangeInterface locationChangeInterface) {
        this.locationChangeInterface = locationChangeInterface;
    }

    public void setTextViewInterface(TextViewInterface textViewInterface) {
        this.textViewInterface = textViewInterface;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view can have only one parent, so a reused view is detached from its old container
        // before being returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_map_fragment_post_property, container, false);
        }

        // The transparent background lets the layout draw its own edges, and the no-title feature
        // has to be requested before the dialog's content is set.
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        // Fills the @BindView fields; getDataFromArguments must come after this because it touches
        // mapBarLayout and locationImageView.
        ButterKnife.bind(this, view);

        getDataFromArguments();

        try {
            // The map fragment is declared in this dialog's layout, so it lives in the child manager;
            // if it were absent the cast result would be null and the catch below would skip all
            // later setup, including the search adapter.
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view);
            mapFragment.getMapAsync(this);

            // The adapter reports taps back through setDropDownInterface(this), which ends in
            // onClick.
            searchRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            dropDownAdapter = new DropDownAdapter(getContext(), 1);
            searchRecycler.setAdapter(dropDownAdapter);
            dropDownAdapter.setDropDownInterface(this);

            searchTextInputLayout.getEditText().addTextChangedListener(textWatcher);

            // Both animations are needed by showOrHideSearchRecycler and hideAllForSearch.
            slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
            slideUp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);

        } catch (Exception e) {
            Log.e(TAG, "onCreateView: ", e);
        }

        return view;
    }

    /**
     * Any non-null arguments bundle shows the toolbar and location icon and sets the start point;
     * a missing key reads as 0.0, so a bundle holding only latitude 30.0 gives LatLng(30.0, 0.0).
     */
    private void getDataFromArguments() {
        if (getArguments() != null) {
            mapBarLayout.setVisibility(View.VISIBLE);
            locationImageView.setVisibility(View.VISIBLE);
            myCurrentLocation = new LatLng(getArguments().getDouble("latitude")
                    , getArguments().getDouble("longitude"));
        }
    }

    /**
     * Stores the map for the search and idle handlers, shows the device location layer, and
     * centres on the argument location at zoom 15 when one was given.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMyLocationEnabled(true);
        if (myCurrentLocation != null) {
            mapHelper.moveCameraToCustomLocation(googleMap, myCurrentLocation, 15, 0, 0);
        }

        // Each time the camera stops, its target is written to latitude/longitude, so Save reports
        // the map centre rather than the starting point.
        this.googleMap.setOnCameraIdleListener(onCameraIdleListener);
    }

    private GoogleMap.OnCameraIdleListener onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            longitude = googleMap.getCameraPosition().target.longitude;
            latitude = googleMap.getCameraPosition().target.latitude;
        }
    };

    /**
     * Resolves a place name for the point and hands the name and the point to the listener; with
     * no listener set, nothing is reported and the dialog stays open.
     */
    private void setDataToInterFace(Double latitude, Double longitude) {
        if (locationChangeInterface != null) {
            locationChangeInterface.onLocationChange(mapHelper.getLocationName(getContext(), new LatLng(latitude, longitude)), new LatLng(latitude, longitude));
            dismiss();
        }
    }

    /**
     * Save always reports the current camera centre, not the starting location.
     */
    @OnClick(R.id.save_text_view_post_property_map)
    void setClickOnSave() {
        changeToCustomLocation(false);
    }

    /**
     * Within this class, the only caller passes false; true would report myCurrentLocation, which
     * is null when no arguments were given.
     */
    private void changeToCustomLocation(boolean openCurrentLocation) {
        if (openCurrentLocation == false) {
            setDataToInterFace(latitude, longitude);
        } else {
            setDataToInterFace(myCurrentLocation.latitude, myCurrentLocation.longitude);
        }
    }

    private void doSearchOnOpenStreetMap() {

        // Switches the shared client's base URL for this call; handleSearchResult and handleError
        // restore it.
        ApiClient.changeRetrofitBaseUrl(Constants.MAP_SEARCH_URL);

        // Runs the request on the io scheduler and delivers on the main thread, so both handlers
        // can change views directly.
        ApiClient.getClient().create(ServiceInterface.class)
                .getResultSearchOnMap(searchString, helperClass.getAppLanguage(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mapSearchResults -> {
                    handleSearchResult(mapSearchResults);
                }, e -> {
                    handleError(e);
                });
    }

    /**
     * Hides the spinner and puts the client's base URL back, leaving any listed entries unchanged.
     */
    private void handleError(Throwable e) {
        Log.e(TAG, "handleError: ", e);
        searchProgressBar.setVisibility(View.GONE);
        ApiClient.restoreOriginalRetrofit();
    }

    /**
     * The spinner is hidden and the URL restored before the size check, so an empty or null reply
     * still ends the loading state.
     */
    private void handleSearchResult(List<MapSearchResult> mapSearchResultList) {
        searchProgressBar.setVisibility(View.GONE);
        ApiClient.restoreOriginalRetrofit();

        // A null or empty reply leaves the list as the last keystroke cleared it.
        if (mapSearchResultList != null && mapSearchResultList.size() > 0) {
            if (this.mapSearchResultList.size() > 0) {
                this.mapSearchResultList.clear();
            }
            // Kept alongside the drop-down entries so onClick can find the coordinates of the
            // tapped placeId.
            this.mapSearchResultList.addAll(mapSearchResultList);

            // The shown entries are replaced too, so the reply to an earlier search that was still
            // on its way when the user typed on leaves nothing behind.
            dropDownModelList.clear();
            for (MapSearchResult mapSearchResult : mapSearchResultList) {
                dropDownModelList.add(new DropDownModel(mapSearchResult.getDisplayName(), mapSearchResult.getPlaceId()));
            }

            dropDownAdapter.setListItem(dropDownModelList);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each change drops the shown results at once, so stale entries never stay beside
            // newer text.
            clearAllForSearch();
            showOrHideSearchRecycler(s.toString());
            searchString = s.toString();
            // Cancels the search scheduled by the previous keystroke, so only the last one in a
            // burst can fire.
            handler.removeCallbacks(inputFinishChecker);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text schedules nothing, so clearing the field never sends a search.
            if (searchString != null && !searchString.isEmpty()) {
                lastTextEdited = System.currentTimeMillis();
                handler.postDelayed(inputFinishChecker, delay);
            }
        }
    };

    // Runs the search only once typing has paused
    private Runnable inputFinishChecker = () -> {
        // Fires when more than 500 ms have passed since the last edit; with the 1000 ms delay, an
        // edit at t=0 runs at about t=1000, and 1000 > 0 + 1000 - 500 holds.
        if (System.currentTimeMillis() > lastTextEdited + delay - 500) {
            doSearchOnOpenStreetMap();
        }
    };

    /**
     * Switches only on a visibility change, so each animation plays once per open or close: the
     * first character shows the list and spinner, and an empty field hides both and empties the
     * adapter.
     */
    private void showOrHideSearchRecycler(String s) {
        if (s.length() > 0) {
            if (searchRecycler.getVisibility() == View.GONE) {
                slidingRecyclerLayout.startAnimation(slideDown);
                slidingRecyclerLayout.setVisibility(View.VISIBLE);
                searchRecycler.setVisibility(View.VISIBLE);
                searchProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (searchRecycler.getVisibility() == View.VISIBLE) {
                slidingRecyclerLayout.startAnimation(slideUp);
                slidingRecyclerLayout.setVisibility(View.GONE);
                searchRecycler.setVisibility(View.GONE);
                searchProgressBar.setVisibility(View.GONE);
                if (mapSearchResultList.size() > 0) {
                    mapSearchResultList.clear();
                }
                if (dropDownModelList.size() > 0) {
                    dropDownModelList.clear();
                }
                dropDownAdapter.setListItem(dropDownModelList);
            }
        }
    }

    /**
     * super.onStart shows the dialog, and its window is then stretched to fill the screen in both
     * directions.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }


    /**
     * Only placeId is used to find the result; on a match the list is hidden, the camera moves
     * there at zoom 15, and the later idle event makes that point what Save reports. If nothing
     * matches, nothing happens.
     */
    @Override
    public void onClick(String text, int recyclerType, int placeId) {
        if (mapSearchResultList.size() > 0) {
            for (MapSearchResult mapSearchResult : mapSearchResultList) {
                if (mapSearchResult.getPlaceId() == placeId) {
                    hideAllForSearch();
                    mapHelper.moveCameraToCustomLocation(googleMap, new LatLng(mapSearchResult.getLatitude(), mapSearchResult.getLongitude()), 15, 0, 0);
                    clearAllForSearch();
                    break;
                }
            }
        }
    }

    /**
     * Empties both lists and passes the same, now empty, list instance to the adapter.
     */
    private void clearAllForSearch() {
        if (mapSearchResultList.size() > 0) {
            mapSearchResultList.clear();
        }
        if (dropDownModelList.size() > 0) {
            dropDownModelList.clear();
        }
        dropDownAdapter.setListItem(dropDownModelList);
    }

    /**
     * Unlike showOrHideSearchRecycler, this checks no current visibility and leaves the search
     * text as it is.
     */
    private void hideAllForSearch() {
        slidingRecyclerLayout.startAnimation(slideUp);
        slidingRecyclerLayout.setVisibility(View.GONE);
        searchRecycler.setVisibility(View.GONE);
        searchProgressBar.setVisibility(View.GONE);
    }
}
