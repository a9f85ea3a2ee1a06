/*
 * Shows the properties stored for the user id from HelperClass as a paged list fetched from the
 * service with RxJava, with pull-to-refresh and reloads after an edit or delete. getMyPropertyList
 * sends a request keyed by the row number of the last held row, or -1 for the first page.
 * handleUpdatedPropertyList routes each reply either to loadData, which fills the adapter and
 * prefetches the next page into temp, or to doUpdateOnList, which walks pages until the edited row
 * is back. propertyModelResponseList mirrors the adapter so click positions map to rows, and the
 * loading, isLoadedBefore, isRefreshed, isForUpdate and isForDelete flags steer how each reply is
 * used.
 */
package com.ralrilor.motorlisting.Fragments;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrilor.motorlisting.Adapters.MyPropertyAdapter;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelRequest;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class MyProperty extends Fragment implements CustomClickOnAdapter {

    MyPropertyAdapter myPropertyAdapter;
    @BindView(R.id.my_property_recycler_view_rv)
    RecyclerView myPropertyRecyclerView;
    @BindView(R.id.my_snake_bar_my_property)
    CoordinatorLayout snakeBar;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBar;
    @BindView(R.id.swipe_to_refresh_my_property)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set from each successful reply: true while the service still returns rows, false once a page
     * comes back empty; the scroll listener asks for more only while it is true.
     */
    public boolean hasMoreData = false;
    private HelperClass helperClass = new HelperClass();
    private List<PropertyModelResponse> propertyModelResponseList = new ArrayList<>();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * -1 means no edited row is pending; onClick sets both, and doUpdateOnList and
     * showUpdateMessage reset them.
     */
    private int updatedPropertyId = -1, updatedPropertyPosition = -1;
    /**
     * Once isLoadedBefore is true, further pages go to temp instead of straight to the adapter;
     * refresh and doUpdate clear it so the next first page is shown directly.
     */
    private boolean isForDelete,isLoadedBefore;
    private boolean isForUpdate = false;
    private String message = null;
    /**
     * Row number of the last held row, sent as the paging cursor; -1 asks for the first page.
     */
    private int lastRowNumber;
    private boolean isRefreshed = false;
    /**
     * True from a request until its reply or error, so loadMore does not send a second request for
     * the same cursor.
     */
    private boolean loading = false;
    /**
     * Holds pending requests so they can be dropped on refresh and when the view is destroyed.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Prefetched page not yet shown, moved into the adapter by loadMore.
     */
    private List<PropertyModelResponse> temp = new ArrayList<>();
    // for pagination
    private int visibleItemCount;
    private int totalItemCount;
    private int pastVisibleItems;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
                visibleItemCount = myPropertyRecyclerView.getLayoutManager().getChildCount();
                totalItemCount = myPropertyRecyclerView.getLayoutManager().getItemCount();
                pastVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The end is reached when the first visible position plus the visible child count
                // covers every item; for example 10 items, first visible 6 and 4 children give 6 +
                // 4 >= 10. Only downward scrolls are checked.
                if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                    if (hasMoreData) loadMore();
                    else viewHelper.showSnakeBar(snakeBar,getString(R.string.no_more_data_to_load));
                }
            }
        }
    };

    /**
     * Every edit and delete flag is reset so the reply is treated as a plain first page;
     * isRefreshed makes whichToHide stop the swipe spinner instead of the full-screen progress
     * bar.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = () -> {
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        updatedPropertyId = -1;
        updatedPropertyPosition = -1;
        isRefreshed = true;
        isLoadedBefore = false;
        isForUpdate = false;
        isForDelete = false;

        clearAndGetUpdateItem();
    };

    /**
     * Pages are prefetched. Rows already sitting in temp are shown first, then the next page after
     * the last shown row is requested, unless a page is still on the way. It lands in temp, ready
     * for the following scroll.
     */
    private void loadMore() {
        if (temp.size() > 0) {
            myPropertyAdapter.addItem(temp);
            propertyModelResponseList.addAll(temp);
            temp.clear();
        }
        if (hasMoreData && !loading) {
            setLastRowNumber();
            getMyPropertyList(lastRowNumber);
        }

    }

    /**
     * When nothing is held the cursor falls back to -1, so the next request asks for the first
     * page.
     */
    private void setLastRowNumber() {
        if (propertyModelResponseList.size() > 0)
            lastRowNumber = propertyModelResponseList.get(propertyModelResponseList.size() - 1).getRowNum();
        else if (propertyModelResponseList.isEmpty()) lastRowNumber = -1;
        else lastRowNumber = propertyModelResponseList.get(0).getRowNum();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_property_profile, container, false);
        ButterKnife.bind(this, view);

        intiView();
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // When the fragment keeps its list across a recreated view, the new adapter starts empty
        // and is refilled from the held rows without a network call; otherwise the first page is
        // requested.
        if (propertyModelResponseList.size() > 0 && myPropertyAdapter.getItemCount() == 0)
            myPropertyAdapter.addItem(propertyModelResponseList);
        else

            getMyPropertyList(-1);

        return view;
    }

    /**
     * loading is set before subscribing; the call runs on the IO scheduler and its reply or error
     * is delivered on the main thread, where views can be touched.
     */
    private void getMyPropertyList(int rowNumber) {
        loading = true;
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()), propertyModelRequest(rowNumber));
        subscriptions.add(ApiClient.getClient().create(ServiceInterface.class).getMyPropertyList(headerRequest).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                this::handleUpdatedPropertyList, this::handleError
        ));
    }

    private PropertyModelRequest propertyModelRequest(int rowNumber) {
        // The full-screen progress bar is shown only for a first page not started by a swipe,
        // which shows its own spinner.
        if (rowNumber == -1 && !isRefreshed)
            viewHelper.showProgress(getActivity(), progressBar);
        // Only the row number and the country id read from shared preferences under
        // countryIdShared vary; every other argument is a fixed zero, false, empty string or null.
        return new PropertyModelRequest(rowNumber, 0, 0, null, null, null, null, null, helperClass.getIntFromShared(getContext(),
                "countryIdShared"), 0, false, 0, 0, 0, 0, 0,
                0, 0, 0, "", 0, 0, 0, 0, 0,
                0, 0, null, null
        );
    }

    /**
     * Clearing loading lets the next scroll to the end retry; the error is only logged and nothing
     * is shown to the user.
     */
    private void handleError(Throwable error) {
        whichToHide();
        loading = false;
        Log.e("AccessTokenManager", "handleError: ", error);
    }

    private void handleUpdatedPropertyList(HeaderResponse<List<PropertyModelResponse>> listHeaderResponse) {
        //handling response
        loading = false;
        whichToHide();
        // Only a response code of 1 is handled; any other code leaves hasMoreData and the lists as
        // they were. An empty page sets hasMoreData to false, which stops further paging.
        if (listHeaderResponse.getResponseCode() == 1) {
            if (listHeaderResponse.getData().size() > 0) {
                // A pending edit, with the id set by onClick and isForUpdate set by doUpdate,
                // rebuilds pages up to the edited row; otherwise the page is shown or prefetched.
                if(updatedPropertyId != -1 && isForUpdate)
                    doUpdateOnList(listHeaderResponse);
                else
                    loadData(listHeaderResponse);
            }
            hasMoreData = listHeaderResponse.getData().size() > 0 ? true : false;
        }
    }

    private void loadData(HeaderResponse<List<PropertyModelResponse>> listHeaderResponse) {
        // The first page after a reset goes straight to the adapter and the next page is requested
        // at once, so temp is filled before the user scrolls; later pages only land in temp.
        if (!isLoadedBefore) {
            propertyModelResponseList.addAll(listHeaderResponse.getData());
            if (propertyModelResponseList.size() > 0) {
                isLoadedBefore = true;
                myPropertyAdapter.addItem(listHeaderResponse.getData());
                setLastRowNumber();
                getMyPropertyList(lastRowNumber);
            }
        } else
            temp.addAll(listHeaderResponse.getData());
        // After a delete, the message passed to doUpdate is shown once the first page has been
        // handled.
        if(isForDelete) {
            viewHelper.showSnakeBar(snakeBar,message);
            isForDelete = false;
        }
    }

    /**
     * Pages are walked, each one kept, until one reaches updatedPropertyId. Ids run one way
     * through the list, so a page whose first and last ids are both above it (or both below it)
     * ends before the edited row. For example, with updatedPropertyId 2 and a page of ids 11 to
     * 5, the page after its last row is requested. Paging then resumes after the page that holds
     * the edited row, and the view scrolls back to it.
     */
    private void doUpdateOnList(HeaderResponse<List<PropertyModelResponse>> listHeaderResponse) {
        // The product is positive only when both end ids lie on the same side of
        // updatedPropertyId; a zero product (an end equals it) or a negative one means the page
        // holds it.
        if ((listHeaderResponse.getData().get(0).getId() - updatedPropertyId) * (listHeaderResponse.getData().
                get(listHeaderResponse.getData().size() - 1).getId() - updatedPropertyId) > 0) {
            propertyModelResponseList.addAll(listHeaderResponse.getData());
            myPropertyAdapter.addItem(listHeaderResponse.getData());
            getMyPropertyList(listHeaderResponse.getData().
                    get(listHeaderResponse.getData().size() - 1).getRowNum());
        } else {
            // From here replies take the loadData path: isLoadedBefore sends the next page to
            // temp, and clearing updatedPropertyId and isForUpdate ends the walk.
            viewHelper.hideProgress(getActivity(), progressBar);
            propertyModelResponseList.addAll(listHeaderResponse.getData());
            myPropertyAdapter.addItem(listHeaderResponse.getData());
            isLoadedBefore = true;
            hasMoreData = true;
            getMyPropertyList(listHeaderResponse.getData().
                    get(listHeaderResponse.getData().size() - 1).getRowNum());
            updatedPropertyId = -1;
            isForUpdate = false;
            scrollToPosition(updatedPropertyPosition);
        }
    }

    /**
     * A swipe's spinner is stopped on the first reply or failure after it, and the flag is
     * cleared, so later loads hide the full-screen progress bar again.
     */
    private void whichToHide() {
        if (isRefreshed) {
            swipeRefreshLayout.setRefreshing(false);
            isRefreshed = false;
        }
        else viewHelper.hideProgress(getActivity(), progressBar);
    }

    private void scrollToPosition(int updatedPropertyPosition) {
        recursivelyCallHandler(updatedPropertyPosition);

    }

    /**
     * Polls every 500 ms on the calling thread's looper while the adapter is still empty and the
     * progress bar is showing, then scrolls to the saved position and shows the message.
     */
    private void recursivelyCallHandler(int updatedPropertyPosition) {
        new Handler().postDelayed(() -> {
            if (myPropertyAdapter.getItemCount() == 0 && progressBar.getVisibility() == View.VISIBLE)
                recursivelyCallHandler(updatedPropertyPosition);
            else {
                myPropertyRecyclerView.scrollToPosition(updatedPropertyPosition);
                showUpdateMessage();
            }
        }, 500);
    }

    /**
     * The saved position is reset only when there is a message to show.
     */
    private void showUpdateMessage() {
        if(message!=null) {
            viewHelper.showSnakeBar(snakeBar,message);
            updatedPropertyPosition = -1;
        }
    }

    /**
     * Must run after ButterKnife.bind because it uses the bound RecyclerView; the scroll listener
     * casts the layout manager to LinearLayoutManager, which is set here.
     */
    private void intiView() {
        myPropertyAdapter = new MyPropertyAdapter(getContext());
        myPropertyRecyclerView.setAdapter(myPropertyAdapter);
        myPropertyRecyclerView.addOnScrollListener(onScrollListener);
        myPropertyAdapter.setItemClicked(this);
        myPropertyRecyclerView.setLayoutManager(new LinearLayoutManager(MyProperty.this.getContext()));
    }

    /**
     * Opens the update or action dialog for the tapped row, and records its id and position for
     * any tapped view, so a following doUpdate can find the row and scroll back to it.
     */
    @Override
    public void onClick(View view, int position) {
        if (view.getId() == R.id.update_btn_my_property)
            viewHelper.showUpdateMyPropertyDialog(getFragmentManager(), propertyModelResponseList.get(position),"");
        else if (view.getId() == R.id.action_btn_my_property)
            viewHelper.showActionDialog(getFragmentManager(), propertyModelResponseList.get(position),"");
        updatedPropertyId = propertyModelResponseList.get(position).getId();
        updatedPropertyPosition = position;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies still on the way are dropped with the view; a new view, or the next scroll to
        // the end, asks again.
        subscriptions.clear();
        loading = false;
    }

    // reloads the list after a property was updated or deleted
    public void doUpdate(String message) {
        // message must not be null, since it is compared with equals; only the deleted-success
        // string takes the delete path, and any other message is treated as an update.
        this.message = message;
        if(message.equals(getString(R.string.successfully_deleted))) {
            isForUpdate = false;
            isForDelete = true;
            isLoadedBefore = false;
            viewHelper.showProgress(getActivity(), progressBar);
        }
        else {
            isForUpdate = true;
            isForDelete = false;
            isLoadedBefore = false;
        }
        clearAndGetUpdateItem();
    }

    private void clearAndGetUpdateItem() {
        // Clearing the held list, the adapter, the prefetched page and any page still on the way
        // before requesting row -1 keeps the positions used by onClick in line with the adapter.
        if (propertyModelResponseList.size() > 0) propertyModelResponseList.clear();
        temp.clear();
        subscriptions.clear();
        myPropertyAdapter.clearAdapter(); // refresh the adapter
        getMyPropertyList(-1); // time to do refresh
    }

}
