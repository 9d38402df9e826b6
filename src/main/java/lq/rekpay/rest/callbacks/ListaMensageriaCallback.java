/*
 * Result interface of the message list: onSuccess gets the list of Push entries, and onError gets
 * an Error instead.
 */
package lq.rekpay.rest.callbacks;

import java.util.ArrayList;

import lq.rekpay.classes.Push;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the customer's messages, or the error.
 */
public interface ListaMensageriaCallback {
    void onSuccess(ArrayList<Push> mensagens);
    void onError(Error error);
}
