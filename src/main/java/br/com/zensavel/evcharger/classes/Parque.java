/*
 * Read-only prices and parking state of a park, filled from the charger answer; every field is
 * null when omitted.
 */
package br.com.zensavel.evcharger.classes;

/**
 * The park a charger stands in: its energy price, discount and price after discount, and whether
 * its paid (rotating) parking hours are running now.
 */
public class Parque {

    private String nome;
    private Preco preco;
    private Desconto desconto;
    private Double precoTotal;
    private Boolean emHorarioRotativo;

    public String getNome() {
        return nome;
    }

    public Preco getPreco() {
        return preco;
    }

    public Desconto getDesconto() {
        return desconto;
    }

    public Double getPrecoTotal() {
        return precoTotal;
    }

    public boolean emHorarioRotativo() {
        // A missing flag counts as false.
        return emHorarioRotativo != null && emHorarioRotativo;
    }
}
