/*
 * Asks the server for the reCAPTCHA site key. The envelope gets a "dados" object holding origem
 * and plataforma and is posted to "docs/recaptcha" through OnboardingWS.request. The answer
 * reaches the callback as a RecaptchaKey, or as a RecaptchaError built by OnboardingWS.erro.
 */
package br.com.zensavel.onboarding.webservices;

import android.content.Context;

import br.com.zensavel.onboarding.callbacks.RecaptchaKeyCallback;
import br.com.zensavel.onboarding.models.RecaptchaError;
import br.com.zensavel.onboarding.models.RecaptchaKey;

import com.google.gson.JsonObject;

/**
 * The reCAPTCHA site key of the sign-up, for the app's origin and platform.
 */
public class RecaptchaWS {

    public void getKey(Context context, String baseURL, int codigoDispositivo, String chave, int origem, int plataforma, final RecaptchaKeyCallback callback) {
        JsonObject body = OnboardingWS.envelope(codigoDispositivo, chave);
        // Built by hand rather than from a model, so both values go out as JSON numbers under
        // exactly these names.
        JsonObject dados = new JsonObject();
        dados.addProperty("origem", origem);
        dados.addProperty("plataforma", plataforma);
        body.add("dados", dados);
        OnboardingWS.request(context, baseURL + "docs/recaptcha", body, response -> {
            RecaptchaKey key;
            try {
                key = OnboardingWS.GSON.fromJson(response, RecaptchaKey.class);
            } catch (Exception e) {
                e.printStackTrace();
                // Same fallback as the other calls, but typed as RecaptchaError, which is what
                // this callback takes.
                callback.onError(new RecaptchaError());
                return;
            }
            callback.onSuccess(key);
        }, error -> callback.onError(OnboardingWS.erro(error, RecaptchaError.class, new RecaptchaError())));
    }
}
