/*
 * Adapts a parking meter into a map cluster item: its position comes from its coordinates, its
 * title is its description and its snippet is its address. The icon bitmap is attached later
 * through setBitmap. Because the bitmap is transient, it is not serialized and has to be set again
 * on a deserialized copy.
 */
package lq.rekpay.classes;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.io.Serializable;

/** A parking meter on the map (XStream item "parquimetros"), described "PA12"; its icon is fetched by the map. */
public class Parquimetro implements ClusterItem, Serializable {

    private String descricao;
    private String endereco;
    private double latitude, longitude;
    /**
     * Null until setBitmap is called, and null again on any deserialized copy.
     */
    private transient Bitmap bitmap;

    public String getDescricao() {
        return descricao;
    }

    public String getEndereco() {
        return endereco;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getTitle() {
        return descricao;
    }

    @Override
    public String getSnippet() {
        return endereco;
    }
}
