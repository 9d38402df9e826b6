/* Stand-in for play-services-maps (see GoogleMap): a marker icon, either an image or the default pin of a hue. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * The library's descriptor exposes neither its image nor its hue.
 */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, float hue) {
        this.bitmap = bitmap;
        this.hue = hue;
    }

    /** The image, or null for a default pin. */
    public Bitmap getBitmap() { return bitmap; }

    /** The default pin's hue (meaningless for an image). */
    public float getHue() { return hue; }
}
