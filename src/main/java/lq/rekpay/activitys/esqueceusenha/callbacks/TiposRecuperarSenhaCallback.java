/*
 * Receives the outcome of a request: a list of TipoRecuperarSenha options on success, or an Error.
 */
package lq.rekpay.activitys.esqueceusenha.callbacks;

import java.util.List;

import lq.rekpay.activitys.esqueceusenha.model.TipoRecuperarSenha;
import lq.rekpay.rest.models.Error;

public interface TiposRecuperarSenhaCallback {
    void onSuccess(List<TipoRecuperarSenha> tipos);
    void onError(Error error);
}
