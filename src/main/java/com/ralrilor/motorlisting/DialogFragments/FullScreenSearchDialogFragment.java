/*
 * Filters the DropDownModel list given at construction by the search text and shows the matches
 * through SearchableAdapter. Every query change or submit rebuilds shownList from the full list
 * and hands it to the adapter. A row tap comes back as a position into shownList and becomes that
 * row's name and id plus the stored type. These go to the FullScreenInterface before the dialog
 * closes. onStart stretches the window to fill the screen.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.SearchableAdapter;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.FullScreenInterface;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.SearchableSpinnerModel;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen single choice with a search box. The tapped item is reported through
 * FullScreenInterface together with the type given at construction, so the caller can tell which
 * list it came from (NewPostProperty: 1 interior color, 2 exterior color).
 */
public class FullScreenSearchDialogFragment extends DialogFragment implements CustomClickOnAdapter {

    @BindView(R.id.search_view_full_screen_search)
    SearchView searchView;
    @BindView(R.id.recycler_full_screen_search)
    RecyclerView searchRecycler;

    /**
     * Never changed here; filter reads the whole list again on every query.
     */
    private List<DropDownModel> itemList;
    private int type;
    private SearchableAdapter searchableAdapter;
    /**
     * The rows currently shown; positions reported by the adapter index into this list.
     */
    private ArrayList<SearchableSpinnerModel> shownList = new ArrayList<>();
    private FullScreenInterface fullScreenInterface;

    public FullScreenSearchDialogFragment(List<DropDownModel> itemList, int type) {
        this.itemList = itemList;
        this.type = type;
    }

    public void setFullScreenInterface(FullScreenInterface fullScreenInterface) {
        this.fullScreenInterface = fullScreenInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_full_screen_search_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        // The adapter must exist before the filter("") call below, because filter passes its
        // result to it.
        searchableAdapter = new SearchableAdapter(getContext());
        searchRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        searchRecycler.setAdapter(searchableAdapter);
        searchableAdapter.setCustomClickOnAdapter(this);
        // Every name contains the empty string, so the first fill shows all items.
        filter("");
        searchView.setOnQueryTextListener(onQueryTextListener);
        return view;
    }

    /**
     * Both callbacks return true to mark the event handled; submitting unchanged text just
     * rebuilds the same list.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            filter(query);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            filter(newText);
            return true;
        }
    };

    /**
     * Keeps the items whose name contains the query, ignoring case; an empty query shows all.
     */
    private void filter(String query) {
        shownList.clear();
        // Only the query is trimmed. For example, " Red " becomes "red", which keeps "Red" and
        // "Dark red" but drops "Blue".
        String lowerQuery = query.trim().toLowerCase();
        for (DropDownModel dropDownModel : itemList) {
            if (dropDownModel.getItemName().toLowerCase().contains(lowerQuery))
                shownList.add(new SearchableSpinnerModel(dropDownModel.getItemName(), dropDownModel.getItemId()));
        }
        // The same list object is refilled and passed to the adapter again after each rebuild.
        searchableAdapter.setSearchableList(shownList);
    }

    @Override
    public void onClick(View view, int position) {
        // The position indexes shownList, not itemList. With items Black, Red and White and the
        // query "wh", only White shows, and a tap at position 0 reports White rather than Black.
        if (fullScreenInterface != null)
            fullScreenInterface.onItemClicked(shownList.get(position).getSearchableName(),
                    shownList.get(position).getSearchableId(), type);
        // The dialog closes even when no listener was set.
        dismiss();
    }

    @OnClick(R.id.close_image_view_full_screen_search)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // After super.onStart the dialog is showing, so this full-screen size replaces the
            // theme's default dialog size.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
