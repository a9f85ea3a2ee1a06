/*
 * Shows a full-screen filter dialog for listings: it loads option lists from the server,
 * pre-selects them from values kept in shared storage through HelperClass, and writes every change
 * straight back there. On open it restores the saved id sets and the keyword, then starts the
 * filter-data request and a first count request. When the filter data arrives, each list becomes
 * CheckBoxModel rows for its CheckBoxAdapter, the two range bars are set up and the year picker is
 * built. Each handled row click, range change, keyword edit, year pick or make/model choice stores
 * its value and calls getCount, whose reply relabels the result button. Done and Clear both
 * dismiss the dialog and call the UpdateProperty callback, Clear only after wiping the stored
 * filter.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.CheckBoxAdapter;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.CheckBoxInterface;
import com.ralrilor.motorlisting.Interfaces.ServiceInterface;
import com.ralrilor.motorlisting.Interfaces.UpdateFilter;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.Interfaces.YearPickerInterface;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.Models.CheckBoxModel;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.Models.FilterModel.AdvancedOptionnsModel;
import com.ralrilor.motorlisting.Models.FilterModel.ColorModelResponse;
import com.ralrilor.motorlisting.Models.FilterModel.FilterModelResponse;
import com.ralrilor.motorlisting.Models.HeaderRequest;
import com.ralrilor.motorlisting.Models.HeaderResponse;
import com.ralrilor.motorlisting.Models.PropertyCountModelResponse;
import com.ralrilor.motorlisting.Models.PropertyDetailsModel.AmenitiesResponse;
import com.ralrilor.motorlisting.Network.ApiClient;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.florescu.android.rangeseekbar.RangeSeekBar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements three callbacks: CheckBoxInterface receives row clicks from every adapter,
 * YearPickerInterface receives the year picker's range, and UpdateFilter receives the make or
 * model text from the search dialog.
 */
public class FilterDialogFragment extends DialogFragment implements CheckBoxInterface, YearPickerInterface, UpdateFilter {

    private static final String TAG = "FilterDialog: ";
    @BindView(R.id.make_text_view_filter)
    TextView makeTextView;
    @BindView(R.id.type_recycler_filter)
    RecyclerView typeRecycler;
    @BindView(R.id.category_recycler_filter)
    RecyclerView categoryRecycler;
    @BindView(R.id.fuel_type_recycler)
    RecyclerView fuelTypeRecycler;
    @BindView(R.id.transmission_recycler)
    RecyclerView transmissionRecycler;
    @BindView(R.id.engine_recycler)
    RecyclerView engineRecycler;
    @BindView(R.id.number_of_doors_recycler)
    RecyclerView numberOfDoorsRecycler;
    @BindView(R.id.driver_type_recycler)
    RecyclerView driverTypeRecycler;
    @BindView(R.id.condition_recycler)
    RecyclerView conditionRecycler;
    @BindView(R.id.price_range_seek_bar_filter)
    RangeSeekBar priceRangeSeekBar;
    @BindView(R.id.mileage_seek_bar_filter)
    RangeSeekBar mileageSeekBar;
    @BindView(R.id.exterior_color_recycler_filter)
    RecyclerView exteriorColorRecycler;
    @BindView(R.id.interior_color_recycler_filter)
    RecyclerView interiorColorRecycler;
    @BindView(R.id.extra_features_recycler_filter)
    RecyclerView extraFeaturesRecycler;
    @BindView(R.id.ads_type_recycler_filter)
    RecyclerView adsTypeRecycler;
    @BindView(R.id.result_btn_filer)
    Button resultBtn;
    @BindView(R.id.search_view_filter)
    SearchView searchViewFilter;
    @BindView(R.id.model_text_view_filter)
    TextView modelTextView;
    @BindView(R.id.year_text_view_filter)
    TextView yearTextView;


