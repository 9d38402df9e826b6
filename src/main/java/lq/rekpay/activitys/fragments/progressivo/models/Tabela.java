/*
 * A mutable row of a price table: a code, a time amount with its text description, a value, and
 * Integer references to an area and a vehicle type, each null until set.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

public class Tabela {
    private Integer codigoTabela;
    /**
     * The numeric time is kept apart from descricaoTempo, its display text, and nothing here keeps
     * the two consistent.
     */
    private Integer tempo;
    /**
     * A boxed Double, so an unset value is null rather than 0.0, and callers must check before
     * unboxing.
     */
    private Double valor;
    private String descricaoTempo;
    private Integer area;
    private Integer tipoVeiculo;

    public Integer getCodigoTabela() {
        return codigoTabela;
    }

    public void setCodigoTabela(Integer codigoTabela) {
        this.codigoTabela = codigoTabela;
    }

    public Integer getTempo() {
        return tempo;
    }

    public void setTempo(Integer tempo) {
        this.tempo = tempo;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getDescricaoTempo() {
        return descricaoTempo;
    }

    public void setDescricaoTempo(String descricaoTempo) {
        this.descricaoTempo = descricaoTempo;
    }

    public Integer getArea() {
        return area;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public Integer getTipoVeiculo() {
        return tipoVeiculo;
    }

    public void setTipoVeiculo(Integer tipoVeiculo) {
        this.tipoVeiculo = tipoVeiculo;
    }
}
