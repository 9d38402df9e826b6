/*
 * Two constructors: the empty one fills a connection-failure message, the other takes the server's
 * code and text. toString joins both for display.
 */
package br.com.zensavel.onboarding.models;

/**
 * Error body of the onboarding calls. The defaults describe a connection failure, so an error
 * built without server data still shows a usable message.
 */
public class OnboardingError {
    private String codigo;
    private String descricao;

    public OnboardingError() {
        codigo = "Conexão falhou!";
        descricao = "Não foi possível obter dados. Por favor, verifique sua conexão e tente novamente.";
    }

    public OnboardingError(String codigo, String descricao) {
        this.codigo = codigo;
        this.descricao = descricao;
    }

    public String getCodigo() {
        return codigo;
    }

    public String getDescricao() {
        return descricao;
    }

    @Override
    public String toString() {
        // Description first, code in parentheses: description "D" and code "C" give "D (C)".
        return descricao + " (" + codigo + ")";
    }
}
