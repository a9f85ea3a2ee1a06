/*
 * Shows a full-screen dialog for picking advanced vehicle filter options and hands the choices
 * back to whoever opened it. onCreateView binds the views, builds six single-choice dropdown
 * lists, restores any earlier choices from the arguments and starts an Rx request for the option
 * data. The response fills the dropdowns and the list of extras, and shows any restored choice in
 * its row. Taps on a dropdown item come back through onClick(String, int, int), and chosen extras
 * come back from a child amenity dialog through onClickOnDoneOnAmenities. On save, the ids and a
 * newline-joined summary built from the row texts go to AdvanceOptionInterface, and the dialog
 * dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.ralrilor.motorlisting.Adapters.DropDownAdapter;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.AdvanceOptionInterface;
import com.ralrilor.motorlisting.Interfaces.AmenitiesInterface;
import com.ralrilor.motorlisting.Interfaces.DropDownInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.FilterModel.AdvancedOptionnsModel;
import com.ralrilor.motorlisting.Models.FilterModel.FilterModelResponse;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the callback for both input paths: DropDownInterface for the six dropdown adapters,
 * and AmenitiesInterface for the child amenity dialog, which is wired up in onAttachFragment.
 */
public class AdvancedOptionsDialogFragment extends DialogFragment implements DropDownInterface, AmenitiesInterface {

    /**
     * Besides display, these row texts are the source of the summary string built in
     * setDataToInterface, so whatever a row shows at save time is what gets reported.
     */
    @BindView(R.id.fuel_type_text_view)
    TextView fuelTypeTextView;
    @BindView(R.id.transimission_text_view)
    TextView transimissionTextView;
    @BindView(R.id.engine_text_view)
    TextView engineTextView;
    @BindView(R.id.number_of_doors_text_view)
    TextView numberOfDoorsTextView;
    @BindView(R.id.driver_type_text_view)
    TextView driverTypeTextView;
    @BindView(R.id.condition_text_view)
    TextView conditionTextView;
    @BindView(R.id.extra_features_text_view)
    TextView extraFeaturesTextView;
    /**
     * Each recycler holds one dropdown adapter, and tapping its section header shows or hides it.
     */
    @BindView(R.id.fuel_type_recycler_view_rv)
    RecyclerView fuelTypeRecyclerViewRv;
    @BindView(R.id.transimission_recycler_view_rv)
    RecyclerView transimissionRecyclerViewRv;
    @BindView(R.id.engine_recycler_view_rv)
    RecyclerView engineRecyclerViewRv;
    @BindView(R.id.number_of_doors_recycler_view_rv)
    RecyclerView numberOfDoorsRecyclerViewRv;
    @BindView(R.id.driver_type_recycler_view_rv)
    RecyclerView driverTypeRecyclerViewRv;
    @BindView(R.id.condition_recycler_view_rv)
    RecyclerView conditionRecyclerViewRv;
    @BindView(R.id.arrow_down_fuel_type)
    ImageView arrowDownFuelType;
    @BindView(R.id.arrow_down_transimission)
    ImageView arrowDownTransimission;
    @BindView(R.id.arrow_down_engine)
    ImageView arrowDownEngine;
    @BindView(R.id.arrow_down_number_of_doors)
    ImageView arrowDownNumberOfDoors;
    @BindView(R.id.arrow_down_driver_type)
    ImageView arrowDownDriverType;
    @BindView(R.id.arrow_down_condition)
    ImageView arrowDownCondition;
    @BindView(R.id.arrow_down_extra_features)
    ImageView arrowDownExtraFeatures;
    @BindView(R.id.fuel_type_layout)
    ConstraintLayout fuelTypeLayout;
    @BindView(R.id.transmission_layout)
    ConstraintLayout transmissionLayout;
    @BindView(R.id.engine_layout)
    ConstraintLayout engineLayout;
    @BindView(R.id.number_of_doors_layout)
    ConstraintLayout numberOfDoorsLayout;
    @BindView(R.id.driver_type_layout)
    ConstraintLayout driverTypeLayout;
    @BindView(R.id.condition_layout)
    ConstraintLayout conditionLayout;
    @BindView(R.id.extra_features_layout)
    ConstraintLayout extraFeaturesLayout;
    @BindView(R.id.notes_text_input_layout)
    TextInputLayout notesTextInputLayout;


