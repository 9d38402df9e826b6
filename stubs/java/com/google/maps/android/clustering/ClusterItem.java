/* Stand-in for android-maps-utils (its clustering runs on play-services-maps, stood in here: see ClusterManager). */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}
