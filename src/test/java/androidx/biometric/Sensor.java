/*
 * Provides an in-memory JCA provider named "AndroidKeyStore", offering a KeyStore and an AES
 * KeyGenerator that share the static KEYS map by alias, plus a way to complete a shown
 * BiometricPrompt. Tests call install before any code asks for that provider. Keys made by
 * Generator are then found by Store under the alias taken from the KeyGenParameterSpec. touch
 * feeds a success, carrying the prompt's own CryptoObject, straight into the callback the activity
 * registered.
 */
package androidx.biometric;

import android.security.keystore.KeyGenParameterSpec;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Test stand-in for the device's fingerprint sensor and keystore, which Robolectric does not have: KeyStore
 * "AndroidKeyStore" is not found there ("KeyStoreException: AndroidKeyStore not found"), so install() registers an
 * in-memory provider under that name (AES keys by alias); touch() is a recognised finger on the BiometricPrompt an
 * activity shows: its callback succeeds with the prompt's own CryptoObject.
 */
public final class Sensor {

    /**
     * Shared by every Store and Generator instance the provider creates, and kept across install
     * calls; only engineDeleteEntry removes entries.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    private Sensor() { }

    public static void install() {
        // Security.addProvider does nothing when a provider of that name is already installed, so
        // the old one is removed first to let each install take effect.
        Security.removeProvider("AndroidKeyStore");
        Provider p = new Provider("AndroidKeyStore", "1.0", "test keystore") { };
        // JCA instantiates these classes reflectively from their names, which is why they are
        // public static nested classes with implicit no-argument constructors.
        p.put("KeyStore.AndroidKeyStore", Store.class.getName());
        p.put("KeyGenerator.AES", Generator.class.getName());
        Security.addProvider(p);
    }

    public static void touch(FragmentActivity activity) {
        // ViewModelProvider returns the view model this activity already holds, the one the prompt
        // filled when authentication started. touch must therefore come after the prompt has been
        // started.
        BiometricViewModel vm = new ViewModelProvider(activity).get(BiometricViewModel.class);
        vm.getClientCallback().onAuthenticationSucceeded(new BiometricPrompt.AuthenticationResult(vm.getCryptoObject(),
                BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
    }

    public static class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override protected void engineInit(SecureRandom random) { }
        @Override protected void engineInit(int keysize, SecureRandom random) { }
        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Only this init records an alias; the other two leave it as it was, and a spec of
            // another type throws ClassCastException.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // A real 256-bit AES key from the JDK's SunJCE provider, so ciphers initialised
                // with it work in the test JVM.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                aes.init(256);
                SecretKey key = aes.generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        /**
         * Certificates, creation dates and byte-form entries are not kept: their getters return
         * null or false and their setters do nothing.
         */
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) { }
        /**
         * Loading does nothing, so KeyStore.load(null) succeeds and the map keeps its keys.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
    }
}
