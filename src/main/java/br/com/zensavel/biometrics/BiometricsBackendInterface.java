package br.com.zensavel.biometrics;

import br.com.zensavel.biometrics.callbacks.CheckEmailPasswordCallback;

/**
 * BiometricsBackendInterface
 */
public interface BiometricsBackendInterface {
    /**
     * Makes backend email password validation
     * @param email user email
     * @param password user password
     * @param callback receives the backend validation result
     */
    void checkEmailPassword(final String email, final String password, CheckEmailPasswordCallback callback);
}
