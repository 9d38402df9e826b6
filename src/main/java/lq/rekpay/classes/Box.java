/*
 * Adapts a parking space into a map cluster item. Its position comes from its latitude and
 * longitude, its title prefixes "Box " to the description, and its snippet is the bare
 * description.
 */
package lq.rekpay.classes;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;

/** A parking space on the map (XStream item "boxes"); its marker's snippet is its description, which the map looks it up by. */
public class Box implements ClusterItem, Serializable {

    private String descricao;
    private double latitude, longitude;

    public String getDescricao() {
        return descricao;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public LatLng getPosition() {
        // A new LatLng is built on each call; latitude -7.1 and longitude -34.8 give the point
        // (-7.1, -34.8).
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        // A description of "12" gives the title "Box 12", while the snippet stays "12".
        return "Box " + descricao;
    }

    @Override
    public String getSnippet() {
        return descricao;
    }
}
