/*
 * Result interface of the support contact request: onSuccess gets the parsed DocContato, and
 * onError gets an Error instead.
 */
package lq.rekpay.rest.callbacks;

import lq.rekpay.rest.models.DocContato;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the support contact data, or the error.
 */
public interface DocContatoCallback {
    void onSuccess(DocContato contato);
    void onError(Error error);
}
