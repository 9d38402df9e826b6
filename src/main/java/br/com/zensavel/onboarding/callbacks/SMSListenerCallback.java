/*
 * Single hook called with a token string when an SMS is received.
 */
package br.com.zensavel.onboarding.callbacks;

public interface SMSListenerCallback {
    void onSMSReceive(String token);
}
