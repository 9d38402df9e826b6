/* Stand-in for android-maps-utils (see clustering.ClusterManager): the heat map's colours and where each starts. */
package com.google.maps.android.heatmaps;

public class Gradient {
    public final int[] mColors;
    public final float[] mStartPoints;

    /**
     * Nothing is checked here, whereas the library throws on unequal lengths or unordered start
     * points.
     */
    public Gradient(int[] colors, float[] startPoints) {
        mColors = colors;
        mStartPoints = startPoints;
    }
}
