/*
 * Cluster renderer for Box items that changes only how the marker of a single item is labelled;
 * cluster icons and everything else keep the library's default drawing.
 */
package lq.rekpay.utils;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import lq.rekpay.classes.Box;

/**
 * Draws the boxes of the free-spots map. A box's marker is titled with the kind of map point ("VAGAS") and carries the
 * box description as its snippet, which is how the map finds the tapped box.
 */
public class MyClusterRenderer extends DefaultClusterRenderer<Box> {

    private final String tipo;

    public MyClusterRenderer(Context context, GoogleMap map, ClusterManager<Box> clusterManager, String tipo) {
        super(context, map, clusterManager);
        // tipo is fixed for each renderer, so every marker it draws has the same title.
        this.tipo = tipo;
    }

    @Override
    protected void onBeforeClusterItemRendered(Box item, MarkerOptions markerOptions) {
        // The default icon stays in markerOptions; only the title and snippet are set.
        markerOptions.title(tipo).snippet(item.getDescricao());
    }
}
