/*
 * Shows a summary of the current vehicle query from the Zapay singleton (plate, model, state
 * traffic department and total in reais) and offers a register button and a sign-in button. Both
 * buttons set the singleton's flag to reopen Zapay after login and then finish ZapayActivity. They
 * differ only in the result code: 1 for the register button and RESULT_OK for the sign-in button,
 * so the caller can tell which one was chosen. The host calls inicializar after the view is
 * created to wire the views and fill in the data.
 */
package br.com.zensavel.zapay.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.models.ZapayConsulta;

public class ZapaySemCadastroFragment extends Fragment {

    private TextView txtPlaca;
    private TextView txtModelo;
    private TextView txtDetran;
    private TextView txtValor;
    private ImageView imgClose;
    private Button btnCadastrar, btnEntrar;

    public ZapaySemCadastroFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_zapay_sem_cadastro, container, false);
    }

    /**
     * Views are looked up first because carregaDados writes into them. The soft input mode is then
     * set on the whole activity window, so it also applies to later screens shown in the same
     * activity.
     */
    public void inicializar() {

        inicializarUI();
        carregaDados();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    private void inicializarUI() {

        imgClose = (ImageView) getView().findViewById(R.id.zapay_sem_cadastro_voltar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing needs confirmation: only Sim calls fecharPesquisa, while Não or a cancel
                // leaves the screen unchanged.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Fechar a consulta?" )
                        .setMessage("Deseja realmente fechar a tela da consulta?")
                        .setCancelable(true)
                        .setNegativeButton("Não", null)
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                ((ZapayActivity)getActivity()).fecharPesquisa();
                            }
                        })
                        .show();
            }
        });

        txtPlaca = (TextView) getView().findViewById(R.id.zapay_sem_cadastro_placa);
        txtModelo = (TextView) getView().findViewById(R.id.zapay_sem_cadastro_modelo);
        txtDetran = (TextView) getView().findViewById(R.id.zapay_sem_cadastro_detran);
        txtValor = (TextView) getView().findViewById(R.id.zapay_sem_cadastro_valor);

        btnCadastrar = (Button) getView().findViewById(R.id.zapay_sem_cadastro_btn_cadastrar);
        btnCadastrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set before the activity finishes, so the singleton already holds it
                // when the caller receives result code 1.
                Zapay.getInstance().setAbrirZapayDepoisLogin(true);

                ((ZapayActivity) getActivity()).setResult(1);
                ((ZapayActivity) getActivity()).finish();
            }
        });

        btnEntrar = (Button) getView().findViewById(R.id.zapay_sem_cadastro_btn_entrar);
        btnEntrar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sets the same flag as the register button; only the result code returned by the
                // finished activity differs.
                Zapay.getInstance().setAbrirZapayDepoisLogin(true);

                ((ZapayActivity) getActivity()).setResult(Activity.RESULT_OK);
                ((ZapayActivity) getActivity()).finish();
            }
        });
    }

    private void carregaDados() {

        ZapayConsulta consulta = Zapay.getInstance().getConsulta();

        // Placeholders kept when there is no query or a field is null; for example, a null plate
        // leaves "PLACA N/A".
        String placa = "PLACA N/A";
        String modelo = "MODELO N/A";
        // Ends in a space so the state can be appended: a uf of "sp" gives "DETRAN SP", and a null
        // uf leaves just "DETRAN ".
        String detran = "DETRAN ";

        String valor = "N/A";


        if(consulta != null) {

            if(Zapay.getInstance().getConsulta().getPlaca() != null) {
                placa = "PLACA " + Zapay.getInstance().getConsulta().getPlaca();
            }

            if(Zapay.getInstance().getConsulta().getModelo() != null) {
                // Concatenating with "" makes the result a String whatever type getModelo returns.
                modelo = Zapay.getInstance().getConsulta().getModelo() + "";
            }

            if(Zapay.getInstance().getConsulta().getUf() != null) {
                detran += Zapay.getInstance().getConsulta().getUf().toUpperCase();
            }

            // The total is formatted as reais text by the singleton's convertDoubleToReais;
            // without a query the value stays "N/A".
            valor = Zapay.getInstance().convertDoubleToReais(Zapay.getInstance().getConsulta().getTotal());
        }

        txtPlaca.setText(placa);
        txtModelo.setText(modelo);
        txtDetran.setText(detran);

        txtValor.setText(valor);
    }

}
