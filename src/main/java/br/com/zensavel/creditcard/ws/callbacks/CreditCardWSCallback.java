/*
 * Callback for an operation that yields a text message, or an error instead.
 */
package br.com.zensavel.creditcard.ws.callbacks;

public interface CreditCardWSCallback {
    void onSuccess(String msg);
    void onError(br.com.zensavel.creditcard.ws.models.Error error);
}
