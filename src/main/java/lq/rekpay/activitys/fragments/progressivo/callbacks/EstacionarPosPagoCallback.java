/*
 * Receives either the EstacionamentoPosPago result on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;

public interface EstacionarPosPagoCallback {
    void onSuccess(EstacionamentoPosPago dados);
    void onErro(Erro dados);
}
