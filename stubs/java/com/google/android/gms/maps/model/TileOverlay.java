/* Stand-in for play-services-maps (see GoogleMap): a tile overlay on the map (the heat map). */
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {
    private final TileProvider tileProvider;
    private final List<TileOverlay> map;

    /** An overlay of the map whose overlay list is given (GoogleMap.addTileOverlay). */
    public TileOverlay(TileProvider tileProvider, List<TileOverlay> map) {
        this.tileProvider = tileProvider;
        this.map = map;
    }

    public TileProvider getTileProvider() { return tileProvider; }

    public void remove() { map.remove(this); }
}
