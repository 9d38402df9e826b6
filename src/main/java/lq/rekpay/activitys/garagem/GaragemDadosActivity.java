/*
 * Shows one parking ticket record passed in from the search screen and lets the user pay it.
 * onCreate reads the serialized TPU from the extras under the key "tpu", builds the views, then
 * fills them. pagar sends the payment request on a worker thread and posts dialog and alert
 * updates back through runOnUiThread. On success it reduces the company balance by the ticket
 * value, and if the sync result carries a non-empty multas list it opens TicketAdvertenciaActivity
 * and closes this screen.
 */
package lq.rekpay.activitys.garagem;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;

import lq.rekpay.R;
import lq.rekpay.activitys.TicketAdvertenciaActivity;
import lq.rekpay.activitys.fragments.progressivo.models.TPU;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class GaragemDadosActivity extends AppCompatActivity {

    private ImageView imgBack;
    private TextView txtPlaca;
    private TextView txtChegada;
    private TextView txtValor;
    private Button btnPagar;

    private ProgressDialog pDialog;

    private TPU tpu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garagem_dados);

        // The extras may be absent; tpu then stays null and loadDados shows the error state
        // instead of ticket data.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tpu = (TPU) bundle.getSerializable("tpu");
        }

        // initUI must run before loadDados, because loadDados writes into the views that initUI
        // looks up.
        initUI();
        loadDados();

    }

    private void initUI() {

        imgBack = (ImageView) findViewById(R.id.garagem_dados_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        txtPlaca = (TextView) findViewById(R.id.garagem_txt_placa);
        txtChegada = (TextView) findViewById(R.id.garagem_txt_chegada);
        txtValor = (TextView) findViewById(R.id.garagem_txt_valor);

        btnPagar = (Button) findViewById(R.id.garagem_btn_pagar);
        btnPagar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pagar();
            }
        });

    }

    private void loadDados() {
        if (tpu == null) {
            txtPlaca.setText("Erro ao pesquisar");
            txtChegada.setText("Erro ao pesquisar");
            txtValor.setText("Erro ao pesquisar");
            // Hiding the pay button keeps pagar unreachable without a tpu, since pagar reads tpu
            // fields with no null check.
            btnPagar.setVisibility(View.GONE);
        } else {
            txtPlaca.setText(tpu.getPlaca());
            // The pattern gives a two-digit day and month, a four-digit year and 24-hour hours and
            // minutes.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            txtChegada.setText(df.format(tpu.getDataChegada()));
            txtValor.setText(Utils.getInstance().convertDoubleToReais(tpu.getValor()));
        }
    }

    private void pagar() {
        // The dialog is indeterminate and not cancelable, so the user cannot dismiss it while the
        // request runs; the worker thread closes it at its end.
        pDialog = ProgressDialog.show(this, "Pagando...", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The web service call blocks, so it runs on this thread instead of the UI thread.
                final Webservice ws = new Webservice(getApplicationContext());
                // The request body is built by concatenating the ticket number, placa and valor
                // inside a fixed XML envelope.
                String xmlString = "<xml><ais><ai><ticket>" + tpu.getNroTicket() + "</ticket><placa>" + tpu.getPlaca() + "</placa><valor>" + tpu.getValor() + "</valor></ai></ais></xml>";
                if (ws.quitarAi(xmlString)) {
                    // The local balance is reduced by the paid value only after quitarAi reports
                    // success.
                    Sessao.shared(getApplicationContext()).getEmpresa().reduzSaldo(getApplicationContext(), tpu.getValor());
                    // The next screen opens only when the sync result has at least one multa;
                    // otherwise this screen stays open and only a console line is written.
                    if (ws.getSincronizacao() != null && ws.getSincronizacao().getMultas() != null && ws.getSincronizacao().getMultas().size() > 0) {
                        Intent i = new Intent(GaragemDadosActivity.this, TicketAdvertenciaActivity.class);
                        i.putExtra("multas", ws.getSincronizacao().getMultas());
                        startActivity(i);
                        finish();
                    } else {
                        System.out.println("]]]>>> sincronizacao ou multas null");
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The alert appears only when both an error code and a message are
                            // present; otherwise the failure shows nothing beyond the dialog
                            // closing.
                            if (ws.getCodigoErro() != null && ws.getMensagemErro() != null) {
                                Utils.getInstance().alerta(GaragemDadosActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            }
                        }
                    });
                }
                // This runs after either branch, so the progress dialog is closed on success and
                // on failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                    }
                });
            }
        }.start();
    }

}
