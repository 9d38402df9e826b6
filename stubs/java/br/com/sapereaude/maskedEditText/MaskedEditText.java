/*
 * Stand-in for br.com.sapereaude.maskedEditText.MaskedEditText (library not served by any registry): an EditText
 * that lays its typed characters over the app:mask pattern ('#' = one typed character, anything else is shown as is)
 * and gives the typed characters back through getRawText().
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lq.rekpay.R;

public class MaskedEditText extends AppCompatEditText {

    private String mask;
    private boolean editing;

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        if (mask != null) {
            addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable s) {
                    if (editing) return;
                    editing = true;
                    String masked = format(raw(s.toString()));
                    if (!masked.contentEquals(s)) s.replace(0, s.length(), masked);
                    editing = false;
                }
            });
        }
    }

    /** The typed characters without the mask's own characters. */
    public String getRawText() {
        return mask == null ? String.valueOf(getText()) : raw(String.valueOf(getText()));
    }

    private String raw(String text) {
        StringBuilder b = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (mask.replace("#", "").indexOf(c) < 0) b.append(c);
        }
        return b.length() > count() ? b.substring(0, count()) : b.toString();
    }

    private int count() {
        return mask.replaceAll("[^#]", "").length();
    }

    private String format(String raw) {
        StringBuilder b = new StringBuilder();
        int i = 0;
        for (char m : mask.toCharArray()) {
            if (i >= raw.length()) break;
            b.append(m == '#' ? raw.charAt(i++) : m);
        }
        return b.toString();
    }
}
