/*
 * Receives the statement rows from EvWS.extrato, or an EvError when the call fails.
 */
package br.com.zensavel.evcharger.callbacks;

import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.ExtratoItem;

import java.util.ArrayList;

public interface ExtratoCallback {

    void onSuccess(ArrayList<ExtratoItem> items);

    void onError(EvError erro);
}
