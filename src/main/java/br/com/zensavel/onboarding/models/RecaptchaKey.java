/*
 * Read-only sign-up settings; both flags are primitives, so an answer without them leaves them
 * false.
 */
package br.com.zensavel.onboarding.models;

/**
 * reCAPTCHA site key of the sign-up, whether a token is required, and whether the sign-up asks for
 * extra phones and plates.
 */
public class RecaptchaKey {
    private String key;
    private boolean enforce;
    private boolean requestPhonesAndPlates;

    public String getKey() {
        return key;
    }

    public boolean shouldEnforce() {
        return enforce;
    }

    public boolean shouldRequestPhonesAndPlates() {
        return requestPhonesAndPlates;
    }
}
