/*
 * Stand-in for android-maps-utils' HeatmapTileProvider (see clustering.ClusterManager): draws no tiles; keeps the points
 * and the gradient the app gives it, so the heat map put on the map can be seen.
 */
package com.google.maps.android.heatmaps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.TileProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class HeatmapTileProvider implements TileProvider {
    private final List<LatLng> data;
    private final Gradient gradient;

    private HeatmapTileProvider(Builder builder) {
        data = builder.data;
        gradient = builder.gradient;
    }

    public List<LatLng> getData() { return data; }

    public Gradient getGradient() { return gradient; }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient;

        public Builder data(Collection<LatLng> latLngs) {
            data = new ArrayList<>(latLngs);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        /**
         * This builds with no data and, unless one is set, a null gradient, whereas the library
         * throws without data and starts from a default gradient.
         */
        public HeatmapTileProvider build() { return new HeatmapTileProvider(this); }
    }
}
