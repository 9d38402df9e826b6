/*
 * Holds one saved biometric login: e-mail, display name, the password as Base64 ciphertext and the
 * Base64 IV used to encrypt it. It is Serializable so it can travel in intent bundles, and Gson
 * stores it as JSON in SharedPreferences, keyed by e-mail.
 */
package br.com.zensavel.biometrics;

import java.io.Serializable;

/**
 * Biometric user model class
 */

public class BiometricUser implements Serializable {

    private String email;
    private String name;
    private String encryptedPassword;
    /**
     * Base64 (NO_WRAP) of the cipher IV. Decryption decodes it, so it must stay paired with the
     * encryptedPassword it was made with.
     */
    private String cryptInitializationVector;

    public BiometricUser(final String email, final String name,
                         final String encryptedPassword,
                         final String cryptInitializationVector) {
        this.email = email;
        this.name = name;
        this.encryptedPassword = encryptedPassword;
        this.cryptInitializationVector = cryptInitializationVector;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    public String getCryptInitializationVector() {
        return cryptInitializationVector;
    }
}
