/*
 * Result interface used by both survey calls of PesquisaWS: a Resposta on success, or an Error.
 */
package lq.rekpay.rest.callbacks;

import lq.rekpay.classes.Resposta;
import lq.rekpay.rest.models.Error;

/**
 * Delivers the survey's question with its suggestions, or the stored answer; or the error.
 */
public interface RespostaCallback {
    void onSuccess(Resposta resposta);
    void onError(Error error);
}
