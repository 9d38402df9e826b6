/*
 * Holds the discount's kind and amount; tipoDesconto is meant to equal TIPO_PERCENTUAL or
 * TIPO_VALOR and is null when the server omits it.
 */
package br.com.zensavel.evcharger.classes;

/**
 * Discount on the kWh price, either a percentage or a fixed value.
 */
public class Desconto {

    public static final int TIPO_PERCENTUAL = 1;
    public static final int TIPO_VALOR = 2;

    private Integer tipoDesconto;
    private Double valor;

    public Integer getTipoDesconto() {
        return tipoDesconto;
    }

    public Double getValor() {
        return valor;
    }
}
