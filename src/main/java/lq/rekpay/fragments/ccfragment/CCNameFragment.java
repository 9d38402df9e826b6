package lq.rekpay.fragments.ccfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
 * Card form step: the holder's name, in capitals, mirrored on the card front.
 */
public class CCNameFragment extends Fragment {

    CreditCardEditText et_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccname, container, false);
        et_name = view.findViewById(R.id.et_name);
        CheckOutActivity activity = (CheckOutActivity) getActivity();
        et_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.equals(text.toUpperCase())) {
                    et_name.setText(text.toUpperCase());
                    et_name.setSelection(text.length());
                    return;
                }
                if (activity.cardFrontFragment.getName() != null) {
                    activity.cardFrontFragment.getName().setText(TextUtils.isEmpty(text.trim()) ? "TITULAR" : text);
                }
            }
        });
        et_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            activity.nextClick();
            return true;
        });
        et_name.setOnBackButtonListener(activity::onBackPressed);
        return view;
    }

    /** The trimmed name, or null before the view exists. */
    public String getName() {
        return et_name == null ? null : et_name.getText().toString().trim();
    }
}
