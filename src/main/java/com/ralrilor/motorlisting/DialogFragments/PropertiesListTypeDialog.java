package com.ralrilor.motorlisting.DialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Adapters.PropertyTypeListAdapter;
import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Interfaces.CustomClickOnAdapter;
import com.ralrilor.motorlisting.Interfaces.UpdateProperty;
import com.ralrilor.motorlisting.Models.CategoryModelResponse;
import com.ralrilor.motorlisting.R;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Category choice of the Home header. Lists the top-level categories already loaded into
 * Constants.typeList; a tap stores the chosen category the way Splash does (selected id, a
 * one-element category id set for the list request, and the display name) and asks the listener
 * to reload.
 */
public class PropertiesListTypeDialog extends DialogFragment implements CustomClickOnAdapter {

    @BindView(R.id.properties_list_type_recycler)
    RecyclerView propertiesListTypeRecycler;

    private PropertyTypeListAdapter propertyTypeListAdapter;
    private List<CategoryModelResponse> categoryList;
    private UpdateProperty updateProperty;
    private HelperClass helperClass = new HelperClass();

    public PropertiesListTypeDialog() {
        // Required empty public constructor
    }

    /**
     * The listener is held in a field only. A dialog the system recreates through the empty
     * constructor has none, so a tap then stores the choice without a reload.
     */
    public void setUpdateProperty(UpdateProperty updateProperty) {
        this.updateProperty = updateProperty;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_properties_list_type_dialog, container, false);
        // requestFeature must run before the dialog's content is set, which DialogFragment does
        // after onCreateView returns.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        intiView();
        return view;
    }

    /**
     * Runs after ButterKnife.bind, because it uses the bound recycler.
     */
    private void intiView() {
        propertyTypeListAdapter = new PropertyTypeListAdapter(getContext());
        propertiesListTypeRecycler.setAdapter(propertyTypeListAdapter);
        propertyTypeListAdapter.setCustomClickOnAdapter(this);
        // Home fills this list (or Splash before it) before its header can show a category.
        categoryList = Constants.typeList;
        // The adapter gets the Constants.typeList object itself, not a copy. Later changes to that
        // list show here once the adapter is notified.
        propertyTypeListAdapter.setCategoryModelResponses(categoryList);
    }

    @OnClick(R.id.close_image_view_properties_list_type)
    void setClickOnClose() {
        dismiss();
    }

    @Override
    public void onClick(View view, int position) {
        // Position indexes the same list the adapter shows, so it matches the tapped row.
        CategoryModelResponse category = categoryList.get(position);
        helperClass.setIntToShared(getContext(), Constants.selectedCategoryIdShared, category.getId());
        // The list request only reads the id set, so it holds just the chosen category.
        Set<String> categorySet = new HashSet<>();
        categorySet.add(String.valueOf(category.getId()));
        helperClass.setStringSet(getContext(), Constants.categorySetIdsShared, categorySet);
        helperClass.setStringToShared(getContext(), Constants.categoryNameShared, category.getName());
        // All three values are stored before doUpdate runs, so the reload reads the new category.
        dismiss();
        if (updateProperty != null) {
            updateProperty.doUpdate();
        }
    }
}
