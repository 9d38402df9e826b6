package br.com.zensavel.biometrics;

/**
 * BiometricsInterface
 */
public interface BiometricsInterface {
    /**
     * Notifies the host app with login and password
     *
     * @param email user e-mail
     * @param password user clean password
     */
    void biometricsLogin(final String email, final String password);

    /**
     * Notifies the host app with the user and encryption result
     *
     * @param user user BiometricUser
     * @param password user clean password (the encrypted one is in user)
     */
    void biometricsEncryptionResult(final BiometricUser user, final String password);

    /**
     * Notifies the host app with the user chosen from the user list
     *
     * @param user BiometricUser
     */
    void biometricsChangeUser(final BiometricUser user);

    /**
     * Notifies the host app that enroll was postponed
     */
    void biometricsEnrollLater();
}
