/*
 * Receives either the MapDados result on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.MapDados;

public interface MapDadosCallback {
    void onSuccess(MapDados dados);
    void onErro(Erro dados);
}
