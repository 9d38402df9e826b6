/*
 * Reformats a card number field on every edit by stripping separators and laying the remaining
 * characters over a # mask, and mirrors the result to an optional preview TextView. Its own
 * setText re-enters afterTextChanged, so isUpdating marks that nested call, which only records the
 * unmasked text in old for the next comparison. Once the field holds at least 7 characters, it
 * reports the detected card type and may switch the mask, which takes effect from the following
 * edit.
 */
package lq.rekpay.utils.ccutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lq.rekpay.R;

import lq.rekpay.utils.ccutils.CreditCardUtils;

public class CreditCardFormattingTextWatcher implements TextWatcher {

    private EditText etCard;
    private TextView tvCard;
    private ImageView ivType;
    private boolean isDelete;
    boolean isUpdating;
    /**
     * Unmasked text after the last reformat; comparing the new text's length with it decides
     * whether separators are appended.
     */
    String old = "";
    String mask = "#### #### #### ####";

    CreditCardType creditCardType;

    public CreditCardFormattingTextWatcher(EditText etCard) {
        this.etCard = etCard;
    }

    public CreditCardFormattingTextWatcher(EditText etCard, TextView tvCard) {
        this.etCard = etCard;
        this.tvCard = tvCard;
    }

    public CreditCardFormattingTextWatcher(EditText etCard, TextView tvCard, ImageView ivType, String mask, CreditCardType creditCardType) {
        this.etCard = etCard;
        this.tvCard = tvCard;
        this.ivType = ivType;
        this.creditCardType = creditCardType;
        this.mask = mask;
    }

    public CreditCardFormattingTextWatcher(EditText etCard, TextView tvCard, CreditCardType creditCardType) {
        this.etCard = etCard;
        this.tvCard = tvCard;
        this.creditCardType = creditCardType;
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int i, int before, int after) {}

    @Override
    public void onTextChanged(CharSequence sequence, int i, int before, int after) {
        if (before == 0){
            isDelete=false;
        }
        else {
            isDelete=true;
        }
    }

    /**
     * Removes only these punctuation marks and spaces; letters and any other characters pass
     * through and are placed like digits.
     */
    private String unmask(String s) {
        return s.replaceAll("[.]", "").replaceAll("[-]", "").replaceAll("[/]", "").replaceAll("[(]", "").replaceAll("[)]", "").replaceAll(" ", "").replaceAll(",", "").replaceAll("[:]", "");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int length = editable.toString().length();

        String str = unmask(editable.toString());// Remove qualquer máscara aplicad

        String mascara = "";
        if (isUpdating){
            old = str;
            isUpdating = false;
            return;
        }
        int i = 0;
        // Separators from the mask are inserted while the text grows; on deletion they are kept
        // only between digits so a trailing space does not come back. Example: "1234" then typing
        // "5" gives "1234 5".
        for (char m : mask.toCharArray()){
            // Typing the fourth digit after "123" gives "1234 " with a trailing space. Deleting
            // that space leaves "1234", which is no longer than old, so the separator is skipped
            // and the result is "1234".
            if (m != '#' && (str.length() > old.length() || i < str.length())){
                mascara += m;
                continue;
            }
            try{
                mascara += str.charAt(i);
            }catch (Exception e){
                // Running out of characters ends the loop, and characters beyond the mask's #
                // count are dropped; for example, a 17th digit under the default 16-digit mask is
                // lost.
                break;
            }
            i++;
        }
        isUpdating = true;
        etCard.setText(mascara);
        // And set the new String
        if (tvCard != null) {
            tvCard.setText(mascara);
        }
        // The cursor always moves to the end, even after an edit in the middle of the number.
        etCard.setSelection(mascara.length());

        // length is measured before reformatting, spaces included. A type that matches no case
        // keeps the current mask.
        if (length >= 7 && creditCardType != null) {
            // Get card type
            int cardType = CreditCardUtils.getCardType(mascara.trim());
            creditCardType.setCardType(cardType);

            // Adjust the mask to the detected card type
            switch (cardType) {
                case CreditCardUtils.VISA:
                case CreditCardUtils.MASTERCARD:
                    mask = "#### #### #### ####";
                    break;
                case CreditCardUtils.AMEX:
                    mask = "#### ###### #####";
                    break;
                case CreditCardUtils.MAESTRO:
                    mask = "#### #### #### #### ###";
                    break;
                case CreditCardUtils.VISA_ELECTRON:
                    mask = "#### #### #### ####";
                    break;
                case CreditCardUtils.ELO:
                    mask = "#### #### #### ####";
                    break;
            }
        }

        // An emptied field resets the preview to the sample text and clears the type icon.
        if (tvCard != null && length == 0) {
            tvCard.setText(R.string.card_number_sample);
        }

        if (ivType != null && length == 0) {
            ivType.setImageResource(android.R.color.transparent);
        }
    }

    public interface CreditCardType {
        void setCardType(int cardType);
    }
}
