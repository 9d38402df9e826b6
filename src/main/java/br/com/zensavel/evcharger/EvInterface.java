/*
 * Contract for opening the waiting and status screens of a charge, identified by its identifier.
 */
package br.com.zensavel.evcharger;

public interface EvInterface {

    void evShowWaiting(String identificadorRecarga);
    void evShowStatus(String identificadorRecarga);

}
