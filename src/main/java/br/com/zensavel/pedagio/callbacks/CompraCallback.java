/*
 * Reports whether a purchase went through, with an Error when it did not.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Error;

public interface CompraCallback {
    void onSuccess();
    void onError(Error error);
}
