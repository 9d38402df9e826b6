/*
 * Card form step for the expiry date: a text watcher keeps at most four digits, puts a slash after
 * the second and copies the result to the validity view on the card front of the hosting
 * CheckOutActivity. Rewriting the field fires the watcher again, and only that second, already
 * formatted pass reaches the card front. The Done key and the back key hand control to the
 * activity's nextClick and onBackPressed.
 */
package lq.rekpay.fragments.ccfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import lq.rekpay.R;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.utils.ccutils.CreditCardEditText;

/**
 * Card form step: the validity as MM/yy (the slash comes by itself), mirrored on the card front.
 */
public class CCValidityFragment extends Fragment {

    CreditCardEditText et_validity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccvalidity, container, false);
        et_validity = view.findViewById(R.id.et_validity);
        // The cast requires the fragment to be hosted by CheckOutActivity, and the listeners below
        // keep this reference.
        CheckOutActivity activity = (CheckOutActivity) getActivity();
        et_validity.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_validity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting "12/345" gives digits "12345", which is cut to "1234" and
                // becomes "12/34"; "1" stays "1", and "123" becomes "12/3".
                String digits = s.toString().replaceAll("\\D", "");
                if (digits.length() > 4) digits = digits.substring(0, 4);
                String text = digits.length() > 2 ? digits.substring(0, 2) + "/" + digits.substring(2) : digits;
                // setText calls afterTextChanged again with text that already matches, so this
                // return keeps the card front from being written twice; the cursor is then moved
                // to the end.
                if (!text.equals(s.toString())) {
                    et_validity.setText(text);
                    et_validity.setSelection(text.length());
                    return;
                }
                if (activity.cardFrontFragment.getValidity() != null) {
                    // An emptied field shows the placeholder on the card front instead of a blank.
                    activity.cardFrontFragment.getValidity().setText(text.isEmpty() ? "MM/AA" : text);
                }
            }
        });
        et_validity.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false leaves every other editor action to the default handling.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            activity.nextClick();
            return true;
        });
        et_validity.setOnBackButtonListener(activity::onBackPressed);
        return view;
    }

    /** The validity as typed (MM/yy), or null before the view exists. */
    public String getValidity() {
        return et_validity == null ? null : et_validity.getText().toString().trim();
    }
}
