/*
 * Holds the connection settings that every web-service class reads. These are the base URL, the
 * values CreditCardWS sends as request headers (device code, key, email, token), and the origin
 * and company code that AddCardWS puts in its request body. All fields except the company code are
 * fixed at construction.
 */
package br.com.zensavel.creditcard.ws;

import java.io.Serializable;

public class ConfigWS implements Serializable {

    private String baseURL;
    private int codigoDispositivo;
    private String chave;
    private int origem;
    private String email;
    private String token;

    /**
     * Defaults to 1 when setCodigoEmpresa is never called, and is sent as "empresa" when a card is
     * added.
     */
    private int codigoEmpresa = 1;

    public ConfigWS(String baseURL, int codigoDispositivo, String chave, int origem, String email, String token) {
        this.baseURL = baseURL;
        this.codigoDispositivo = codigoDispositivo;
        this.chave = chave;
        this.origem = origem;
        this.email = email;
        this.token = token;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public int getCodigoDispositivo() {
        return codigoDispositivo;
    }

    public String getChave() {
        return chave;
    }

    public int getOrigem() {
        return origem;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public int getCodigoEmpresa() {
        return codigoEmpresa;
    }

    public void setCodigoEmpresa(int codigoEmpresa) {
        this.codigoEmpresa = codigoEmpresa;
    }
}