    /**
     * Holds the last successful filter response. It starts as an empty instance and is replaced in
     * handleFilterData before any of the list builders read it.
     */
    private FilterModelResponse filterModelResponse =new FilterModelResponse() ;
    private YearPickerFilterDialogFragment yearPickerFilterDialogFragment;
    /**
     * The twelve adapters are created in setUpAdaptersWithRecycler but get rows only when filter
     * data arrives. Each carries the list number that clickOnItem switches on.
     */
    private CheckBoxAdapter typeAdapter;
    private CheckBoxAdapter categoryAdapter;
    private CheckBoxAdapter exteriorColorAdapter;
    private CheckBoxAdapter interiorColorAdapter;
    private CheckBoxAdapter extraFeatureAdapter;
    private CheckBoxAdapter adsOnAdapter;
    private CheckBoxAdapter fuelTypeAdapter;
    private CheckBoxAdapter transmissionAdapter;
    private CheckBoxAdapter engineAdapter;
    private CheckBoxAdapter numberOfDoorsAdapter;
    private CheckBoxAdapter driverTypeAdapter;
    private CheckBoxAdapter conditionAdapter;
    /**
     * Saved id strings, loaded in getDataFromShared before the filter request starts. The
     * multi-select builders check each option's id against them, and the config methods replace
     * them with freshly built sets.
     */
    private Set<String> typeStringSet;
    private Set<String> categoryStringSet;
    private Set<String> exteriorColorStringSet;
    private Set<String> interiorColorStringSet;
    private Set<String> extraFeatureStringSet;
    private Set<String> adsOnStringSet;
    /**
     * Hold the same CheckBoxModel objects that are handed to the multi-select adapters. That lets
     * doConfigOnSet flip a model's checked flag by id and configSetStringForShared read the
     * checked ones back.
     */
    private Set<CheckBoxModel> typeSet = new HashSet<>();
    private Set<CheckBoxModel> categorySet = new HashSet<>();
    private Set<CheckBoxModel> exteriorColorSet = new HashSet<>();
    private Set<CheckBoxModel> interiorColorSet = new HashSet<>();
    private Set<CheckBoxModel> extraFeatureSet = new HashSet<>();
    private Set<CheckBoxModel> adsOnSet = new HashSet<>();
    /**
     * Callback run after Done or Clear. While it is null, both buttons do nothing and the dialog
     * stays open.
     */
    private UpdateProperty updateProperty;
    /**
     * Collects the filter and count subscriptions so onDestroyView can drop them all at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    @BindView(R.id.progress_bar_layout)
    LinearLayout progressBarLayout;

    public FilterDialogFragment() {
        // Required empty public constructor
    }

    /**
     * The host has to call this before Done or Clear can act.
     */
    public void setUpdateProperty(UpdateProperty updateProperty) {
        this.updateProperty = updateProperty;
    }

    /**
     * Stores the mileage bar's upper value under "maxArea", which setRangeSeekBarForMileage reads
     * back the next time the dialog opens.
     */
    private void setMaxAreaValue(int value) {
        new HelperClass().setIntToShared(getContext(), "maxArea", value);
    }

    /**
     * Stores the mileage bar's lower value under "miniArea", the key setRangeSeekBarForMileage
     * uses for the selected minimum.
     */
    private void setMinAreaValue(int value) {
        new HelperClass().setIntToShared(getContext(), "miniArea", value);
    }