    /**
     * Created in intiView, each with a recycler type code from 1 to 6 that the adapter passes back
     * to onClick(String, int, int).
     */
    private DropDownAdapter fuelTypeAdapter;
    private DropDownAdapter transmissionAdapter;
    private DropDownAdapter engineAdapter;
    private DropDownAdapter numberOfDoorsAdapter;
    private DropDownAdapter driverTypeAdapter;
    private DropDownAdapter conditionsAdapter;
    /**
     * -1 means nothing chosen for that category: setDataToInterface skips it and the restore match
     * in handleAdvancedOptionsData ignores it. Once arguments are present, a missing key gives 0
     * rather than -1, because Bundle.getInt defaults to 0.
     */
    private int fuelTypeId = -1;
    private int transmissionId = -1;
    private int engineId = -1;
    private int numberOfDoorsId = -1;
    private int driverTypeId = -1;
    private int conditionId = -1;
    private int extraFeatureId = -1;
    private HelperClass helperClass = new HelperClass();
    private ViewHelper viewHelper = new ViewHelper();
    /**
     * These lists stay empty until a successful response fills them, and onClick(String, int, int)
     * accepts a pick only when the matching list is non-empty.
     */
    private List<DropDownModel> fuelList = new ArrayList<>();
    private List<DropDownModel> transmissionList = new ArrayList<>();
    private List<DropDownModel> engineList = new ArrayList<>();
    private List<DropDownModel> numberOfDoorsList = new ArrayList<>();
    private List<DropDownModel> driverTypeaList = new ArrayList<>();
    private List<DropDownModel> conditionsList = new ArrayList<>();
    private List<DropDownModel> extraFeatureList = new ArrayList<>();
    private AdvanceOptionInterface advanceOptionInterface;
    /**
     * Amenities handed to the amenity dialog, each marked selected or not when the response
     * arrives.
     */
    private ArrayList<AmenitiesResponse> amenitiesResponseList = new ArrayList<>();
    /**
     * Ids of the chosen extras, replaced first by the arguments list and then by each amenity
     * dialog result, and sent as-is on save.
     */
    private ArrayList<Integer> selectedAmenityId = new ArrayList<>();
    /**
     * Stays null until extras are matched in the response or returned by the amenity dialog; it
     * starts with the extra_features label.
     */
    private String extraFeatureText;

    /**
     * Unless this is set before the user taps save, save only dismisses the dialog and reports
     * nothing.
     */
    public void setAdvanceOptionInterface(AdvanceOptionInterface advanceOptionInterface) {
        this.advanceOptionInterface = advanceOptionInterface;
    }

    /**
     * The order matters here: views must be bound before intiView uses them, and the adapters must
     * exist before the async response calls setListItem on them.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_advanced_options, container, false);
        // requestFeature has to come before the dialog window gets its content, which
        // DialogFragment does only after onCreateView returns. The transparent background lets the
        // layout's own shape show through.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        ButterKnife.bind(this, view);
        intiView();
        // Restored ids must be in place before the response arrives, because
        // handleAdvancedOptionsData compares each option against them.
        getDataFromBundle();
        getAdvancedOptions();
        return view;
    }

    /**
     * Copies the previously chosen ids from the arguments. With no arguments, every id stays -1
     * and the extras list stays empty.
     */
    private void getDataFromBundle() {
        if (getArguments() != null) {
            fuelTypeId = getArguments().getInt("fuelTypeId");
            transmissionId = getArguments().getInt("transmissionId");
            engineId = getArguments().getInt("engineId");
            numberOfDoorsId = getArguments().getInt("numberOfDoorsId");
            driverTypeId = getArguments().getInt("driverTypeId");
            conditionId = getArguments().getInt("conditionId");

            // Replaces the empty default list with whatever list the caller stored under this key.
            selectedAmenityId = getArguments().getIntegerArrayList("extraFeatureList");

        }
    }

