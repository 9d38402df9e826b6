/*
 * Holds only the server's message, null when none was given.
 */
package br.com.zensavel.evcharger.classes;

/**
 * Error body of the EV calls; an empty one stands for a failure without a server message.
 */
public class EvError {

    private String mensagem;

    public String getMensagem() {
        return mensagem;
    }
}
