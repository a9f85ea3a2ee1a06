/*
 * Shows the user's favourite properties as a paged list. onCreateView sets up the adapter and
 * requests the first page. The first non-empty reply fills the adapter and at once requests the
 * next page, whose rows are parked in tempList. When the user scrolls to the end, doLoadMore moves
 * tempList into the adapter and, if the last reply had rows, asks for the page after the last
 * shown row, so one page is fetched ahead. Toggling a row's favourite removes it locally and tells
 * the server; tapping a row opens its details dialog.
 */
package com.ralrilor.motorlisting.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Adapters.PropertyAdapterNew;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnItem;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.FavouritePropertyListRequest;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Models.ToggleRequest;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Favourite extends Fragment implements CustomClickOnItem, CustomClickOnAdapter {

    boolean isPaused;
    /**
     * lastRowNumber is the cursor sent to the server. The first request in onCreateView sends 0,
     * the int default, not the -1 that setLastRowNumber gives for an empty list. The other three
     * are scratch values for the scroll check.
     */
    private int lastRowNumber, totalItemCount, visibleItemCount, pastVisiblesItems;
    /**
     * Set after the first non-empty page. From then on the progress view is skipped and new pages
     * go to tempList instead of straight into the adapter.
     */
    private boolean isLoadedBefore;

    @BindView(R.id.favourite_snake_bar)
    CoordinatorLayout favouriteSnakeBar;
    @BindView(R.id.favourie_recycler_view_rv)
    RecyclerView favouriteRecylerView;
    @BindView(R.id.un_favourite_linear)
    RelativeLayout unFavouriteLinear;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBarLayout;
    /**
     * True when the last successful reply had at least one row. An empty page stops further loads
     * and makes the scroll listener show the no-more-data message instead.
     */
    public boolean hasMoreData = false;
    private HelperClass helperClass = new HelperClass();
    private List<PropertyModelResponse> propertyList = new ArrayList<>();
    /**
     * Rows fetched ahead that are not yet shown; doLoadMore flushes them into the adapter and
     * clears the list.
     */
    private List<PropertyModelResponse> tempList = new ArrayList<>();
    private PropertyAdapterNew propertyAdapterNew;
    private ViewHelper viewHelper = new ViewHelper();

    /**
     * Blocks a second page request while one is in flight; both the success handler and the error
     * handler clear it.
     */
    private boolean loading = false;
    private boolean isSwapToRefresh = false;

    /**
     * Shows the prefetched page first, then fetches the next one. A user reaching the end of page
     * 1 sees page 2 at once while page 3 loads in the background.
     */
    private void doLoadMore() {
        if (tempList.size() > 0) {
            propertyAdapterNew.addItem(tempList);
            tempList.clear();
        }
        if (hasMoreData && !loading) {
            // The cursor is taken from propertyList, which the adapter keeps as its own list, so it
            // also holds the pages appended from tempList and moves on with them.
            setLastRowNumber();
            getFavouriteList(lastRowNumber);
        }
    }

    /**
     * Takes the row number of the last item as the cursor: rows numbered 1 to 10 give 10, and an
     * empty list gives -1.
     */
    private void setLastRowNumber() {
        if (propertyList.size() > 0) {
            lastRowNumber = propertyList.get(propertyList.size() - 1).getRowNum();
        } else if (propertyList.isEmpty()) {
            lastRowNumber = -1;
        } else {
            lastRowNumber = propertyList.get(0).getRowNum();
        }
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Only downward scrolls are checked, so scrolling back up never starts a load.
            if (dy > 0) //check for scroll down
            {
                visibleItemCount = favouriteRecylerView.getLayoutManager().getChildCount();
                totalItemCount = favouriteRecylerView.getLayoutManager().getItemCount();
                pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // Example: 5 visible children starting at position 15, with 20 items in all, gives
                // 5 + 15 >= 20, so the end of the list has been reached.
                if (visibleItemCount + pastVisiblesItems >= totalItemCount) {

                    if (hasMoreData) {
                        doLoadMore();
                    } else {

                        viewHelper.showSnakeBar(favouriteSnakeBar, getString(R.string.no_more_data_to_load));
                    }
                }
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        ButterKnife.bind(this, view);
        intiView();
        // propertyList lives on the fragment instance, so a rebuilt view refills its new adapter
        // from it. The request that follows then uses the saved cursor, and its rows go to
        // tempList because isLoadedBefore is already set.
        if (propertyList.size() > 0) {
            propertyAdapterNew.addItem(propertyList);
        }
        getFavouriteList(lastRowNumber);
        return view;
    }

    /**
     * The adapter is created fresh for each view, and this fragment registers itself as both the
     * row-click and the toggle-click listener.
     */
    private void intiView() {
        propertyAdapterNew = new PropertyAdapterNew(getContext());
        favouriteRecylerView.setAdapter(propertyAdapterNew);
        favouriteRecylerView.addOnScrollListener(onScrollListener);
        propertyAdapterNew.setClickOnItem(this);
        propertyAdapterNew.setItemClicked(this);
        favouriteRecylerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * The progress view appears only until the first page has loaded; later page loads run without
     * it.
     */
    private void getFavouriteList(int lastRowId) {
        if (!isLoadedBefore) {
            viewHelper.showProgress(getActivity(), progressBarLayout);
        }

        loading = true;
        FavouritePropertyListRequest favouriteRequest = new FavouritePropertyListRequest();
        favouriteRequest.setLastRowId(lastRowId);

        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                favouriteRequest);

        ApiClient.getClient().create(ServiceInterface.class)
                .getMyFavouritePropertyList(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleMyFavouriteList, this::handleError);
    }

    /**
     * Clearing loading lets a later scroll retry the same page. The progress view is hidden
     * whether or not the first page had loaded.
     */
    private void handleError(Throwable throwable) {
        Log.e("Error", "handleError: ", throwable);
        loading = false;
        viewHelper.hideProgress(getActivity(), progressBarLayout);
    }

    /**
     * Trace: a first reply of 10 rows goes into propertyList and the adapter, sets the cursor to
     * the 10th row's number and requests the next page right away. An empty first reply shows the
     * empty view and leaves isLoadedBefore false. Replies with a code other than 1 change nothing
     * except loading.
     */
    private void handleMyFavouriteList(HeaderResponse<List<PropertyModelResponse>> response) {
        loading = false;
        if (!isLoadedBefore) {
            viewHelper.hideProgress(getActivity(), progressBarLayout);
        }
        if (response.getResponseCode() == 1) {
            // Lets an empty first reply through so the empty view can show, while an empty later
            // page is skipped and only turns hasMoreData off.
            if (response.getData().size() > 0 || !isLoadedBefore) {
                if (!isLoadedBefore) {
                    propertyList.addAll(response.getData());
                    if (propertyList.size() > 0) {
                        isLoadedBefore = true;
                        propertyAdapterNew.addItem(propertyList);
                        setLastRowNumber();
                        getFavouriteList(lastRowNumber);
                    } else {
                        unFavouriteLinear.setVisibility(View.VISIBLE);
                    }
                } else {
                    tempList.addAll(response.getData());
                }
            }
            hasMoreData = response.getData().size() > 0;
        }
    }

    /**
     * Records a "favourit" statistic, then sends the property id and flag to the server. A failure
     * goes to the shared handleError, which also hides the progress view.
     */
    private void removeFromFavourite(int propId, boolean favourit) {
        viewHelper.addActivityStatistics("favourit", propId, getContext());
        ToggleRequest toggleRequest = new ToggleRequest();
        toggleRequest.setPropId(propId);
        toggleRequest.setFavourit(favourit);

        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()),
                toggleRequest);


        ApiClient.getClient().create(ServiceInterface.class)
                .updateFavouriteToggle(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleFavouriteToggle, this::handleError);

    }

    private void handleFavouriteToggle(HeaderResponse response) {
        if (response.getResponseCode() == 1) {
            // This checks propertyList, which removeItem on the adapter shrinks (the adapter keeps
            // it as its own list), so the empty view appears once the last row is removed.
            if (propertyList.size() == 0) {
                unFavouriteLinear.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The row leaves the adapter right away, before the server replies; handleFavouriteToggle only
     * checks whether the list is now empty.
     */
    @Override
    public void onItemClicked(int propId, Boolean isFav, int position) {
        removeFromFavourite(propId, isFav);
        propertyAdapterNew.removeItem(position);
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes propertyList, which the adapter keeps as its own list, so appended
        // pages and removed rows are in it too and it lines up with the adapter.
        viewHelper.showPropertyDetailsDialogFragment(getFragmentManager(), propertyList.get(position), "");
    }
}