    //get advanced options from api
    private void getAdvancedOptions() {
        // The filter request carries the current user's id from HelperClass.
        HeaderRequest headerRequest = new HeaderRequest(helperClass.getUserId(getContext()));
        // Runs the request on the IO scheduler and delivers the result on the main thread, since
        // both handlers may touch views.
        ApiClient.getClient().create(ServiceInterface.class).getFilterData(headerRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAdvancedOptionsData, this::handleError);

    }

    //handle the response from api
    private void handleAdvancedOptionsData(HeaderResponse<FilterModelResponse> headerResponse) {
        // Anything other than response code 1 with data leaves all lists empty, so the dropdowns
        // show nothing and picks are ignored.
        if (headerResponse.getResponseCode() == 1 && headerResponse.getData() != null) {
            for (AdvancedOptionnsModel advancedOptionnsModel : headerResponse.getData().getFuelTypeModel()) {
                fuelList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
                // A restored id shows only the bare option name in its row. A fresh pick in
                // onClick(String, int, int) adds the category label in front.
                if (fuelTypeId != -1 && fuelTypeId == advancedOptionnsModel.getId())
                    fuelTypeTextView.setText(advancedOptionnsModel.getName());
            }
            // Hands the filled list to the adapter only after the loop, so the adapter sees the
            // whole category at once.
            fuelTypeAdapter.setListItem(fuelList);

            for (AdvancedOptionnsModel advancedOptionnsModel : headerResponse.getData().getTransimissionModels()) {
                transmissionList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
                if (transmissionId != -1 && transmissionId == advancedOptionnsModel.getId())
                    transimissionTextView.setText(advancedOptionnsModel.getName());
            }
            transmissionAdapter.setListItem(transmissionList);

            for (AdvancedOptionnsModel advancedOptionnsModel : headerResponse.getData().getEngineModels()) {
                engineList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
                if (engineId != -1 && engineId == advancedOptionnsModel.getId())
                    engineTextView.setText(advancedOptionnsModel.getName());
            }
            engineAdapter.setListItem(engineList);

            for (AdvancedOptionnsModel advancedOptionnsModel : headerResponse.getData().getNoOfDoorModel()) {
                numberOfDoorsList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
                if (numberOfDoorsId != -1 && numberOfDoorsId == advancedOptionnsModel.getId())
                    numberOfDoorsTextView.setText(advancedOptionnsModel.getName());
            }
            numberOfDoorsAdapter.setListItem(numberOfDoorsList);

            for (AdvancedOptionnsModel advancedOptionnsModel : headerResponse.getData().getDriverTypeModel()) {
                driverTypeaList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
                if (driverTypeId != -1 && driverTypeId == advancedOptionnsModel.getId())
                    driverTypeTextView.setText(advancedOptionnsModel.getName());
            }
            driverTypeAdapter.setListItem(driverTypeaList);

            for (AdvancedOptionnsModel advancedOptionnsModel : headerResponse.getData().getConditionTypeModel()) {
                conditionsList.add(new DropDownModel(advancedOptionnsModel.getName(), advancedOptionnsModel.getId()));
                if (conditionId != -1 && conditionId == advancedOptionnsModel.getId())
                    conditionTextView.setText(advancedOptionnsModel.getName());
            }
            conditionsAdapter.setListItem(conditionsList);

            // With restored extras, each amenity is copied with a selected flag, and the names of
            // matched amenities are joined into extraFeatureText. For example, with ids [3, 7] and
            // amenities 3 "A", 5 "B", 7 "C", the flags come out true, false, true and the text is
            // the extra_features label + " - A - C".
            if (selectedAmenityId.size() > 0) {
                for (AmenitiesResponse amenitiesResponse : headerResponse.getData().getAmenityModelList()) {
                    if (selectedAmenityId.contains(amenitiesResponse.getId())) {
                        amenitiesResponseList.add(new AmenitiesResponse(amenitiesResponse.getId(), amenitiesResponse.getName(), amenitiesResponse.getImageUrl(), true));
                        // The first match seeds the text with the extra_features label, and each
                        // later match appends " - name".
                        extraFeatureText = (extraFeatureText == null ? getString(R.string.extra_features) : extraFeatureText) + " - " + amenitiesResponse.getName();
                    } else {
                        amenitiesResponseList.add(new AmenitiesResponse(amenitiesResponse.getId(), amenitiesResponse.getName(), amenitiesResponse.getImageUrl(), false));
                    }
                }
            } else {
                // With no restored extras, the amenities are passed on exactly as the server sent
                // them.
                amenitiesResponseList.addAll(headerResponse.getData().getAmenityModelList());
            }
        }
    }

