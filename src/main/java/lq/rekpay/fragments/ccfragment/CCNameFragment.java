/*
 * Builds the cardholder-name step of card checkout and mirrors the typed name onto the name label
 * of the card-front fragment held by the host CheckOutActivity. The text watcher forces upper case
 * and updates that label. The Done key asks the activity to advance, and the back key of the
 * custom edit text asks it to go back. getName exposes the trimmed entry, which works only after
 * onCreateView has created et_name.
 */
package lq.rekpay.fragments.ccfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lq.rekpay.R;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.utils.ccutils.CreditCardEditText;

public class CCNameFragment extends Fragment {
    CreditCardEditText et_name;
    CardFrontFragment cardFrontFragment;
    CheckOutActivity activity;
    TextView tv_Name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccname, container, false);
        et_name = (CreditCardEditText) view.findViewById(R.id.et_name);
        activity = (CheckOutActivity) getActivity();
        // Requires the host to be CheckOutActivity with cardFrontFragment already set;
        // otherwise the cast or this dereference throws before the view is returned.
        cardFrontFragment = activity.cardFrontFragment;
        // The label is fetched once here. If the front fragment returns null, the watcher below
        // skips label updates instead of failing.
        tv_Name = cardFrontFragment.getName();
        et_name.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String editString = s.toString();
                // setText re-enters this watcher, and the nested pass finds the text already upper
                // case and skips this branch, so the rewrite does not loop. setSelection then
                // moves the cursor to the end, so "ana" becomes "ANA" with the cursor at 3.
                if (!editString.equals(editString.toUpperCase())) {
                    editString = editString.toUpperCase();
                    et_name.setText(editString);
                    et_name.setSelection(editString.length());
                }
                if (tv_Name != null) {
                    // Whitespace-only input such as "  " trims to empty, so the card shows the
                    // placeholder rather than a blank name.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        tv_Name.setText("TITULAR");
                    } else {
                        tv_Name.setText(s.toString());
                    }
                }
            }
        });
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // For any other action, or with no host, this returns false and leaves the key to
                // default handling. Returning true consumes Done.
                if (actionId != EditorInfo.IME_ACTION_DONE || activity == null) return false;
                activity.nextClick();
                return true;
            }
        });
        et_name.setOnBackButtonListener(new CreditCardEditText.BackButtonListener() {
            @Override
            public void onBackClick() {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });
        et_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping puts the cursor after the last character, so typing always continues at
                // the end.
                et_name.setSelection(et_name.getText().toString().length());
            }
        });
        return view;
    }

    /**
     * Returns null before onCreateView has run, and otherwise the text without leading or trailing
     * spaces.
     */
    public String getName() {
        if (et_name != null) {
            return et_name.getText().toString().trim();
        } else {
            return null;
        }

    }
}
