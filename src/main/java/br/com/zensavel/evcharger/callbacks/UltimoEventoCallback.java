/*
 * Receives a terminal's last event from EvWS.ultimoEvento, or an EvError on failure.
 */
package br.com.zensavel.evcharger.callbacks;

import br.com.zensavel.evcharger.classes.events.Event;
import br.com.zensavel.evcharger.classes.EvError;

public interface UltimoEventoCallback {

    void onSuccess(Event event);

    void onError(EvError erro);
}
