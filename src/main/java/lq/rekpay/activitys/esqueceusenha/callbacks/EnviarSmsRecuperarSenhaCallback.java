/*
 * Receives the outcome of a request that returns no value: success, or an Error.
 */
package lq.rekpay.activitys.esqueceusenha.callbacks;

import lq.rekpay.rest.models.Error;

public interface EnviarSmsRecuperarSenhaCallback {
    void onSuccess();
    void onError(Error error);
}
