/*
 * Shows, on the no-debts layout, the plate of the vehicle held in the Zapay singleton, along with
 * a new-search button and a close button that both call methods on ZapayActivity. The host calls
 * inicializar after the view exists to fill in the plate and attach the buttons. The soft keyboard
 * is handled twice: onCreate sets the window mode to keep it hidden, and inicializar closes any
 * keyboard that is already open.
 */
package br.com.zensavel.zapay.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;

public class ZapaySemDebitosFragment extends Fragment {

    private TextView txtPlaca;
    private ImageView imgClose;
    private Button btnNovaPesquisa;


    public ZapaySemDebitosFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This mode applies to the whole activity window, not just this fragment, and takes effect
        // when the window gains focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_zapay_sem_debitos, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void inicializar() {
        txtPlaca = (TextView) getView().findViewById(R.id.zapay_sem_debito_placa);

        // Shown when the singleton holds no vehicle.
        String placa = "N/A";

        if(Zapay.getInstance().getVeiculo() != null) {
            placa = Zapay.getInstance().getVeiculo().getPlaca();
        }

        txtPlaca.setText(placa);

        btnNovaPesquisa = (Button) getView().findViewById(R.id.zapay_sem_debito_btn);
        btnNovaPesquisa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ZapayActivity)getActivity()).novaPesquisa();
            }
        });

        imgClose = (ImageView) getView().findViewById(R.id.zapay_sem_debito_voltar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ZapayActivity)getActivity()).fecharPesquisa();
            }
        });

        // The window mode set in onCreate does not close a keyboard that is already showing, so it
        // is hidden explicitly here.
        hideKeyboard();
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(getActivity());
        }
        // Flag 0 adds no conditions to the hide request; the token identifies the activity's
        // window.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
