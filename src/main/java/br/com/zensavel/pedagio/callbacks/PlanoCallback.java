/*
 * Reports a list of Plano on success, or the Error of a failed request.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Error;
import br.com.zensavel.pedagio.models.Plano;

import java.util.ArrayList;

public interface PlanoCallback {
    void onSuccess(ArrayList<Plano> planos);
    void onError(Error error);
}
