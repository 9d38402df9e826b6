/*
 * Connects the biometrics library's password check to the app's server. The dialog calls
 * checkEmailPassword, which sends the credentials and the session token from preferences through
 * ClienteWS, then turns the typed reply into the library's plain success signal or error message.
 * The activity given to the constructor supplies the resources, preferences and request context.
 */
package lq.rekpay.utils;

import androidx.fragment.app.FragmentActivity;

import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.BiometricsBackendInterface;
import br.com.zensavel.biometrics.callbacks.CheckEmailPasswordCallback;

import lq.rekpay.R;
import lq.rekpay.classes.Cliente;
import lq.rekpay.rest.ClienteWS;
import lq.rekpay.rest.callbacks.ValidarEmailSenhaCallback;
import lq.rekpay.rest.models.Error;
import lq.rekpay.rest.models.InformacoesPessoais;

/**
 * The app's backend of the biometrics on/off dialog: the password typed there is checked for the logged-in client
 * with ClienteWS.validarEmailSenha. mostrarToggle opens the dialog from the side menu.
 */
public class BiometriaBackend implements BiometricsBackendInterface {

    /** origem of the app's calls */
    private static final int ORIGEM = 7;

    private final FragmentActivity activity;

    public BiometriaBackend(FragmentActivity activity) {
        this.activity = activity;
    }

    public static void mostrarToggle(FragmentActivity activity) {
        // The dialog is labelled with the e-mail and name that Cliente.getCliente returns for this
        // activity.
        Cliente cliente = new Cliente().getCliente(activity);
        Biometrics.getInstance().showToggleDialog(activity.getSupportFragmentManager(), cliente.getEmail(), cliente.getNome(), new BiometriaBackend(activity));
    }

    @Override
    public void checkEmailPassword(String email, String password, final CheckEmailPasswordCallback callback) {
        // Each check creates a new ClienteWS, configured from the same string and integer
        // resources as the app's other REST clients.
        new ClienteWS(activity.getString(R.string.ws_base_url), activity.getResources().getInteger(R.integer.ws_codigo_dispositivo), activity.getString(R.string.ws_chave))
                .validarEmailSenha(activity, ORIGEM, email, password, new Cliente().getPreferencia("token", activity), new ValidarEmailSenhaCallback() {
                    @Override
                    public void onSuccess(InformacoesPessoais informacoesPessoais) {
                        // The customer data is discarded; the library only needs the success
                        // signal.
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(Error error) {
                        // A null error is replaced by a default Error, so the library always
                        // receives a message (the connection-failure text) and never null.
                        callback.onError((error == null ? new Error() : error).getMensagem());
                    }
                });
    }
}
