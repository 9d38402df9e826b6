/*
 * Callback the list adapters use to report a tapped row's position.
 */
package br.com.zensavel.onboarding.adapters;

public interface ListSelect {
    void onPositionClicked(int position);
}
