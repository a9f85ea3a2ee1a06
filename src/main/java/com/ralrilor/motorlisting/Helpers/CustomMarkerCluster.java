/*
 * Draws map markers for a ClusterManager. Each single item is drawn at its own position with its
 * title and a fixed red location icon, and cannot be dragged. Grouping is toggled through
 * setMarkersToCluster: while on, a group is drawn as one cluster marker only when it holds more
 * than MIN_CLUSTER_SIZE items; while off, every item is drawn on its own.
 */
package com.ralrilor.motorlisting.Helpers;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.ralrilor.motorlisting.R;

public class CustomMarkerCluster extends DefaultClusterRenderer {
    private MapHelper mapHelper = new MapHelper();
    /**
     * With a threshold of 1, a group of two items already draws as a cluster, and a single item
     * never does.
     */
    private static final int MIN_CLUSTER_SIZE = 1;
    private GoogleMap googleMap;
    private Context context;
    private boolean shouldCluster = true; // Default behaviour

    public CustomMarkerCluster(Context context, GoogleMap googleMap, ClusterManager clusterManager) {
        super(context, googleMap, clusterManager);
        this.googleMap = googleMap;
        this.context = context;

    }

    @Override
    protected void onBeforeClusterItemRendered(ClusterItem item, MarkerOptions markerOptions) {
        // The parent runs first, so the position, title, draggable flag and icon set below replace
        // whatever it put into markerOptions.
        super.onBeforeClusterItemRendered(item, markerOptions);
        markerOptions
                .position(item.getPosition())
                .title(item.getTitle());

        markerOptions.draggable(false);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_location_icon_red));
    }

    public void setMarkersToCluster(boolean doCluster) {
        shouldCluster = doCluster;
    }

    /**
     * With the flag on, a group of 3 gives 3 > 1, so it is drawn as a cluster, while a group of 1
     * is not. With the flag off, the result is false for any size.
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster cluster) {
        // Determine whether the cluster should be rendered as individual markers or a cluster.
        return shouldCluster && cluster.getSize() > MIN_CLUSTER_SIZE;


    }
}
