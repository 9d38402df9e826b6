/*
 * Callback for an operation that yields one card, or an error instead.
 */
package br.com.zensavel.creditcard.ws.callbacks;

import br.com.zensavel.creditcard.ws.models.Card;

public interface CardCallback {
    void onSuccess(Card card);
    void onError(br.com.zensavel.creditcard.ws.models.Error error);
}
