/*
 * Stand-in for Google's reCAPTCHA Enterprise client (com.google.android.recaptcha), which is not served: a sign-in
 * service, replaced by a plain client that issues tokens of the form "<site key>:<action>:<random>", which the stub
 * backend checks (its own site key, the sign-up action, used once).
 */
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class Recaptcha {
    private Recaptcha() { }

    /** A client for the site key; fails without a key, as the real client does for a bad one. */
    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        if (siteKey == null || siteKey.isEmpty()) return Tasks.forException(new IllegalArgumentException("reCAPTCHA site key missing"));
        // Client and tokens come ready at once, with none of the real client's network calls.
        return Tasks.forResult(action -> Tasks.forResult(siteKey + ":" + action.getAction() + ":" + UUID.randomUUID()));
    }
}
