/*
 * Callback for loading the client's card list without a screen: onSuccess gets the list, and
 * onError gets the Web Service error instead.
 */
package br.com.zensavel.creditcard.callbacks;

import br.com.zensavel.creditcard.models.CreditCard;

import java.util.ArrayList;

/**
 * Receives the client's cards loaded without a screen, or the error.
 */
public interface CreditCardListCallback {
    void onSuccess(ArrayList<CreditCard> cards);
    void onError(br.com.zensavel.creditcard.ws.models.Error error);
}
