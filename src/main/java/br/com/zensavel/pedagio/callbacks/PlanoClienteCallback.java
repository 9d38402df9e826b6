/*
 * Reports the client's subscribed plans, one PlanoCliente per tag, or the Error of a failed
 * request.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Error;
import br.com.zensavel.pedagio.models.PlanoCliente;

import java.util.ArrayList;

public interface PlanoClienteCallback {
    void onSuccess(ArrayList<PlanoCliente> planos);
    void onError(Error error);
}
