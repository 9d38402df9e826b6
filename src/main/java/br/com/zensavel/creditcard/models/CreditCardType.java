/*
 * Lists the card brands the app knows, each with a display label, and maps each brand to its icon,
 * its card-face background and a regular expression for its card numbers. detectType strips a
 * typed number down to digits and dots and tries each brand's pattern in declaration order, so the
 * order of the constants settles overlaps. INVALID is the fallback: it has no pattern and gets the
 * default icon and background.
 */
package br.com.zensavel.creditcard.models;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import br.com.zensavel.creditcard.R;

public enum CreditCardType {
    AMEX("Amex"),
    DINERS("Diners"),
    DISCOVERY("Discovery"),
    ELO("Elo"),
    HIPERCARD("Hipercard"),
    JCB("Jcb"),
    MAESTRO("Maestro"),
    MASTERCARD("Mastercard"),
    VISA("Visa"),
    VISAELECTRON("Visa Electron"),
    INVALID("");

    /**
     * Display label for each constant, such as Visa Electron for VISAELECTRON; fromWS matches on
     * the constant name instead.
     */
    private String name;

    CreditCardType(String name){
        this.name = name;
    }

    /**
     * Each known brand returns its own drawable, except VISAELECTRON, which reuses the Visa icon.
     * INVALID falls through to the invalid-brand icon, and so would any constant added without a
     * case here.
     */
    public Drawable getIcon(Context context) {

        Resources res = context.getResources();

        switch (this){
            case MAESTRO:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_maestro, null);
            case ELO:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_elo, null);
            case JCB:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_jcb, null);
            case AMEX:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_amex, null);
            case DINERS:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_diners, null);
            case VISA:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_visa, null);
            case DISCOVERY:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_discover, null);
            case MASTERCARD:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_mastercard, null);
            case HIPERCARD:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_hipercard, null);
            case VISAELECTRON:
                return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_visa, null);
        }

        return ResourcesCompat.getDrawable(res, R.drawable.cc_brand_invalid, null);
    }

    /**
     * Built like getIcon: INVALID, or any constant without a case, gets the default card face.
     */
    public Drawable getBackground(Context context) {
        Resources res = context.getResources();

        switch (this){
            case AMEX:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_amex, null);
            case DINERS:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_diners, null);
            case DISCOVERY:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_discover, null);
            case ELO:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_elo, null);
            case HIPERCARD:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_hipercard, null);
            case JCB:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_jcb, null);
            case MAESTRO:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_maestro, null);
            case MASTERCARD:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_mastercard, null);
            case VISA:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_visa, null);
            case VISAELECTRON:
                return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_visaelectron, null);
        }

        return ResourcesCompat.getDrawable(res, R.drawable.liquid_creditcard_default, null);
    }

    /**
     * detectType calls matches, so each pattern must cover the whole cleaned number. Most fix the
     * full length, so VISA takes 13 or 16 digits starting with 4. MASTERCARD accepts a partial
     * number, so 51 alone already matches. VISAELECTRON matches only when the number is exactly
     * one of its listed prefixes, since nothing may follow them.
     */
    public String getPattern() {
        switch (this) {
            case AMEX:
                return "^(34|37)[0-9]{13}$";
            case DINERS:
                return "^3(?:0[0-5]|[68][0-9])[0-9]{11}$";
            case DISCOVERY:
                return "^6(?:011|5[0-9]{2})[0-9]{12}$";
            case ELO:
                return "^((40117(8|9))|(431274)|(438935)|(451416)|(457393)|(45763(1|2))|(504175)|(627780)|(636297)|(636368)|(65500(0|1))|(65165[2-4])|(65048[5-8])|(65500(2|3))|(650489)|(65049[0-4])|(506699|5067[0-6][0-9]|50677[0-8])|(509[0-8][0-9]{2}|5099[0-8][0-9]|50999[0-9])|(65003[1-3])|(65003[5-9]|65004[0-9]|65005[01])|(65040[5-9]|6504[1-3][0-9])|(65048[5-9]|65049[0-9]|6505[0-2][0-9]|65053[0-8])|(65054[1-9]|6505[5-8][0-9]|65059[0-8])|(65070[0-9]|65071[0-8])|(65072[0-7])|(65090[1-9]|65091[0-9]|650920)|(65165[2-9]|6516[67][0-9])|(65500[0-9]|65501[0-9])|(65502[1-9]|6550[34][0-9]|65505[0-8]))[0-9]*$";
            case HIPERCARD:
                return "^(606282\\d{10}(\\d{3})?)|(3841\\d{12})|(637\\d{13})$";
            case JCB:
                return "^(?:2131|1800|35\\d{3})\\d{11}$";
            case MAESTRO:
                return "^(5018|5020|5038|5893|6304|6759|676[1-3])[0-9]*$";
            case MASTERCARD:
                return "^5[1-5][0-9]{0,14}|^(222[1-9]|2[3-6]\\d{2}|27[0-1]\\d|2720)[0-9]{0,12}";
            case VISA:
                return "^4[0-9]{12}(?:[0-9]{3})?$";
            case VISAELECTRON:
                return "^(4026|417500|4508|4844|491(3|7))";
            // INVALID has no pattern, and this null is what makes detectType skip it.
            default:
                return null;
        }
    }

    public static CreditCardType detectType(String number) {
        // Spaces, dashes and other separators are removed, so 4123 4567 8901 2345 is tested as 16
        // digits; dots are kept. A null argument throws NullPointerException.
        number = number.replaceAll("[^\\d.]", "");

        // The first match wins. A 16-digit number starting with 4026 is reported as VISA, which
        // comes before VISAELECTRON. A 16-digit number starting with 655000 matches DISCOVERY
        // before the ELO pattern is tried.
        for (int i = 0; i < CreditCardType.values().length; i++) {
            CreditCardType curType = CreditCardType.values()[i];

            if (curType.getPattern() != null) {
                if (number.matches(curType.getPattern())) {
                    //Encontrou a bandeira
                    return curType;
                }
            }
        }

        // Reached for an empty string or for any number that no pattern covers.
        return INVALID;
    }
}
