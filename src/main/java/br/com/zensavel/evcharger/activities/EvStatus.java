/*
 * Shows one charge's status rows and lets the user end it. onCreate fetches the charge once; while
 * resumed, atualizar reposts itself every second, redrawing the rows from the last Recarga and
 * fetching a new one on every tenth tick. Fetching and stopping both go through EV with a
 * RecargaCallback and replace recarga before redrawing. onPause removes the runnable, so the timer
 * never runs in the background.
 */
package br.com.zensavel.evcharger.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.adapters.StatusAdapter;
import br.com.zensavel.evcharger.callbacks.RecargaCallback;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.Recarga;
import br.com.zensavel.evcharger.classes.StatusDados;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Live status of one charge ("identificadorCarregamento"): the rows tick every second from the last
 * data and are fetched again every ten seconds; the stop button ends the charge.
 */
public class EvStatus extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key passed to EV for both fetching and stopping; it is null when the extra is missing.
     */
    private String identificadorCarregamento;
    /**
     * Stays null until the first successful fetch, and mostraDados draws nothing while it is null.
     */
    private Recarga recarga;

    private StatusAdapter adapter;
    private Button btnParar;
    private ProgressDialog pDialog;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Never reset, so the count carries across pauses and the first fetch after resuming can come
     * sooner than ten seconds.
     */
    private int ticks = 0;
    private final Runnable atualizar = new Runnable() {
        @Override
        public void run() {
            // Ticks 10, 20, 30 and so on fetch instead of redrawing, because the fetch's callback
            // redraws when the data arrives.
            if (++ticks % 10 == 0) {
                buscaRecarga();
            } else {
                mostraDados();
            }
            // Reposting itself turns one postDelayed into a loop that runs until removeCallbacks.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_status_activity);

        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        identificadorCarregamento = getIntent().getStringExtra("identificadorCarregamento");

        ImageView imgBack = findViewById(R.id.ev_status_header_back);
        imgBack.setOnClickListener(this);
        btnParar = findViewById(R.id.ev_status_parar_btn);
        btnParar.setOnClickListener(this);
        // Hidden until the data shows a charge that is not finished.
        btnParar.setVisibility(View.GONE);

        RecyclerView list = findViewById(R.id.ev_status_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Starts empty; mostraDados supplies the rows.
        adapter = new StatusAdapter(new ArrayList<StatusDados>(), null);
        list.setAdapter(adapter);

        buscaRecarga();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so at most one loop runs per resume.
        handler.postDelayed(atualizar, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(atualizar);
    }

    private void buscaRecarga() {
        EV.getInstance().dadosRecarga(this, identificadorCarregamento, new RecargaCallback() {
            @Override
            public void onSuccess(Recarga r) {
                recarga = r;
                mostraDados();
            }

            @Override
            public void onError(EvError erro) {
                // A failed refresh keeps the last data; only a first load without data is reported.
                if (recarga == null) {
                    EV.getInstance().showErro(EvStatus.this, "Erro ao buscar recarga", erro);
                }
            }
        });
    }

    private void mostraDados() {
        if (recarga == null) {
            return;
        }
        SimpleDateFormat dataHora = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        ArrayList<StatusDados> dados = new ArrayList<>();
        dados.add(new StatusDados("Status", recarga.getStatusDescricao()));
        dados.add(new StatusDados("Parque", recarga.getNomeParque()));
        dados.add(new StatusDados("Carregador", recarga.getNomeCarregador()));
        dados.add(new StatusDados("Início", dataHora.format(recarga.getDataHoraInicio())));
        dados.add(new StatusDados("Tempo utilizado", tempo(recarga.getSegundosUtilizados())));
        // The remaining time is shown only while the charge runs, and negative values are shown as
        // 00:00:00.
        if (!recarga.isFinalizado()) {
            dados.add(new StatusDados("Tempo restante", tempo(Math.max(0, recarga.getSegundosRestantes()))));
        }
        // The pt-BR locale uses a decimal comma, so 1.5 becomes "1,500 kWh", and a null
        // consumption is shown as 0.
        dados.add(new StatusDados("Energia consumida", String.format(new Locale("pt", "BR"), "%.3f kWh",
                recarga.getKwTotalConsumido() == null ? 0 : recarga.getKwTotalConsumido())));
        // The battery row appears only once an end level exists.
        if (recarga.getBateriaTermino() != null) {
            dados.add(new StatusDados("Bateria", EV.double2text(recarga.getBateriaInicio()) + "% → " + EV.double2text(recarga.getBateriaTermino()) + "%"));
        }
        dados.add(new StatusDados("Valor do kWh", EV.double2reais(recarga.getValorKwh(), true)));
        // A null discount is shown as zero.
        dados.add(new StatusDados("Desconto", EV.double2reais(recarga.getValorDesconto() == null ? 0 : recarga.getValorDesconto(), true)));
        dados.add(new StatusDados("Total", EV.double2reais(recarga.getTotal(), true)));
        adapter.setDados(dados);
        adapter.notifyDataSetChanged();

        // Follows isFinalizado on every redraw, so the button disappears once a stop succeeds.
        btnParar.setVisibility(recarga.isFinalizado() ? View.GONE : View.VISIBLE);
    }

    /**
     * For example, 3725 s gives 01:02:05. Hours do not wrap, so 90000 s gives 25:00:00.
     */
    private static String tempo(long segundos) {
        return String.format("%02d:%02d:%02d", segundos / 3600, (segundos / 60) % 60, segundos % 60);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the stop button share this listener.
        if (v.getId() == R.id.ev_status_header_back) {
            finish();
        } else if (v.getId() == R.id.ev_status_parar_btn) {
            new AlertDialog.Builder(this)
                    .setTitle("Finalizar recarga")
                    .setMessage("Deseja finalizar esta recarga?")
                    .setNegativeButton("NÃO", null)
                    .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            parar();
                        }
                    })
                    .show();
        }
    }

    private void parar() {
        // Indeterminate and not cancelable, so the screen is blocked until a callback calls
        // closeDialog.
        pDialog = ProgressDialog.show(this, "Finalizando recarga...", "Por favor, aguarde", true, false);
        EV.getInstance().finalizarRecarga(this, identificadorCarregamento, new RecargaCallback() {
            @Override
            public void onSuccess(Recarga r) {
                closeDialog();
                // The returned charge replaces the shown one, so the rows and the button reflect
                // the stop at once.
                recarga = r;
                mostraDados();
            }

            @Override
            public void onError(EvError erro) {
                closeDialog();
                // After a failure, recarga is unchanged and the stop button stays visible for
                // another try.
                EV.getInstance().showErro(EvStatus.this, "Erro ao finalizar recarga", erro);
            }
        });
    }

    private void closeDialog() {
        // Dismisses only a dialog that exists and is still showing.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
