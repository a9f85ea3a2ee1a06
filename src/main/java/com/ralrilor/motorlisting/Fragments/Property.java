/*
 * Shows a paged, pull-to-refresh list of listings with a slider header, in either a list or a card
 * adapter, with favourite toggling and a details screen. A load first fetches the slider, then
 * loadMore asks for the page after the last row; the first page goes straight into the list and
 * the next is prefetched into temp, which the scroll listener moves into the adapter when the end
 * is reached, followed by a request for the page after it. The lists, the last clicked position
 * and a details flag live in static Constants fields, so coming back from details restores the
 * lists and scroll position instead of fetching again. Network calls run on the io scheduler and
 * deliver on the main thread.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.ralrilor.motorlisting.Adapters.HomeAdapter;
import com.ralrilor.motorlisting.Adapters.HomeCardAdapter;
import com.ralrilor.motorlisting.DialogFragments.PropertyDetailsDialogFragment;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnItem;
import com.ralrilor.motorlisting.Interfaces.FragmentReplaceInterface;
import com.ralrilor.motorlisting.Interfaces.HomeSliderInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelDB;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderDBModel;
import com.ralrilor.motorlisting.Models.PropertySliderModel.PropertySliderModelResponse;
import com.ralrilor.motorlisting.Models.ToggleRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class Property extends Fragment implements CustomClickOnAdapter, CustomClickOnItem, HomeSliderInterface {
    /**
     * False means the next page response is treated as the first page and goes straight into
     * propertyList; true sends each later page into temp until the user scrolls to the end.
     */
    public boolean isLoadedBefore = false;
    /**
     * Follows whether the last page response carried data, and is cleared by handleError and
     * restPropertyData; while false, no further page is requested and polling ends.
     */
    public boolean hasMore = true;
    /**
     * Holds at most one prefetched page: each new page replaces its contents instead of adding to
     * them.
     */
    ArrayList<PropertyModelResponse> temp = new ArrayList<>();
    private static final String TAG = "Property";
    /**
     * Chooses which of the two adapters is attached and fed; read from shared preferences in
     * onCreateView and changed by setCardLayout.
     */
    private boolean isForCardLayout = false;
    @BindView(R.id.property_snake_bar)
    CoordinatorLayout coordinatorLayout;
    private HelperClass helperClass = new HelperClass();
    @BindView(R.id.property_recycler)
    RecyclerView homeRecycler;
    @BindView(R.id.property_pull_to_refresh)
    SwipeRefreshLayout propertyPullToRefresh;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;
    @BindView(R.id.no_data_found_layout)
    FrameLayout noDataFound;
    private LinearLayoutManager linearLayoutManager;
    private int visibleItemCount, totalItemCount, pastVisiblesItems;
    private int totalItemMeasuredHeight;
    private HomeAdapter homeAdapter;
    private HomeCardAdapter homeCardAdapter;
    private List<PropertyModelResponse> propertyList = new ArrayList<>();
    private List<PropertySliderModelResponse> sliderList = new ArrayList<>();
    private FragmentReplaceInterface fragmentReplaceInterface;
    private View view;
    private ViewHelper viewHelper = new ViewHelper();
    private Snackbar snackbar;

    /**
     * Once set by pull-to-refresh, an empty-list load shows the refresh spinner instead of the
     * full-screen progress, and each page response stops that spinner.
     */
    private boolean isSwapToRefresh = false;
    private boolean isFromNotification = false;
    private int notificationPropertyId = 0;
    /**
     * The slider and page requests and the polling still running; onDestroy drops them, so none
     * of them reaches a destroyed screen.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Handler handler = new Handler();

    /**
     * Empties the lists and marks the next page as a first page; getPropertySlider then ends in
     * loadMore, which, with an empty list, asks for the first page again (rowNum -1).
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        propertyList.clear();
        sliderList.clear();
        isLoadedBefore = false;
        propertyPullToRefresh.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        propertyPullToRefresh.setRefreshing(true);
        homeAdapter.setLists(null, null);
        isSwapToRefresh = true;
        getPropertySlider();
    };
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls are checked; upward or sideways scrolls never release the
            // buffered page.
            if (dy > 0) {


                visibleItemCount = homeRecycler.getLayoutManager().getChildCount();
                totalItemCount = homeRecycler.getLayoutManager().getItemCount();
                pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPosition();

                // The end is reached when the first visible position plus the visible count covers
                // the total, for example 15 + 5 >= 20.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    setDataFromTemp();
                }
            }
        }
    };

    /**
     * When a page is waiting, it is shown and the following page is requested. When none is
     * waiting but more exist, it polls until one arrives. When there is nothing more, the loading
     * row is removed. A poll already pending is dropped first, so one chain runs at a time.
     */
    private void setDataFromTemp() {
        // Both pollers share this handler, so this also cancels a pending scroll-restore poll from
        // recursivelyCallHandler.
        handler.removeCallbacksAndMessages(null);
        if (temp.size() > 0) {
            setDataToPropertyListAdapter(temp);
            // Cleared right after use so the same page cannot be appended twice by a later scroll.
            temp.clear();
            doLoadMore();
            Constants.propertyList = propertyList;
        } else {
            if (hasMore) {
                recursiveTillTempOccur();
            } else {
                // With nothing buffered and no more pages, the loading row is removed from
                // whichever adapter is in use.
                if (isForCardLayout) {
                    homeCardAdapter.removeLoaderIfExist();
                } else {
                    homeAdapter.removeLoaderIfExist();
                }
            }
        }

    }

    private void recursiveTillTempOccur() {
        // Every 200 ms, it hands back to setDataFromTemp when a page has arrived while more
        // remain, or when nothing waits and nothing more remains; in every other state it
        // schedules itself again.
        handler.postDelayed(() -> {
            if (temp.size() > 0 && hasMore) {
                setDataFromTemp();
            } else if (temp.size() == 0 && !hasMore) {
                setDataFromTemp();
            } else {
                recursiveTillTempOccur();
            }
        }, 200);
    }

    private void doLoadMore() {
        if (hasMore) {
            loadMore();
        }
    }

    public Property() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_property, container, false);
        // Read before setPropertyView, which attaches the adapter this flag picks.
        isForCardLayout = helperClass.getBooleanFromShared(getContext(), Constants.isToCard);
        // Binding must come before setPropertyView, which configures the bound recycler and
        // refresh layout.
        ButterKnife.bind(this, view);
        getNotification();
        setPropertyView();

        Constants.isToMap = false;
        setProperty();
        return view;
    }


    private void setProperty() {
        // isFromDetails is set when a row or slide opens details; while it is true, the lists
        // saved then are restored instead of starting a fresh load.
        if (!Constants.isFromDetails)
            getPropertyListFromDB();
        else
            setPropertyThatLoadedBefore();

        if (isFromNotification) {
            if (fragmentReplaceInterface != null) {
                // Opened after the list is set up, with the notification's listing id and no
                // model, so details loads by id.
                fragmentReplaceInterface.replaceFragment(new PropertyDetailsDialogFragment(), notificationPropertyId, null, null);
            }
        }
    }

    private void setPropertyThatLoadedBefore() {
        // Restores only into an instance that has no rows yet; an instance that already has rows
        // keeps them.
        if (propertyList.isEmpty()) {
            // These assignments share the list objects with Constants rather than copying them, so
            // later changes to one are seen through the other.
            propertyList = Constants.propertyList;
            sliderList = Constants.sliderList;
            setListToAdapter();
            scrollToPosition(Constants.lastPropertyPosition);
            isLoadedBefore = true;
            // With restored rows, loadMore marks the list as loaded and the page after the last
            // restored row goes to temp.
            loadMore();
        }
    }

    private void getNotification() {

        if (getArguments() != null) {
            isFromNotification = getArguments().getBoolean("hasNotification");
            if (isFromNotification)
                notificationPropertyId = Integer.valueOf(getArguments().getString("notificationMessage"));
            // Handled once: a view made again (rotation) does not open the ad again.
            getArguments().putBoolean("hasNotification", false);
        }


    }

    private void scrollToPosition(int position) {
        recursivelyCallHandler(position);
    }

    /**
     * Reschedules itself every 100 ms while the shown adapter is empty, then scrolls to the
     * position it is given.
     */
    private void recursivelyCallHandler(int position) {

        // keep polling until the adapter has items
        handler.postDelayed(() -> {
            // Checks whichever adapter is attached when the poll runs, so a layout switch in
            // between is followed.
            if (homeRecycler.getAdapter().getItemCount() == 0)
                recursivelyCallHandler(position);
            else
                homeRecycler.scrollToPosition(position);
        }, 100);
    }

    private void getPropertyListFromDB() {
        // A non-empty cached slider list is taken as the sign that the earlier load can be reused,
        // and the property list is taken with it.
        if (Constants.sliderList.size() > 0) {
            sliderList = Constants.sliderList;
            propertyList = Constants.propertyList;
            setListToAdapter();
            loadMore();
        } else {
            getPropertySlider();
        }
    }

    private void getSliderItem() {

    }


    private void handlePropertyListFromDB(List<PropertyModelDB> data) {
        if (data.size() > 0) {
            hideNoDataFound();
            // Walks the rows from last to first, so the list ends up in reverse of the given
            // order; each model gets its image list attached before it is added.
            for (int i = data.size() - 1; i >= 0; i--) {
                PropertyModelResponse response = data.get(i).getPropertyModelResponse();
                response.setPropertyImages(data.get(i).getPropertyImagesResponseList());
                propertyList.add(response);
            }


            // Rows from this source replace any prefetched page, which would otherwise continue
            // after the wrong row.
            if (temp.size() > 0)
                temp.clear();

            getSliderItem();
        } else {
            getPropertySlider();
        }
    }

    private void handlePropertySliderItem(List<PropertySliderDBModel> data) {
        if (sliderList.size() > 0) {
            sliderList.clear();
        }
        if (data.size() > 0) {
            // Replaces the slider with the given rows in reverse order, each with its images
            // attached; an empty input leaves the slider empty and the adapter untouched.
            for (int i = data.size() - 1; i >= 0; i--) {
                PropertySliderModelResponse response = data.get(i).getPropertySliderModelResponse();
                response.setPropertyImagesResponseList(data.get(i).getPropertyImagesResponseList());
                sliderList.add(response);
            }
            setListToAdapter();
        }
        // Paging starts whether or not slider rows were found.
        loadMore();
    }

    private void getPropertySlider() {
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()));
        subscriptions.add(ApiClient.getClient().create(ServiceInterface.class).getSliderData(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlePropertySlider,
                        this::handleError
                ));
    }

    private void handlePropertySlider(HeaderResponse<List<PropertySliderModelResponse>> response) {
        // The slider is kept only on code 1 with non-empty data, and it is not pushed to the
        // adapter here: setListToAdapter passes it along with the first page.
        if (response.getResponseCode() == 1 && response.getData() != null && response.getData().size() > 0) {
            sliderList.addAll(response.getData());
            Constants.sliderList = sliderList;
        }
        // loadMore runs on any response, so a failed or empty slider does not block the first
        // page.
        loadMore();
    }

    private void setPropertyView() {
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        propertyPullToRefresh.setOnRefreshListener(onRefreshListener);

        homeRecycler.setLayoutManager(linearLayoutManager);
        homeAdapter = new HomeAdapter(getContext());
        homeAdapter.setItemClicked(this);
        homeAdapter.setClickOnItem(this);
        homeAdapter.setHomeSliderInterface(this);
        homeCardAdapter = new HomeCardAdapter(getContext());
        homeCardAdapter.setClickOnItem(this);
        homeCardAdapter.setItemClicked(this);

        // Both adapters are built up front so setCardLayout can switch between them without
        // rebuilding or re-wiring the listeners.
        if (isForCardLayout) {
            homeRecycler.setAdapter(homeCardAdapter);
        } else {
            homeRecycler.setAdapter(homeAdapter);
        }


        homeRecycler.addOnScrollListener(onScrollListener);

    }


    /**
     * Pages are requested by the rowNum of the last non-null row; nulls are loading placeholders.
     * With no rows, rowNum stays -1, which is the first-page request, and the
     * full-screen progress is shown unless the load came from pull-to-refresh.
     */
    private void loadMore() {
        if (propertyList.size() > 0) {
            isLoadedBefore = true;
        }
        Log.d(TAG, "loadMore() called");
        int rowNum = -1;
        if (propertyList.size() > 0) {
            // Example: rows with rowNum 10 and 20 followed by a null loading row give rowNum 20,
            // so the request asks for rows after 20.
            for (int i = propertyList.size() - 1; i >= 0; i--) {
                if (propertyList.get(i) != null) {
                    rowNum = propertyList.get(i).getRowNum();
                    break;
                }
            }
        } else if (!isSwapToRefresh) {
            viewHelper.showProgress(getActivity(), progressBar);
        }

        getPropertyList(rowNum);
    }

    private void getPropertyList(int rowNum) {
        // The page request carries the user id and a request model that helperClass builds from
        // rowNum.
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()),
                helperClass.propertyModelRequest(getContext(), rowNum));
        subscriptions.add(ApiClient.getClient().create(ServiceInterface.class).getPropertyList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.handlePropertyList(response), this::handleError));
    }

    private void handlePropertyList(HeaderResponse<List<PropertyModelResponse>> response) {

        // The full-screen progress is hidden on every response, whether or not it carried rows.
        viewHelper.hideProgress(getActivity(), progressBar);
        // A failure may come without a data field; it counts as an empty page.
        if (response.getResponseCode() == 1 && response.getData() != null && response.getData().size() > 0) {
            if (!isLoadedBefore) {
                propertyList.addAll(response.getData());
                setListToAdapter();
                isLoadedBefore = true;
                // Right after the first page is shown, the second is requested, so it is already
                // in temp when the user reaches the end.
                loadMore();
            } else {
                if (response.getData().size() > 0) {
                    temp.clear();
                    temp.addAll(response.getData());
                }

            }
        }

        // hasMore depends only on whether data came back non-empty, not on the response code; an
        // empty page (size 0) ends paging.
        hasMore = response.getData() != null && response.getData().size() > 0;

        // No-data appears only when both the shown rows and the buffered page are empty.
        if (propertyList.size() == 0 && temp.size() == 0) {
            showNoDataFound();
        } else {
            hideNoDataFound();
        }

        if (isSwapToRefresh) {
            propertyPullToRefresh.setRefreshing(false);
        }

    }

    private void setDataToPropertyListAdapter(List<PropertyModelResponse> data) {
        if (isForCardLayout) {
            // The card adapter gets only non-empty pages; the list adapter is handed the page as
            // it is.
            if (data != null && data.size() > 0) {
                homeCardAdapter.addItem(data);
            }
        } else {
            homeAdapter.addItem(data);
        }
    }


    private void showNoDataFound() {
        if (noDataFound.getVisibility() == View.GONE) {
            noDataFound.setVisibility(View.VISIBLE);
        }
    }

    private void hideNoDataFound() {
        if (noDataFound.getVisibility() == View.VISIBLE) {
            noDataFound.setVisibility(View.GONE);
        }
    }

    private void setFavourite(int propId, boolean isToAdd) {

        // The statistic is recorded before the toggle request is sent, whatever its outcome.
        viewHelper.addActivityStatistics("favourit", propId, getContext());

        ToggleRequest favouriteRequest = new ToggleRequest();
        favouriteRequest.setPropId(propId);
        favouriteRequest.setFavourit(isToAdd);
        HeaderRequest request = new HeaderRequest(helperClass.getUserId(getContext()), favouriteRequest);

        // Not among the subscriptions that onDestroy drops: the user's change goes through even
        // when the screen is left at once. Its failure leaves paging as it is.
        ApiClient.getClient().create(ServiceInterface.class).updateFavouriteToggle(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> this.handleFavouriteToggle(response),
                        e -> Log.d(TAG, "handleFavouriteToggle: retrofit error", e));
    }

    /**
     * A failed slider or page request ends the loading: the progress and the refresh spinner go,
     * and paging stops (the polling ends and the loading row goes); pull-to-refresh starts again.
     */
    private void handleError(Throwable e) {
        Log.d(TAG, "handleError: retrofit error", e);
        viewHelper.hideProgress(getActivity(), progressBar);
        propertyPullToRefresh.setRefreshing(false);
        hasMore = false;
    }

    private void handleFavouriteToggle(HeaderResponse response) {
        // Only code 1 shows the server's message; any other code shows nothing.
        if (response.getResponseCode() == 1) {
            viewHelper.showSnakeBar(coordinatorLayout, response.getResponseMessage());
        }
    }

    public void setFragmentReplaceInterface(FragmentReplaceInterface fragmentReplaceInterface) {
        this.fragmentReplaceInterface = fragmentReplaceInterface;
    }

    @Override
    public void onClick(View view, int position) {
        if (fragmentReplaceInterface != null) {
            // Saves the lists, position and flag so that, once details closes, setProperty
            // restores this state instead of reloading; position is used as an index into
            // propertyList.
            Constants.propertyList = propertyList;
            Constants.sliderList = sliderList;
            Constants.lastPropertyPosition = position;
            Constants.isFromDetails = true;
            fragmentReplaceInterface.replaceFragment(new PropertyDetailsDialogFragment(), -1, propertyList.get(position), null);
        }

    }

    @Override
    public void onItemClicked(int propId, Boolean isAdd, int position) {
        setFavourite(propId, isAdd);
    }

    /**
     * Clears the buffer, the local lists and the Constants lists alike; when they are the same
     * objects, the later clears find them already empty.
     */
    private void restPropertyData() {
        if (temp.size() > 0) {
            temp.clear();
        }
        if (propertyList.size() > 0) {
            propertyList.clear();
        }
        if (sliderList.size() > 0) {
            sliderList.clear();
        }
        if (Constants.propertyList.size() > 0) {
            Constants.propertyList.clear();
        }
        if (Constants.sliderList.size() > 0) {
            Constants.sliderList.clear();
        }

        isLoadedBefore = false;
        // Stops any polling chain until the first page response sets hasMore again.
        hasMore = false;

    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);

    }

    /**
     * Used to reload after a change to the request filters. The lists start empty (and the
     * adapter is told so), so the first page goes straight to the adapter.
     */
    void updatePropertyRequest() {
        // After the reset, the adapter is handed the empty lists, and getPropertySlider leads to
        // loadMore with rowNum -1; since isLoadedBefore is false, that page is shown directly.
        restPropertyData();
        setListToAdapter();
        getPropertySlider();
    }

    @Override
    public void doClickOnHomeSlider(View v, int slideListPosition) {
        if (fragmentReplaceInterface != null) {
            Constants.propertyList = propertyList;
            Constants.sliderList = sliderList;
            Constants.lastPropertyPosition = slideListPosition;
            Constants.isFromDetails = true;
            // Saves the same state as onClick, but hands details the slider item at this position
            // instead of a row.
            fragmentReplaceInterface.replaceFragment(new PropertyDetailsDialogFragment(), -1, null, sliderList.get(slideListPosition));
        }
    }


    private void showOrHideSnakeBar(String msg, boolean isToShow) {
        // The snackbar is built once with the first message and reused, so the message passed in
        // later calls is not applied; its indefinite length keeps it up until dismissed.
        if (snackbar == null) {

            snackbar = Snackbar.make(coordinatorLayout, msg, Snackbar.LENGTH_INDEFINITE);
        }
        DoShowOrHideSnakeBar(isToShow);

    }

    private void DoShowOrHideSnakeBar(boolean isToShow) {
        if (isToShow) {
            snackbar.show();
        } else {
            snackbar.dismiss();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.clear();
        // Pending polls and scroll restores are dropped so none of them runs against the destroyed
        // views.
        handler.removeCallbacksAndMessages(null);
    }

    public void setCardLayout(boolean isForCard) {
        // Stale null rows are pruned before the new adapter receives the list.
        deleteAllNullExceptLastOne();
        this.isForCardLayout = isForCard;
        if (isForCard) {
            setHomeCardAdapter();
        } else {
            setListAdapter();
        }
    }

    private void deleteAllNullExceptLastOne() {
        // Example: [A, null, B, null] removes the null at index 1 and gives [A, B, null]; the
        // trailing null stays as the loading row.
        for (int i = 0; i < propertyList.size(); i++) {
            if (propertyList.get(i) == null && i != propertyList.size() - 1) {
                propertyList.remove(i);
            }
        }
    }

    private void setListAdapter() {
        homeRecycler.setAdapter(homeAdapter);
        setListToAdapter();
    }

    private void setHomeCardAdapter() {
        homeRecycler.setAdapter(homeCardAdapter);
        setListToAdapter();
    }

    /**
     * The card adapter receives only the rows; the list adapter also receives the slider list.
     */
    private void setListToAdapter() {
        if (isForCardLayout) {
            homeCardAdapter.setList(propertyList);
        } else {
            homeAdapter.setLists(propertyList, sliderList);


        }
    }
}
