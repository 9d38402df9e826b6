package lq.rekpay.fragments.ccfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;

import br.com.zensavel.pedagio.checkout.ccutils.CreditCardFormattingTextWatcher;

import lq.rekpay.R;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.utils.ccutils.CreditCardEditText;

/**
 * Card form step: the number, grouped as typed and mirrored on the card front with its brand. When
 * the brand cannot be told from the number the user picks it, and it is kept here.
 */
public class CCNumberFragment extends Fragment {

    CreditCardEditText et_number;

    //Bandeira escolhida pelo usuário (id de CreditCardUtils; 0 = nenhuma)
    private int bandeiraManual = 0;
    private boolean deveSelecionarBandeiraManualmente = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ccnumber, container, false);
        et_number = view.findViewById(R.id.et_number);
        CheckOutActivity activity = (CheckOutActivity) getActivity();
        CardFrontFragment front = activity.cardFrontFragment;
        et_number.addTextChangedListener(new CreditCardFormattingTextWatcher(et_number, front.getNumber(), front.getCardType(),
                "#### #### #### ####", front::setCardType));
        et_number.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) return false;
            activity.nextClick();
            return true;
        });
        et_number.setOnBackButtonListener(activity::onBackPressed);
        return view;
    }

    /** The number as shown (grouped with spaces), or null before the view exists. */
    public String getCardNumber() {
        return et_number == null ? null : et_number.getText().toString().trim();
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
