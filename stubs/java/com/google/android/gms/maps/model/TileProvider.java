/* Stand-in for play-services-maps (see GoogleMap): the source of an overlay's tiles. */
package com.google.android.gms.maps.model;

/**
 * Empty here, while the library's interface declares getTile.
 */
public interface TileProvider {
}
