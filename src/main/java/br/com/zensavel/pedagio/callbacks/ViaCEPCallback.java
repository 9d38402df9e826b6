/*
 * Reports a postal-code lookup: the ViaCEP answer, or the Error when it fails.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Error;
import br.com.zensavel.pedagio.models.ViaCEP;

public interface ViaCEPCallback {
    void onSuccess(ViaCEP viaCEP);
    void onError(Error error);
}
