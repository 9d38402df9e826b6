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

/**
 * Back face of the card preview (a framework fragment, flipped in by CheckOutActivity); shows the
 * security code typed in the activity's secureCodeFragment.
 */
public class CardBackFragment extends Fragment {

    TextView tv_cvv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_back, container, false);
        tv_cvv = view.findViewById(R.id.tv_cvv);
        CCSecureCodeFragment securecode = ((CheckOutActivity) getActivity()).secureCodeFragment;
        securecode.setCvv(tv_cvv);
        if (!TextUtils.isEmpty(securecode.getValue())) {
            tv_cvv.setText(securecode.getValue());
        }
        return view;
    }
}
