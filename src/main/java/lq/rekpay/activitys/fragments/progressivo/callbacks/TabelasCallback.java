/*
 * Receives either the Tabelas result on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.Tabelas;

public interface TabelasCallback {
    void onSuccess(Tabelas dados);
    void onErro(Erro dados);
}
