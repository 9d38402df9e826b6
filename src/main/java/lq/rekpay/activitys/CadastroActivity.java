/*
 * Starts sign-up by handing over to the onboarding module and closing itself at once. It
 * configures the module with the app's web base URL, device code, key, origin and the sign-up
 * terms page. It then clears any earlier attempt, passes along an e-mail from the intent extra
 * "email" (null when absent) and opens the module's sign-up screen.
 */
package lq.rekpay.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.onboarding.Onboarding;
import lq.rekpay.R;

/**
 * Sign-up entry of the app (the login screen's "cadastre-se", and EsqueceuSenhaActivity with the
 * unknown "email"): hands over to the onboarding module's sign-up, set up from the app's web
 * setting, with the e-mail filled in when one is given.
 */
public class CadastroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same base URL also builds the terms address, base URL plus "docs/termos_cadastro".
        String baseURL = getString(R.string.ws_base_url);
        // Origin 7 is the app's, as EsqueceuSenhaWS sends it.
        Onboarding.getInstance().init(baseURL, getResources().getInteger(R.integer.ws_codigo_dispositivo),
                getString(R.string.ws_chave), 7, baseURL + "docs/termos_cadastro");
        // a sign-up starts afresh: no phones or plates of an earlier attempt
        Onboarding.getInstance().reset();
        // The e-mail extra is optional: a launch without it passes null.
        Onboarding.getInstance().setFbGoogleEmail(getIntent().getStringExtra("email"));
        Onboarding.getInstance().showCadastro(this);
        // Finishing right after showCadastro leaves only the module's screen on the stack, so
        // going back does not return to this empty activity.
        finish();
    }
}
