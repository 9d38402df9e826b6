/*
 * Callback through which PlanosAdapter reports the plan whose subscribe button was pressed.
 */
package br.com.zensavel.pedagio.adapters;

import br.com.zensavel.pedagio.models.Plano;

public interface PlanosAdapterCallback {
    public void onClickCallback(Plano plano);
}
