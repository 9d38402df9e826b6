/*
 * Gson model with two string fields; either can be null when the reply leaves it out, and
 * HelpDialog checks for that before using it.
 */
package lq.rekpay.rest.models;

/**
 * Reply of docs/contatos, the support contact data (Gson): the e-mail and phone the help dialog offers.
 */
public class DocContato {
    private String email;
    private String telefone;

    public String getEmail() {
        return email;
    }

    public String getTelefone() {
        return telefone;
    }
}
