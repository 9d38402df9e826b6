/*
 * Draws MapPin markers and clusters for one pin type with one icon set. The occupied flag given to
 * the constructor chooses between the occupied and normal images for every item and cluster this
 * renderer handles. The visibility flag is applied both when a marker is created and when it is
 * updated.
 */
package lq.rekpay.activitys.mapas.renderer;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import lq.rekpay.activitys.fragments.progressivo.models.PinType;
import lq.rekpay.activitys.mapas.models.MapPin;

public class MapPinRenderer extends DefaultClusterRenderer<MapPin> {
    private boolean shouldCluster = true;
    private boolean isVisible = true;
    private PinType pinType;
    private boolean isOccupied;

    public MapPinRenderer(Context context, GoogleMap map, ClusterManager<MapPin> clusterManager, PinType pinType, boolean isOccupied) {
        super(context, map, clusterManager);
        this.pinType = pinType;
        this.isOccupied = isOccupied;
    }

    @Override
    protected void onBeforeClusterItemRendered(MapPin item, MarkerOptions markerOptions) {
        // Visibility is read at render time, so a later setVisible call reaches a marker only when
        // it is rendered or updated again.
        markerOptions.visible(this.isVisible);

        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.isOccupied ? this.pinType.getOccupiedImage() : this.pinType.getImage())).title(this.pinType.getName());
    }

    @Override
    protected void onClusterItemUpdated(MapPin item, Marker marker) {
        marker.setVisible(this.isVisible);
        // The update path repeats the icon choice, so an updated marker keeps the same image set
        // as a newly created one.
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.isOccupied ? this.pinType.getOccupiedImage() : this.pinType.getImage()));
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<MapPin> cluster, MarkerOptions markerOptions) {
        markerOptions.visible(this.isVisible);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.isOccupied ? this.pinType.getClusterOccupiedImage() : this.pinType.getClusterImage())).title(this.pinType.getName());
    }

    @Override
    protected void onClusterUpdated(Cluster<MapPin> cluster, Marker marker) {
        marker.setVisible(this.isVisible);
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.isOccupied ? this.pinType.getClusterOccupiedImage() : this.pinType.getClusterImage()));
    }

    /**
     * A single item never forms a cluster. With setShouldCluster(false), each item is drawn on its
     * own, so a group of 5 shows 5 pins.
     */
    @Override
    protected boolean shouldRenderAsCluster(Cluster<MapPin> cluster) {
        // valor minimo
        return cluster.getSize() > 1 && this.shouldCluster;
    }

    public void setShouldCluster(boolean shouldCluster){
        this.shouldCluster = shouldCluster;
    }

    public void setVisible(boolean visible) {
        this.isVisible = visible;
    }
}
