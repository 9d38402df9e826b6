/*
 * Shared by starting, stopping and reading a charge in EvWS; one of the two is called.
 */
package br.com.zensavel.evcharger.callbacks;

import br.com.zensavel.evcharger.classes.Recarga;
import br.com.zensavel.evcharger.classes.EvError;

public interface RecargaCallback {

    void onSuccess(Recarga recarga);

    void onError(EvError erro);
}
