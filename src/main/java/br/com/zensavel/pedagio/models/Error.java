/*
 * Simple holder for a web-service failure: a code and a description, both null until set.
 */
package br.com.zensavel.pedagio.models;

/**
 * Error of the toll web services: the server's code and description, or an empty one when the
 * call got no answer.
 */
public class Error {

    private String codigo;
    private String descricao;

    /**
     * Leaves both fields null; callers fill them through the setters.
     */
    public Error() {
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }
}
