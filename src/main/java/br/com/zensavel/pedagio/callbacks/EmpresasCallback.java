/*
 * Reports the companies loaded for the client, or the Error when loading failed.
 */
package br.com.zensavel.pedagio.callbacks;

import br.com.zensavel.pedagio.models.Empresa;
import br.com.zensavel.pedagio.models.Error;

import java.util.ArrayList;

public interface EmpresasCallback {
    void onSuccess(ArrayList<Empresa> empresas);
    void onError(Error error);
}
