/*
 * Holds the state of one charging session and derives live timing from it. The constructor stamps
 * the local clock, and getCurrentDate advances the reference time in dataHoraAtual by the local
 * time elapsed since then. Elapsed seconds and remaining milliseconds both build on that projected
 * time until the session reaches FINALIZADO, after which they use fixed values. The status
 * constants here are also the codes ExtratoItem compares against, and the net amount follows the
 * same discount rule as ExtratoItem.getTotal.
 */
package br.com.zensavel.evcharger.classes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Recarga implements Serializable {

    private String identificadorCarregamento;
    private Date dataHoraInicio;
    private Date dataHoraTermino;
    private Double valorKwh;
    private Double valorTotal;
    private Double valorDesconto;
    private ArrayList<String> ticketEstacionamento;
    private Date dataHoraSaida;
    private Double kwTotalConsumido;
    private Double bateriaInicio;
    private Double bateriaTermino;
    private Integer veiculoId;
    private Integer terminalId;
    private Integer carregadorId;
    private Integer statusId;
    private String statusDescricao;
    private String nomeParque;
    private String nomeCarregador;
    private Double latitude;
    private Double longitude;
    private Date dataHoraAtual;

    /**
     * Status codes run from 1 to 9 in order, with 99 for a finished session. isConectado depends
     * on this numeric order, so inserting or renumbering codes changes which states count as
     * connected.
     */
    public final static int DISPONIVEL = 1;
    public final static int PREPARANDO = 2;
    public final static int CARREGANDO = 3;
    public final static int EVSE_SUSPENSO = 4;
    public final static int EV_SUSPENSO = 5;
    public final static int FINALIZANDO = 6;
    public final static int RESERVADO = 7;
    public final static int NAO_DISPONIVEL = 8;
    public final static int COM_DEFEITO = 9;
    public final static int FINALIZADO = 99;

    /**
     * Local epoch milliseconds at construction, the anchor from which getCurrentDate measures
     * elapsed time.
     */
    private long timestamp = 0;

    public Recarga() {
        // Elapsed time is counted from here, not from when setDataHoraAtual is called, so any gap
        // between the two is added to the projected time.
        this.timestamp = getCurrentMillis();
    }

    public Integer getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(Integer terminalId) {
        this.terminalId = terminalId;
    }

    public String getIdentificadorCarregamento() {
        return identificadorCarregamento;
    }

    public void setIdentificadorCarregamento(String identificadorCarregamento) {
        this.identificadorCarregamento = identificadorCarregamento;
    }

    public Date getDataHoraInicio() {
        return dataHoraInicio;
    }

    public void setDataHoraInicio(Date dataHoraInicio) {
        this.dataHoraInicio = dataHoraInicio;
    }

    public Date getDataHoraTermino() {
        return dataHoraTermino;
    }

    public void setDataHoraTermino(Date dataHoraTermino) {
        this.dataHoraTermino = dataHoraTermino;
    }

    public Double getValorKwh() {
        return valorKwh;
    }

    public void setValorKwh(Double valorKwh) {
        this.valorKwh = valorKwh;
    }

    public ArrayList<String> getTicketEstacionamento() {
        return ticketEstacionamento;
    }

    public void setTicketEstacionamento(ArrayList<String> ticketEstacionamento) {
        this.ticketEstacionamento = ticketEstacionamento;
    }

    public Date getDataHoraSaida() {
        return dataHoraSaida;
    }

    public void setDataHoraSaida(Date dataHoraSaida) {
        this.dataHoraSaida = dataHoraSaida;
    }

    public Double getKwTotalConsumido() {
        return kwTotalConsumido;
    }

    public void setKwTotalConsumido(Double kwTotalConsumido) {
        this.kwTotalConsumido = kwTotalConsumido;
    }

    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    public Double getBateriaInicio() {
        return bateriaInicio;
    }

    public void setBateriaInicio(Double bateriaInicio) {
        this.bateriaInicio = bateriaInicio;
    }

    public Double getBateriaTermino() {
        return bateriaTermino;
    }

    public void setBateriaTermino(Double bateriaTermino) {
        this.bateriaTermino = bateriaTermino;
    }

    public Integer getVeiculoId() {
        return veiculoId;
    }

    public void setVeiculoId(Integer veiculoId) {
        this.veiculoId = veiculoId;
    }

    public Integer getCarregadorId() {
        return carregadorId;
    }

    public void setCarregadorId(Integer carregadorId) {
        this.carregadorId = carregadorId;
    }

    public String getNomeCarregador() {
        return nomeCarregador;
    }

    public void setNomeCarregador(String nomeCarregador) {
        this.nomeCarregador = nomeCarregador;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getStatusDescricao() {
        return statusDescricao;
    }

    public void setStatusDescricao(String statusDescricao) {
        this.statusDescricao = statusDescricao;
    }

    public String getNomeParque() {
        return nomeParque;
    }

    public void setNomeParque(String nomeParque) {
        this.nomeParque = nomeParque;
    }


    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Date getDataHoraAtual() {
        return dataHoraAtual;
    }

    public void setDataHoraAtual(Date dataHoraAtual) {
        this.dataHoraAtual = dataHoraAtual;
    }

    private long getCurrentMillis() {
        return new Date().getTime();
    }

    /**
     * True for any code above PREPARANDO (2): CARREGANDO (3) through COM_DEFEITO (9) and
     * FINALIZADO (99) all count, while DISPONIVEL and PREPARANDO do not. statusId must be set,
     * since it is unboxed.
     */
    public boolean isConectado() {
        return this.statusId > PREPARANDO;
    }

    public boolean isFinalizado() {
        return this.statusId == FINALIZADO;
    }

    /**
     * Projects the reference time forward: with dataHoraAtual at 10:00:00 and 90 000 ms passed
     * locally since construction, it returns 10:01:30. Requires dataHoraAtual to be set.
     */
    public Date getCurrentDate() {
        long currentTimestamp = getCurrentMillis();
        long deltaMillis = currentTimestamp - this.timestamp;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.dataHoraAtual.getTime() + deltaMillis);
        return calendar.getTime();
    }

    /**
     * A finished session is measured from dataHoraInicio to dataHoraSaida, and any other session
     * up to the projected current time. Both dates must be set where used. The division truncates,
     * so 125 999 ms gives 125 s.
     */
    public long getSegundosUtilizados() {
        long dateTime1;
        long dateTime2;
        if (isFinalizado()) {
            dateTime1 = getDataHoraSaida().getTime();
            dateTime2 = getDataHoraInicio().getTime();
        } else {
            dateTime1 = getCurrentDate().getTime();
            dateTime2 = getDataHoraInicio().getTime();
        }
        return (dateTime1 - dateTime2) / 1000;
    }

    /**
     * Same rule as ExtratoItem.getTotal: an unset total is 0 and an unset discount subtracts
     * nothing, so 40.0 minus 7.5 gives 32.5.
     */
    public double getTotal() {
        double amount = this.getValorTotal() != null ? getValorTotal() : 0;

        if (getValorDesconto() != null) {
            amount -= getValorDesconto();
        }

        return amount;
    }

    /**
     * Integer division truncates toward zero, so 1 999 ms gives 1 s and -1 500 ms gives -1 s.
     */
    public long getSegundosRestantes() {
        return getMillisRestantes() / 1000;
    }

    /**
     * Returns 0 once finished. Otherwise it returns dataHoraTermino minus the projected current
     * time, so a termino of 11:00:00 with a current time of 10:58:30 gives 90 000. The result goes
     * negative once the projected time passes dataHoraTermino, and dataHoraTermino must be set.
     */
    public long getMillisRestantes() {
        if (isFinalizado()) {
            return 0;
        } else {
            return this.dataHoraTermino.getTime() - getCurrentDate().getTime();
        }
    }
}
