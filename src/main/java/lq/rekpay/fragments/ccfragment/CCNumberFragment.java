/*
 * Builds the card-number step of checkout and mirrors the number onto the label of the host
 * CheckOutActivity's card-front fragment. Formatting and card-type detection go to
 * CreditCardFormattingTextWatcher with a mask of four groups of four. Each type it reports is
 * passed to the front fragment through the CreditCardType callback. Done and the custom back key
 * call the activity's nextClick and onBackPressed, as in the name step. The fragment also holds a
 * manually chosen card brand and a flag for whether one must be chosen, both set and read through
 * plain accessors.
 */
package lq.rekpay.fragments.ccfragment;

import android.os.Bundle;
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
import lq.rekpay.utils.ccutils.CreditCardFormattingTextWatcher;

public class CCNumberFragment extends Fragment {

    CreditCardEditText et_number;
    TextView tv_number;
    CardFrontFragment cardFrontFragment;
    CheckOutActivity activity;

    //Bandeira escolhida pelo usuário (id de CreditCardUtils; 0 = nenhuma)
    private int bandeiraManual = 0;
    /**
     * Starts false and changes only through setDeveSelecionarBandeiraManualmente.
     */
    private boolean deveSelecionarBandeiraManualmente = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccnumber, container, false);
        et_number = (CreditCardEditText) view.findViewById(R.id.et_number);
        activity = (CheckOutActivity) getActivity();
        // Like the name step, this needs the host to be CheckOutActivity with cardFrontFragment
        // already set, or it throws here.
        cardFrontFragment = activity.cardFrontFragment;
        tv_number = cardFrontFragment.getNumber();
        et_number.addTextChangedListener(new CreditCardFormattingTextWatcher(et_number, tv_number, cardFrontFragment.getCardType(), "#### #### #### ####", new CreditCardFormattingTextWatcher.CreditCardType() {
            @Override
            public void setCardType(int type) {
                cardFrontFragment.setCardType(type);
            }
        }));

        et_number.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE || activity == null) return false;
                activity.nextClick();
                return true;
            }
        });

        et_number.setOnBackButtonListener(new CreditCardEditText.BackButtonListener() {
            @Override
            public void onBackClick() {
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        });

        et_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping moves the cursor to the end, so typing continues after the existing
                // text.
                et_number.setSelection(et_number.getText().toString().length());
            }
        });

        return view;
    }

    /**
     * Returns null until onCreateView has created the field. trim strips only leading and trailing
     * whitespace.
     */
    public String getCardNumber() {
        if (et_number != null) {
            return et_number.getText().toString().trim();
        } else {
            return null;
        }
    }

    public int getBandeiraManual() {
        return bandeiraManual;
    }

    public void setBandeiraManual(int bandeiraManual) {
        this.bandeiraManual = bandeiraManual;
    }

    public boolean getDeveSelecionarBandeiraManualmente() {
        return deveSelecionarBandeiraManualmente;
    }

    public void setDeveSelecionarBandeiraManualmente(boolean deveSelecionarBandeiraManualmente) {
        this.deveSelecionarBandeiraManualmente = deveSelecionarBandeiraManualmente;
    }
}
