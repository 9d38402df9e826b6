package lq.rekpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lq.rekpay.adapters.CupomAdapter;

/**
 * One tab of CuponsActivity: the list of its coupons. CuponsActivity fills cupomAdapter.cupons itself (even before the
 * tab is shown), so the adapter exists from construction. With isCredito a tapped coupon is returned to the caller.
 */
public class CuponsFragment extends Fragment {

    public CupomAdapter cupomAdapter;

    /** Every fragment needs one; CuponsActivity builds its tabs anew instead of having them re-created. */
    public CuponsFragment() {
        this(false);
    }

    public CuponsFragment(boolean isCredito) {
        cupomAdapter = new CupomAdapter(isCredito);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView lista = new RecyclerView(inflater.getContext());
        lista.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        lista.setAdapter(cupomAdapter);
        return lista;
    }
}
