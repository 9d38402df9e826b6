/*
 * Callback through which a list row reports the adapter position the user tapped.
 */
package br.com.zensavel.zapay.adapters;

public interface ListSelect {
    void onPositionClicked(int position);
}
