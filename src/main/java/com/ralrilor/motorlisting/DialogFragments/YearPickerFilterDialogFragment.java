/*
 * Builds two wheels over the same year list, each showing year names while its value is an index
 * into that list. Each wheel starts on the year id stored in shared preferences, or on the first
 * and last year when no stored id matches. Done turns both indexes back into list entries and
 * passes their ids and names to the listener before closing. With an empty list the wheels stay
 * unconfigured and Done only closes.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Interfaces.YearPickerInterface;
import com.ralrilor.motorlisting.Models.DropDownModel;
import com.ralrilor.motorlisting.R;

import java.util.ArrayList;

/**
 * Year range of the filter: a "from" and a "to" wheel over the "yearList" argument. Done reports
 * both years (id and name) to the YearPickerInterface, which stores the ids.
 */
public class YearPickerFilterDialogFragment extends DialogFragment {

    @BindView(R.id.from_year_picker_filter)
    NumberPicker fromYearPicker;
    @BindView(R.id.to_year_picker_filter)
    NumberPicker toYearPicker;

    /**
     * Defaults to empty so the size and isEmpty checks work when the argument is absent.
     */
    private ArrayList<DropDownModel> yearList = new ArrayList<>();
    private YearPickerInterface yearPickerInterface;
    private HelperClass helperClass = new HelperClass();

    public YearPickerFilterDialogFragment() {
        // Required empty public constructor
    }

    public void setYearPickerInterface(YearPickerInterface yearPickerInterface) {
        this.yearPickerInterface = yearPickerInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_year_picker_filter_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        if (getArguments() != null && getArguments().getParcelableArrayList("yearList") != null) {
            yearList = getArguments().getParcelableArrayList("yearList");
        }
        // Without a stored range the wheels start at the first and the last year.
        setUpPicker(fromYearPicker, helperClass.getIntFromShared(getContext(), Constants.miniYearIdShared), 0);
        // yearList.size() - 1 is -1 for an empty list, but setUpPicker returns before using it.
        setUpPicker(toYearPicker, helperClass.getIntFromShared(getContext(), Constants.maxYearIdShared), yearList.size() - 1);
        return view;
    }

    private void setUpPicker(NumberPicker picker, int selectedYearId, int defaultIndex) {
        if (yearList.isEmpty()) {
            return;
        }
        String[] names = new String[yearList.size()];
        int selectedIndex = defaultIndex;
        // A list entry whose id equals the stored id overrides the default; e.g. with ids 10, 11,
        // 12 and stored id 11 the wheel opens on index 1, and an unknown id keeps the default
        // index.
        for (int i = 0; i < yearList.size(); i++) {
            names[i] = yearList.get(i).getItemName();
            if (yearList.get(i).getItemId() == selectedYearId) {
                selectedIndex = i;
            }
        }
        // The range is set from names.length before the labels, so the picker has exactly one name
        // per index.
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // No wrapping, so scrolling stops at the first and last year.
        picker.setWrapSelectorWheel(false);
        picker.setValue(selectedIndex);
    }

    @OnClick(R.id.done_btn_year_picker_filter)
    void setClickOnDone() {
        // Without years or without a listener, Done only closes.
        if (!yearList.isEmpty() && yearPickerInterface != null) {
            DropDownModel fromYear = yearList.get(fromYearPicker.getValue());
            DropDownModel toYear = yearList.get(toYearPicker.getValue());
            yearPickerInterface.onYearSelected(fromYear.getItemId(), fromYear.getItemName(),
                    toYear.getItemId(), toYear.getItemName());
        }
        dismiss();
    }

    @OnClick(R.id.close_image_view_year_picker_filter)
    void setClickOnClose() {
        dismiss();
    }
}
