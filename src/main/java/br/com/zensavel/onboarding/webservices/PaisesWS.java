/*
 * Fetches the country list for the phone step. It posts the bare envelope to "docs/paises" through
 * OnboardingWS.request, parses the answer with the shared GSON and hands the list or an error
 * built by OnboardingWS.erro to the callback.
 */
package br.com.zensavel.onboarding.webservices;

import android.content.Context;

import br.com.zensavel.onboarding.callbacks.PaisesCallback;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingPais;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Countries the phone step offers (the first one is the default).
 */
public class PaisesWS {

    public void paises(Context context, String baseURL, int codigoDispositivo, String chave, final PaisesCallback callback) {
        OnboardingWS.request(context, baseURL + "docs/paises", OnboardingWS.envelope(codigoDispositivo, chave), response -> {
            ArrayList<OnboardingPais> paises;
            try {
                // The anonymous TypeToken keeps the element type, so Gson builds OnboardingPais
                // items rather than generic maps. A JSON object instead of an array throws and
                // becomes the default error.
                paises = OnboardingWS.GSON.fromJson(response, new TypeToken<ArrayList<OnboardingPais>>() {}.getType());
            } catch (Exception e) {
                e.printStackTrace();
                callback.onError(new OnboardingError());
                return;
            }
            callback.onSuccess(paises);
        }, error -> callback.onError(OnboardingWS.erro(error, OnboardingError.class, new OnboardingError())));
    }
}
