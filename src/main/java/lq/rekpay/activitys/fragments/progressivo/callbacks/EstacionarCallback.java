/*
 * Receives either the Estacionamento result on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.Estacionamento;

public interface EstacionarCallback {
    void onSuccess(Estacionamento dados);
    void onErro(Erro dados);
}
