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
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (callbacks of worker threads and Volley land there), at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
    }
}
