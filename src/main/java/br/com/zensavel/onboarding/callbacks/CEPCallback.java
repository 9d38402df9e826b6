/*
 * Delivers a CEP lookup result, or an OnboardingError when the lookup fails.
 */
package br.com.zensavel.onboarding.callbacks;

import br.com.zensavel.onboarding.models.CEP;
import br.com.zensavel.onboarding.models.OnboardingError;

public interface CEPCallback {
    void onSuccess(CEP cep);
    void onError(OnboardingError onboardingError);
}
