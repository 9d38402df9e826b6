/*
 * Pairs each card brand id from CreditCardUtils with the name saved as the card's brand, and maps
 * ids to icons. getBrands is the single table: fromId and fromName scan a freshly built copy of
 * it. A brand added there becomes findable both ways, but getIcon needs its own case for it or the
 * brand shows the invalid icon.
 */
package lq.rekpay.utils.ccutils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import java.io.Serializable;
import java.util.ArrayList;

import lq.rekpay.R;

/**
 * A card brand the user can pick (CheckOutSelectBrandAct): its id as CreditCardUtils gives it and
 * the name the card form stores as the card's "bandeira".
 */
public class CreditCardBrand implements Serializable {

    private final int id;
    private final String brand;

    public CreditCardBrand(int id, String brand) {
        this.id = id;
        this.brand = brand;
    }

    /** Every brand the card form knows, in the order they are offered. */
    public static ArrayList<CreditCardBrand> getBrands() {
        // A new list is built on each call, so callers may reorder or change it without affecting
        // later lookups; this order is the order the brands are offered in.
        ArrayList<CreditCardBrand> brands = new ArrayList<>();
        brands.add(new CreditCardBrand(CreditCardUtils.VISA, "VISA"));
        brands.add(new CreditCardBrand(CreditCardUtils.MASTERCARD, "MASTER"));
        brands.add(new CreditCardBrand(CreditCardUtils.AMEX, "AMEX"));
        brands.add(new CreditCardBrand(CreditCardUtils.MAESTRO, "MAESTRO"));
        brands.add(new CreditCardBrand(CreditCardUtils.VISA_ELECTRON, "VISA_ELECTRON"));
        brands.add(new CreditCardBrand(CreditCardUtils.ELO, "ELO"));
        return brands;
    }

    /** The brand of an id, or null when the id is none of them. */
    public static CreditCardBrand fromId(int id) {
        for (CreditCardBrand b : getBrands()) {
            // Ids are unique in the table, so the first match is the only one; NONE (0) matches
            // nothing and yields null.
            if (b.id == id) return b;
        }
        return null;
    }

    /** The brand stored under a name ("bandeira"), or null. */
    public static CreditCardBrand fromName(String brand) {
        for (CreditCardBrand b : getBrands()) {
            // Case is ignored, so "master" finds the Mastercard entry, whose stored name is
            // "MASTER" and not "MASTERCARD". A null argument makes equalsIgnoreCase false for
            // every entry, so the result is null.
            if (b.brand.equalsIgnoreCase(brand)) return b;
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String getBrand() {
        return brand;
    }

    public Drawable getIcon(Context context) {
        int res;
        switch (id) {
            case CreditCardUtils.VISA:
            // Visa Electron has no drawable of its own and shares the Visa icon.
            case CreditCardUtils.VISA_ELECTRON:
                res = R.drawable.cc_brand_visa;
                break;
            case CreditCardUtils.MASTERCARD:
                res = R.drawable.cc_brand_mastercard;
                break;
            case CreditCardUtils.AMEX:
                res = R.drawable.cc_brand_amex;
                break;
            case CreditCardUtils.MAESTRO:
                res = R.drawable.cc_brand_maestro;
                break;
            case CreditCardUtils.ELO:
                res = R.drawable.cc_brand_elo;
                break;
            default:
                // NONE and any id outside the table get the invalid-brand icon.
                res = R.drawable.cc_brand_invalid;
        }
        // The drawable is resolved from the context's resources with no theme on every call.
        return ResourcesCompat.getDrawable(context.getResources(), res, null);
    }
}
