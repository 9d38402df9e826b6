/* Stand-in for play-services-maps (see GoogleMap): builds marker icons. */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    public static final float HUE_RED = 0.0F;
    public static final float HUE_ORANGE = 30.0F;

    private BitmapDescriptorFactory() { }

    /**
     * Works before maps are initialised, whereas the library throws then.
     */
    public static BitmapDescriptor defaultMarker() { return new BitmapDescriptor(null, HUE_RED); }

    public static BitmapDescriptor defaultMarker(float hue) { return new BitmapDescriptor(null, hue); }

    public static BitmapDescriptor fromBitmap(Bitmap image) { return new BitmapDescriptor(image, HUE_RED); }
}
