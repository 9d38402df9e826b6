/*
 * Maps a typeface index to a Typeface: 1 gives the monospace family, and every other index,
 * negatives included, gives the default.
 */
package lq.rekpay.utils.ccutils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The card preview's typefaces by index: 1 is the card's printed digits (the system's monospace, as no font file is in
 * the tree), any other the text's default.
 */
public class FontTypeChange {

    public FontTypeChange(Context context) {
    }

    public Typeface get_fontface(int index) {
        return index == 1 ? Typeface.MONOSPACE : Typeface.DEFAULT;
    }
}
