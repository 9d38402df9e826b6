/*
 * Shows the last onboarding screen and hands control back to the hosting activity. On each resume
 * it looks up the confirm button, and a click on it calls cadastrou() on the OnboardingActivity.
 */
package br.com.zensavel.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;

public class OnboardingSucessoFragment extends OnboardingFragment {
    private Button btnConfirmar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_sucesso, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The lookup runs on every resume rather than once, because it needs getView(), which
        // exists only after onCreateView has returned.
        this.inicializaUi();
        this.inicializaListeners();
    }

    private void inicializaUi(){
        btnConfirmar = getView().findViewById(R.id.btn_sucesso_confirmar);
    }

    private void inicializaListeners(){
        // The cast assumes OnboardingActivity is the host, so any other host throws
        // ClassCastException on click.
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OnboardingActivity) getActivity()).cadastrou();
            }
        });
    }

    @Override
    public void initFocus() {

    }
}
