/*
 * Lets the user pick several makes or several models from a server list, narrow it by typed text
 * and save the choice. onCreateView reads the mode, copies the stored selection, wires the adapter
 * and search listener, then starts the request. The response fills searchableList, which is shown
 * until a query narrows it into shownList. Taps toggle ids in selectedIds, and the chosen-names
 * line is rebuilt from searchableList, so chosen entries hidden by a filter still count.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.SearchableAdapter;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateFilter;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.MultiSearch;
import com.ralrilor.motorlisting.Models.SearchableSpinnerModel;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Make or model multi-choice of the filter ("isForMake" argument). Makes are loaded for the
 * stored category ids, models for the stored make ids, each sent as a list of {"Id"}. Taps toggle
 * an entry; Done stores the chosen ids under "makeIds" or "modelIds" and reports the chosen names
 * to the filter through UpdateFilter.
 */
public class SearchDialogFragment extends DialogFragment implements CustomClickOnAdapter {

    private static final String TAG = "SearchDialog: ";

    @BindView(R.id.title_text_view_search_dialog)
    TextView titleTextView;
    @BindView(R.id.search_view_search_dialog)
    SearchView searchView;
    @BindView(R.id.selected_text_view_search_dialog)
    TextView selectedTextView;
    @BindView(R.id.searchable_recycler_search_dialog)
    RecyclerView searchableRecycler;
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBarLayout;

    /**
     * Stays false when no arguments were given, and getBoolean also yields false for a missing
     * key, so the dialog falls back to models.
     */
    private boolean isForMake;
    private SearchableAdapter searchableAdapter;
    /**
     * searchableList holds every loaded entry; shownList is what the adapter shows (all entries or
     * the search matches), so a tapped position is read from shownList.
     */
    private ArrayList<SearchableSpinnerModel> searchableList = new ArrayList<>();
    private ArrayList<SearchableSpinnerModel> shownList = new ArrayList<>();
    /**
     * Ids are kept as strings because they round-trip through a SharedPreferences string set.
     * Entries are matched by String.valueOf of their numeric id.
     */
    private Set<String> selectedIds = new HashSet<>();
    /**
     * Optional; with none set, Done still stores the choice but reports nothing.
     */
    private UpdateFilter updateFilter;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();

    public SearchDialogFragment() {
        // Required empty public constructor
    }

