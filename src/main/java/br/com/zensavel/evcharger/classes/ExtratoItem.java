/*
 * Holds one entry of a charging history: session times, charger and park names, status code,
 * vehicle id, amounts and total minutes, filled through setters and read through getters. The
 * derived getters turn these raw values into display values: a formatted start date, a status
 * label from the Recarga status codes, an hours:minutes duration and a net amount with any
 * discount subtracted. Every field type here is itself serializable, so the whole object can be
 * serialized.
 */
package br.com.zensavel.evcharger.classes;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ExtratoItem implements Serializable {

    private Date dataHoraAtual;
    private Date dataHoraInicio;
    private Date dataHoraTermino;
    private String identificadorCarregamento;
    private Double valorTotal;
    private Double valorDesconto;
    private Integer tempoTotalMinutos;
    private Integer statusId;
    private String carregadorNome;
    private String statusDescricao;
    private Integer veiculoId;
    private String parqueNome;

    public ExtratoItem() {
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

    public Date getDataHoraAtual() {
        return dataHoraAtual;
    }

    public void setDataHoraAtual(Date dataHoraAtual) {
        this.dataHoraAtual = dataHoraAtual;
    }

    public Integer getVeiculoId() {
        return veiculoId;
    }

    public void setVeiculoId(Integer veiculoId) {
        this.veiculoId = veiculoId;
    }

    public Integer getTempoTotalMinutos() {
        return tempoTotalMinutos;
    }

    public void setTempoTotalMinutos(Integer tempoTotalMinutos) {
        this.tempoTotalMinutos = tempoTotalMinutos;
    }

    public Double getValorTotal() {
        return valorTotal;
    }

    public void setValorTotal(Double valorTotal) {
        this.valorTotal = valorTotal;
    }

    public Double getValorDesconto() {
        return valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public String getCarregadorNome() {
        return carregadorNome;
    }

    public void setCarregadorNome(String carregadorNome) {
        this.carregadorNome = carregadorNome;
    }

    public String getStatusDescricao() {
        return statusDescricao;
    }

    public void setStatusDescricao(String statusDescricao) {
        this.statusDescricao = statusDescricao;
    }

    public String getParqueNome() {
        return parqueNome;
    }

    public void setParqueNome(String parqueNome) {
        this.parqueNome = parqueNome;
    }

    /**
     * Formats dataHoraInicio with the given SimpleDateFormat pattern, building a new formatter on
     * each call. Any failure, such as an invalid pattern or an unset start date, is caught, its
     * stack trace printed, and an empty string returned instead.
     */
    public String getDataHoraInicioFormatada(String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(this.dataHoraInicio);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Compares against Recarga.FINALIZADO (99). statusId is unboxed for the comparison, so it must
     * be set before calling.
     */
    public boolean isFinalizado() {
        return this.statusId == Recarga.FINALIZADO;
    }

    /**
     * Maps each Recarga status code to its Portuguese label, so 4 gives "Suspenso (EVSE)" and 99
     * gives "Finalizado". statusId is unboxed at each comparison and so must not be null.
     */
    public String getStatusText() {
        if (this.statusId == Recarga.DISPONIVEL) {
            return "Disponível";
        } else if (this.statusId == Recarga.PREPARANDO) {
            return "Preparando";
        } else if (this.statusId == Recarga.CARREGANDO) {
            return "Carregando";
        } else if (this.statusId == Recarga.EVSE_SUSPENSO) {
            return "Suspenso (EVSE)";
        } else if (this.statusId == Recarga.EV_SUSPENSO) {
            return "Suspenso (EV)";
        } else if (this.statusId == Recarga.FINALIZANDO) {
            return "Finalizando";
        } else if (this.statusId == Recarga.RESERVADO) {
            return "Reservado";
        } else if (this.statusId == Recarga.NAO_DISPONIVEL) {
            return "Não disponível";
        } else if (this.statusId == Recarga.COM_DEFEITO) {
            return "Com defeito";
        } else if (this.statusId == Recarga.FINALIZADO) {
            return "Finalizado";
        }

        // Any code outside the ten known ones, such as 0 or 10, falls through to this placeholder.
        return "N/A";

    }

    /**
     * Splits tempoTotalMinutos into hours and minutes, each zero-padded to at least two digits.
     * For example, 135 gives 02:15, and 6000 gives 100:00 because hours have no upper bound.
     * tempoTotalMinutos must be set, since it is unboxed.
     */
    public String getTempoTotalFormatado() {
        int hour = this.tempoTotalMinutos / 60;
        int minutes = tempoTotalMinutos % 60;
        return String.format("%02d:%02d", hour, minutes);
    }

    /**
     * A missing valorTotal counts as 0 and a missing valorDesconto subtracts nothing. So a total
     * of 30.0 with a discount of 5.0 gives 25.0, and a row with neither gives 0.0.
     */
    public double getTotal() {
        double amount = getValorTotal() != null ? getValorTotal() : 0;

        if (getValorDesconto() != null) {
            amount -= getValorDesconto();
        }

        return amount;
    }

}