    //handle error from api
    private void handleError(Throwable throwable) {
        // Failures are only logged. Nothing in the UI changes, so every dropdown stays empty.
        Log.d(PropertyModelResponse.TAG, "handleError: " + throwable);
    }

    //intialize initial variables
    private void intiView() {
        // The second argument is the recycler type code. It must match the cases in
        // onClick(String, int, int), or picks from that list are silently dropped.
        fuelTypeAdapter = new DropDownAdapter(getContext(), 1);
        fuelTypeRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        fuelTypeRecyclerViewRv.setAdapter(fuelTypeAdapter);
        fuelTypeAdapter.setDropDownInterface(this);

        transmissionAdapter = new DropDownAdapter(getContext(), 2);
        transimissionRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        transimissionRecyclerViewRv.setAdapter(transmissionAdapter);
        transmissionAdapter.setDropDownInterface(this);

        engineAdapter = new DropDownAdapter(getContext(), 3);
        engineRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        engineRecyclerViewRv.setAdapter(engineAdapter);
        engineAdapter.setDropDownInterface(this);

        numberOfDoorsAdapter = new DropDownAdapter(getContext(), 4);
        numberOfDoorsRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        numberOfDoorsRecyclerViewRv.setAdapter(numberOfDoorsAdapter);
        numberOfDoorsAdapter.setDropDownInterface(this);

        driverTypeAdapter = new DropDownAdapter(getContext(), 5);
        driverTypeRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        driverTypeRecyclerViewRv.setAdapter(driverTypeAdapter);
        driverTypeAdapter.setDropDownInterface(this);

        conditionsAdapter = new DropDownAdapter(getContext(), 6);
        conditionRecyclerViewRv.setLayoutManager(new LinearLayoutManager(getContext()));
        conditionRecyclerViewRv.setAdapter(conditionsAdapter);
        conditionsAdapter.setDropDownInterface(this);

    }

