/*
 * Formats typed digits in an Editable by a pattern in which '#' marks a digit slot and any other
 * character is a literal the watcher inserts itself. beforeTextChanged records whether the edit
 * removes characters. When it does, afterTextChanged re-lays the digits through rebuildMaskText
 * only if exactly as many digits remain as the mask has slots. When typing, it appends or inserts
 * the next literal. Once the text grows longer than the mask it is cut down to bare digits, and
 * literal insertion stays off until the field is emptied.
 */
package br.com.zensavel.onboarding.masks;

import android.text.Editable;
import android.text.TextWatcher;

public class NumberMaskWatcher implements TextWatcher {
    /**
     * Stops re-entry, because edits made inside afterTextChanged make the watcher fire again.
     */
    private boolean isRunning = false;
    private boolean isDeleting = false;
    private boolean isEnable = true;
    private final String mask;
    private static char MASK_CHAR = '#';

    public NumberMaskWatcher(String mask) {
        this.mask = mask;
    }

    public static NumberMaskWatcher buildCpf() {
        return new NumberMaskWatcher("###.###.###-##");
    }

    public static NumberMaskWatcher buildCelular() {
        return new NumberMaskWatcher("## #####-####");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // A deletion replaces more characters than it adds. For example, a backspace has count 1
        // and after 0.
        isDeleting = count > after;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private int getMaskDigits(){
        int count = 0;
        for (int i = 0; i < mask.length(); i++) {
            if(mask.charAt(i) == MASK_CHAR){
                count++;
            }
        }
        return count;
    }

    private int getNumberDigits(String mask){
        mask = mask.replaceAll("[^0-9]", "");
        return mask.length();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isRunning) {
            return;
        }

        if(isDeleting){
            if(s.length() == 0){
                isEnable = true;
            }else{
                int maskDigitos = getMaskDigits();
                int digitos = getNumberDigits(s.toString());
                // For example, with the CPF mask's 11 slots, deleting one digit from an
                // unformatted "123456789012" leaves 11 digits, which are rebuilt as
                // "123.456.789-01".
                if(digitos == maskDigitos){
                    rebuildMaskText(s);
                }
            }
            return;
        }

        isRunning = true;

        if (isEnable) {
            int len = s.length();
            if (len < mask.length()) {
                // With "## #####-####", typing "12" gives length 2, and mask position 2 is a
                // space, so the text becomes "12 ".
                if (mask.charAt(len) != MASK_CHAR) {
                    s.append(mask.charAt(len));
                } else {
                    // Insert the missing separator before the digit just typed
                    if (len > 0 && mask.charAt(len - 1) != MASK_CHAR) {
                        // If "123" is present without its space, mask position 3 is '#' but
                        // position 2 is a literal, so the space is inserted at index 2, giving "12
                        // 3".
                        s.insert(len - 1, mask, len - 1, len);
                    }
                }
            }else if(len > mask.length()){
                // For example, 15 characters against the CPF mask's 14 are reduced to their
                // digits, and literal insertion stops.
                isEnable = false;
                String textEmNumeros = s.toString().replaceAll("[^0-9]", "");
                s.clear();
                s.append(textEmNumeros);
            }
        }

        isRunning = false;
    }

    /**
     * Only the digits of s are used, one per slot. If they run out, the loop stops at the last
     * filled slot, after any literals placed before it.
     */
    private void rebuildMaskText(Editable s){
        char[] mask = this.mask.toCharArray();
        String digits = s.toString().replaceAll("[^0-9]", "");

        String newText = "";
        int i = 0;
        for (char c : mask) {
            if(c != MASK_CHAR){
                newText += c;
            }else{
                // charAt throws once the digits run out, and that ends the loop.
                try{
                    char newChar = digits.charAt(i);
                    newText += newChar;
                }catch (Exception e){
                    break;
                }
                i++;
            }
        }

        s.clear();
        s.append(newText);
    }
}
