/*
 * Address record that screens fill field by field through its setters. Only codigoEndereco has no
 * setter, so it holds whatever identifier came with the record and stays null on an address built
 * in the app.
 */
package br.com.zensavel.pedagio.models;

import java.io.Serializable;

/**
 * A client's address (delivery or contact) or a service point's address; tipo "e" marks a
 * delivery address saved by the app.
 */
public class Endereco implements Serializable {

    private Integer codigoEndereco;
    /**
     * All parts are plain strings with no format checks here, so cep and estado are stored exactly
     * as given.
     */
    private String logradouro, numero, complemento, bairro, cidade, estado, cep, tipo;

    public Integer getCodigoEndereco() {
        return codigoEndereco;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getTipo() {
        return tipo;
    }

    /**
     * Any string is accepted; nothing here restricts tipo to "e" or to any other value.
     */
    public void setTipo(String tipo) {
        this.tipo = tipo;
    }
}