    //onclick listener to buttons
    @OnClick({R.id.engine_layout, R.id.driver_type_layout, R.id.number_of_doors_layout, R.id.transmission_layout, R.id.close_image_view_advance_option, R.id.save_text_view_advance_option, R.id.condition_layout, R.id.fuel_type_layout, R.id.extra_features_layout})
    public void onClick(View view) {
        // The close button dismisses without reporting anything, while save reports first and then
        // dismisses.
        switch (view.getId()) {
            case R.id.close_image_view_advance_option:
                dismiss();
                break;
            case R.id.condition_layout:
                viewHelper.hideOrShowRecycler(conditionRecyclerViewRv, arrowDownCondition, getContext());
                break;
            case R.id.driver_type_layout:
                viewHelper.hideOrShowRecycler(driverTypeRecyclerViewRv, arrowDownDriverType, getContext());
                break;
            case R.id.engine_layout:
                viewHelper.hideOrShowRecycler(engineRecyclerViewRv, arrowDownEngine, getContext());
                break;
            case R.id.extra_features_layout:
                // Opens the amenity chooser with the current amenity list. Because it goes through
                // the child fragment manager, onAttachFragment sees the new dialog and registers
                // this class as its callback.
                viewHelper.showAmenityDialogFragment(getChildFragmentManager(), amenitiesResponseList, "");
                break;
            case R.id.fuel_type_layout:
                viewHelper.hideOrShowRecycler(fuelTypeRecyclerViewRv, arrowDownFuelType, getContext());
                break;
            case R.id.number_of_doors_layout:
                viewHelper.hideOrShowRecycler(numberOfDoorsRecyclerViewRv, arrowDownNumberOfDoors, getContext());
                break;
            case R.id.save_text_view_advance_option:
                // setDataToInterface must run before dismiss, while the bound views still hold
                // their text.
                if (advanceOptionInterface != null)
                    setDataToInterface();
                dismiss();
                break;
            case R.id.transmission_layout:
                viewHelper.hideOrShowRecycler(transimissionRecyclerViewRv, arrowDownTransimission, getContext());
                break;
        }

    }

    //encapsulate the data and send it to the interface
    private void setDataToInterface() {
        // Builds the summary in a fixed order: fuel, transmission, engine, doors, driver type,
        // condition, extras, notes. Only categories with an id other than -1, a non-empty extras
        // list or non-empty notes are included, with one line each.
        String keys = "";
        if (fuelTypeId != -1) {
            // Passing "" here means the fuel text always starts the summary, even if an earlier
            // call left something behind.
            keys = setTextToConcatString(fuelTypeTextView.getText().toString(), "");
        }
        if (transmissionId != -1) {
            keys = setTextToConcatString(transimissionTextView.getText().toString(), keys);
        }
        if (engineId != -1) {
            keys = setTextToConcatString(engineTextView.getText().toString(), keys);
        }
        if (numberOfDoorsId != -1) {
            keys = setTextToConcatString(numberOfDoorsTextView.getText().toString(), keys);
        }
        if (driverTypeId != -1) {
            keys = setTextToConcatString(driverTypeTextView.getText().toString(), keys);
        }
        if (conditionId != -1) {
            keys = setTextToConcatString(conditionTextView.getText().toString(), keys);
        }

        if (selectedAmenityId.size() > 0) {
            // extraFeatureText is set by onClickOnDoneOnAmenities, or from the preselected ids
            // when the options arrive. Until then the row's own text stands in, as for the others.
            keys = setTextToConcatString(extraFeatureText != null ? extraFeatureText : extraFeaturesTextView.getText().toString(), keys);
        }

        // Notes are added under the notes label, but the raw note text is what goes in the
        // interface call.
        if (!notesTextInputLayout.getEditText().getText().toString().isEmpty()) {
            keys = setTextToConcatString(getString(R.string.notes) + " - " + notesTextInputLayout.getEditText().getText().toString(), keys);
        }
        // Unchosen categories are reported as -1, and the summary is "" when nothing at all was
        // chosen.
        if (advanceOptionInterface != null)
            advanceOptionInterface.onChosenAdvanceOption(fuelTypeId, transmissionId, engineId, numberOfDoorsId, driverTypeId, conditionId, selectedAmenityId, notesTextInputLayout.getEditText().getText().toString(), keys);
    }

    //append the text to the accumulated string on a new line
    private String setTextToConcatString(String text, String fullKey) {
        // Adds text on a new line unless nothing has been collected yet. For example, ("Engine -
        // V8", "Fuel type - Petrol") gives "Fuel type - Petrol\nEngine - V8", and ("Engine - V8",
        // "") gives "Engine - V8". An empty text is still added as an empty line.
        if (!fullKey.isEmpty()) {
            fullKey = fullKey + "\n" + text;
            return fullKey;
        }
        return text;
    }

