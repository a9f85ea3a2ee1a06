/*
 * Draws on a GoogleMap and moves its camera: markers with a resource icon, markers whose icon
 * Picasso downloads from a URL, a shaded circle, and camera moves to one point or to the bounds of
 * several. Marker and camera methods build a CameraPosition with setCameraPosition and animate to
 * it with flyToPosition. The loadingMarkers set is state shared between setMarkerFromUrl and the
 * PicassoMarker callbacks, which remove each target once its download ends. Geocoder turns
 * coordinates into an address line, and most methods log exceptions instead of throwing them.
 */
package com.ralrilor.motorlisting.Helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralrilor.motorlisting.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MapHelper {

    private static final String TAG = "MapHelper: ";
    /**
     * Entries are added in setMarkerFromUrl and removed in onBitmapLoaded or onBitmapFailed, so
     * the set holds only downloads still in progress.
     */
    private final Set<PicassoMarker> loadingMarkers = new HashSet<>();

    /**
     * Changes the caller's MarkerOptions in place (position, title, draggable, icon), so reusing
     * one options object carries these values to the next marker; pinId must be a drawable
     * resource id, and zoom, bearing and tilt matter only when shouldFlyTo is true.
     */
    public void setNormalMarker(LatLng latLng,
                                String description,
                                MarkerOptions markerOptions,
                                GoogleMap mMap,
                                boolean draggable,
                                boolean shouldFlyTo,
                                int zoom,
                                int bearing,
                                int tilt,
                                int pinId) {


        try {

            markerOptions.position(latLng).title(description);
            markerOptions.draggable(draggable);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(pinId));

            mMap.addMarker(markerOptions);

            if (shouldFlyTo)
                flyToPosition(setCameraPosition(latLng,
                        zoom,
                        bearing,
                        tilt),
                        mMap);


        } catch (Exception e) {
            Log.e("setMarker: ", e.getMessage());
        }

    }

    /**
     * Adds a circle with a fixed 500-metre radius around latLng, outlined in the accent colour
     * with a 2-pixel stroke and a translucent fill, then optionally animates there; unlike the
     * marker methods, exceptions here reach the caller.
     */
    public void drawCircle(LatLng latLng, GoogleMap mMap, Context mContext, boolean shouldFlyTo, int zoom, int bearing, int tilt) {

        CircleOptions circleOptions = new CircleOptions();
        circleOptions.center(latLng);
        circleOptions.radius(500);
        circleOptions.strokeColor(mContext.getResources().getColor(R.color.colorAccent));
        circleOptions.fillColor(Color.parseColor("#550099cc"));
        circleOptions.strokeWidth(2);

        mMap.addCircle(circleOptions);

        if (shouldFlyTo)
            flyToPosition(setCameraPosition(latLng, zoom, bearing, tilt), mMap);

    }

    /**
     * latitude and longitude are boxed, so a null value throws NullPointerException when the
     * LatLng is built; the catch logs it and no marker is added.
     */
    public void setMarkerFromUrl(Double latitude,
                                 Double longitude,
                                 String description,
                                 String imageUrl,
                                 MarkerOptions markerOptions,
                                 GoogleMap mMap,
                                 Context context){

        try {

            markerOptions.position(new LatLng(latitude, longitude))
                    .title(description)
                    .draggable(false);

            // The marker is added with whatever icon onPrepareLoad sets; onBitmapLoaded then sets
            // the image on the marker that is on the map.
            PicassoMarker marker = new PicassoMarker(markerOptions);

            // Picasso holds Target objects only weakly, so the target is kept here until it loads.
            loadingMarkers.add(marker);
            // Before returning, into() calls onBitmapLoaded on a memory-cache hit or onPrepareLoad
            // otherwise; either way mapMarker is still null then, so the icon lands on
            // markerOptions and addMarker below picks it up.
            Picasso.get().load(imageUrl).into(marker);

            // Stored after into(), so a download that finishes later updates this marker directly
            // through setIcon.
            marker.mapMarker = mMap.addMarker(markerOptions);
        }catch (Exception e){
            Log.e("setMarkerWithImage: ", e.getMessage());
        }
    }

    private void flyToPosition(CameraPosition cameraPosition, GoogleMap mMap) {

        try {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        } catch (Exception e) {
            Log.e("flyToPosition: ", e.getMessage());
        }
    }

    /**
     * Returns null if building fails; zoom, bearing and tilt are widened from int to float.
     */
    private CameraPosition setCameraPosition(LatLng latLng, int zoom, int bearing, int tilt) {
        CameraPosition cameraPosition = null;

        try {
            cameraPosition = CameraPosition.builder()
                    .target(latLng)
                    .zoom(zoom)
                    .bearing(bearing)
                    .tilt(tilt)
                    .build();

        } catch (Exception e) {
            Log.e("setCameraPosition: ", e.getMessage());
        }

        return cameraPosition;
    }


    /**
     * Animates the camera to the given point without adding anything to the map.
     */
    public void moveCameraToCustomLocation(GoogleMap mMap, LatLng latLng,
                                           int zoom, int bearing, int tilt) {

        try {
            flyToPosition(setCameraPosition(latLng,
                    zoom,
                    bearing,
                    tilt),
                    mMap);

        } catch (Exception e) {
            Log.e("moveCameraToSharj", e.getMessage());
        }

    }

    /**
     * Returns true only when the network location provider is enabled; GPS is not checked, and any
     * exception leaves the result false.
     */
    public boolean checkIfLocationNetworkEnable(Activity activity) {

        boolean isEnable = false;

        try {

            LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

            try {
                isEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception e) {
                Log.e("location manger is null", e.getMessage());
            }

        } catch (Exception e) {
            Log.e("checkIfLocationEnable", e.getMessage());
        }

        return isEnable;

    }

    /**
     * Animates so every point is visible with padding pixels of margin; an empty list makes
     * builder.build() throw IllegalStateException and a map not yet laid out also throws, and both
     * are logged with the camera left where it was.
     */
    public void centerCameraInMarker(List<LatLng> latLngList, GoogleMap mMap, int padding) {

        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (LatLng pos : latLngList) {

                builder.include(pos);
            }

            mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), padding));

        } catch (Exception e) {
            Log.e("centerCameraInMarker: ", e.getMessage());
        }
    }




    private Bitmap defineLayoutOfCustomMarkerImageWithText(Context context, String num_of_sharj, int custom_marker_view, int imageText) {

        // Bare parent so the inflated layout gets its layout params
        ViewGroup rootView = new ViewGroup(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
            }
        };

        View layout = LayoutInflater.from(context).inflate(custom_marker_view, rootView, false);
        TextView numText = layout.findViewById(imageText);
        numText.setText(num_of_sharj);
        return new LoadBitmapFromViewHelper().loadBitMapFromView(layout);

    }


    /**
     * Returns "" without a context or a Geocoder service; otherwise it asks for at most one
     * English address and falls back to the coordinates as text, for example "25.2 , 55.3", on a
     * null result or any exception, including the one get(0) throws on an empty list.
     * getFromLocation blocks the calling thread while it looks the address up.
     */
    public String getLocationName(Context context, LatLng latLng) {

        if (context == null || !Geocoder.isPresent()) {
            return "";
        }

        Geocoder coder = new Geocoder(context, Locale.ENGLISH);
        List<Address> address = new ArrayList<>();

        try {
            address = coder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (address == null) {

                return latLng.latitude + " , " + latLng.longitude;
            }

            return address.get(0).getAddressLine(0);

        } catch (Exception ex) {

            Log.e(TAG, "getLocationName: ", ex);

            return latLng.latitude + " , " + latLng.longitude;

        }
    }



    /**
     * A Picasso Target that sets the downloaded bitmap as the icon of the given MarkerOptions and
     * of the marker added from them.
     * Equality and hash delegate to those options.
     */
    public class PicassoMarker implements Target {
        /**
         * The same options object the caller passed in, so icon changes here also reach the
         * caller's options.
         */
        MarkerOptions markerOptions;
        /**
         * Null until setMarkerFromUrl stores the added marker; callbacks that run earlier only
         * change markerOptions.
         */
        Marker mapMarker;

        PicassoMarker(MarkerOptions markerOptions) {
            this.markerOptions = markerOptions;
        }

        @Override
        public int hashCode() {
            return markerOptions.hashCode();
        }

        @Override
        public boolean equals(Object e) {

            if (e instanceof PicassoMarker) {
                MarkerOptions markerOptions = ((PicassoMarker) e).markerOptions;
                return this.markerOptions.equals(markerOptions);
            } else {
                return false;
            }
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

            // Dropping the target ends its strong reference; the marker keeps the icon it was
            // added with.
            loadingMarkers.remove(this);
            Log.e("onBitmapFailed: ", e.getMessage());

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            // Placeholder icon, the default red pin, set on the options before the marker is
            // added.
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            if (mapMarker != null) {
                mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
            // Removed last, after both icons are set, so the target stays referenced until its
            // work is done.
            loadingMarkers.remove(this);
        }
    }






}
