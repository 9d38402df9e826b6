/*
 * Result interface of a receipt request: onSuccess gets a ComprovantePDF, and onError gets the
 * Error that describes the failure.
 */
package lq.rekpay.rest.callbacks;

import lq.rekpay.rest.models.ComprovantePDF;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the receipt of a movement, or the error.
 */
public interface GerarComprovantePDFCallback {
    void onSuccess(ComprovantePDF comprovantePDF);
    void onError(Error error);
}