    //on click listener to the drop down list
    @Override
    public void onClick(String selectedItem, int RecyclerType, int selectedItemId) {
        // RecyclerType is the code the adapter got in intiView, and any code outside 1 to 6 is
        // ignored.
        switch (RecyclerType) {
            case 1:
                // A pick counts only after the options have loaded. It stores the id, calls
                // hideOrShowRecycler again, the same call the section header makes, and labels the
                // row.
                if (fuelList != null && fuelList.size() > 0) {
                    fuelTypeId = selectedItemId;
                    viewHelper.hideOrShowRecycler(fuelTypeRecyclerViewRv, arrowDownFuelType, getContext());
                    // The row becomes label + " - " + item, and that exact text later goes into
                    // the save summary.
                    fuelTypeTextView.setText(getString(R.string.fuel_type) + " - " + selectedItem);
                }
                break;
            case 2:
                if (transmissionList != null && transmissionList.size() > 0) {
                    transmissionId = selectedItemId;
                    viewHelper.hideOrShowRecycler(transimissionRecyclerViewRv, arrowDownTransimission, getContext());
                    transimissionTextView.setText(getString(R.string.transmission) + " - " + selectedItem);
                }

                break;
            case 3:

                if (engineList != null && engineList.size() > 0) {
                    engineId = selectedItemId;
                    viewHelper.hideOrShowRecycler(engineRecyclerViewRv, arrowDownEngine, getContext());
                    engineTextView.setText(getString(R.string.engine) + " - " + selectedItem);
                }

                break;
            case 4:

                if (numberOfDoorsList != null && numberOfDoorsList.size() > 0) {
                    numberOfDoorsId = selectedItemId;
                    viewHelper.hideOrShowRecycler(numberOfDoorsRecyclerViewRv, arrowDownNumberOfDoors, getContext());
                    numberOfDoorsTextView.setText(getString(R.string.number_of_doors) + " - " + selectedItem);
                }

                break;
            case 5:
                if (driverTypeaList != null && driverTypeaList.size() > 0) {
                    driverTypeId = selectedItemId;
                    viewHelper.hideOrShowRecycler(driverTypeRecyclerViewRv, arrowDownDriverType, getContext());
                    driverTypeTextView.setText(getString(R.string.driver_type) + " - " + selectedItem);
                }
                break;
            case 6:

                if (conditionsList != null && conditionsList.size() > 0) {
                    conditionId = selectedItemId;
                    viewHelper.hideOrShowRecycler(conditionRecyclerViewRv, arrowDownCondition, getContext());
                    conditionTextView.setText(getString(R.string.condtions) + " - " + selectedItem);
                }

                break;
        }
    }

    @Override
    public void onAttachFragment(@NonNull Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // Registering in onAttachFragment, rather than when the dialog is shown, means a child
        // amenity dialog that the system recreates gets its callback back too.
        if (childFragment instanceof NewAmenitiesDialogFragment) {
            ((NewAmenitiesDialogFragment) childFragment).setAmenitiesInterface(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sizes the dialog window to fill the screen on each start, after the dialog and its
            // window exist.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);

        }
    }

    //on click listener on amenities on interface
    @Override
    public void onClickOnDoneOnAmenities(ArrayList<Integer> amenityIds, ArrayList<String> selectedAmenities) {
        // The returned id list replaces the old selection completely, and it is what save reports.
        this.selectedAmenityId = amenityIds;
        String text = "";
        // Joins the names as label + " - " + first, then " - " + each later one. For example,
        // ["A", "B"] gives the extra_features label + " - A - B".
        for (int i = 0; i < selectedAmenities.size(); i++) {
            if (i == 0) {
                text = getString(R.string.extra_features) + " - " + selectedAmenities.get(i);
            } else {
                text = text + " - " + selectedAmenities.get(i);
            }
        }
        // An empty selection leaves this as "" rather than null. Save still skips extras then,
        // because the id list is empty.
        extraFeatureText = text;
    }
}
