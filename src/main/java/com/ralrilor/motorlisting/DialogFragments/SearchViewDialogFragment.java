package com.ralrilor.motorlisting.DialogFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.R;

/**
 * Keyword search of the Home screen. Opens with the stored keyword; submitting stores the new
 * keyword under "keyWordShared" (sent as KeyWord) and asks the listener to reload. Clearing the
 * field removes a stored keyword and reloads as well.
 */
public class SearchViewDialogFragment extends DialogFragment {

    @BindView(R.id.search_view_search_view_dialog)
    SearchView searchView;

    /**
     * The listener is held in a field only. A recreated dialog has none, and then stores the
     * keyword without a reload.
     */
    private UpdateProperty updateProperty;
    private HelperClass helperClass = new HelperClass();

    public SearchViewDialogFragment() {
        // Required empty public constructor
    }

    public void setUpdateProperty(UpdateProperty updateProperty) {
        this.updateProperty = updateProperty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_view_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        // The stored keyword is restored before the listener is attached, so it is not saved again.
        searchView.setQuery(helperClass.getStringFromShared(getContext(), Constants.searchKeywardShared), false);
        // Attached after setQuery, so restoring the text does not trigger the change handler.
        searchView.setOnQueryTextListener(onQueryTextListener);
        return view;
    }

    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // The query is stored as typed, with no trimming. It is stored before doUpdate, so the
            // reload sends the new KeyWord.
            helperClass.setStringToShared(getContext(), Constants.searchKeywardShared, query);
            dismiss();
            if (updateProperty != null) {
                updateProperty.doUpdate();
            }
            // Returns true, so SearchView takes the submit as handled.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // An empty field cannot be submitted, so clearing it is what removes the keyword.
            if (newText.isEmpty() && !helperClass.getStringFromShared(getContext(), Constants.searchKeywardShared).isEmpty()) {
                // Only runs when a keyword was stored, so a field that is already empty does not
                // reload again. The dialog stays open.
                helperClass.setStringToShared(getContext(), Constants.searchKeywardShared, "");
                if (updateProperty != null) {
                    updateProperty.doUpdate();
                }
            }
            // Returns false so SearchView keeps its default handling of text changes.
            return false;
        }
    };

    @OnClick(R.id.close_image_view_search_view_dialog)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // A full-width bar at the top of the screen, over the Home header.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Anchors the window to the top of the screen instead of the centre.
            dialog.getWindow().setGravity(Gravity.TOP);
        }
    }
}
