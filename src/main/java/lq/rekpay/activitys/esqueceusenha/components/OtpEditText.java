/*
 * Restricts an AppCompatEditText to digit input of at most CODE_LENGTH characters. Every
 * constructor ends in init, so the limit holds whether the view is built in code or inflated from
 * a layout.
 */
package lq.rekpay.activitys.esqueceusenha.components;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Field for the code received by SMS when recovering the password: digits only, at most
 * CODE_LENGTH of them.
 */
public class OtpEditText extends AppCompatEditText {

    public static final int CODE_LENGTH = 6;

    public OtpEditText(Context context) {
        super(context);
        init();
    }

    public OtpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OtpEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor, so it overrides any inputType or maxLength given in
     * XML. setFilters replaces the whole filter array rather than adding to it.
     */
    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
    }
}
