/*
 * Receives either the Box data on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import lq.rekpay.activitys.fragments.progressivo.models.Box;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;

public interface BoxCallback {
    void onSuccess(Box dados);
    void onErro(Erro dados);
}
