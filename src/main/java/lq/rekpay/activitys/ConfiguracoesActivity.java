/*
 * Edits the three parking alerts and the notification sound. Each of the first three Alerta rows
 * is bound to a switch (on or off), a seek bar (minutes before the end) and a label. Every change
 * is written back at once through Alerta.atualizar. A master switch turns all three switches on or
 * off. Its initial state is on when any alert is active. Tapping the sound row opens the system
 * ringtone picker, and its answer is saved in onActivityResult as a client preference.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import lq.rekpay.classes.Alerta;
import lq.rekpay.databinding.ActivityConfiguracoesBinding;
import lq.rekpay.utils.Sessao;

/**
 * The parking alert settings (side menu "notificações"): the three warnings of table alertas (its first rows), each
 * on or off with its minutes before the end (the seek bar's progress), all on or off at once, and the notification's
 * sound, kept in the client preference "uriRingtone" that NotificationPublisher reads.
 */
public class ConfiguracoesActivity extends AppCompatActivity {

    /**
     * Request code of the ringtone picker, checked in onActivityResult.
     */
    private static final int SOM = 1;

    private ActivityConfiguracoesBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityConfiguracoesBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        b.ivConfiguracoesHeaderVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The three arrays are parallel: index i of each belongs to alertas.get(i), so getAlertas
        // must return at least three rows.
        final Switch[] chaves = {b.swConfAlert1, b.swConfAlert2, b.swConfAlert3};
        SeekBar[] barras = {b.sbConfAlert1, b.sbConfAlert2, b.sbConfAlert3};
        TextView[] minutos = {b.tvConfAlert1, b.tvConfAlert2, b.tvConfAlert3};
        List<Alerta> alertas = new Alerta(this).getAlertas();
        boolean algumAtivo = false;
        for (int i = 0; i < chaves.length; i++) {
            final Alerta alerta = alertas.get(i);
            final TextView tvMinutos = minutos[i];
            // The initial values are set before the listeners are attached, so loading the screen
            // does not write them back through atualizar.
            chaves[i].setChecked(alerta.getAtivo() == 1);
            // The seek bar's progress is the alert's minute count as is: a stored tempo of 15
            // gives progress 15 and the label "15 min".
            barras[i].setProgress(alerta.getTempo());
            tvMinutos.setText(alerta.getTempo() + " min");
            // This records whether at least one alert is on. With alerts 0/1/0 the master switch
            // starts checked.
            algumAtivo |= alerta.getAtivo() == 1;
            chaves[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton botao, boolean ativo) {
                    // The switch state is stored as 1 or 0 in the row's ativo field and saved
                    // right away.
                    alerta.setAtivo(ativo ? 1 : 0);
                    alerta.atualizar();
                }
            });
            barras[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar barra, int progresso, boolean doUsuario) {
                    // This fires for every step of a drag, not only on release, so each
                    // intermediate minute value is saved and shown.
                    alerta.setTempo(progresso);
                    alerta.atualizar();
                    tvMinutos.setText(progresso + " min");
                }

                @Override
                public void onStartTrackingTouch(SeekBar barra) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar barra) {
                }
            });
        }

        // The master switch is set before its listener exists, so this initial check does not
        // cascade into the three alert switches.
        b.swConfiguracoesAlerta.setChecked(algumAtivo);
        b.swConfiguracoesAlerta.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton botao, boolean ativo) {
                // setChecked on each alert switch runs that switch's own listener whenever its
                // state changes, and that listener persists the change. Switches already in the
                // target state are left untouched.
                for (Switch chave : chaves) chave.setChecked(ativo);
            }
        });

        b.clConfAlertSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker lists notification sounds only, and its answer arrives in
                // onActivityResult under request code SOM.
                startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                        .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION), SOM);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request or a missing intent leaves the saved sound
        // unchanged.
        if (requestCode != SOM || resultCode != RESULT_OK || data == null) return;
        // The picker returns a null URI when "silent" is chosen. This code then stores null in the
        // preference instead of a URI string.
        Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
        Sessao.shared(this).getCliente().salvarPreferencia(uri == null ? null : uri.toString(), "uriRingtone", this);
    }
}
