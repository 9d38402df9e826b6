/*
 * Stand-in for Firebase Crashlytics, a crash-reporting service whose servers (and the google-services setup it needs
 * to start) cannot be had here: the keys and non-fatal exceptions the app reports are kept as a local report and
 * written to the log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final Map<String, String> chaves = new ConcurrentHashMap<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only the String overload; the library also takes boolean, int, long, float and double
     * values.
     */
    public void setCustomKey(String key, String value) {
        chaves.put(key, String.valueOf(value));
    }

    public void recordException(Throwable throwable) {
        Log.w("Crashlytics", "non-fatal exception, keys " + chaves, throwable);
    }
}
