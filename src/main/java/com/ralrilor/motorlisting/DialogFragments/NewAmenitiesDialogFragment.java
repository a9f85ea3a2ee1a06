/*
 * onCreateView binds the list and attaches an empty CheckBoxAdapter. getDataFromBundle then turns
 * each AmenitiesResponse into a CheckBoxModel and hands the list to the adapter, and Done later
 * reads that same list object. The adapter must exist before getDataFromBundle runs, because that
 * method ends by calling it. Close and Done both dismiss the dialog, but only Done reports a
 * result, and only when a listener was set.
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

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.CheckBoxAdapter;
import com.ralrilor.motorlisting.Interfaces.AmenitiesInterface;
import com.ralrilor.motorlisting.Models.CheckBoxModel;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-choice list of the extra features passed under "amenitiesList"; items arrive with their
 * selected flag set. Done reports the ids and names of the ticked items, in list order, through
 * AmenitiesInterface.
 */
public class NewAmenitiesDialogFragment extends DialogFragment {

    @BindView(R.id.amenities_recycler_new_amenities)
    RecyclerView amenitiesRecycler;

    /**
     * Created in onCreateView before getDataFromBundle, which hands it the models.
     */
    private CheckBoxAdapter checkBoxAdapter;
    /**
     * One model per incoming feature, in argument order; Done walks it to build the result.
     */
    private List<CheckBoxModel> checkBoxModelList = new ArrayList<>();
    /**
     * Optional; when it is null, Done closes the dialog like Close.
     */
    private AmenitiesInterface amenitiesInterface;

    public void setAmenitiesInterface(AmenitiesInterface amenitiesInterface) {
        this.amenitiesInterface = amenitiesInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_amenities_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        checkBoxAdapter = new CheckBoxAdapter(getContext());
        amenitiesRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        amenitiesRecycler.setAdapter(checkBoxAdapter);
        // Must follow the adapter setup above, because it ends by passing the models to the
        // adapter.
        getDataFromBundle();
        return view;
    }

    private void getDataFromBundle() {
        if (getArguments() != null) {
            // When the arguments or the key are missing, the list stays empty and the adapter
            // still receives it, so an empty list is shown.
            ArrayList<AmenitiesResponse> amenitiesList = getArguments().getParcelableArrayList("amenitiesList");
            if (amenitiesList != null) {
                for (AmenitiesResponse amenitiesResponse : amenitiesList) {
                    // Copies the id, the initial selected flag and the name; an item with id 4 and
                    // isSelected true starts ticked and is reported on Done unless the user
                    // unticks it.
                    checkBoxModelList.add(new CheckBoxModel(amenitiesResponse.getId(), amenitiesResponse.isSelected(), amenitiesResponse.getName()));
                }
            }
        }
        // The adapter writes each tick back into these models, so Done reads the state from them.
        checkBoxAdapter.setListItem(checkBoxModelList);
    }

    @OnClick(R.id.done_btn_new_amenities)
    void setClickOnDone() {
        // The two lists are parallel: entry i of ids and entry i of names describe the same ticked
        // item.
        ArrayList<Integer> ids = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (CheckBoxModel checkBoxModel : checkBoxModelList) {
            // For example, models (3, ticked, A), (5, unticked, B) and (9, ticked, C) give ids [3,
            // 9] and names [A, C].
            if (checkBoxModel.isChecked()) {
                ids.add(checkBoxModel.getItemId());
                names.add(checkBoxModel.getItemName());
            }
        }
        // An empty selection is still reported, as two empty lists.
        if (amenitiesInterface != null)
            amenitiesInterface.onClickOnDoneOnAmenities(ids, names);
        dismiss();
    }

    @OnClick(R.id.close_image_view_new_amenities)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Sizing is done in onStart, once the dialog's window exists, so the list fills the whole
        // screen.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
