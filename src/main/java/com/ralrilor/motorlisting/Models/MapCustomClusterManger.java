package com.ralrilor.motorlisting.Models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One ad's marker for the map's cluster manager. The snippet carries the ad's index in the map's
 * list, which the marker click reads back.
 */
public class MapCustomClusterManger implements ClusterItem {

    /**
     * There are no setters. Moving or renumbering an ad needs a new item.
     */
    private LatLng position;
    private String title;
    private String snippet;

    public MapCustomClusterManger(LatLng position, String title, String snippet) {
        this.position = position;
        this.title = title;
        this.snippet = snippet;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The index comes back as text and must be parsed back to an int by whoever reads it.
     */
    @Override
    public String getSnippet() {
        return snippet;
    }
}
