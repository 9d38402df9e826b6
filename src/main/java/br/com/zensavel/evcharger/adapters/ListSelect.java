package br.com.zensavel.evcharger.adapters;

/**
 * Interface to select position from adapter.
 */

public interface ListSelect {

    /**
     * Receives the adapter position, which may be -1.
     */
    void onPositionClicked(int position);

} // ListSelect
