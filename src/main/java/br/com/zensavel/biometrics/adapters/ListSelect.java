/*
 * Listener that receives the adapter position of a tapped user row.
 */
package br.com.zensavel.biometrics.adapters;

public interface ListSelect {
    public void onPositionClicked(int position);
}
