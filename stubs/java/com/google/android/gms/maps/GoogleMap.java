/*
 * Stand-in for play-services-maps' GoogleMap, whose real map needs Google Play services and a renderer that this host
 * lacks. It draws nothing: it keeps as data what the app puts on it (markers, tile overlays, camera, listeners) and
 * acts as the real map does towards the app: a camera move ends with the camera-idle listener called on the main
 * thread, and a tap on a marker goes to the marker-click listener, else centres the camera and shows the info window.
 */
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnCameraIdleListener { void onCameraIdle(); }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<TileOverlay> tileOverlays = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    private boolean myLocationEnabled;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraIdleListener onCameraIdleListener;

    GoogleMap() { }

    public UiSettings getUiSettings() { return uiSettings; }

    /**
     * There is no location permission check here, while the library throws SecurityException when
     * that permission is missing.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }

    public CameraPosition getCameraPosition() { return cameraPosition; }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options.getTileProvider(), tileOverlays);
        tileOverlays.add(overlay);
        return overlay;
    }

    /** The markers now on the map. */
    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    /** The tile overlays now on the map. */
    public List<TileOverlay> getTileOverlays() { return new ArrayList<>(tileOverlays); }

    /** The user's tap on a marker. */
    public void clickMarker(Marker marker) {
        // clickMarker, getMarkers and getTileOverlays have no counterpart on the library's
        // GoogleMap.
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) return;
        moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), cameraPosition.zoom));
        marker.showInfoWindow();
    }
}
