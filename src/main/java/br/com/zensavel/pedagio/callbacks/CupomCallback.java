/*
 * Reports a coupon lookup: the accepted Cupom, or the Error that refused it.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Cupom;
import br.com.zensavel.pedagio.models.Error;

public interface CupomCallback {
    void onSuccess(Cupom cupom);
    void onError(Error error);
}
