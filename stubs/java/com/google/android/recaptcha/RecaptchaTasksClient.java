/* Stand-in for the reCAPTCHA client interface (library not served): runs an action and answers with its token. */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

public interface RecaptchaTasksClient {
    Task<String> executeTask(RecaptchaAction action);
}
