/*
 * Read-only address of a CEP lookup; erro is a primitive, so an answer without that flag leaves it
 * false.
 */
package br.com.zensavel.onboarding.models;

/**
 * Address of a CEP in the ViaCEP form; erro is set when the CEP is unknown.
 */
public class CEP {
    private String logradouro;
    private String bairro;
    private String localidade;
    private String uf;
    private boolean erro;

    public String getLogradouro() {
        return logradouro;
    }

    public String getBairro() {
        return bairro;
    }

    public String getLocalidade() {
        return localidade;
    }

    public String getUf() {
        return uf;
    }

    public boolean isErro() {
        return erro;
    }
}
