/*
 * Shows a payment receipt for warnings, filled from one of two sources. If the launching intent
 * carries a list of Multa under "multas", onCreate fills the header and list at once. Otherwise
 * the Estacionamento warnings held in Sessao are read on a background thread, and the views are
 * updated through runOnUiThread. A blocking progress dialog covers that load and is closed by a
 * second posted runnable. The advertenciaAdapter field must be created before loadAdvertencias
 * starts, because the posted update appends to it.
 */
package lq.rekpay.activitys;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.adapters.MultasAdvertenciaAdapter;
import lq.rekpay.adapters.TicketAdvertenciaAdapter;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Multa;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;

public class TicketAdvertenciaActivity extends AppCompatActivity {
    private ArrayList<Multa> multas;
    TicketAdvertenciaAdapter advertenciaAdapter;
    MultasAdvertenciaAdapter multasAdapter;
    ProgressDialog pDialog;
    ScrollView scrollViewAdvertencias;
    TextView tv_ticket_adv_cidade, tv_ticket_adv_valor, tv_dt_pagamento_ticket_advs, textView_ticket_cpfcnpj_advs,
            textView_ticket_empresa_advs, textView_ticket_empresa_cnpj_advs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_advertencia);
        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        Bundle parameters = getIntent().getExtras();
        if (parameters != null) {
            // The cast is unchecked; multas stays null when there are no extras, which sends
            // control to the Sessao branch below.
            multas = (ArrayList<Multa>) parameters.get("multas");
        }


        tv_ticket_adv_cidade = (TextView)findViewById(R.id.tv_ticket_adv_cidade);
        tv_ticket_adv_valor = (TextView)findViewById(R.id.tv_ticket_adv_valor);
        tv_dt_pagamento_ticket_advs = (TextView)findViewById(R.id.tv_dt_pagamento_ticket_advs);
        textView_ticket_cpfcnpj_advs = (TextView)findViewById(R.id.textView_ticket_cpfcnpj_advs);
        textView_ticket_empresa_advs = (TextView)findViewById(R.id.textView_ticket_empresa_advs);
        textView_ticket_empresa_cnpj_advs = (TextView)findViewById(R.id.textView_ticket_empresa_cnpj_advs);

        RecyclerView rv_advs = (RecyclerView)findViewById(R.id.rv_ticket_advs);
        rv_advs.setLayoutManager(new LinearLayoutManager(this));

        scrollViewAdvertencias = (ScrollView) findViewById(R.id.scrollViewAdvertencias);

        findViewById(R.id.iv_ticket_adv_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // An empty list is treated the same as a missing one, so the header is only filled from
        // fines when there is at least one.
        if (multas != null && multas.size() > 0) {
            multasAdapter = new MultasAdvertenciaAdapter(multas);
            rv_advs.setAdapter(multasAdapter);

            // The payment date shown is taken from the first fine only, while the total below
            // covers every fine.
            String data = "Data Pagto: " + Utils.formatDataHoraToString(multas.get(0).getDataRegistro());

            double valor = 0;
            for (int i = 0; i < multas.size(); i++) {
                valor += multas.get(i).getValorMulta();
            }

            tv_ticket_adv_cidade.setText("JOAO PESSOA");
            tv_dt_pagamento_ticket_advs.setText(data);
            // String.format uses the default locale, so a total of 12.5 shows as "R$ 12.50" or "R$
            // 12,50" depending on the device.
            tv_ticket_adv_valor.setText("R$ " + String.format("%.2f", valor));
            textView_ticket_cpfcnpj_advs.setText(multas.get(0).getCpfCnpj());
            textView_ticket_empresa_advs.setText("Empresa Exemplo S.A.");
            textView_ticket_empresa_cnpj_advs.setText("");
        } else {
            // The adapter must exist before loadAdvertencias runs, because the update its worker
            // thread posts adds items to advertenciaAdapter.advertencias.
            advertenciaAdapter = new TicketAdvertenciaAdapter();
            rv_advs.setAdapter(advertenciaAdapter);

            loadAdvertencias();
        }
    }

    public void loadAdvertencias(){
        // Indeterminate and not cancelable, so the user cannot dismiss it; it is closed only by
        // the runnable posted at the end of the worker thread.
        pDialog = ProgressDialog.show(TicketAdvertenciaActivity.this, "Carregando...", "Por favor, aguarde",true,false);

        new Thread(){
            @Override
            public void run() {
                super.run();
                // Read off the main thread; views are touched only inside the runnables posted to
                // the UI thread.
                final ArrayList<Estacionamento> advertencias = Sessao.shared(getApplicationContext()).advertencias;

                if (advertencias != null && !advertencias.isEmpty()) {
                    final double valor = getValorTotal(advertencias);

                    // Falls back to the current date and time when the first warning has no
                    // payment time or an empty one.
                    final String data = "Data Pagto: " +
                            (advertencias.get(0).getHoraPagamentoAdvertencia() != null && !advertencias.get(0).getHoraPagamentoAdvertencia().isEmpty()?
                                    Utils.formatDataHoraToString(advertencias.get(0).getHoraPagamentoAdvertencia()) : Utils.dataHoraHoje());

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (advertencias.get(0).getEmpresa() != null) {
                                tv_ticket_adv_cidade.setText(advertencias.get(0).getEmpresa().getApelido());
                            }
                            tv_dt_pagamento_ticket_advs.setText(data);
                            tv_ticket_adv_valor.setText("R$ " + String.format("%.2f", valor));
                            // A missing CPF/CNPJ shows as "Não informado" instead of leaving the
                            // field blank.
                            String cpfOuCnpj = advertencias.get(0).getCpfCnpj() != null ? advertencias.get(0).getCpfCnpj() : "Não informado";
                            textView_ticket_cpfcnpj_advs.setText(cpfOuCnpj);
                            textView_ticket_empresa_advs.setText("Empresa Exemplo S.A.");
                            if (advertencias.get(0).getEmpresa() != null) {
                                textView_ticket_empresa_cnpj_advs.setText(advertencias.get(0).getEmpresa().getCnpj());
                            } else {
                                textView_ticket_empresa_cnpj_advs.setText("N/A");
                            }

                            // Appends to whatever the adapter already holds; nothing here clears
                            // it first.
                            advertenciaAdapter.advertencias.addAll(advertencias);
                            advertenciaAdapter.notifyDataSetChanged();

                            // Returns the scroll position to the top after the list has grown.
                            scrollViewAdvertencias.scrollTo(0, 0);
                        }
                    });

                }

                // Posted whether or not any warnings were found, so the dialog always closes. Both
                // runnables go to the same UI queue, so the data update, when posted, runs before
                // this dismissal.
                TicketAdvertenciaActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                    }
                });
            }
        }.start();
    }

    /**
     * Adds up getValor of each warning; an empty list gives 0. For example, values 2.0 and 3.5
     * give 5.5.
     */
    private double getValorTotal(ArrayList<Estacionamento> advertencias) {
        double valor = 0;
        for (Estacionamento multa: advertencias) {
            valor += multa.getValor();
        }
        return valor;
    }
}
