/*
 * Receives the adapter position of the list row the user tapped.
 */
package lq.rekpay.activitys.esqueceusenha.callbacks;

public interface ListSelectTelefones {
    void onPositionClicked(int position);
}
