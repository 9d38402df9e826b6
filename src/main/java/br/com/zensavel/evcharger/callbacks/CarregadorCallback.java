/*
 * Receives the charger from EvWS.carregador, or an EvError when the call fails.
 */
package br.com.zensavel.evcharger.callbacks;

import br.com.zensavel.evcharger.classes.Carregador;
import br.com.zensavel.evcharger.classes.EvError;

public interface CarregadorCallback {

    void onSuccess(Carregador carregador);

    void onError(EvError erro);
}
