/*
 * A countdown banner item that measures remaining time against the server's clock rather than the
 * device's. The constructor records the device time of creation next to the server time reported
 * at that moment. getAvailableTime adds the device time elapsed since then to that server time and
 * subtracts the result from the end time. getAvailableTimeFormated renders the remaining time as
 * hh:mm:ss.
 */
package br.com.midalix.banners.classes;

import java.util.Date;

public class BannerEstacionamento extends BannerItem {

    private String apelido;
    private boolean isTpu = false;
    private String color = null;
    private long serverTimeMillis;
    private long dataTerminoMillis;
    /**
     * Device time at construction, paired with serverTimeMillis so that an offset between the
     * device and server clocks cancels out.
     */
    private long createTimestamp;
    private Object estacionamento;

    public BannerEstacionamento ( String apelido, boolean isTpu, String color, long serverTimeMillis, long dataTerminoMillis, Object estacionamento ) {

        this.createTimestamp = (new Date()).getTime();
        this.apelido = apelido;
        this.isTpu = isTpu;
        this.color = color;
        this.serverTimeMillis = serverTimeMillis;
        this.dataTerminoMillis = dataTerminoMillis;
        this.estacionamento = estacionamento;
    }

    public boolean isTimerRunning() {
        return true;
    }

    public String getApelido() {
        return apelido;
    }

    public boolean isTpu() {
        return isTpu;
    }

    public String getColor() {

        // Accepts colors stored with or without a leading '#', so "FF0000" is returned as
        // "#FF0000".
        if ( !this.color.contains("#") ) return "#"+this.color;

        return color;
    }

    public long getAvailableTime () {

        long milesDepoisDoCriacaoDoBanner = (new Date()).getTime();

        // estimated current server time, based on the time elapsed since this banner was created
        long servidorAtual = this.serverTimeMillis + milesDepoisDoCriacaoDoBanner - this.createTimestamp;

        // Example: server time 1,000,000, banner created 5,000 device ms ago, end at 1,065,000
        // gives an estimated server time of 1,005,000 and 60,000 ms left.
        long deltaTime = dataTerminoMillis - servidorAtual;

        // Once the end time has passed, the value is clamped at 0, so the formatted text shows
        // 00:00:00 instead of a negative time.
        if ( deltaTime < 0 ) return 0;

        return deltaTime;
    }

    public String getAvailableTimeFormated(){

        Long timeLeft = this.getAvailableTime();

        // Hours wrap at 24. Example: 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as
        // 01:02:03.
        int hours = (timeLeft.intValue() / (1000 * 60 * 60)) % 24;
        int minutes = (timeLeft.intValue() / (1000 * 60)) % 60;
        int seconds = (timeLeft.intValue() / 1000) % 60;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    public Object getEstacionamento() {
        return estacionamento;
    }
}
