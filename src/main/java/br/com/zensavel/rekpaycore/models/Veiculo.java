/*
 * Read-only vehicle record. Its fields are protected rather than private, so subclasses and
 * classes in the same package can set id, placa and apelido directly.
 */
package br.com.zensavel.rekpaycore.models;

import java.io.Serializable;

/**
 * A vehicle as the v1/veiculos call returns it; travels back to the caller in the "veiculo" extra.
 */
public class Veiculo implements Serializable {

    protected Integer id;
    protected String placa;
    protected String apelido;

    public Integer getId() {
        return id;
    }

    public String getPlaca() {
        return placa;
    }

    public String getApelido() {
        return apelido;
    }
}
