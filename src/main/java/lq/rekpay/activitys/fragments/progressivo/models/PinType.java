/*
 * A map pin category with an id, a name, a selection flag and four icons held as Base64 text,
 * either bare or in data-URI form with a comma. Each icon getter decodes its text into a 100 by
 * 100 bitmap on first call and caches it in a transient field. Serialization therefore carries
 * only the text, and after deserialization the caches are null and get rebuilt on the next call.
 * build is the only method here that sets id, name and icons.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.Serializable;

public class PinType implements Serializable {
    private Integer id;
    private String name;
    private String icon;
    private String iconCluster;
    private String iconOccupied;
    private String iconClusterOccupied;
    /**
     * A plain new PinType starts as true, but build overwrites it with its argument, which may be
     * null, so getSelected can return null.
     */
    private Boolean isSelected = true;
    private transient Bitmap iconBitmap;
    private transient Bitmap iconClusterBitmap;
    private transient Bitmap iconOccupiedBitmap;
    private transient Bitmap iconClusterOccupiedBitmap;

    /**
     * Every field is copied as given, with no null or format checks; bad icon text only shows up
     * later, when an image getter decodes it.
     */
    public static PinType build(Integer id, String name, String icon, String iconCluster, String iconOccupied, String iconClusterOccupied, Boolean isSelected) {
        PinType pinType = new PinType();
        pinType.id = id;
        pinType.name = name;
        pinType.icon = icon;
        pinType.iconCluster = iconCluster;
        pinType.iconOccupied = iconOccupied;
        pinType.iconClusterOccupied = iconClusterOccupied;
        pinType.isSelected = isSelected;
        return pinType;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconCluster() {
        return iconCluster;
    }

    /**
     * A cached bitmap is returned at once. Null or empty text yields null and leaves the cache
     * empty, so each later call checks again.
     */
    public Bitmap getImage() {
        if(iconBitmap != null) return iconBitmap;
        if(this.icon == null) return null;
        if(this.icon.length() <= 0) return null;
        // Data URIs carry the Base64 payload after the comma
        String encodedImage = this.icon;
        // For "data:image/png;base64,QUJD" the split gives ["data:image/png;base64", "QUJD"] and
        // index 1 is decoded. With several commas, only the text between the first and second
        // comma is kept.
        if(this.icon.contains(",")) {
            encodedImage = this.icon.split(",")[1];
        }
        // Flag 0 is Base64.DEFAULT. Android's decoder throws IllegalArgumentException on malformed
        // padding, and that exception reaches the caller.
        byte[] decodedImage = Base64.decode(encodedImage, 0);
        if(decodedImage == null) return null;
        // The image is stretched to exactly 100 by 100 regardless of its aspect ratio, without
        // filtering (false), and then cached.
        iconBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length), 100, 100, false);
        return iconBitmap;
    }

    /**
     * Same steps as getImage, applied to the occupied icon with its own cache.
     */
    public Bitmap getOccupiedImage() {
        if(iconOccupiedBitmap != null) return iconOccupiedBitmap;
        if(this.iconOccupied == null) return null;
        if(this.iconOccupied.length() <= 0) return null;
        String encodedImage = this.iconOccupied;
        if(this.iconOccupied.contains(",")) {
            encodedImage = this.iconOccupied.split(",")[1];
        }
        byte[] decodedImage = Base64.decode(encodedImage, 0);
        if(decodedImage == null) return null;
        iconOccupiedBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length), 100, 100, false);
        return iconOccupiedBitmap;
    }

    /**
     * Same steps as getImage, applied to the cluster icon with its own cache.
     */
    public Bitmap getClusterImage() {
        if(iconClusterBitmap != null) return iconClusterBitmap;
        if(this.iconCluster == null) return null;
        if(this.iconCluster.length() <= 0) return null;
        String encodedImage = this.iconCluster;
        if(this.iconCluster.contains(",")) {
            encodedImage = this.iconCluster.split(",")[1];
        }
        byte[] decodedImage = Base64.decode(encodedImage, 0);
        if(decodedImage == null) return null;
        iconClusterBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length), 100, 100, false);
        return iconClusterBitmap;
    }

    /**
     * Same steps as getImage, applied to the occupied cluster icon with its own cache.
     */
    public Bitmap getClusterOccupiedImage() {
        if(iconClusterOccupiedBitmap != null) return iconClusterOccupiedBitmap;
        if(this.iconClusterOccupied == null) return null;
        if(this.iconClusterOccupied.length() <= 0) return null;
        String encodedImage = this.iconClusterOccupied;
        if(this.iconClusterOccupied.contains(",")) {
            encodedImage = this.iconClusterOccupied.split(",")[1];
        }
        byte[] decodedImage = Base64.decode(encodedImage, 0);
        if(decodedImage == null) return null;
        iconClusterOccupiedBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length), 100, 100, false);
        return iconClusterOccupiedBitmap;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public String getIconClusterOccupied() {
        return iconClusterOccupied;
    }
}
