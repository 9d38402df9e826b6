/*
 * Receives an operation's result: a ZapayConsulta on success, a ZapayError on failure.
 */
package br.com.zensavel.zapay.callbacks;

import br.com.zensavel.zapay.models.ZapayConsulta;
import br.com.zensavel.zapay.models.ZapayError;

public interface DebitoCallback {
    void onSuccess(ZapayConsulta consulta);
    void onError(ZapayError error);
}
