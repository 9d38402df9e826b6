/*
 * Read-only view of a company's balance data; its values are filled in from outside, and each
 * getter returns a boxed value or object that may be null.
 */
package br.com.zensavel.pedagio.models;

/**
 * A company (city) as the toll services see it: the client's balance there, whether that balance
 * is shared, and its service-point address.
 */
public class Empresa {

    private Boolean compartilhaSaldo;
    private Double saldo;
    private Endereco endereco;

    public Boolean getCompartilhaSaldo() {
        return compartilhaSaldo;
    }

    public Double getSaldo() {
        return saldo;
    }

    public Endereco getEndereco() {
        return endereco;
    }
}