    public void setUpdateFilter(UpdateFilter updateFilter) {
        this.updateFilter = updateFilter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature only works before the dialog's content is set, which is why it runs
            // here in onCreateView.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Must come before any use of the bound views, starting with the title below.
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            isForMake = getArguments().getBoolean("isForMake");
        }
        titleTextView.setText(isForMake ? getString(R.string.home_select_make) : getString(R.string.home_select_model));
        // A copy, so the set SharedPreferences returned is never changed in place.
        selectedIds = new HashSet<>(helperClass.getListOfString(getContext(), getSharedKey()));
        // intiView has to run before getSearchableList, because the response handler hands its
        // list to searchableAdapter. The stored selection is loaded before both, since that
        // handler renders names from selectedIds.
        intiView();
        getSearchableList();
        return view;
    }

    private String getSharedKey() {
        return isForMake ? Constants.makeIdsShared : Constants.modelIdsShared;
    }

    private void intiView() {
        searchableAdapter = new SearchableAdapter(getContext());
        searchableRecycler.setAdapter(searchableAdapter);
        searchableAdapter.setCustomClickOnAdapter(this);
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

    /**
     * Makes belong to the stored categories and models to the stored makes.
     */
    private void getSearchableList() {
        viewHelper.showProgress(getActivity(), progressBarLayout);
        // Example: a stored set {"3", "7"} becomes MultiSearch entries with ids 3 and 7, in the
        // set's iteration order. An empty set sends an empty list, and a non-numeric stored id
        // makes Integer.valueOf throw.
        Set<String> parentIds = helperClass.getListOfString(getContext(),
                isForMake ? Constants.categorySetIdsShared : Constants.makeIdsShared);
        List<MultiSearch> parentList = new ArrayList<>();
        for (String id : parentIds) {
            parentList.add(new MultiSearch(Integer.valueOf(id)));
        }
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()), parentList);
        ServiceInterface serviceInterface = ApiClient.getClient().create(ServiceInterface.class);
        Observable<HeaderResponse<List<CategoryModelResponse>>> request = isForMake
                ? serviceInterface.getMakeList(headerRequest)
                : serviceInterface.getModelList(headerRequest);
        // The request runs on the IO scheduler, and its result arrives on the main thread, where
        // the handlers touch views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleSearchableList, this::handleError);
    }

    private void handleSearchableList(HeaderResponse<List<CategoryModelResponse>> response) {
        viewHelper.hideProgress(getActivity(), progressBarLayout);
        // Only a response code of 1 with data replaces the list. Any other answer leaves the
        // current list and only hides the progress.
        if (response.getResponseCode() == 1 && response.getData() != null) {
            // Cleared first so a repeated load does not append duplicates.
            searchableList.clear();
            for (CategoryModelResponse model : response.getData()) {
                searchableList.add(new SearchableSpinnerModel(model.getName(), model.getId()));
            }
            showList(searchableList);
            // Run again once names are known, since ids restored from storage had no names to show
            // until now.
            setSelectedText();
        }
    }

    /**
     * On failure the list stays as it was, so Done would store the restored selection unchanged.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: ", throwable);
        viewHelper.hideProgress(getActivity(), progressBarLayout);
    }

    /**
     * The adapter receives the same list object as shownList, which keeps a tapped position and
     * shownList in step.
     */
    private void showList(ArrayList<SearchableSpinnerModel> list) {
        shownList = list;
        searchableAdapter.setSearchableList(shownList);
    }

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // false lets SearchView run its default action for a submitted query; filtering
            // happens as the text changes.
            return false;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            if (query.isEmpty()) {
                showList(searchableList);
            } else {
                ArrayList<SearchableSpinnerModel> matches = new ArrayList<>();
                for (SearchableSpinnerModel model : searchableList) {
                    // Case-insensitive substring match: with entries "Corolla" and "Civic", the
                    // query "co" keeps only "Corolla". Entries with a null name never match.
                    if (model.getSearchableName() != null
                            && model.getSearchableName().toLowerCase().contains(query.toLowerCase())) {
                        matches.add(model);
                    }
                }
                showList(matches);
            }
            return true;
        }
    };

    /**
     * A tap adds the entry to the choice, or removes it when it was already chosen.
     */
    @Override
    public void onClick(View view, int position) {
        // Positions refer to the list on screen: after filtering to one match, position 0 is that
        // match, whatever its place in searchableList.
        String id = String.valueOf(shownList.get(position).getSearchableId());
        if (selectedIds.contains(id)) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        setSelectedText();
    }

    private void setSelectedText() {
        selectedTextView.setText(getString(R.string.home_selected, getSelectedNames()));
    }

    /**
     * The names of the chosen entries joined with ", ", or "All" when nothing is chosen.
     */
    private String getSelectedNames() {
        StringBuilder names = new StringBuilder();
        // Example: entries A (id 1), B (id 2) and C (id 3) with selectedIds {"1", "3"} give "A,
        // C". The order follows searchableList, not tap order, and ids without a loaded entry add
        // nothing.
        for (SearchableSpinnerModel model : searchableList) {
            if (selectedIds.contains(String.valueOf(model.getSearchableId()))) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(model.getSearchableName());
            }
        }
        if (names.length() == 0) {
            return getString(R.string.all);
        }
        return names.toString();
    }

    @OnClick(R.id.done_text_view_search_dialog)
    void setClickOnDone() {
        // A fresh set is stored, so later toggles of selectedIds cannot reach the saved value. Ids
        // not present in the loaded list are kept as well.
        helperClass.setStringSet(getContext(), getSharedKey(), new HashSet<>(selectedIds));
        if (updateFilter != null) {
            updateFilter.update(getSelectedNames(), isForMake);
        }
        dismiss();
    }

    @OnClick(R.id.close_image_view_search_dialog)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Set after super.onStart() has shown the dialog with its window, so the dialog fills
            // the screen instead of wrapping its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
