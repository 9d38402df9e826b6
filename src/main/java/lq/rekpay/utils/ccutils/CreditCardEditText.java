/*
 * Edit text that lets its owner react to the back key while the soft keyboard is open, through an
 * optional BackButtonListener.
 */
package lq.rekpay.utils.ccutils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CreditCardEditText extends AppCompatEditText {

    public Context context;
    BackButtonListener backButtonListener;

    public CreditCardEditText(Context context) {
        super(context);
        this.context = context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setOnBackButtonListener(BackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    /**
     * Runs before the input method sees the key. A back release is reported to the listener and
     * consumed, so the input method does not handle it; every other key, including the back press,
     * returns false and continues normally.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (backButtonListener != null) {
                backButtonListener.onBackClick();
            }
            return true;
        }
        return false;
    }

    public interface BackButtonListener {
        void onBackClick();
    }
}
