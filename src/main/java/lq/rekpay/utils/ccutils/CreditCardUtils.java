/*
 * Classifies a card number into one of the int brand ids by its leading digits, checks a full
 * number with the Luhn sum, and checks an MM/yy expiry against the current month. isValid calls
 * getCardType, so a number needs a recognised brand before its checksum counts.
 */
package lq.rekpay.utils.ccutils;

import java.util.Calendar;

import br.com.zensavel.creditcard.models.CreditCardType;

/**
 * Card number and validity checks of the card form (CheckOutActivity). Brand ids: 1 VISA,
 * 2 MASTER, 4 AMEX, 5 MAESTRO, 6 VISA_ELECTRON, 7 ELO, 0 when none is recognised. The Elo, Visa
 * Electron, Maestro and Mastercard ranges are the credit-card module's (CreditCardType).
 */
public class CreditCardUtils {

    public static final int NONE = 0;
    public static final int VISA = 1;
    public static final int MASTERCARD = 2;
    public static final int AMEX = 4;
    public static final int MAESTRO = 5;
    public static final int VISA_ELECTRON = 6;
    public static final int ELO = 7;

    /** The brand of a (partly) typed number; spaces and other separators are ignored. */
    public static int getCardType(String number) {
        // Everything but digits is dropped, so "5555 6666" and "55556666" classify alike; a null
        // number throws NullPointerException here.
        String d = number.replaceAll("\\D", "");
        // The rules run in this order and the first match wins, so a prefix matching the Elo or
        // Visa Electron pattern is never reported as plain VISA, even when it starts with 4.
        if (d.length() >= 6 && d.substring(0, 6).matches(CreditCardType.ELO.getPattern())) return ELO;
        if ((d.length() >= 4 && d.substring(0, 4).matches(CreditCardType.VISAELECTRON.getPattern()))
                || (d.length() >= 6 && d.substring(0, 6).matches(CreditCardType.VISAELECTRON.getPattern()))) return VISA_ELECTRON;
        if (d.startsWith("4")) return VISA;
        if (d.length() >= 4 && d.substring(0, 4).matches(CreditCardType.MAESTRO.getPattern())) return MAESTRO;
        // Unlike the prefix checks, the whole digit string must match the Mastercard pattern, and
        // only up to 16 digits; longer input falls through.
        if (d.length() >= 2 && d.length() <= 16 && d.matches(CreditCardType.MASTERCARD.getPattern())) return MASTERCARD;
        if (d.startsWith("34") || d.startsWith("37")) return AMEX;
        return NONE;
    }

    /** 13 to 19 digits of a known brand that pass the Luhn check. */
    public static boolean isValid(String number) {
        // Spaces or slashes make this regex fail, so isValid, unlike getCardType, needs digits
        // only.
        if (!number.matches("\\d{13,19}") || getCardType(number) == NONE) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            // Walks from the rightmost digit, doubling every second one and subtracting 9 when the
            // result is over 9. For 4111111111111111 the undoubled 1s give 8, the doubled 1s give
            // 14 and the doubled leading 4 gives 8: the total is 30, a multiple of 10, so the
            // number is valid.
            int n = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                n *= 2;
                if (n > 9) n -= 9;
            }
            sum += n;
        }
        return sum % 10 == 0;
    }

    /** "MM/yy" of this month or a later one. */
    public static boolean isValidDate(String validity) {
        if (!validity.matches("\\d{2}/\\d{2}")) return false;
        int month = Integer.parseInt(validity.substring(0, 2));
        // Two-digit years are read as 20yy.
        int year = 2000 + Integer.parseInt(validity.substring(3));
        Calendar now = Calendar.getInstance();
        return month >= 1 && month <= 12
                && year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
    }
}
