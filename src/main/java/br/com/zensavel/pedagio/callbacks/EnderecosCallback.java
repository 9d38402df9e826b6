/*
 * Reports the client's addresses when the request succeeds, otherwise the Error it produced.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Endereco;
import br.com.zensavel.pedagio.models.Error;

import java.util.ArrayList;

public interface EnderecosCallback {
    void onSuccess(ArrayList<Endereco> enderecos);
    void onError(Error error);
}
