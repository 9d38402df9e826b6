/*
 * Callback with one no-argument method for each outcome, confirm and cancel.
 */
package lq.rekpay.activitys.fragments.progressivo.callbacks;

public interface ConfirmacaoCallback {
    void onConfirmar();
    void onCancelar();
}
