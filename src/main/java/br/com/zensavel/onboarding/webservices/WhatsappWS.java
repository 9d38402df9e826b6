/*
 * Fetches the WhatsApp contact number. It posts the bare envelope to "docs/whatsapp" through
 * OnboardingWS.request and passes the parsed OnboardingWhatsapp, or an error from
 * OnboardingWS.erro, to the callback.
 */
package br.com.zensavel.onboarding.webservices;

import android.content.Context;

import br.com.zensavel.onboarding.callbacks.WhatsappCallback;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingWhatsapp;

/**
 * The WhatsApp number that hands out the confirmation code when the SMS does not arrive.
 */
public class WhatsappWS {

    public void whatsapp(Context context, String baseURL, int codigoDispositivo, String chave, final WhatsappCallback callback) {
        OnboardingWS.request(context, baseURL + "docs/whatsapp", OnboardingWS.envelope(codigoDispositivo, chave), response -> {
            OnboardingWhatsapp whatsapp;
            try {
                // A body that is not valid JSON for the model ends in the default error instead of
                // onSuccess.
                whatsapp = OnboardingWS.GSON.fromJson(response, OnboardingWhatsapp.class);
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(new OnboardingError());
                return;
            }
            callback.onSuccess(whatsapp);
        }, error -> callback.onError(OnboardingWS.erro(error, OnboardingError.class, new OnboardingError())));
    }
}
