/*
 * Receives the outcome of a request: a list of TelefonePessoa on success, or an Error.
 */
package lq.rekpay.activitys.esqueceusenha.callbacks;

import java.util.ArrayList;

import lq.rekpay.activitys.esqueceusenha.model.TelefonePessoa;
import lq.rekpay.rest.models.Error;

public interface BuscarTelefonesCpfCnpjCallback {
    void onSuccess(ArrayList<TelefonePessoa> telefones);
    void onError(Error error);
}
