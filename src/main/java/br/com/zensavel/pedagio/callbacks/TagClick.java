/*
 * Lets the tag list hand a row's activate or edit tap back to its screen.
 */
package br.com.zensavel.pedagio.callbacks;

/** Row actions of the client's tag list; the argument is the row position. */
public interface TagClick {
    void ativar(int idTag);
    void editar(int idTag);
}
