/*
 * Read-only coupon record: it has no setters and no constructor arguments, so its values are only
 * those filled in from outside the class.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;
import java.util.Date;

/**
 * A discount coupon accepted by the server for a plan purchase; it applies only when a tag's
 * top-up lies between the minimum and maximum transaction values (see PedagioCompra.validaCupom).
 */
public class Cupom implements Serializable {

    private Integer id;
    private String cupom, msg, tipoValor;
    private Date dataInicio, dataTermino;
    /**
     * These are boxed types, so each stays null when no value was filled in, and unboxing one
     * without a check can throw.
     */
    private Double valor, valorMinimoTransacao, valorMaximoTransacao;

    public Integer getId() {
        return id;
    }

    public String getCupom() {
        return cupom;
    }

    public String getMsg() {
        return msg;
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public Date getDataTermino() {
        return dataTermino;
    }

    public String getTipoValor() {
        return tipoValor;
    }

    public Double getValor() {
        return valor;
    }

    public Double getValorMinimoTransacao() {
        return valorMinimoTransacao;
    }

    public Double getValorMaximoTransacao() {
        return valorMaximoTransacao;
    }
}
