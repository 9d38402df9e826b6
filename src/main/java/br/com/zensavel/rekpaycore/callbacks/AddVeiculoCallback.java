/*
 * Reports the outcome of adding a vehicle: the parsed Veiculo, or an Error.
 */
package br.com.zensavel.rekpaycore.callbacks;

import br.com.zensavel.rekpaycore.models.Veiculo;

public interface AddVeiculoCallback {

    void onSuccess(Veiculo veiculo);
    void onError(br.com.zensavel.rekpaycore.models.Error error);
}
