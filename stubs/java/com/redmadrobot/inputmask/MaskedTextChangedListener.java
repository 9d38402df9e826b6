/*
 * Reformats the whole text from the mask after every change. Unlike the library's default
 * autocomplete, literals that follow the last typed character are not added (with "[AAA]-[0_00]",
 * "ABC" stays "ABC").
 */
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Stand-in for the unserved com.redmadrobot:inputmask MaskedTextChangedListener: a TextWatcher
 * that formats an EditText with a mask such as "[AAA]-[0_00]". Inside [] each character is a slot:
 * 0 digit, 9 optional digit, A letter, a optional letter, _ letter or digit, - optional letter or
 * digit; characters outside [] are inserted as they are and are not part of the extracted value.
 * Only the members the app calls (Companion.installOn and the 3-argument ValueListener).
 */
public class MaskedTextChangedListener implements TextWatcher {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() { }

        /** Formats the field from now on; the returned listener can be removed with removeTextChangedListener. */
        public MaskedTextChangedListener installOn(EditText editText, String format, ValueListener valueListener) {
            MaskedTextChangedListener listener = new MaskedTextChangedListener(format, editText, valueListener);
            editText.addTextChangedListener(listener);
            return listener;
        }
    }

    private final String format;
    private final EditText field;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, EditText field, ValueListener valueListener) {
        this.format = format;
        this.field = field;
        this.valueListener = valueListener;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) return;
        String text = s.toString();
        StringBuilder out = new StringBuilder(), value = new StringBuilder(), pending = new StringBuilder();
        boolean filled = true, inSlots = false;
        int i = 0;
        for (int k = 0; k < format.length(); k++) {
            char m = format.charAt(k);
            if (m == '[') { inSlots = true; continue; }
            if (m == ']') { inSlots = false; continue; }
            if (!inSlots) {
                pending.append(m);
                if (i < text.length() && text.charAt(i) == m) i++;
                continue;
            }
            boolean optional = m == '9' || m == 'a' || m == '-';
            if (optional) {
                if (i < text.length() && fits(m, text.charAt(i))) {
                    out.append(pending).append(text.charAt(i));
                    value.append(text.charAt(i++));
                    pending.setLength(0);
                }
                continue;
            }
            while (i < text.length() && !fits(m, text.charAt(i))) i++;
            if (i >= text.length()) { filled = false; break; }
            out.append(pending).append(text.charAt(i));
            value.append(text.charAt(i++));
            pending.setLength(0);
        }
        String formatted = out.toString();
        if (!formatted.equals(text)) {
            formatting = true;
            s.replace(0, s.length(), formatted);
            formatting = false;
            // The caret always goes to the end, even after an edit in the middle, whereas the
            // library keeps it where the user typed.
            field.setSelection(Math.min(formatted.length(), field.length()));
        }
        if (valueListener != null) valueListener.onTextChanged(filled, value.toString(), formatted);
    }

    private static boolean fits(char slot, char c) {
        switch (slot) {
            case '0': case '9': return Character.isDigit(c);
            case 'A': case 'a': return Character.isLetter(c);
            default: return Character.isLetterOrDigit(c);
        }
    }
}
