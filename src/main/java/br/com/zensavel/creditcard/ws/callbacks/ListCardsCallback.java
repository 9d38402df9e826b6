/*
 * Callback for an operation that yields a list of cards, or an error instead. The error type is
 * fully qualified because a plain Error here would mean java.lang.Error.
 */
package br.com.zensavel.creditcard.ws.callbacks;

import br.com.zensavel.creditcard.ws.models.Card;

import java.util.ArrayList;

public interface ListCardsCallback {
    void onSuccess(ArrayList<Card> cards);
    void onError(br.com.zensavel.creditcard.ws.models.Error error);
}
