/*
 * Reformats the text after every change by dropping the mask's own characters and laying the rest
 * back into '#' slots. The placeholder is always '#' here, while the library lets the
 * char_representation attribute change it.
 */
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import lq.rekpay.R;

/**
 * Stand-in for the unserved br.com.sapereaude MaskedEditText: an EditText that formats what is
 * typed with a mask such as "###.###.###-##" ('#' takes one typed character, every other mask
 * character is inserted as it is). The mask comes from app:mask or setMask; getRawText gives the
 * typed characters without the mask's. Only the members the app uses.
 */
public class MaskedEditText extends AppCompatEditText {

    private String mask;
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskedEditText);
        mask = a.getString(R.styleable.MaskedEditText_mask);
        a.recycle();
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (formatting || mask == null) return;
                String formatted = format(raw(s.toString()));
                if (!formatted.contentEquals(s)) {
                    formatting = true;
                    s.replace(0, s.length(), formatted);
                    formatting = false;
                }
            }
        });
        if (mask != null && getText() != null) setText(getText().toString());
    }

    public void setMask(String mask) {
        this.mask = mask;
        setText(getRawText());
    }

    public String getMask() {
        return mask;
    }

    /** The typed characters, without the characters the mask inserts. */
    public String getRawText() {
        return raw(getText() == null ? "" : getText().toString());
    }

    private String raw(String text) {
        if (mask == null) return text;
        StringBuilder raw = new StringBuilder();
        int slots = 0;
        for (int i = 0; i < mask.length(); i++) if (mask.charAt(i) == '#') slots++;
        for (int i = 0; i < text.length() && raw.length() < slots; i++) {
            char c = text.charAt(i);
            if (mask.indexOf(c) < 0 || c == '#') raw.append(c);
        }
        return raw.toString();
    }

    /** Mask characters are written only up to the last typed character. */
    private String format(String raw) {
        StringBuilder out = new StringBuilder();
        int r = 0;
        for (int i = 0; i < mask.length() && r < raw.length(); i++) {
            char m = mask.charAt(i);
            out.append(m == '#' ? raw.charAt(r++) : m);
        }
        return out.toString();
    }
}
