/*
 * Returns a fetched RecaptchaKey, or a RecaptchaError, its own error type rather than
 * OnboardingError.
 */
package br.com.zensavel.onboarding.callbacks;

import br.com.zensavel.onboarding.models.RecaptchaError;
import br.com.zensavel.onboarding.models.RecaptchaKey;

public interface RecaptchaKeyCallback {
    void onSuccess(RecaptchaKey recaptchaKey);
    void onError(RecaptchaError recaptchaError);
}
