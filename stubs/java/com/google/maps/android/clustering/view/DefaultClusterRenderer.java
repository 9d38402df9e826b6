/*
 * Stand-in for android-maps-utils' DefaultClusterRenderer (see ClusterManager): puts one marker per cluster or per item
 * on the map, asking the subclass's hooks as the library does (shouldRenderAsCluster, onBefore...Rendered for new
 * markers, on...Updated for markers kept from the previous drawing), and knows which marker stands for what.
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {

    private final GoogleMap map;
    /**
     * This is fixed at the library's default of 4, and there is no setMinClusterSize here.
     */
    private final int minClusterSize = 4;
    private Map<T, Marker> itemMarkers = new HashMap<>();
    private Map<Set<T>, Marker> clusterMarkers = new HashMap<>();
    private final Map<Marker, T> markerItems = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.map = map;
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= minClusterSize;
    }

    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        Map<T, Marker> oldItems = itemMarkers;
        Map<Set<T>, Marker> oldClusters = clusterMarkers;
        itemMarkers = new HashMap<>();
        clusterMarkers = new HashMap<>();
        markerItems.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                Set<T> key = new HashSet<>(cluster.getItems());
                Marker marker = oldClusters.remove(key);
                if (marker != null) {
                    onClusterUpdated(cluster, marker);
                } else {
                    MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                    onBeforeClusterRendered(cluster, options);
                    // Markers appear and vanish at once, without the library's animation.
                    marker = map.addMarker(options);
                }
                clusterMarkers.put(key, marker);
            } else {
                for (T item : cluster.getItems()) {
                    Marker marker = oldItems.remove(item);
                    if (marker != null) {
                        onClusterItemUpdated(item, marker);
                    } else {
                        MarkerOptions options = new MarkerOptions().position(item.getPosition());
                        if (item.getTitle() != null && item.getSnippet() != null) options.title(item.getTitle()).snippet(item.getSnippet());
                        else if (item.getTitle() != null) options.title(item.getTitle());
                        else if (item.getSnippet() != null) options.title(item.getSnippet());
                        onBeforeClusterItemRendered(item, options);
                        marker = map.addMarker(options);
                    }
                    itemMarkers.put(item, marker);
                    markerItems.put(marker, item);
                }
            }
        }
        for (Marker marker : oldItems.values()) marker.remove();
        for (Marker marker : oldClusters.values()) marker.remove();
    }

    /** Takes this renderer's markers off the map (ClusterManager.setRenderer). */
    public void onRemove() {
        onClustersChanged(new HashSet<Cluster<T>>());
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) { }

    /**
     * This does nothing here, whereas the library's default refreshes the marker's title, snippet
     * and position from the item.
     */
    protected void onClusterItemUpdated(T item, Marker marker) { }

    /**
     * This is empty here, so clusters get the default marker, whereas the library's default gives
     * them an icon showing the item count.
     */
    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) { }

    protected void onClusterUpdated(Cluster<T> cluster, Marker marker) { }

    public T getClusterItem(Marker marker) { return markerItems.get(marker); }
}
