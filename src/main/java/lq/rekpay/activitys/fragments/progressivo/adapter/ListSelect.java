/*
 * Receives the adapter position of a tapped row from this package's adapters.
 */
package lq.rekpay.activitys.fragments.progressivo.adapter;

public interface ListSelect {
    void onPositionClicked(int position);
}
