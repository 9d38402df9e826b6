/*
 * Tap events of the sectioned card list, giving the section index and the position within that
 * section.
 */
package br.com.zensavel.creditcard.callbacks;

/**
 * Taps on a row of the sectioned card list: its edit icon or the row itself.
 */
public interface CreditCardListClickListener {
    void edit(int section, int position);
    void select(int section, int position);
}
