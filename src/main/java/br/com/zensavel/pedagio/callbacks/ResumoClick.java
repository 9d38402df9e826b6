/*
 * Lets the purchase summary hand each row's edit or remove tap back to its screen.
 */
package br.com.zensavel.pedagio.callbacks;

/** Row actions of the purchase summary; the argument is the tag's position in the purchase. */
public interface ResumoClick {
    void onEdit(int idTag);
    void onRemove(int idTag);
}
