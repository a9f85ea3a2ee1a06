/*
 * Builds the map marker popup. The ad is read from the arguments while the view is created, and
 * four views are filled from it. A tap on the root layout forwards the ad to the host's
 * FragmentReplaceInterface and closes the popup; the host must set that interface before showing,
 * or a tap only dismisses. Currency and distance unit are read from stored values through
 * HelperClass, not from the ad.
 */
package com.ralrilor.motorlisting.DialogFragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrilor.motorlisting.Helpers.Constants;
import com.ralrilor.motorlisting.Helpers.HelperClass;
import com.ralrilor.motorlisting.Helpers.TextHelper;
import com.ralrilor.motorlisting.Helpers.ViewHelper;
import com.ralrilor.motorlisting.Interfaces.FragmentReplaceInterface;
import com.ralrilor.motorlisting.Models.PropertyModel.PropertyModelResponse;
import com.ralrilor.motorlisting.R;

/**
 * Popup of one ad, opened from a map marker with the ad in the "property" argument. A tap on the
 * popup hands the ad to the FragmentReplaceInterface (the map), which opens its details.
 */
public class CustomMarkerDialog extends DialogFragment {

    /**
     * Package-visible so CustomMarkerDialog_ViewBinding can assign it directly; it is null again
     * after unbind.
     */
    @BindView(R.id.property_image_view_custom_marker)
    ImageView propertyImageView;
    @BindView(R.id.name_and_model_text_view_custom_marker)
    TextView nameAndModelTextView;
    @BindView(R.id.price_text_view_custom_marker)
    TextView priceTextView;
    @BindView(R.id.mileage_text_view_custom_marker)
    TextView mileageTextView;

    /**
     * Stays null when there is no "property" argument; then the views keep their layout content
     * and a tap only dismisses.
     */
    private PropertyModelResponse propertyModelResponse;
    private FragmentReplaceInterface fragmentReplaceInterface;
    private ViewHelper viewHelper = new ViewHelper();
    private HelperClass helperClass = new HelperClass();
    private TextHelper textHelper = new TextHelper();

    public CustomMarkerDialog() {
        // Required empty public constructor
    }

    public void setFragmentReplaceInterface(FragmentReplaceInterface fragmentReplaceInterface) {
        this.fragmentReplaceInterface = fragmentReplaceInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_marker_dialog, container, false);
        if (getDialog() != null && getDialog().getWindow() != null) {
            // A transparent window background lets the popup layout's own shape show without the
            // default dialog frame.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // The key must match the one used when the arguments were built, and the stored object
            // must be Parcelable.
            propertyModelResponse = getArguments().getParcelable("property");
        }
        if (propertyModelResponse != null) {
            setDataToView();
        }
        return view;
    }

    /**
     * First photo, "make model year", price with the stored currency and mileage with the stored
     * measure unit, as in the list rows.
     */
    private void setDataToView() {
        // Only the first image is loaded; an ad with no images leaves the ImageView as the layout
        // sets it.
        if (propertyModelResponse.getPropertyImages() != null && !propertyModelResponse.getPropertyImages().isEmpty()) {
            viewHelper.setImageFromUrl(propertyModelResponse.getPropertyImages().get(0).getUrl(), propertyImageView, getContext());
        }
        nameAndModelTextView.setText(String.format("%s %s %s",
                textHelper.checkStringIfNull(propertyModelResponse.getMake()),
                textHelper.checkStringIfNull(propertyModelResponse.getModel()),
                textHelper.checkStringIfNull(propertyModelResponse.getYear())));
        // Currency comes before the price: with "USD" stored and price "15000", the text reads
        // "USD 15000".
        priceTextView.setText(String.format("%s %s",
                helperClass.getStringFromShared(getContext(), Constants.currencyNameShared),
                textHelper.checkStringIfNull(propertyModelResponse.getPrice())));
        // The unit follows the number: mileage 120000 with "km" stored reads "120000 km".
        mileageTextView.setText(String.format("%s %s",
                String.valueOf(propertyModelResponse.getMileage()),
                helperClass.getStringFromShared(getContext(), Constants.measureUnitNameShared)));
    }

    /**
     * The map acts only on a non-zero second argument and then opens the details by the model.
     */
    @OnClick(R.id.custom_marker_layout)
    void setClickOnProperty() {
        if (fragmentReplaceInterface != null && propertyModelResponse != null) {
            fragmentReplaceInterface.replaceFragment(new PropertyDetailsDialogFragment(), -1, propertyModelResponse, null);
        }
        // Dismissing outside the check closes the popup even when nothing was forwarded.
        dismiss();
    }
}
