/*
 * Delivers the fetched country list, or an OnboardingError whose description the country picker
 * shows its user.
 */
package br.com.zensavel.onboarding.callbacks;

import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingPais;

import java.util.ArrayList;

public interface PaisesCallback {
    void onSuccess(ArrayList<OnboardingPais> paises);
    void onError(OnboardingError onboardingError);
}
