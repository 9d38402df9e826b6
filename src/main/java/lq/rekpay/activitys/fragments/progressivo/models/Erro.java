/*
 * Carries the code and message that callers pass to showErro. The no-argument constructor sets
 * connection-failure defaults. Gson parsing overwrites only the fields present in the reply, so a
 * partial body keeps the defaults for the rest.
 */
package lq.rekpay.activitys.fragments.progressivo.models;

/**
 * Error body of the v1 endpoints, parsed with Gson; built empty when there is no server reply.
 */
public class Erro {
    private String codigo;
    private String mensagem;

    /**
     * Defaults describe a connection failure, so an error built without server data still shows a
     * usable message.
     */
    public Erro(){
        codigo = "Conexão falhou!";
        mensagem = "Não foi possível obter dados. Por favor, verifique sua conexão e tente novamente.";
    }

    public String getCodigo() {
        return codigo;
    }

    public String getMensagem() {
        return mensagem;
    }
}
