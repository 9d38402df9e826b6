/*
 * Builds the back face of the card and shows the CVV entered in the host CheckOutActivity's
 * secure-code fragment. It hands its CVV label to that fragment, and if a value already exists it
 * shows it at once, so a recreated view keeps the code.
 */
package lq.rekpay.fragments.ccfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lq.rekpay.R;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.utils.ccutils.FontTypeChange;

/**
 * Extends the framework android.app.Fragment, unlike the androidx fragments of the input steps.
 */
public class CardBackFragment extends Fragment {
    CCSecureCodeFragment securecode;
    CheckOutActivity activity;
    FontTypeChange fontTypeChange;
    TextView tv_cvv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_back, container, false);
        fontTypeChange = new FontTypeChange(getActivity());
        tv_cvv = (TextView) view.findViewById(R.id.tv_cvv);
        tv_cvv.setTypeface(fontTypeChange.get_fontface(1));
        activity = (CheckOutActivity) getActivity();
        securecode = activity.secureCodeFragment;
        securecode.setCvv(tv_cvv);
        if (!TextUtils.isEmpty(securecode.getValue())) {
            tv_cvv.setText(securecode.getValue());
        }
        return view;
    }
}
