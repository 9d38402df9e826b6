/*
 * Reports an onboarding request's outcome: an OnboardingResponse on success, otherwise an
 * OnboardingError.
 */
package br.com.zensavel.onboarding.callbacks;

import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingResponse;

public interface OnboardingCallback {
    void onSuccess(OnboardingResponse onboardingResponse);
    void onError(OnboardingError onboardingError);
}
