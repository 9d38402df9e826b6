/*
 * Holds the views of the card preview's front and hands them to the input steps, which write into
 * them directly. The getters return null until onCreateView has run. setCardType turns a brand id
 * into its icon.
 */
package lq.rekpay.fragments.ccfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import lq.rekpay.R;
import lq.rekpay.utils.ccutils.CreditCardBrand;

/**
 * Front face of the card preview in CheckOutActivity: number, holder, validity and brand, written
 * by the input steps as the user types.
 */
public class CardFrontFragment extends Fragment {

    TextView tv_card_number, tv_member_name, tv_validity;
    ImageView ivType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_front, container, false);
        tv_card_number = view.findViewById(R.id.tv_card_number);
        tv_member_name = view.findViewById(R.id.tv_member_name);
        tv_validity = view.findViewById(R.id.tv_validity);
        ivType = view.findViewById(R.id.ivType);
        return view;
    }

    public TextView getNumber() {
        return tv_card_number;
    }

    public TextView getName() {
        return tv_member_name;
    }

    public TextView getValidity() {
        return tv_validity;
    }

    public ImageView getCardType() {
        return ivType;
    }

    /** Shows the brand of an id of CreditCardUtils; an unknown id clears it. */
    public void setCardType(int type) {
        // A call made before the view exists drops the brand instead of keeping it for later.
        if (ivType == null) return;
        CreditCardBrand brand = CreditCardBrand.fromId(type);
        // An id that fromId does not recognise sets a transparent image, so an icon shown earlier
        // is cleared.
        if (brand == null) {
            ivType.setImageResource(android.R.color.transparent);
        } else {
            ivType.setImageDrawable(brand.getIcon(getContext()));
        }
    }
}
