/*
 * Shows a dialog listing sort options fetched from the server and stores the one tapped.
 * onCreateView binds the views, attaches a SortAdapter with this fragment as its click listener,
 * then starts the fetch on an IO thread. The reply is handled on the main thread, where the
 * progress layer is hidden and a successful list replaces the current one and is handed to the
 * adapter. A tap reads the id at that position from the same list, saves it, closes the dialog and
 * calls the UpdateProperty listener if one was set.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.SortAdapter;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.SortModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sort choice of the Home screen. Loads the sort types from the server; a tap stores the chosen
 * id under "sortTypeId", which the list request sends as SortTypeId, and asks the listener to
 * reload.
 */
public class SortDialog extends DialogFragment implements CustomClickOnAdapter {

    private static final String TAG = "SortDialog: ";

    @BindView(R.id.sort_recycler_view_sort_dialog)
    RecyclerView sortRecycler;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBarLayout;

    private SortAdapter sortAdapter;
    /**
     * Backs both the adapter rows and the lookup in onClick, so a tapped position is read from
     * this list; it stays empty until a successful response.
     */
    private List<SortModelResponse> sortModelResponseList = new ArrayList<>();
    private UpdateProperty updateProperty;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();

    public SortDialog() {
        // Required empty public constructor
    }

    /**
     * Optional; when it is never set, choosing a sort still saves the id and closes the dialog,
     * but nothing is asked to reload.
     */
    public void setUpdateProperty(UpdateProperty updateProperty) {
        this.updateProperty = updateProperty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_dialog, container, false);
        // requestFeature must run before the dialog's content is set, which is why the window is
        // styled here in onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Binding comes first because intiView and the progress calls use the bound views.
        ButterKnife.bind(this, view);
        intiView();
        getSortType();
        return view;
    }

    private void intiView() {
        sortAdapter = new SortAdapter();
        // SortAdapter does not null-check its listener, so it is set before any row exists.
        sortAdapter.setCustomClickOnAdapter(this);
        sortRecycler.setAdapter(sortAdapter);
    }

    private void getSortType() {
        viewHelper.showProgress(getActivity(), progressBarLayout);
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()));
        ApiClient.getClient().create(ServiceInterface.class).getSortType(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSortType, this::handleError);
    }

    private void handleSortType(HeaderResponse<List<SortModelResponse>> response) {
        viewHelper.hideProgress(getActivity(), progressBarLayout);
        // Only response code 1 with non-null data replaces the list; any other reply just hides
        // the progress and leaves the rows as they were.
        if (response.getResponseCode() == 1 && response.getData() != null) {
            // Clearing before adding makes a repeated load replace the options instead of
            // appending duplicates.
            sortModelResponseList.clear();
            sortModelResponseList.addAll(response.getData());
            sortAdapter.setSortModelResponses(sortModelResponseList, getContext());
        }
    }

    /**
     * Failures are only logged; the dialog stays open with whatever rows it already had.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: ", throwable);
        viewHelper.hideProgress(getActivity(), progressBarLayout);
    }

    @OnClick(R.id.close_image_view_sort_dialog)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onClick(View view, int position) {
        // The position maps straight into sortModelResponseList, e.g. a tap on the third row saves
        // the id of element 2.
        helperClass.setIntToShared(getContext(), Constants.sortTypeIdShared, sortModelResponseList.get(position).getId());
        dismiss();
        if (updateProperty != null) {
            updateProperty.doUpdate();
        }
    }
}
