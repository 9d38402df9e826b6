/*
 * Receives the time limit from EvWS.tempoLimite, or an EvError when the call fails.
 */
package br.com.zensavel.evcharger.callbacks;

import br.com.zensavel.evcharger.classes.HorarioLimite;
import br.com.zensavel.evcharger.classes.EvError;

public interface HorarioLimiteCallback {

    void onSuccess(HorarioLimite horarioLimite);

    void onError(EvError erro);
}
