/*
 * Reports the client's plan tags as PlanoClienteTag entries, or the Error when the request fails.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Error;
import br.com.zensavel.pedagio.models.PlanoClienteTag;

import java.util.ArrayList;

public interface PlanoClienteTagCallback {
    void onSuccess(ArrayList<PlanoClienteTag> tags);
    void onError(Error error);
}
