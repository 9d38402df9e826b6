/*
 * Waits up to one minute for the charge session named by the identificadorCarregamento extra to
 * report a connection. A CountDownTimer updates an mm:ss label every second, and each tick calls
 * buscaRecarga, which asks EV.dadosRecarga for the session data. A connected result stops the
 * timer and calls go2status. When the minute runs out the label is hidden and an OK button that
 * also calls go2status appears. Back presses are swallowed, so go2status is the only way off the
 * screen.
 */
package br.com.zensavel.evcharger.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.callbacks.RecargaCallback;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.Recarga;

public class EvWaiting extends AppCompatActivity {

    private TextView txtTimer;
    private CountDownTimer timer;
    private Button btnOK;
    /**
     * Stays null when the intent has no extras; it is then passed as null to dadosRecarga and
     * evShowStatus.
     */
    private String identificadorCarregamento;

    /**
     * Set before each request and cleared in both onSuccess and onError, so at most one
     * dadosRecarga request is pending; ticks that arrive meanwhile are skipped.
     */
    private Boolean isLoadingDadosRecarga = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ev_waiting_activity);

        Window window = EvWaiting.this.getWindow();
        int green = EvWaiting.this.getResources().getColor(R.color.ev_blue);
        window.setStatusBarColor(green);

        // get extras from intent
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            identificadorCarregamento = extras.getString("identificadorCarregamento");
        }

        btnOK = (Button)findViewById(R.id.ev_waiting_btn);
        // Hidden until the countdown ends, when onFinish shows it.
        btnOK.setVisibility(View.GONE);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2status();
            }
        });

        txtTimer = (TextView)findViewById(R.id.ev_waiting_timer);
        initTimer();
    } // onCreate

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never runs and the activity stays
        // open.
        System.out.println("]]]>>> back: do nothing!!");
    }

    private void initTimer() {

        // Runs for 60000 ms in total and ticks every 1000 ms.
        timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 45000 ms left gives 45 whole seconds, so 0 minutes and 45 seconds,
                // shown as "00:45".
                long minutes = (millisUntilFinished / 1000) / 60;
                long seconds = (millisUntilFinished / 1000) % 60;
                String timerDisplay = String.format("%02d:%02d", minutes, seconds);
                System.out.println("]]]>>> timerDisplay=" + timerDisplay);
                txtTimer.setText(timerDisplay);
                // check for client connected
                buscaRecarga();
            }

            @Override
            public void onFinish() {
                btnOK.setVisibility(View.VISIBLE);
                txtTimer.setVisibility(View.GONE);
            }
        }.start();
    } // initTimer

    private void buscaRecarga() {

        if (isLoadingDadosRecarga) {
            return;
        }

        isLoadingDadosRecarga = true;

        EV.getInstance().dadosRecarga(EvWaiting.this, identificadorCarregamento,
            new RecargaCallback() {
                @Override
                public void onSuccess(Recarga recarga) {

                    isLoadingDadosRecarga = false;

                    // A result that is not connected leaves the timer running, so the next tick
                    // asks again.
                    if (recarga.isConectado()) {
                        stopTimer();
                        go2status();
                    }
                }

            @Override
            public void onError(EvError error) {
                isLoadingDadosRecarga = false;
            }
        });
    } // buscaRecarga

    /**
     * The activity finishes first, then evInterface, when one is set, shows the status for the
     * same identifier; with no interface the screen just closes.
     */
    private void go2status() {
        this.finish();
        if (EV.getInstance().evInterface != null) {
            EV.getInstance().evInterface.evShowStatus(identificadorCarregamento);
        }
    }

    private void stopTimer() {
        // The null check covers calls made before initTimer has assigned the timer.
        if (timer!=null) {
            timer.cancel();
        }
    } // stopTimer

} // EvWaiting
