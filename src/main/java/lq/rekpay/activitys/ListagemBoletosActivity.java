/*
 * Shows the client's boletos in a vertical list. onCreate wires the back arrow and the credits
 * footer and attaches an empty adapter; then every onResume fetches the list off the main thread
 * and hands the result back to the UI thread. The adapter field is shared by both steps, so
 * onCreate must have run before any result arrives.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.adapters.BoletosAdapter;
import lq.rekpay.classes.Boleto;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * The client's boletos (activity_listagem_boletos, side menu "Meus boletos"), from the legacy ws/listarBoletos; the
 * footer buys credits (AddCreditosActivity), where a new boleto can be had.
 */
public class ListagemBoletosActivity extends AppCompatActivity {

    /**
     * Created once in onCreate; each successful load swaps in a new boletos list and asks for a
     * full redraw.
     */
    private BoletosAdapter boletosAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listagem_boletos);

        findViewById(R.id.imageView_listagem_boletos_header_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.cl_creditos_boletos_footer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ListagemBoletosActivity.this, AddCreditosActivity.class));
            }
        });

        boletosAdapter = new BoletosAdapter();
        RecyclerView lista = findViewById(R.id.list_boletos_boletos);
        lista.setLayoutManager(new LinearLayoutManager(this));
        lista.setAdapter(boletosAdapter);
    }

    /** Loaded again on return, e.g. after a boleto was bought through the footer's AddCreditosActivity. */
    @Override
    protected void onResume() {
        super.onResume();
        // The webservice call runs on a plain background thread so the network request does not
        // block the UI thread; a new thread starts on every resume.
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(ListagemBoletosActivity.this);
                final List<Boleto> boletos = ws.listarBoletos();
                // Views and the adapter are touched only on the UI thread, hence the hop back
                // before using the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null list means the call failed: the error code and message kept on
                        // the same Webservice instance are shown, and the previous list stays on
                        // screen.
                        if (boletos == null) {
                            Utils.alerta(ListagemBoletosActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            return;
                        }
                        // The whole list is replaced rather than merged, so a full
                        // notifyDataSetChanged is the matching refresh.
                        boletosAdapter.boletos = boletos;
                        boletosAdapter.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }
}
