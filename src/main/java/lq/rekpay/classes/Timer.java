/*
 * Runs an Android countdown in one-second steps for the Estacionamento given to it. The remaining
 * time is kept in two fields that callers read through the getters: an "HH:MM:SS" string and the
 * whole seconds left. startTimer builds and starts the CountDownTimer, and each tick rewrites both
 * fields. When the countdown ends, it sets a timeout message, zeroes the seconds and calls
 * cancelSessionTimer, which stops the countdown and deletes the Estacionamento.
 */
package lq.rekpay.classes;

import android.os.CountDownTimer;

import lq.rekpay.utils.Sessao;

public class Timer {

    private Estacionamento estacionamento;
    private String currentTimeFormat;
    private int currentTime;
    private CountDownTimer cTimer = null;
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Tick period in milliseconds: one tick per second.
     */
    private static final int COUNTDOWNINTERVAL = 1 * 1000;

    public Timer(Estacionamento estacionamento) {
        this.estacionamento = estacionamento;
    }

    public Estacionamento getEstacionamento() {
        return estacionamento;
    }

    public void setEstacionamento(Estacionamento estacionamento) {
        this.estacionamento = estacionamento;
    }

    public String getCurrentTimeFormat() {
        return currentTimeFormat;
    }

    public void setCurrentTimeFormat(String currentTimeFormat) {
        this.currentTimeFormat = currentTimeFormat;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void startTimer(int seconds){

        // seconds is multiplied as an int, so it must stay at or below 2147483 for the duration to
        // come out right. cTimer is replaced without cancelling an earlier countdown, so
        // cancelTimer later stops only the newest one.
        cTimer = new CountDownTimer(seconds * 1000,COUNTDOWNINTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {

                // hours wraps at 24, so 90000000 ms (25 h) shows "01:00:00"; the int cast
                // also truncates beyond about 24.8 days.
                int hours = (int) millisUntilFinished/(1000*3600)%24;
                int mins = (int) millisUntilFinished/(1000*60)%60;
                int secs = (int) millisUntilFinished/1000%60;

                setCurrentTimeFormat(String.format(FORMAT,hours, mins, secs));
                // Whole seconds left, truncated; for example, 61500 ms gives 61.
                setCurrentTime((int)(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {

                setCurrentTimeFormat("Tempo esgotado!");
                setCurrentTime(0);
                // The end of the countdown also deletes the Estacionamento, not just stops the
                // timer.
                cancelSessionTimer();
            }
        };
        cTimer.start();

    }
    public void cancelTimer() {
        // The null check lets cancelTimer be called before startTimer without failing.
        if(cTimer!=null)
            cTimer.cancel();
    }
    public void cancelSessionTimer(){
        cancelTimer();
        // The deletion takes its Context from Sessao.getContext(), so that static context must be
        // set by the time this runs.
        estacionamento.delete(Sessao.getContext());
    }
}
