/*
 * Reports an OnboardingWhatsapp result on success, or an OnboardingError, following the same
 * success and error pair.
 */
package br.com.zensavel.onboarding.callbacks;

import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingWhatsapp;

public interface WhatsappCallback {
    void onSuccess(OnboardingWhatsapp whatsapp);
    void onError(OnboardingError onboardingError);
}
