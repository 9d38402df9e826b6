/*
 * Map marker item for the clustering library. It holds fixed coordinates, a title and a snippet,
 * plus the pin type id and occupancy that let a renderer pick its icon. The constructor takes a
 * primitive boolean, so isOccupied returns a non-null value for objects built here.
 */
package lq.rekpay.activitys.mapas.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MapPin implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private Integer pinTypeID;
    private Boolean occupied;

    public MapPin(double lat, double lng, String title, String snippet, Integer pinTypeID, boolean isOccupied) {
        this.position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
        this.pinTypeID = pinTypeID;
        this.occupied = isOccupied;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    public Integer getPinTypeID(){
        return this.pinTypeID;
    }

    public Boolean isOccupied(){
        return this.occupied;
    }
}