    /**
     * Shows the progress layout, then requests filter data for the stored user id. The call runs
     * on an IO thread and delivers the reply or error on the main thread; its subscription joins
     * subscriptions so it is dropped with the view.
     */
    private void getFilterData() {
        new ViewHelper().showProgress(getActivity(), progressBarLayout);
        HeaderRequest headerRequest = new HeaderRequest(new HelperClass().getUserId(getContext()));
        subscriptions.add(ApiClient.getClient().create(ServiceInterface.class).getFilterData(headerRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(filterModelResponseHeaderResponse -> handleFilterData(filterModelResponseHeaderResponse), throwable -> handleError(throwable)));
    }

    /**
     * The progress layout is hidden first, so it goes away whatever the reply says. Only a
     * response code of 1 with non-null data fills the lists; any other reply leaves the recyclers
     * empty and shows no message.
     */
    private void handleFilterData(HeaderResponse<FilterModelResponse> response) {
        new ViewHelper().hideProgress(getActivity(), progressBarLayout);

        if (response.getResponseCode() == 1) {
            if (response.getData() != null) {
                 // The field is replaced before the builders run, because each builder reads
                 // filterModelResponse instead of taking the data as an argument.
                 filterModelResponse = response.getData();
                 setTypeAdapter();
                 setCategoryAdapter();
                 setFuelTypeAdapter();
                 setTransmissionAdapter();
                 setEngineAdapter();
                 setNumberOfDoorsAdapter();
                 setDriverTypeList();
                 setConditionList();
                 setColorAdapter();
                 setExtraFeatureAdapter();
                 setAdsOnAdapter();
                setRangeSeekBars();
                 // This must run last because it builds the year dialog from this response's year
                 // list. Until it runs, yearPickerFilterDialogFragment stays null, and tapping the
                 // year row does nothing.
                 setYearToDialog();


            }
        }
    }


    /**
     * Child dialogs shown through getChildFragmentManager attach here, so this is where the year
     * picker and the search dialog get this fragment as their callback. A child of any other type
     * is ignored.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof YearPickerFilterDialogFragment) {
            ((YearPickerFilterDialogFragment) childFragment).setYearPickerInterface(this);

        }

        if (childFragment instanceof SearchDialogFragment) {
            ((SearchDialogFragment) childFragment).setUpdateFilter(this);
        }
    }

    /**
     * Turns the year list into DropDownModel rows for the picker. When a start year id is stored,
     * it also finds the names for the stored start and end ids so the label can be restored. For
     * example, stored ids 5 and 9 matching rows named "2010" and "2015" restore a label with 2010
     * and 2015; if either id has no matching row, the label stays as it was.
     */
    private void setYearToDialog() {
        String fromText = "";
        String toText = "";
        ArrayList<DropDownModel> dropDownModels = new ArrayList<>();
        for (AdvancedOptionnsModel yearModel : filterModelResponse.getYearList()) {
            dropDownModels.add(new DropDownModel(yearModel.getName(), yearModel.getId()));
            // A stored start id of 0 skips the lookup, so a stored end id on its own never
            // restores the label. The stored value is read again on every pass of the loop.
            if (new HelperClass().getIntFromShared(getContext() , "startYearId") !=0) {
                if (yearModel.getId() == new HelperClass().getIntFromShared(getContext(), "startYearId")) {
                    fromText =  yearModel.getName();
                }
                if (yearModel.getId() == new HelperClass().getIntFromShared(getContext(), "endYearId")) {
                    toText =  yearModel.getName();
                }
            }
        }
        // The label changes only when both names were found.
        if (!fromText.isEmpty() && !toText.isEmpty()){
            setYearText(fromText , toText);
        }
        // The returned fragment is kept and shown with the child fragment manager when the year
        // row is tapped; that is how it reaches onAttachFragment and gets this fragment as its
        // callback.
        yearPickerFilterDialogFragment = new ViewHelper().showYearDialogFragment(dropDownModels);
    }

    /**
     * Builds the label as the year string followed by "( from - to ) ", for example "( 2010 - 2015
     * ) ". onYearSelected uses the same format.
     */
    private void setYearText(String fromText , String toText){
        yearTextView.setText(getString(R.string.year) + "( " + fromText + " - " + toText + " ) ");
    }

    /**
     * Builds one row per amenity, checked when the amenity's id, turned into a string, is in
     * extraFeatureStringSet. For example, a saved set of {"4"} and amenities 4 and 7 give 4
     * checked and 7 unchecked. Unlike the single-choice lists, this list has no "All" row.
     */
    private void setExtraFeatureAdapter() {
         List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        for (AmenitiesResponse amenitiesResponse : filterModelResponse.getAmenityModelList()) {
            // Ids are compared as strings because the saved sets hold String values.
            if (extraFeatureStringSet.contains(String.valueOf(amenitiesResponse.getId()))) {
                checkBoxModels.add(new CheckBoxModel(amenitiesResponse.getId(), true, amenitiesResponse.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(amenitiesResponse.getId(), false, amenitiesResponse.getName()));
            }
        }
        // Adding the rows to extraFeatureSet keeps the same model objects for doConfigOnSet and
        // configExtraFeatureString to work on.
        extraFeatureSet.addAll(checkBoxModels);
        extraFeatureAdapter.setListItem(checkBoxModels);
    }

    /**
     * Same pattern as setExtraFeatureAdapter, for ad types, checked against adsOnStringSet.
     */
    private void setAdsOnAdapter() {
         List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        for (CategoryModelResponse categoryModelResponse : filterModelResponse.getAdsTypeModelList()) {
            if (adsOnStringSet.contains(String.valueOf(categoryModelResponse.getId()))) {
                checkBoxModels.add(new CheckBoxModel(categoryModelResponse.getId(), true, categoryModelResponse.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(categoryModelResponse.getId(), false, categoryModelResponse.getName()));
            }
        }
        adsOnSet.addAll(checkBoxModels);
        adsOnAdapter.setListItem(checkBoxModels);
    }

    /**
     * One pass over the colour list builds two separate row lists, exterior ones checked from
     * exteriorColorStringSet and interior ones from interiorColorStringSet. The two lists hold
     * different model objects, so checking a colour in one list leaves the other unchanged.
     */
    private void setColorAdapter() {
         List<CheckBoxModel> exteriorCheckBoxModels = new ArrayList<>();
         List<CheckBoxModel> interior = new ArrayList<>();
        for (ColorModelResponse colorModelResponse : filterModelResponse.getColorList()) {
            if (exteriorColorStringSet.contains(String.valueOf(colorModelResponse.getId()))) {
                exteriorCheckBoxModels.add(new CheckBoxModel(colorModelResponse.getId(), true, colorModelResponse.getName()));
            } else {
                exteriorCheckBoxModels.add(new CheckBoxModel(colorModelResponse.getId(), false, colorModelResponse.getName()));
            }

            if (interiorColorStringSet.contains(String.valueOf(colorModelResponse.getId()))) {
                interior.add(new CheckBoxModel(colorModelResponse.getId(), true, colorModelResponse.getName()));
            } else {
                interior.add(new CheckBoxModel(colorModelResponse.getId(), false, colorModelResponse.getName()));
            }
        }
        exteriorColorSet.addAll(exteriorCheckBoxModels);
        interiorColorSet.addAll(interior);
        interiorColorAdapter.setListItem(interior);
        exteriorColorAdapter.setListItem(exteriorCheckBoxModels);
    }

    /**
     * Category rows also carry the logo from the response, through the four-argument CheckBoxModel
     * constructor. Pre-checking follows categoryStringSet.
     */
    private void setCategoryAdapter() {
         List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        for (CategoryModelResponse categoryModelResponse : filterModelResponse.getCategoryModelResponseList()) {
            if (categoryStringSet.contains(String.valueOf(categoryModelResponse.getId()))) {
                checkBoxModels.add(new CheckBoxModel(categoryModelResponse.getId(), true, categoryModelResponse.getName(), categoryModelResponse.getLogo()));
            } else {
                checkBoxModels.add(new CheckBoxModel(categoryModelResponse.getId(), false, categoryModelResponse.getName(), categoryModelResponse.getLogo()));
            }
        }
        categorySet.addAll(checkBoxModels);
        categoryAdapter.setListItem(checkBoxModels);
    }

    /**
     * Builds a single-choice list headed by an "All" row with id -1 that starts checked. If an
     * option's id equals the stored "conditionId", All is unchecked and that option is checked.
     * For example, stored 3 with options 2 and 3 gives All off, 2 off and 3 on; a stored id that
     * no option has leaves All on.
     */
    private void setConditionList() {
        List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        // The All row has to be added first, because a later match reaches it with get(0).
        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getConditionTypeModel()) {
            if (advancedOptionnsModel.getId() == new HelperClass().getIntFromShared(getContext(), "conditionId")) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), true, advancedOptionnsModel.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), false, advancedOptionnsModel.getName()));
            }
        }

        conditionAdapter.setListItem(checkBoxModels);
    }

    /**
     * Same All-plus-options scheme as setConditionList, keyed on "driverTypeId".
     */
    private void setDriverTypeList() {
        List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getDriverTypeModel()) {
            if (advancedOptionnsModel.getId() == new HelperClass().getIntFromShared(getContext(), "driverTypeId")) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), true, advancedOptionnsModel.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), false, advancedOptionnsModel.getName()));
            }
        }

        driverTypeAdapter.setListItem(checkBoxModels);
    }

    /**
     * Same All-plus-options scheme, keyed on "numberOfDoorId", which clickOnItem writes for list
     * 10.
     */
    private void setNumberOfDoorsAdapter() {
        List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getNoOfDoorModel()) {
            if (new HelperClass().getIntFromShared(getContext(), "numberOfDoorId") == advancedOptionnsModel.getId()) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), true, advancedOptionnsModel.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), false, advancedOptionnsModel.getName()));
            }
        }
        numberOfDoorsAdapter.setListItem(checkBoxModels);
    }

    /**
     * Same All-plus-options scheme, keyed on "engineId".
     */
    private void setEngineAdapter() {
        List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getEngineModels()) {
            if (new HelperClass().getIntFromShared(getContext(), "engineId") == advancedOptionnsModel.getId()) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), true, advancedOptionnsModel.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), false, advancedOptionnsModel.getName()));
            }
        }
        engineAdapter.setListItem(checkBoxModels);
    }

    /**
     * Same All-plus-options scheme, keyed on "transmissionId".
     */
    private void setTransmissionAdapter() {
        List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getTransimissionModels()) {
            if (new HelperClass().getIntFromShared(getContext(), "transmissionId") == advancedOptionnsModel.getId()) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), true, advancedOptionnsModel.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), false, advancedOptionnsModel.getName()));
            }
        }

        transmissionAdapter.setListItem(checkBoxModels);
    }

    /**
     * Same All-plus-options scheme, keyed on "fuelTypeId".
     */
    private void setFuelTypeAdapter() {
        List<CheckBoxModel> checkBoxModels = new ArrayList<>();

        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (AdvancedOptionnsModel advancedOptionnsModel : filterModelResponse.getFuelTypeModel()) {
            if (new HelperClass().getIntFromShared(getContext(), "fuelTypeId") == advancedOptionnsModel.getId()) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), true, advancedOptionnsModel.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(advancedOptionnsModel.getId(), false, advancedOptionnsModel.getName()));
            }
        }

        fuelTypeAdapter.setListItem(checkBoxModels);
    }

    /**
     * Type rows use the All-row scheme but pre-check from the saved typeStringSet instead of an
     * int key, so any matching type unchecks All. typeSet also receives the All row with id -1.
     */
    private void setTypeAdapter() {
         List<CheckBoxModel> checkBoxModels = new ArrayList<>();
        checkBoxModels.add(new CheckBoxModel(-1, true, getString(R.string.all)));
        for (CategoryModelResponse model : filterModelResponse.getPropertyTypeModelList()) {
            if (typeStringSet.contains(String.valueOf(model.getId()))) {
                checkBoxModels.get(0).setChecked(false);
                checkBoxModels.add(new CheckBoxModel(model.getId(), true, model.getName()));
            } else {
                checkBoxModels.add(new CheckBoxModel(model.getId(), false, model.getName()));
            }
        }
        typeSet.addAll(checkBoxModels);
        typeAdapter.setListItem(checkBoxModels);
    }

    /**
     * Order matters here. The adapters exist before the filter request that fills them, and the
     * saved id sets are loaded before that request starts, because handleFilterData uses both when
     * the reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.filter_layout, container, false);
        // Makes the window background transparent and removes the title. The title feature has to
        // be requested before the dialog gets its content, which is why this happens in
        // onCreateView.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);

        setUpAdaptersWithRecycler();
        new ViewHelper().addActivityStatistics("filter" , 0 ,getContext());
        getDataFromShared();
        getFilterData();
        // A count request goes out at once, so the result button shows a number for the saved
        // filter before anything changes.
        getCount();
        // The listener is attached only after getDataFromShared has restored the saved query, so
        // that restore never reaches onQueryTextChange.
        searchViewFilter.setOnQueryTextListener(onQueryTextListener);
        // Clearing focus together with the always-hidden soft input mode keeps the keyboard down
        // when the dialog opens.
        searchViewFilter.clearFocus();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        return view;
    }

    /**
     * Reads the six saved id sets and the keyword. This has to run before the filter reply is
     * handled, because the list builders call contains on these sets.
     */
    private void getDataFromShared() {
        typeStringSet = new HelperClass().getListOfString(getContext(), "typeSetIds");
        categoryStringSet = new HelperClass().getListOfString(getContext(), "categorySetIds");
        exteriorColorStringSet = new HelperClass().getListOfString(getContext(), "exteriorColorSetIds");
        interiorColorStringSet = new HelperClass().getListOfString(getContext(), "interiorColorSetIds");
        extraFeatureStringSet = new HelperClass().getListOfString(getContext(), "extraFeatureSetIds");
        adsOnStringSet = new HelperClass().getListOfString(getContext(), "adsOnSetIds");
        // With submit set to false, the restored keyword is only shown in the search view and not
        // submitted.
        searchViewFilter.setQuery(new HelperClass().getStringFromShared(getContext(), "keyWordShared"), false);
    }

    /**
     * Creates each adapter with its list number, attaches it to its recycler and routes its clicks
     * to clickOnItem. Lists 1 and 7 to 12 are stored as single int ids; lists 2 to 6 are stored as
     * id sets.
     */
    private void setUpAdaptersWithRecycler() {
        // the second argument tells clickOnItem which list a click came from
        typeAdapter = new CheckBoxAdapter(getContext(), 1, true);
        categoryAdapter = new CheckBoxAdapter(getContext(), 2);
        exteriorColorAdapter = new CheckBoxAdapter(getContext(), 3);
        interiorColorAdapter = new CheckBoxAdapter(getContext(), 4);
        extraFeatureAdapter = new CheckBoxAdapter(getContext(), 5);
        adsOnAdapter = new CheckBoxAdapter(getContext(), 6);
        fuelTypeAdapter = new CheckBoxAdapter(getContext(),7 , true);
        transmissionAdapter = new CheckBoxAdapter(getContext(), 8 , true);
        engineAdapter = new CheckBoxAdapter(getContext(), 9 ,true);
        numberOfDoorsAdapter = new CheckBoxAdapter(getContext(), 10, true);
        driverTypeAdapter = new CheckBoxAdapter(getContext(), 11  , true);
        conditionAdapter = new CheckBoxAdapter(getContext(), 12, true);
        typeRecycler.setAdapter(typeAdapter);
        categoryRecycler.setAdapter(categoryAdapter);
        exteriorColorRecycler.setAdapter(exteriorColorAdapter);
        interiorColorRecycler.setAdapter(interiorColorAdapter);
        extraFeaturesRecycler.setAdapter(extraFeatureAdapter);
        adsTypeRecycler.setAdapter(adsOnAdapter);
        fuelTypeRecycler.setAdapter(fuelTypeAdapter);
        transmissionRecycler.setAdapter(transmissionAdapter);
        engineRecycler.setAdapter(engineAdapter);
        numberOfDoorsRecycler.setAdapter(numberOfDoorsAdapter);
        driverTypeRecycler.setAdapter(driverTypeAdapter);
        conditionRecycler.setAdapter(conditionAdapter);

        fuelTypeAdapter.setClickOnItem(this);
        transmissionAdapter.setClickOnItem(this);
        engineAdapter.setClickOnItem(this);
        numberOfDoorsAdapter.setClickOnItem(this);
        driverTypeAdapter.setClickOnItem(this);
        conditionAdapter.setClickOnItem(this);

        typeAdapter.setClickOnItem(this);
        categoryAdapter.setClickOnItem(this);
        exteriorColorAdapter.setClickOnItem(this);
        interiorColorAdapter.setClickOnItem(this);
        extraFeatureAdapter.setClickOnItem(this);
        adsOnAdapter.setClickOnItem(this);


    }

    /**
     * Routes a row click by adapterType. Lists 1 and 7 to 12 store the clicked id under their own
     * int key, so clicking All stores -1. Lists 2 to 6 flip the matching model in their set and
     * save the whole set at once, without waiting for Done. Each handled list then refreshes the
     * count; an unknown number does nothing.
     */
    @Override
    public void clickOnItem(int id, boolean isChecked, int position, int adapterType) {
        switch (adapterType) {
            case 1:
                 // Type clicks write the single int key "typeId", while the pre-check on open and
                 // the Done path use the "typeSetIds" string set.
                 new HelperClass().setIntToShared(getContext() , "typeId" , id);
                getCount();
                break;
            case 2:
                // The model set has to be updated before configCategorySetString, which rebuilds
                // the saved ids from the models' checked flags. Cases 3 to 6 follow the same
                // order.
                doConfigOnSet(categorySet, id, isChecked);
                configCategorySetString();
                getCount();
                break;
            case 3:
                doConfigOnSet(exteriorColorSet, id, isChecked);
                configExteriorColorString();
                getCount();
                break;
            case 4:
                doConfigOnSet(interiorColorSet, id, isChecked);
                configInteriorColorString();
                getCount();
                break;
            case 5:
                doConfigOnSet(extraFeatureSet, id, isChecked);
                configExtraFeatureString();
                getCount();
                break;
            case 6:
                doConfigOnSet(adsOnSet, id, isChecked);
                configAdsOnSetString();
                getCount();
                break;
            case 7:
                new HelperClass().setIntToShared(getContext() , "fuelTypeId" , id);
                getCount();
                break;
            case 8:
                new HelperClass().setIntToShared(getContext() , "transmissionId" , id);
                getCount();
                break;
            case 9:
                new HelperClass().setIntToShared(getContext() , "engineId" , id);
                getCount();

                break;
            case 10:
                new HelperClass().setIntToShared(getContext() , "numberOfDoorId" , id);
                getCount();

                break;
            case 11:
                new HelperClass().setIntToShared(getContext() , "driverTypeId" , id);
                getCount();
                break;
            case 12:
                new HelperClass().setIntToShared(getContext() , "conditionId" , id);
                getCount();
                break;
        }
    }

    /**
     * ButterKnife routes clicks on these six views here.
     */
    @OnClick({R.id.make_layout_filter, R.id.model_layout_filter, R.id.clear_text_view_filter, R.id.close_image_view_filter, R.id.result_btn_filer, R.id.year_layout_filter})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.make_layout_filter:
                // The make and model rows open the same search dialog as a child fragment,
                // differing only in the boolean passed. The choice comes back through update.
                new ViewHelper().showSearchDialogFragment(getChildFragmentManager(), true, "");
                break;
            case R.id.model_layout_filter:
                new ViewHelper().showSearchDialogFragment(getChildFragmentManager(), false, "");
                break;
            case R.id.clear_text_view_filter:
                clearData();
                break;
            // Done saves all six id sets and hands off to the host through setDoneOfFilter.
            case R.id.result_btn_filer:
            setDoneOfFilter();
                break;
            case R.id.close_image_view_filter:
                dismiss();
                break;
            case R.id.year_layout_filter:
                // This relies on setYearToDialog having run. Before a successful filter load, the
                // field is still null and the row does nothing.
                if (yearPickerFilterDialogFragment != null)
                    yearPickerFilterDialogFragment.show(getChildFragmentManager(), "");
                break;
        }
    }

    /**
     * Wipes the stored filter through HelperClass, then dismisses and asks the host to refresh.
     * With no callback set, nothing happens at all, not even the wipe.
     */
    private void clearData() {
        if (updateProperty != null) {
            new HelperClass().clearFilterData(getContext());
            dismiss();
            updateProperty.doUpdate();
        }
    }

    /**
     * Both bars get their range and saved selection before their listeners are attached, so
     * restoring the saved values cannot run a listener or write back.
     */
    private void setRangeSeekBars() {
        setRangeSeekBarForMileage();
        setRangeSeekBarForPrice();

        mileageSeekBar.setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListenerForMileage);
        priceRangeSeekBar.setOnRangeSeekBarChangeListener(onRangeSeekBarChangeListenerForPrice);

    }

    /**
     * The range comes from the response's area steps, and the selected minimum comes from
     * "miniArea".
     */
    private void setRangeSeekBarForMileage() {
        mileageSeekBar.setRangeValues(filterModelResponse.getAreaSteps().getMinValue(), filterModelResponse.getAreaSteps().getMaxValue());
        mileageSeekBar.setSelectedMinValue(new HelperClass().getIntFromShared(getContext(), "miniArea"));

        // A saved max of 0 counts as unset, so the bar shows the full range.
        if (new HelperClass().getIntFromShared(getContext(), "maxArea") != 0) {
            mileageSeekBar.setSelectedMaxValue(new HelperClass().getIntFromShared(getContext(), "maxArea"));
        }else {
            mileageSeekBar.setSelectedMaxValue(filterModelResponse.getAreaSteps().getMaxValue());

        }
    }

    /**
     * Same scheme as the mileage bar, using the price steps and the keys "miniPrice" and
     * "maxPrice". A stored max of 0 again means the full range.
     */
    private void setRangeSeekBarForPrice() {
        priceRangeSeekBar.setRangeValues(filterModelResponse.getPriceSteps().getMinValue(), filterModelResponse.getPriceSteps().getMaxValue());
        priceRangeSeekBar.setSelectedMinValue(new HelperClass().getIntFromShared(getContext(), "miniPrice"));

        if (new HelperClass().getIntFromShared(getContext(), "maxPrice") != 0) {
            priceRangeSeekBar.setSelectedMaxValue(new HelperClass().getIntFromShared(getContext(), "maxPrice"));
        }else {
            priceRangeSeekBar.setSelectedMaxValue(filterModelResponse.getPriceSteps().getMaxValue());

        }
    }

    /**
     * Each change stores both ends through the area setters and refreshes the count. For example,
     * a selection of 20000 to 80000 is saved and restored as the selection the next time the
     * dialog opens.
     */
    private RangeSeekBar.OnRangeSeekBarChangeListener onRangeSeekBarChangeListenerForMileage =
            (RangeSeekBar.OnRangeSeekBarChangeListener<Integer>) (bar, minValue, maxValue) -> {
                setMinAreaValue(minValue);
                setMaxAreaValue(maxValue);
                getCount();


            };

    /**
     * Same as the mileage listener, but it writes the price keys directly.
     */
    private RangeSeekBar.OnRangeSeekBarChangeListener onRangeSeekBarChangeListenerForPrice =
            (RangeSeekBar.OnRangeSeekBarChangeListener<Integer>) (bar, minValue, maxValue) -> {
                new HelperClass().setIntToShared(getContext(), "miniPrice", minValue);
                new HelperClass().setIntToShared(getContext(), "maxPrice", maxValue);
                getCount();

            };

    /**
     * Submitting returns false, which leaves the SearchView's default handling in place. Each text
     * change saves the keyword and requests a count, so every keystroke sends a request.
     */
    private SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            return false;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            new HelperClass().setStringToShared(getContext(), "keyWordShared" , newText);
            getCount();
            return true;
        }
    };

    /**
     * Shared by the filter and count requests. It logs the error, hides the progress layout and
     * shows a service-unavailable toast; the lists and the button text stay as they were.
     */
    private void handleError(Throwable throwable) {
        Log.e(TAG, "handleError: ", throwable);
        new ViewHelper().hideProgress(getActivity(), progressBarLayout);
        new ViewHelper().showToast(getContext(), getString(R.string.service_not_available));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Replies still on their way when the dialog closes are dropped: their handlers need its
        // views and context.
        subscriptions.clear();
    }

    /**
     * Once the dialog starts, its window is stretched to match the parent in both directions,
     * making it full screen.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // safety check
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

    }

    /**
     * Called by the year picker. The label updates right away, and both ids are saved under the
     * keys setYearToDialog reads the next time the dialog opens.
     */
    @Override
    public void onYearSelected(int fromYearId, String fromYear, int toYearId, String toYear) {
        setYearText(fromYear , toYear);
        new HelperClass().setIntToShared(getContext() , "startYearId" , fromYearId);
        new HelperClass().setIntToShared(getContext() , "endYearId" , toYearId);
        getCount();

    }

    /**
     * Finds the first model whose item id equals id and sets its checked flag. If none matches,
     * for example on a click before the lists were loaded, nothing changes.
     */
    private void doConfigOnSet(Set<CheckBoxModel> checkBoxModels, int id, boolean isChecked) {
        for (CheckBoxModel model : checkBoxModels) {
            if (model.getItemId() == id) {
                model.setChecked(isChecked);
                break;
            }
        }
    }


    /**
     * Rebuilds and saves all six id sets from the current checked flags, then dismisses and
     * notifies the host. The int-keyed lists were already saved on each click.
     */
    private void setDoneOfFilter() {
        if (updateProperty != null) {
            configTypeSetString();
            configCategorySetString();
            configExteriorColorString();
            configInteriorColorString();
            configExtraFeatureString();
            configAdsOnSetString();
            dismiss();
            updateProperty.doUpdate();
        }
    }

    /**
     * Empties the old set, replaces the field with a fresh set of checked ids from typeSet and
     * saves it under "typeSetIds". The other five config methods follow the same steps, each with
     * its own set and key.
     */
    private void configTypeSetString() {
        if (typeStringSet.size() > 0) {
            typeStringSet.clear();
        }
        typeStringSet = configSetStringForShared(typeSet);
        if (typeStringSet != null) {
            new HelperClass().setStringSet(getContext(), "typeSetIds", typeStringSet);
        }
    }

    private void configCategorySetString() {
        if (categoryStringSet.size() > 0) {
            categoryStringSet.clear();
        }
        categoryStringSet = configSetStringForShared(categorySet);
        if (categoryStringSet != null) {
            new HelperClass().setStringSet(getContext(), "categorySetIds", categoryStringSet);
        }
    }

    private void configExteriorColorString() {
        if (exteriorColorStringSet.size() > 0) {
            exteriorColorStringSet.clear();
        }
        exteriorColorStringSet = configSetStringForShared(exteriorColorSet);
        if (exteriorColorStringSet != null) {
            new HelperClass().setStringSet(getContext(), "exteriorColorSetIds", exteriorColorStringSet);
        }
    }

    private void configInteriorColorString() {
        if (interiorColorStringSet.size() > 0) {
            interiorColorStringSet.clear();
        }
        interiorColorStringSet = configSetStringForShared(interiorColorSet);
        if (interiorColorStringSet != null) {
            new HelperClass().setStringSet(getContext(), "interiorColorSetIds", interiorColorStringSet);
        }
    }

    private void configExtraFeatureString() {
        if (extraFeatureStringSet.size() > 0) {
            extraFeatureStringSet.clear();
        }
        extraFeatureStringSet = configSetStringForShared(extraFeatureSet);
        if (extraFeatureStringSet != null) {
            new HelperClass().setStringSet(getContext(), "extraFeatureSetIds", extraFeatureStringSet);
        }
    }

    private void configAdsOnSetString() {
        if (adsOnStringSet.size() > 0) {
            adsOnStringSet.clear();
        }
        adsOnStringSet = configSetStringForShared(adsOnSet);
        if (adsOnStringSet != null) {
            new HelperClass().setStringSet(getContext(), "adsOnSetIds", adsOnStringSet);
        }
    }

    /**
     * Collects the ids of the checked models as strings. For example, model 4 checked and model 7
     * unchecked give {"4"}; an empty or all-unchecked set gives an empty set, which is still
     * saved.
     */
    private Set<String> configSetStringForShared(Set<CheckBoxModel> models) {
        Set<String> ids = new HashSet<>();

        for (CheckBoxModel model : models) {
            if (model.isChecked()) {
                ids.add(String.valueOf(model.getItemId()));
            }
        }
        return ids;
    }

    @Override
    public void update(String selectedNames, boolean isMake) {
        // isMake tells which label to update: true means make, false means model. The selection
        // text itself is passed in through selectedNames.
        if (isMake) {
            makeTextView.setText( getString(R.string.make) + " - " + selectedNames);
        }else{
            modelTextView.setText(getString(R.string.model) + " - " +selectedNames);
        }

        // The count is refreshed after the label changes, so the button reflects the new make or
        // model choice.
        getCount();
    }
    /**
     * Requests the result count for the stored user id, with a request built by
     * HelperClass.propertyModelRequest from the context and -1. Each caller stores its change
     * before calling here. Every call adds a new subscription without cancelling earlier ones, so
     * whichever reply arrives last sets the button text.
     */
    private void getCount(){
        subscriptions.add(ApiClient.getClient().create(ServiceInterface.class).getCount(new HeaderRequest(new HelperClass().getUserId(getContext()) ,
                new HelperClass().propertyModelRequest(getContext() , -1))).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(propertyCountModelResponseHeaderResponse ->
                handleCount(propertyCountModelResponseHeaderResponse), throwable -> handleError(throwable)));
    }

    /**
     * Checks only that data is present, not the response code, and null data leaves the previous
     * text. For example, a count of 25 gives "25" followed by two spaces and the results string.
     */
    private void handleCount(HeaderResponse<PropertyCountModelResponse> response){
        if (response.getData() != null ){
            resultBtn.setText(response.getData().getCount() + "  " +getString(R.string.results));
        }
    }
}
