/*
 * Wraps the echoed form under the key dados; getDados is null if it is absent.
 */
package br.com.zensavel.onboarding.models;

/**
 * Answer of the pre-registration and registration calls: the form as the server holds it.
 */
public class OnboardingResponse {
    private OnboardingData dados;

    public OnboardingData getDados() {
        return dados;
    }
}
