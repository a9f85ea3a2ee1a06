/*
 * Shows a full-screen dialog with a map of one position taken from the fragment arguments.
 * onCreateView makes the dialog window transparent and untitled, then asks the child
 * SupportMapFragment for its map asynchronously. onMapReady stores the map, applies the raw
 * map_style resource and calls showLocation. showLocation draws either a red pin or a circle
 * through MapHelper, depending on the "isMap" argument. onStart stretches the window to fill its
 * parent, and the back button dismisses the dialog.
 */
package com.ralrilor.motorlisting.Fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrilor.motorlisting.Helpers.MapHelper;
import com.ralrilor.motorlisting.R;

/**
 * Full-screen map of one ad's position, opened from the details screen with the "lat", "long"
 * and "isMap" arguments: a pin when the seller shows the exact place ("isMap" true), otherwise a
 * 500 m circle around it, as in MapFragment's single-location mode.
 */
public class ViewOnMapDaliogFragment extends DialogFragment implements OnMapReadyCallback {

    private static final String TAG = "ViewOnMapDialog: ";
    private GoogleMap googleMap;
    private MapHelper mapHelper = new MapHelper();
    private MarkerOptions markerOptions = new MarkerOptions();

    /**
     * All data comes in through the arguments bundle, so a dialog re-created through this
     * constructor still finds its position.
     */
    public ViewOnMapDaliogFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_on_map_daliog, container, false);
        // requestFeature must run before the window's content is set, which is why it sits here
        // and not in onStart.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        ButterKnife.bind(this, view);
        // If finding or starting the map fails, the error is logged and the dialog still opens,
        // just without a drawn location.
        try {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_view_view_on_map);
            if (supportMapFragment != null) {
                supportMapFragment.getMapAsync(this);
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: ", e);
        }
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        try {
            // setMapStyle returns false when the style JSON cannot be parsed, and the map then
            // keeps its default look.
            if (!googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style))) {
                Log.e(TAG, "Style parsing failed.");
            }
        } catch (Exception e) {
            Log.e(TAG, "onMapReady: ", e);
        }
        // showLocation is called only from here, so googleMap is already set whenever it runs.
        showLocation();
    }

    private void showLocation() {
        // Without arguments, nothing is drawn. Missing "lat" or "long" keys read as 0.0, and a
        // missing "isMap" reads as false, so the circle branch is the default.
        if (getArguments() != null) {
            LatLng latLng = new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("long"));
            if (getArguments().getBoolean("isMap")) {
                // Both branches pass the same trailing 15, 0, 0 to MapHelper; only the drawing
                // differs.
                mapHelper.setNormalMarker(latLng, "", markerOptions, googleMap, false, true, 15, 0, 0, R.drawable.map_location_icon_red);
            } else {
                mapHelper.drawCircle(latLng, googleMap, getContext(), true, 15, 0, 0);
            }
        }
    }

    @OnClick(R.id.back_image_view_view_on_map)
    void setClickOnBack() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The layout is set here, once the dialog window exists, so it overrides the default
            // dialog size and the map fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
