/*
 * Read-only error holder whose only content is the message text, which is null when absent.
 */
package br.com.zensavel.rekpaycore.models;

/**
 * Error body of the v1 calls; an empty one stands for a failure without a server message.
 */
public class Error {

    private String mensagem;

    public String getMensagem() {
        return mensagem;
    }
}
