/*
 * Serializable record of one price entry: a description, a value per kWh and the date the price
 * starts, each read and set through its own getter and setter, with no derived values.
 */
package br.com.zensavel.evcharger.classes;

import java.io.Serializable;
import java.util.Date;

public class Preco implements Serializable {

    private Date dataInicio;
    private String descricao;
    private Double valorKwh;

    public Preco() {
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Double getValorKwh() {
        return valorKwh;
    }

    public void setValorKwh(Double valorKwh) {
        this.valorKwh = valorKwh;
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date dataInicio) {
        this.dataInicio = dataInicio;
    }


}
