/*
 * Counts down to a stored end date, dataTermino, rather than for a fixed number of seconds. Like a
 * polled timer, it exposes an "HH:MM:SS" string, the whole seconds left and an isFinished flag.
 * start asks getTempoSobrandoMillis for the milliseconds left until dataTermino and runs a
 * one-second CountDownTimer for that long. updateDataTermino stops and restarts the countdown, but
 * only when the new end date is later. getTempoTotalMillis measures the span from dataInicio to
 * dataTermino and is not used by the countdown; key is stored but not read in this class.
 */
package lq.rekpay.classes;

import android.os.CountDownTimer;

import java.util.Date;

public class TimerSimple {

    private String currentTimeFormat;
    private int currentTime;
    private CountDownTimer cTimer = null;
    private String key;
    /**
     * Only dataTermino drives the countdown; dataInicio is read only by getTempoTotalMillis.
     */
    private Date dataInicio, dataTermino;

    /**
     * Set true only in onFinish and reset by start. Cancelling does not change it, so a cancelled
     * timer still reports false.
     */
    private boolean isFinished = false;

    private static final String FORMAT = "%02d:%02d:%02d";
    private static final int COUNTDOWNINTERVAL = 1 * 1000;

    public TimerSimple(String key, Date dataInicio, Date dataTermino) {
        this.key = key;
        this.dataInicio = dataInicio;
        this.dataTermino = dataTermino;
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

    public void start(){

        long millis = this.getTempoSobrandoMillis();
        // If dataTermino is null or already past, millis is 0, and CountDownTimer then calls
        // onFinish straight away, which marks the timer finished.
        isFinished = false;

        cTimer = new CountDownTimer(millis,COUNTDOWNINTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {

                System.out.println("]]]>>> TIMER: tick!");

                // For example, 3725000 ms left gives hours 1, mins 62 % 60 = 2 and secs 3725 % 60
                // = 5, shown as "01:02:05".
                int hours = (int) millisUntilFinished/(1000*3600)%24;
                int mins = (int) millisUntilFinished/(1000*60)%60;
                int secs = (int) millisUntilFinished/1000%60;

                setCurrentTimeFormat(String.format(FORMAT,hours, mins, secs));
                setCurrentTime((int)(millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {

                setCurrentTimeFormat("Tempo esgotado!");
                setCurrentTime(0);
                // cancelSessionTimer here only cancels the countdown, and isFinished is set after
                // it.
                cancelSessionTimer();
                isFinished = true;
            }
        };
        cTimer.start();

    }
    public void cancelTimer() {

        System.out.println("]]]>>> TIMER canceltimer()");
        if(cTimer!=null)
            cTimer.cancel();
    }
    public void cancelSessionTimer(){
        // Does nothing beyond cancelTimer.
        cancelTimer();
    }
    public void updateDataTermino(Date dataTermino) {
        // A null date, or one that is equal to or earlier than the current end, is ignored.
        // this.dataTermino must be non-null here, because Date.after needs a non-null argument.
        if(dataTermino != null && dataTermino.after(this.dataTermino)) {
            // The old countdown is cancelled before cTimer is replaced by start, so it stops
            // writing to the shared fields.
            this.cancelTimer();
            this.dataTermino = dataTermino;
            this.start();
        }
    }
    public boolean isFinished(){
        return isFinished;
    }

    /**
     * Retorna o tempo sobrando de timer em millissegundos ;)
     */
    public long getTempoSobrandoMillis() {

        long result = 0;
        if (dataTermino != null) {
            try {
                Date today = new Date();
                // Three cases: equal times give 0, a future end gives the gap and a past end gives
                // 0. For example, an end 90 s ahead returns 90000.
                int c = today.compareTo(dataTermino);
                if (c == 0) {
                    result = today.getTime() - dataTermino.getTime();
                } else if (c < 0) {
                    result =  dataTermino.getTime() - today.getTime();
                } else {
                    result =  0;
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
    public long getTempoTotalMillis() {

        System.out.println("]]]>>> TIMER: dataInicio = " + dataInicio);
        System.out.println("]]]>>> TIMER: dataTermino = " + dataTermino);
        long result = 0;
        if (dataTermino != null) {
            try {
                // If dataInicio is null while dataTermino is set, compareTo throws; the catch
                // prints it and the result stays 0. Times two hours apart give 7200000.
                int c = dataInicio.compareTo(dataTermino);
                if (c == 0) {
                    result = dataInicio.getTime() - dataTermino.getTime();
                } else if (c < 0) {
                    result =  dataTermino.getTime() - dataInicio.getTime();
                } else {
                    result =  0;
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
}
