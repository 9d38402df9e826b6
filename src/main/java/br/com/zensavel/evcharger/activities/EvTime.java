/*
 * Builds a list of charge durations as radio buttons and, on each pick, asks EV for the end time
 * of a charge that long at the current charger, showing the total and the clock time under the
 * options. The chosen limit lives only in the EV singleton: it is cleared on create and on every
 * new pick, and set again when the answer arrives. The start button asks EV.podeRecarregar first,
 * then asks EV to start the charge and returns its identifier to the caller. One ProgressDialog
 * field serves both requests, and closeDialog hides whichever is showing.
 */
package br.com.zensavel.evcharger.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.callbacks.HorarioLimiteCallback;
import br.com.zensavel.evcharger.callbacks.RecargaCallback;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.HorarioLimite;
import br.com.zensavel.evcharger.classes.Recarga;

import java.text.SimpleDateFormat;

/**
 * Charging time: each choice asks the server for the time limit, then the start button begins the
 * charge and returns RESULT_OK with "identificadorCarregamento".
 */
public class EvTime extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Durations offered, in minutes, in display order; an option's index in the group follows this
     * order.
     */
    private static final int[] MINUTOS = {30, 60, 90, 120, 180, 240};

    protected TextView txtTitulo;
    private RadioGroup opcoes;
    private TextView txtLimite;
    private Button btnIniciar;

    /**
     * Blocking dialog of the request in flight; null until the first request, replaced by each new
     * one.
     */
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ev_time_activity);

        getWindow().setStatusBarColor(getResources().getColor(R.color.ev_blue));

        ImageView imgBack = findViewById(R.id.ev_time_header_back);
        imgBack.setOnClickListener(this);
        txtTitulo = findViewById(R.id.ev_time_title);
        opcoes = findViewById(R.id.ev_time_opcoes);
        txtLimite = findViewById(R.id.ev_time_limite);
        btnIniciar = findViewById(R.id.ev_time_iniciar_btn);
        btnIniciar.setOnClickListener(this);

        // Drops a limit left in EV by an earlier visit, so nothing stale is there before the user
        // picks a duration.
        EV.getInstance().setHorarioLimite(null);
        loadOpcoes();
        opcoes.setOnCheckedChangeListener(this);
    }

    /**
     * Protected, like txtTitulo and addOpcao, so a subclass can put other choices in the group.
     */
    protected void loadOpcoes() {
        txtTitulo.setText("Tempo de recarga");
        for (int minutos : MINUTOS) {
            // Whole hours become "Nh" and leftover minutes are appended: 90 gives "1h 30min", 120
            // gives "2h", and 30 has no whole hour so it gives "30min".
            addOpcao(minutos, minutos / 60 > 0 ? (minutos / 60) + "h" + (minutos % 60 > 0 ? " " + (minutos % 60) + "min" : "") : minutos + "min");
        }
    }

    /**
     * The minutes ride in the button's tag, which onCheckedChanged reads back as an Integer; the
     * generated id is what the group reports and what findViewById looks up.
     */
    protected void addOpcao(int minutos, String texto) {
        RadioButton rb = new RadioButton(this);
        rb.setId(View.generateViewId());
        rb.setText(texto);
        rb.setTag(minutos);
        opcoes.addView(rb);
    }

    /**
     * Called with the chosen option's position before its time limit is asked for.
     */
    protected void selecionar(int posicao) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is found by the id the group reports; its index matches its place in MINUTOS
        // when the options come from loadOpcoes.
        RadioButton rb = group.findViewById(checkedId);
        selecionar(group.indexOfChild(rb));

        // Old limit and text are cleared before the request, so while it runs or if it fails no
        // earlier duration's limit remains.
        EV.getInstance().setHorarioLimite(null);
        txtLimite.setText("");
        // Indeterminate and not cancelable, so the user waits for the answer or the error.
        pDialog = ProgressDialog.show(this, "Calculando tempo...", "Por favor, aguarde", true, false);
        EV.getInstance().tempoLimite(this, EV.getInstance().getCarregador(), (Integer) rb.getTag(), new HorarioLimiteCallback() {
            @Override
            public void onSuccess(HorarioLimite horarioLimite) {
                closeDialog();
                EV.getInstance().setHorarioLimite(horarioLimite);
                String texto = "Tempo total: " + horarioLimite.getTempoTotalFormatado();
                // The end clock time is optional; without it only the total time is shown.
                if (horarioLimite.getHorarioLimite() != null) {
                    texto += "\nAté às " + new SimpleDateFormat("HH:mm").format(horarioLimite.getHorarioLimite());
                }
                txtLimite.setText(texto);
            }

            @Override
            public void onError(EvError erro) {
                closeDialog();
                EV.getInstance().showErro(EvTime.this, "Erro ao calcular o tempo", erro);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ev_time_header_back) {
            finish();
        } else if (v.getId() == R.id.ev_time_iniciar_btn) {
            iniciar();
        }
    }

    private void iniciar() {
        // On false nothing is sent and no dialog is opened.
        if (!EV.getInstance().podeRecarregar(this)) {
            return;
        }

        pDialog = ProgressDialog.show(this, "Iniciando recarga...", "Por favor, aguarde", true, false);
        EV.getInstance().iniciarRecarga(this, new RecargaCallback() {
            @Override
            public void onSuccess(Recarga recarga) {
                closeDialog();
                Intent it = new Intent();
                // The caller reads this extra after RESULT_OK; on error the activity stays open
                // and no result is set.
                it.putExtra("identificadorCarregamento", recarga.getIdentificadorCarregamento());
                setResult(RESULT_OK, it);
                finish();
            }

            @Override
            public void onError(EvError erro) {
                closeDialog();
                EV.getInstance().showErro(EvTime.this, "Erro ao iniciar a recarga", erro);
            }
        });
    }

    private void closeDialog() {
        // Checked because a callback may arrive when no dialog was shown or it is already gone.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
