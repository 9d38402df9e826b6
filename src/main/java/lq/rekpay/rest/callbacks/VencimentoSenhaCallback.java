/*
 * Result interface of the password expiry query: a VencimentoSenha on success, or an Error on
 * failure.
 */
package lq.rekpay.rest.callbacks;

import lq.rekpay.rest.models.VencimentoSenha;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the password expiry status, or the error.
 */
public interface VencimentoSenhaCallback {
    void onSuccess(VencimentoSenha vencimentoSenha);
    void onError(Error error);
}
