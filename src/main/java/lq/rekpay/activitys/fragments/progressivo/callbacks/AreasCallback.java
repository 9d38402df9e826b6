/*
 * Receives either a list of Area on success or an Erro describing the failure.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

import java.util.ArrayList;

import lq.rekpay.activitys.fragments.progressivo.models.Area;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;

public interface AreasCallback {
    void onSuccess(ArrayList<Area> dados);
    void onErro(Erro dados);
}
