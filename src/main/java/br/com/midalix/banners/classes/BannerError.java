/*
 * Holds the code and message shown for a failed banner call. Gson fills the fields from the server
 * body, and the no-argument constructor's defaults remain for any field the body leaves out.
 */
package br.com.midalix.banners.classes;

/**
 * Error of a banner call: the server's JSON error body (Gson) or one built by the client.
 */
public class BannerError {
    private String codigo;
    private String mensagem;

    /**
     * Defaults describe a connection failure, so an error built without server data still shows a
     * usable message.
     */
    public BannerError() {
        codigo = "Conexão falhou!";
        mensagem = "Não foi possível obter dados. Por favor, verifique sua conexão e tente novamente.";
    }

    public String getCodigo() {
        return codigo;
    }

    public String getMensagem() {
        return mensagem;
    }

    /**
     * Only the message can be changed after construction; the code stays as built or as parsed.
     */
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
