/* Stand-in for the reCAPTCHA action names (library not served). */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    /**
     * Only SIGNUP here; the library also offers LOGIN and custom actions.
     */
    public static final RecaptchaAction SIGNUP = new RecaptchaAction("signup");

    private final String action;

    private RecaptchaAction(String action) { this.action = action; }

    public String getAction() { return action; }
}
