/*
 * A mutable holder for a box record: an Integer code, a description, and Integer references to a
 * quadra, an area and a vehicle type, each null until set.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

public class Box {

    /**
     * Boxed Integer fields let an absent value stay null instead of defaulting to 0.
     */
    private Integer codigoBox;
    private String descricao;
    private Integer quadra;
    private Integer area;
    private Integer tipoVeiculo;
    public Box() {
    }

    public Integer getCodigoBox() {
        return codigoBox;
    }

    public void setCodigoBox(Integer codigoBox) {
        this.codigoBox = codigoBox;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getQuadra() {
        return quadra;
    }

    public void setQuadra(Integer quadra) {
        this.quadra = quadra;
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
