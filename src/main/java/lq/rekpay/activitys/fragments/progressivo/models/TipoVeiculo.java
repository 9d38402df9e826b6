/*
 * A mutable vehicle type record with an Integer code and a description, both null until set
 * through their setters.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

public class TipoVeiculo {

    private Integer codigoTipoVeiculo;
    private String descricao;
    public TipoVeiculo() {
    }

    public Integer getCodigoTipoVeiculo() {
        return codigoTipoVeiculo;
    }

    public void setCodigoTipoVeiculo(Integer codigoTipoVeiculo) {
        this.codigoTipoVeiculo = codigoTipoVeiculo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
