/*
 * Subscription record that links a Plano, a top-up value, a Cartao and a PlanoClienteTag. Only the
 * top-up value and the card have setters, so editing a subscription means changing those two on an
 * existing object.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;

/**
 * A plan the client subscribed to for one tag: the plan, the automatic top-up value, the card it
 * is charged to and the tag (plate) it belongs to.
 */
public class PlanoCliente implements Serializable {

    private Integer id;
    private Plano plano;
    /**
     * Boxed, so it is null when no top-up value was given.
     */
    private Double valorRecarga;
    private Cartao clienteCartao;
    private PlanoClienteTag clientePlanoTags;

    public Integer getId() {
        return id;
    }

    public Plano getPlano() {
        return plano;
    }

    public Double getValorRecarga() {
        return valorRecarga;
    }

    public void setValorRecarga(Double valorRecarga) {
        this.valorRecarga = valorRecarga;
    }

    public Cartao getClienteCartao() {
        return clienteCartao;
    }

    public void setClienteCartao(Cartao clienteCartao) {
        this.clienteCartao = clienteCartao;
    }

    public PlanoClienteTag getClientePlanoTags() {
        return clientePlanoTags;
    }
}
