package br.com.zensavel.onboarding.models;

/**
 * Error of the reCAPTCHA key call: the same body (codigo, mensagem) and defaults as the credit
 * card module's Error.
 */
public class RecaptchaError extends br.com.zensavel.creditcard.ws.models.Error {
}
