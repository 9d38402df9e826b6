/* Stand-in for play-services-maps (see GoogleMap): what a new tile overlay gets. */
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) { this.tileProvider = tileProvider; return this; }

    public TileProvider getTileProvider() { return tileProvider; }
}
