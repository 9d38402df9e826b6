/*
 * Read-only number and message pair, as received.
 */
package br.com.zensavel.onboarding.models;

/**
 * The WhatsApp number that hands out the confirmation code, and the message to send it.
 */
public class OnboardingWhatsapp {
    private String telefone;
    private String mensagem;

    public String getTelefone() {
        return telefone;
    }

    public String getMensagem() {
        return mensagem;
    }
}
