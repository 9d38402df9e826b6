/*
 * Receives a list of ZapayPedido on success, or a ZapayError on failure.
 */
package br.com.zensavel.zapay.callbacks;

import br.com.zensavel.zapay.models.ZapayError;
import br.com.zensavel.zapay.models.ZapayPedido;

import java.util.ArrayList;

public interface PedidosCallback {
    void onSuccess(ArrayList<ZapayPedido> pedidos);
    void onError(ZapayError error);
}
