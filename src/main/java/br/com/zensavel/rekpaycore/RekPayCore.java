/*
 * Process-wide singleton that holds the web-service client plus the user's email and token, and
 * forwards vehicle additions to that client along with those credentials. init must run before
 * adicionarVeiculo, because coreWS stays null until then, and a later init replaces the client and
 * credentials. showErro is a shared helper that shows a titled message with a single close button.
 */
package br.com.zensavel.rekpaycore;

import android.app.AlertDialog;
import android.content.Context;

import br.com.zensavel.rekpaycore.callbacks.AddVeiculoCallback;
import br.com.zensavel.rekpaycore.classes.RekPayCoreWS;

public class RekPayCore {

    // Request Codes
    public static final int REQUEST_ADD_VEHICLE = 9901;

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static RekPayCore instance = new RekPayCore();

    private RekPayCoreWS coreWS;
    private String email;
    private String token;

    private RekPayCore() {}

    public static RekPayCore getInstance() {

        return instance;
    }

    public void init(String baseURL,
                     int codigoDispositivo,
                     String chave,
                     String email,
                     String token,
                     int origem) {

        this.coreWS = new RekPayCoreWS(baseURL,
                codigoDispositivo,
                chave,
                origem);

        this.email = email;
        this.token = token;
    }

    private String getEmail() {
        // Null and empty both become the empty string, so the web-service call never receives null
        // for email or token.
        return (email == null || email.isEmpty()) ? "" : email;
    }

    private String getToken() {
        return (token == null || token.isEmpty()) ? "" : token;
    }

    public void showErro(Context context, String title, String mensagem) {

        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(mensagem)
                .setNeutralButton("Fechar", null)
                .show();
    }

    public void adicionarVeiculo(Context context, String placa,
                                 String apelido, AddVeiculoCallback callback) {

        coreWS.adicionarVeiculo(context, getEmail(), getToken(), placa,
                apelido, callback);
    }
}
