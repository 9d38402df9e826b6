/*
 * Receives either the TPU data on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.TPU;

public interface ConsultarTPUCallback {
    void onSuccess(TPU dados);
    void onErro(Erro dados);
}
