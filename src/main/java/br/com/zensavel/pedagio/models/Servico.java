/*
 * Read-only service entry inside a plan; getPedagioPre returns null when nothing filled it.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;

/**
 * A service included in a plan: its description, terms-of-use page and, for the prepaid toll
 * service, its tag limits.
 */
public class Servico implements Serializable {

    private String descricao, termoUso;
    private PedagioPre pedagioPre;

    public String getDescricao() {
        return descricao;
    }

    public String getTermoUso() {
        return termoUso;
    }

    public PedagioPre getPedagioPre() {
        return pedagioPre;
    }
}
