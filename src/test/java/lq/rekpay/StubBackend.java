/*
 * Test helpers shared by the activity tests: they start the stub server, clear the app's static
 * singletons between tests by reflection, and poll the main looper until an asynchronous result is
 * in. Tests call novoProcesso and start in their setup, then waitFor after each action whose
 * outcome arrives on a callback.
 */
package lq.rekpay;

import android.os.Looper;

import org.robolectric.Shadows;

import stub.StubServer;

/** Test helper: the stub backend of stubs/server, started once per test JVM, and a wait for Volley/worker callbacks. */
public final class StubBackend {
    private StubBackend() { }

    public static StubServer start() {
        try {
            return StubServer.start();
        } catch (java.io.IOException e) {
            // The IOException is wrapped unchecked so callers, field initialisers included, need
            // no throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Forgets what an earlier test's app left in process-wide singletons (the local database helper, the session),
     * as a new process of the app would start without them; Robolectric gives each test a new app.
     */
    public static void novoProcesso() {
        try {
            for (String[] f : new String[][]{{"lq.rekpay.utils.DatabaseHelper", "helper"}, {"lq.rekpay.utils.Sessao", "session"}}) {
                java.lang.reflect.Field campo = Class.forName(f[0]).getDeclaredField(f[1]);
                campo.setAccessible(true);
                // Static field, so the target is null; a missing class or field throws at once
                // rather than leaving stale state behind.
                campo.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (callbacks of worker threads and Volley land there), at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Idling runs every task queued on the main looper so far; the short sleep gives
            // worker threads time to post more before the next check.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
