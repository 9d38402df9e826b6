/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase:firebase-messaging, served, but its
 * registration token is issued by Google's servers through Google Play services and the project's google-services
 * setup, none of which can be had here): getToken() hands out a token made on this device, random, the same for the
 * life of the process.
 */
package com.google.firebase.messaging;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token;

    private FirebaseMessaging() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        token = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * This call always succeeds at once, whereas the real call can fail without Play services or
     * network.
     */
    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
