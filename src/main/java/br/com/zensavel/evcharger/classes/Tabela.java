/*
 * Read-only; recarga sends its tempo and valor back as the chosen table.
 */
package br.com.zensavel.evcharger.classes;

/**
 * A parking price of the park: minutes and value.
 */
public class Tabela {

    private Integer tempo;
    private Double valor;

    public Integer getTempo() {
        return tempo;
    }

    public Double getValor() {
        return valor;
    }
}
