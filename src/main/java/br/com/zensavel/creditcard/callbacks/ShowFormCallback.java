/*
 * Result sink for a card screen: CreditCardService calls one of these depending on how the screen
 * ended, with a card, the remaining cards or nothing.
 */
package br.com.zensavel.creditcard.callbacks;

import br.com.zensavel.creditcard.models.CreditCard;

import java.util.ArrayList;

/**
 * Outcome of a card screen opened by CreditCardService: a new, chosen or edited card, the cards
 * left after a removal, or nothing.
 */
public interface ShowFormCallback {
    void onSuccess(CreditCard card);
    void onCancel();
    void onRemove(ArrayList<CreditCard> cards);
}
