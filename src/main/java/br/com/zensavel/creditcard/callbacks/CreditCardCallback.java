/*
 * Callback for loading one card without a screen: onSuccess gets the card, possibly null, and
 * onError gets the Web Service error instead.
 */
package br.com.zensavel.creditcard.callbacks;

import br.com.zensavel.creditcard.models.CreditCard;

/**
 * Receives one card loaded without a screen (null when the client has none), or the error.
 */
public interface CreditCardCallback {
    void onSuccess(CreditCard card);
    void onError(br.com.zensavel.creditcard.ws.models.Error error);
}
