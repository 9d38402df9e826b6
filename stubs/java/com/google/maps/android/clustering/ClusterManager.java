/*
 * Stand-in for android-maps-utils' ClusterManager (the real one needs the real GoogleMap, stood in by play-services-maps'
 * stand-in). It does the real work synchronously: cluster() groups the items that lie within 100 dp of each other at
 * the camera's zoom (the library's default distance-based algorithm) and hands the groups to the renderer, which puts
 * the markers on the map. As in the library, adding items draws nothing until cluster() or a camera stop at a new zoom;
 * a tap on an item's marker goes to the item click listener.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    public interface OnClusterItemClickListener<T extends ClusterItem> { boolean onClusterItemClick(T item); }

    private static final int MAX_DISTANCE_DP = 100;

    private final GoogleMap map;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private OnClusterItemClickListener<T> onClusterItemClickListener;
    private Float idleZoom;

    public ClusterManager(Context context, GoogleMap map) {
        this.map = map;
        renderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer.onRemove();
        this.renderer = renderer;
        cluster();
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) { onClusterItemClickListener = listener; }

    public boolean addItems(Collection<T> items) { return this.items.addAll(items); }

    public boolean addItem(T item) { return items.add(item); }

    public void clearItems() { items.clear(); }

    public void cluster() {
        // The zoom is used as is, fractions included, whereas the library's distance-based
        // algorithm first truncates it to a whole level.
        float zoom = map.getCameraPosition().zoom;
        // the distance in world units (the world is 256 dp wide at zoom 0), items projected with Web Mercator
        double span = MAX_DISTANCE_DP / Math.pow(2, zoom) / 256.0;
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        Set<T> visited = new LinkedHashSet<>();
        for (T item : items) {
            if (visited.contains(item)) continue;
            double[] p = point(item.getPosition());
            List<T> near = new ArrayList<>();
            for (T other : items) {
                double[] q = point(other.getPosition());
                // An item that an earlier cluster has taken is skipped from then on, whereas the
                // library moves it to a later cluster whose centre is nearer.
                if (!visited.contains(other) && Math.abs(q[0] - p[0]) <= span / 2 && Math.abs(q[1] - p[1]) <= span / 2) near.add(other);
            }
            visited.addAll(near);
            clusters.add(new StaticCluster<>(item.getPosition(), near));
        }
        renderer.onClustersChanged(clusters);
    }

    private static double[] point(LatLng latLng) {
        double x = latLng.longitude / 360 + 0.5;
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        double y = 0.5 * Math.log((1 + sin) / (1 - sin)) / -(2 * Math.PI) + 0.5;
        return new double[]{x, y};
    }

    @Override
    public void onCameraIdle() {
        if (idleZoom == null || idleZoom != map.getCameraPosition().zoom) {
            idleZoom = map.getCameraPosition().zoom;
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.getClusterItem(marker);
        return item != null && onClusterItemClickListener != null && onClusterItemClickListener.onClusterItemClick(item);
    }

    private static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        private final List<T> items;

        StaticCluster(LatLng position, List<T> items) {
            this.position = position;
            this.items = items;
        }

        @Override public LatLng getPosition() { return position; }

        @Override public Collection<T> getItems() { return items; }

        @Override public int getSize() { return items.size(); }
    }
}
