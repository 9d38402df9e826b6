/*
 * Reports the result of fetching the client's cards: the list on success, or an Error otherwise.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Cartao;
import br.com.zensavel.pedagio.models.Error;

import java.util.ArrayList;

public interface CartoesCallback {
    void onSuccess(ArrayList<Cartao> cartoes);
    void onError(Error error);
}
