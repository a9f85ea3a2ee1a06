/*
 * Shows property locations on a Google map in one of two modes. After onCreateView asks for the
 * map, a 500 ms poll waits for onMapReady to store it, then whichToDo picks the mode. With
 * arguments, the fragment shows one spot as a marker or a circle and reopens that property's
 * details dialog when destroyed. Without arguments, it clusters property markers, loads the first
 * page or restores a list and camera kept in Constants, and fetches one page ahead into tempList,
 * which the load-more button merges and redraws. A marker tap opens a dialog, which calls back
 * replaceFragment to save the list and camera in Constants before handing off to the parent.
 */
package com.ralrilor.motorlisting.Fragments;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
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

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.ralrilor.motorlisting.DialogFragments.CustomMarkerDialog;
import com.ralrilor.motorlisting.DialogFragments.PropertyDetailsDialogFragment;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.CustomMarkerCluster;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.MapHelper;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.FragmentReplaceInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.MapCustomClusterManger;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MapFragment extends Fragment implements OnMapReadyCallback, FragmentReplaceInterface {


    private UpdateProperty updateProperty;

    public void setUpdateProperty(UpdateProperty updateProperty) {
        this.updateProperty = updateProperty;
    }

    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBarLayout;
    @BindView(R.id.load_more_fab)
    FloatingActionButton loadMoreFab;
    @BindView(R.id.snake_bar_map_fragment)
    CoordinatorLayout snakeBar;

    /**
     * Stays null until onMapReady; the poll and almost every method depend on it being set.
     */
    private GoogleMap googleMap;
    LocationManager locationManager;
    private static final String TAG = "Map Fragment";
    /**
     * Created only in the no-argument mode by sutUpClusterMarker, after the map exists.
     */
    private ClusterManager<MapCustomClusterManger> clusterManager;
    HelperClass helperClass = new HelperClass();
    /**
     * Marker snippets hold indexes into this list, so items are only appended between full clears
     * and never reordered.
     */
    private List<PropertyModelResponse> propertyList = new ArrayList<>();
    private ViewHelper viewHelper = new ViewHelper();
    private MapHelper mapHelper = new MapHelper();
    /**
     * False until the first page has been drawn; after that, page replies go into tempList instead
     * of onto the map.
     */
    private boolean isLoadedBefore;
    private boolean isLoadedAgain;
    private MarkerOptions markerOptions = new MarkerOptions();
    /**
     * Index of the last loaded property, whose row number is the starting point of the next page.
     */
    private int lastPosition = 0;
    private List<LatLng> latLngList = new ArrayList<>();
    /**
     * One page fetched ahead; loadMore merges it into propertyList.
     */
    private List<PropertyModelResponse> tempList = new ArrayList<>();
    /**
     * True only in the argument mode, where onDestroy reopens the details dialog; separate from
     * Constants.isFromDetails.
     */
    private boolean isFromDetails = false;
    /**
     * The page requests and the wait for the map still running; onDestroy drops them.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * A no-argument Handler runs its posts on the looper of the thread that creates the fragment;
     * the map poll uses it.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);
        // The poll starts before getMapAsync is requested, but its first check is 500 ms later, so
        // the order works.
        recursiveTillMapReady();
        intiView();
        return view;
    }



    private void intiView() {
        try {
            // The map is a child fragment with id map_view in fragment_map; onMapReady is called
            // on this fragment.
            SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view);
            assert supportMapFragment != null;
            supportMapFragment.getMapAsync(this);
            locationManager = (LocationManager) Objects.requireNonNull(getActivity()).getSystemService(Context.LOCATION_SERVICE);

        } catch (Exception e) {
            Log.e("Error: ", e.getMessage());
        }
    }

    /**
     * Resets list, markers, cluster items, buffered page and load flags only when there are
     * properties to clear.
     */
    public void clearList(){
        // With an empty list nothing is reset, including the map and the flags.
        if(propertyList.size()>0){
            propertyList.clear();
           googleMap.clear();
            clusterManager.clearItems();
            tempList.clear();
            isLoadedAgain=false;
            isLoadedBefore=false;
        }

    }

    private void whichToDo() {

        // Arguments mean one location is being shown; "isMap" chooses a red marker over a circle,
        // both at zoom 15.
        if (getArguments() != null) {
            if (getArguments().getBoolean("isMap")) {
                LatLng latLng = new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("long"));
         mapHelper.setNormalMarker(latLng,"",markerOptions,googleMap,false,true,15,0,0, R.drawable.map_location_icon_red);
            } else {
                LatLng latLng = new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("long"));
                mapHelper.drawCircle(latLng,googleMap,getContext(),true,15,0,0);
            }
            isFromDetails=true;
            propertyId=getArguments().getInt("propertyId");//the property to show again when this fragment is destroyed

            // No paging in this mode, so the load-more button is hidden.
            loadMoreFab.setVisibility(View.GONE);

        } else {
            Constants.isToMap=true;
            // The cluster manager must exist before showMarkerOnMap or getLocationList's reply
            // adds items.
            sutUpClusterMarker();
            if(!Constants.isFromDetails){
                getLocationList(-1);

            }else{//back from details
                propertyList=Constants.propertyList;
                isLoadedBefore=true;//load more data different than load data from the first time
                // Expects the saved list to be non-empty; with 20 saved properties, lastPosition
                // is 19 and the next page starts after item 19's row number.
                lastPosition=propertyList.size()-1;
                //for get the saved camera position
                mapHelper.moveCameraToCustomLocation(googleMap,new LatLng(Constants.cameraLatitude,Constants.cameraLongitude),Constants.cameraZoomLevel,0,0);

                showMarkerOnMap();
                getLocationList(propertyList.get(lastPosition).getRowNum());
                Constants.isFromDetails=false;
            }
        }
    }

    /**
     * A rowNum of -1 asks for the first page; otherwise it is the row number of the last loaded
     * property, and helperClass builds the request from it.
     */
    private void getLocationList(int rowNum) {
        try {

            viewHelper.showProgress(getActivity(), progressBarLayout);
            HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()),
                    helperClass.propertyModelRequest(getContext(), rowNum));

            // Kept in the composite so onDestroy can drop a reply that has not arrived yet.
            subscriptions.add(ApiClient.getClient()
                    .create(ServiceInterface.class)
                    .getPropertyList(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handleLocationList, this::handleError));
        } catch (Exception e) {
            Log.e(TAG, "getLocationList: ", e);
        }
    }


    private void handleLocationList(HeaderResponse<List<PropertyModelResponse>> response) {
        // Any response code other than 1 only hides the progress view.
        viewHelper.hideProgress(getActivity(), progressBarLayout);
        if (response.getResponseCode() == 1) {
            if (response.getData().size() > 0) {
                if (isLoadedBefore) {
                    //only when the list already has elements
                    if(propertyList.size()>0){
                        lastPosition = propertyList.size()-1;
                    }
                    if (!isLoadedAgain) {
                        Log.d(TAG, "handleLocationList() called with: adding into temp list");
                        tempList.addAll(response.getData());
                    }
                } else {
                    // First page: draw it, mark it as loaded, then at once request the next page;
                    // that reply lands in tempList.
                    propertyList.addAll(response.getData());
                    showMarkerOnMap();
                    isLoadedBefore = true;
                    getLocationList(propertyList.get(propertyList.size() - 1).getRowNum());
                }
            }else{
                // An empty first page clears the map and says no data was found; an empty later
                // page is ignored, so loadMore then reports no more data.
                if(! isLoadedBefore){
                    googleMap.clear();
                    viewHelper.showSnakeBar(snakeBar,getString(R.string.no_data_found));
                }

            }
        }
    }


    private void sutUpClusterMarker() {
        try {
            // Without a context, no clustering or click handling is set up.
            if (getContext() != null) {
                clusterManager = new ClusterManager<>(getContext(), googleMap);
                // Camera-idle events go to the cluster manager so it reclusters after pan or zoom,
                // while marker taps go to onMarkerClickListener.
                googleMap.setOnCameraIdleListener(clusterManager);
                googleMap.setOnMarkerClickListener(onMarkerClickListener);
                // here to set up custom marker
                CustomMarkerCluster customMarkerCluster=new CustomMarkerCluster(getContext(),googleMap,clusterManager);
                clusterManager.setRenderer(customMarkerCluster);
            }

        } catch (Exception e) {
            Log.e(TAG, "sutUpClusterMarker: ", e);
        }
    }

    /**
     * Redraws every marker from propertyList and rebuilds latLngList. It adds cluster items
     * without removing old ones, so callers that redraw a list they drew before clear the items
     * first.
     */
    private void showMarkerOnMap() {
        //this is to remove the all marker and to add another
        googleMap.clear();
        if (latLngList.size() > 0) {
            latLngList.clear();
        }
        for (int i = 0; i < propertyList.size(); i++) {
            // Only properties with coordinates and isMap true get markers, but i is still the
            // index in the full list, so skipped items do not shift later indexes.
            if (propertyList.get(i).getLatLong() != null) {
                if(propertyList.get(i).isMap()){
                    // The list index goes in as text, for example "7" for the eighth property; the
                    // click listener turns the snippet back into that index.
                    MapCustomClusterManger mapCustomClusterManger = new MapCustomClusterManger(propertyList.get(i).getLatLong(),
                            propertyList.get(i).getTitle(), String.valueOf(i));
                    latLngList.add(propertyList.get(i).getLatLong());
                    clusterManager.addItem(mapCustomClusterManger);
                }

            }
        }

        clusterManager.setAnimation(true);
            clusterManager.cluster();

            // Fits the camera to all marker positions with 300 padding, except when coming back
            // from details, where the saved camera is kept.
            if (!Constants.isFromDetails) {
                mapHelper.centerCameraInMarker(latLngList, googleMap, 300);

            }

    }

    /**
     * Checks every 500 ms until the map is stored. It keeps rescheduling itself until then, and
     * only onDestroy's removeCallbacksAndMessages stops it.
     */
    public void recursiveTillMapReady() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (googleMap != null) {
                    whichToDo();
                } else {
                    recursiveTillMapReady();
                }
            }
        }, 500);
    }

    private void handleError(Throwable e) {
        Log.d("Error", "handleError: ", e);
        viewHelper.hideProgress(getActivity(), progressBarLayout);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {

            // setMapStyle returns false when the raw style cannot be parsed; the map is still kept
            // with the default style.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                            getContext(), R.raw.map_style));

            if (!success) {
                Log.e("MAP Style", "Style parsing failed.");
            }

            // Stored only after styling; if styling throws, the field stays null and the poll
            // keeps waiting.
            this.googleMap = googleMap;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private GoogleMap.OnMarkerClickListener onMarkerClickListener=marker -> {
        //the snippet holds the index of the property in the list
        if(marker.getSnippet()!=null){
            viewHelper.showCustomMarkerDialog(getChildFragmentManager(),propertyList.get(Integer.valueOf(marker.getSnippet())),"");
        }
        // Returning true consumes the tap, so the map does not show its own info window or move
        // the camera.
        return true;
    };

    @OnClick(R.id.load_more_fab)
    void loadMore(){
        // With a buffered page, the page is appended, Constants is updated, the markers are
        // redrawn from cleared items, and the next page is requested into tempList.
        if(tempList.size()>0){
            propertyList.addAll(tempList);
            Constants.propertyList=propertyList;
            tempList.clear();
            clusterManager.clearItems();
            showMarkerOnMap();
            getLocationList(propertyList.get(propertyList.size()-1).getRowNum());
        }else{
            viewHelper.showSnakeBar(snakeBar,getString(R.string.no_more_data_to_load));
        }

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // An "isChanged" entry in the restored state empties the list, the map, the flags and the
        // buffered page, but requests nothing.
        if(savedInstanceState!=null){
            if(savedInstanceState.get("isChanged")!=null){
                propertyList.clear();
                googleMap.clear();
                isLoadedBefore=false;
                isLoadedAgain=false;
                tempList.clear();
            }
        }
    }

    /**
     * Full reload: clears list, the list's saved rows, markers, buffered page and flags, then
     * requests the first page again.
     */
    public void doUpDateOnMap() {
        if(propertyList.size()>0){
            propertyList.clear();
        }
        // Also cleared separately, since Constants.propertyList may refer to a different list than
        // propertyList.
        Constants.propertyList.clear();
        isLoadedBefore=false;
        googleMap.resetMinMaxZoomPreference();
        if(latLngList.size()>0){
            latLngList.clear();
        }
        googleMap.clear();
        // The -1 marks that nothing is loaded yet; the request below asks for the first page with
        // rowNum -1.
        lastPosition=-1;
        isLoadedAgain=false;
        if(tempList.size()>0){
            tempList.clear();
        }
        // Cluster items are cleared too; otherwise the next showMarkerOnMap would re-add markers
        // for properties already cleared.
        clusterManager.clearItems();
        getLocationList(-1);
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Each marker dialog that opens as a child reports its choice back through replaceFragment
        // here.
        if(childFragment instanceof CustomMarkerDialog){
            ((CustomMarkerDialog) childFragment).setFragmentReplaceInterface(this);
        }
    }

    private FragmentReplaceInterface fragmentReplaceInterface;

    public void setFragmentReplaceInterface(FragmentReplaceInterface fragmentReplaceInterface) {
        this.fragmentReplaceInterface = fragmentReplaceInterface;
    }

    /**
     * Acts only when a fragment is given and propertyId is not 0; saves list and camera in Constants
     * so returning from details can restore them.
     */
    @Override
    public void replaceFragment(Fragment fragment, int propertyId, PropertyModelResponse propertyModelResponse, PropertySliderModelResponse propertySliderModelResponse) {
        if(fragment!=null&&propertyId!=0){
            if(fragmentReplaceInterface!=null){
                Constants.isFromDetails=true;
                Constants.propertyList=propertyList;
                // The zoom is truncated to an int, so 14.7 is saved as 14 and the camera comes
                // back slightly zoomed out.
                Constants.cameraZoomLevel=(int) googleMap.getCameraPosition().zoom;
                Constants.cameraLatitude=googleMap.getCameraPosition().target.latitude;
                Constants.cameraLongitude=googleMap.getCameraPosition().target.longitude;
                // A fresh details dialog, id -1 and the tapped property's model go to the parent's
                // interface; only a set interface triggers the hand-off.
                fragmentReplaceInterface.replaceFragment(new PropertyDetailsDialogFragment(),-1,propertyModelResponse,null);
            }
        }
    }

    /**
     * Set only in the argument mode; onDestroy reopens this property's details dialog.
     */
    private int propertyId;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending post, which stops the map poll.
        handler.removeCallbacksAndMessages(null);
        // clear() unsubscribes the running requests, and the composite stays usable.
        subscriptions.clear();
        // Resets the shared flags so the next map fragment loads fresh rather than restoring.
        Constants.isFromDetails=false;
        Constants.isToMap=false;
        if(isFromDetails){
            isFromDetails=false;
          viewHelper.showPropertyDetailsDialogFragment(getFragmentManager(),String.valueOf(propertyId),"");
        }
    }
}
