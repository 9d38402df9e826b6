/*
 * A read-only, Serializable parking record with plate, ticket, issue, arrival and exit dates, box
 * description, value, status text, area and company. Only getters are declared, so a new TPU has
 * every field null. Writing it out also serializes its Area and Empresa.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

import java.io.Serializable;
import java.util.Date;

public class TPU implements Serializable {

    private Integer codigoEstacionamento;
    private String placa;
    private String nroTicket;
    private Date dataEmissao;
    private Date dataChegada;
    private Date dataSaida;
    private String descricaoBox;
    private Double valor;
    /**
     * The status is kept as free text, and nothing here restricts its values.
     */
    private String status;
    private Area area;
    private Empresa empresa;

    public Integer getCodigoEstacionamento() {
        return codigoEstacionamento;
    }

    public String getPlaca() {
        return placa;
    }

    public String getNroTicket() {
        return nroTicket;
    }

    public Date getDataEmissao() {
        return dataEmissao;
    }

    public Date getDataChegada() {
        return dataChegada;
    }

    public Date getDataSaida() {
        return dataSaida;
    }

    public String getDescricaoBox() {
        return descricaoBox;
    }

    public Double getValor() {
        return valor;
    }

    public String getStatus() {
        return status;
    }

    public Area getArea() {
        return area;
    }

    public Empresa getEmpresa() {
        return empresa;
    }

    public TPU() {
    }
}
