/* Stand-in for play-services-maps (needs Google Play services and a map renderer that this host lacks): see GoogleMap. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
