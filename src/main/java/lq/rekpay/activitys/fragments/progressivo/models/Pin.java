/*
 * Plain data for one pin: position, title, snippet, type id and occupancy. MapaActivity.desenhar
 * puts each pin into the cluster manager whose PinType id equals pinTypeID and whose occupancy
 * equals isOccupied. A pin with a null type id therefore matches no manager and is never drawn.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import java.io.Serializable;

/**
 * One map pin of v1/cidades/{id}/pins, the data of a mapas.models.MapPin; Serializable because
 * MapDados travels in an Intent.
 */
public class Pin implements Serializable {
    private double lat;
    private double lng;
    private String title;
    private String snippet;
    private Integer pinTypeID;
    private boolean isOccupied;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Integer getPinTypeID() {
        return pinTypeID;
    }

    public boolean isOccupied() {
        return isOccupied;
    }
}
