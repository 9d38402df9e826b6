/*
 * Receives the user's choice from the plate confirmation sheet: cancel or confirm.
 */
package br.com.zensavel.zapay.callbacks;

public interface ConfirmaPlacaCallback {
    void onCancelar();
    void onConfirmar();
}
