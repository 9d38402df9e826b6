/*
 * Collects the card's security code in a numeric field and copies each change to the card-back
 * label the activity passes through setCvv. The host must be CheckOutActivity: the keyboard's Done
 * action calls its nextClick, and the field's back callback calls its onBackPressed. The activity
 * reads the typed code through getValue.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lq.rekpay.R;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.utils.ccutils.CreditCardEditText;

/**
 * Card form step: the security code, mirrored on the card back while it is shown.
 */
public class CCSecureCodeFragment extends Fragment {

    CreditCardEditText et_cvv;
    TextView tv_cvv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccsecure_code, container, false);
        et_cvv = view.findViewById(R.id.et_cvv);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        CheckOutActivity activity = (CheckOutActivity) getActivity();
        et_cvv.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_cvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Until setCvv provides the label, typing mirrors nothing. The label then shows
                // the whole text on the next change.
                if (tv_cvv != null) tv_cvv.setText(s.toString());
            }
        });
        et_cvv.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            activity.nextClick();
            return true;
        });
        // A back press while editing is sent to the activity's onBackPressed.
        et_cvv.setOnBackButtonListener(activity::onBackPressed);
        return view;
    }

    /** The card back's label that shows the code. */
    public void setCvv(TextView tv_cvv) {
        this.tv_cvv = tv_cvv;
    }

    /** The code as typed, or null before the view exists. */
    public String getValue() {
        // trim drops surrounding spaces, so " 123 " becomes "123".
        return et_cvv == null ? null : et_cvv.getText().toString().trim();
    }
}
