package br.com.zensavel.biometrics;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.FragmentManager;

import br.com.zensavel.biometrics.activities.BiometricsEnrollActivity;
import br.com.zensavel.biometrics.activities.BiometricsListUsers;
import br.com.zensavel.biometrics.activities.BiometricsLogin;
import br.com.zensavel.biometrics.dialogs.BiometricsToggleDialog;
import br.com.zensavel.biometrics.enums.CipherMode;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Biometrics manager singleton class
 */
public class Biometrics  {


    // private constants
    private static String ANDROID_KEYSTORE = "AndroidKeyStore";
    /**
     * Algorithm, block mode and padding must match between the Keystore key spec and the Cipher
     * transformation, or Cipher.init rejects the key.
     */
    private static String ENCRYPTION_ALGORITHM = KeyProperties.KEY_ALGORITHM_AES;
    private static String ENCRYPTION_BLOCK_MODE = KeyProperties.BLOCK_MODE_CBC;
    private static String ENCRYPTION_PADDING = KeyProperties.ENCRYPTION_PADDING_PKCS7;

    // private fields
    private String appIdentifier = null;
    /**
     * Null until init is called; getKeyName then falls back to a fixed alias, so every app using
     * the default shares that alias within its own keystore.
     */
    private String keyName = null;
    private BiometricsInterface biometricsInterface = null;
    private BiometricsBackendInterface biometricsBackendInterface = null;

    /**
     * Singleton instance
     */
    private static Biometrics instance = null;

    /**
     * Private constructor for a singleton
     */
    private Biometrics() {}

    /**
     * Initialize class, must be called previously to any use of the library, otherwise
     * default values will be used
     *
     * @param newAppIdentifier com.your.app
     * @param newKeyName app key example: keyName
     */
    public void init(final String newAppIdentifier, final String newKeyName) {
        // Changing either value after users were saved points at a different prefs file or key
        // alias, so earlier users or their ciphertexts are no longer reachable.
        appIdentifier = newAppIdentifier;
        keyName = newKeyName;
    }

    /**
     * Gets singleton instance.
     *
     * @return Biometrics instance.
     */
    public static Biometrics getInstance() {
        // Lazy creation without synchronization; two threads calling this at once can each build
        // an instance.
        if (instance == null) {
            instance = new Biometrics();
        }
        return instance;
    }

    /**
     * Get SharedPreferences file name
     *
     * @return appIdentifier + ".biometrics.prefs"
     */
    private String getSharedPreferenceName() {
        // Side effect: fills in the default identifier, so later reads see it even though init was
        // never called.
        if (appIdentifier == null) {
            appIdentifier = "br.com.zensavel";
        }
        return appIdentifier + ".biometrics.prefs";
    }

    /**
     * Get SharedPreferences key name of the users list
     *
     * @return getSharedPreferenceName() + ".users"
     */
    private String getSharedPreferenceUsers() {
        return getSharedPreferenceName() + ".users";
    }

    /**
     * Get crypto keyName
     *
     * @return keyName
     */
    private String getKeyName() {
        if (keyName == null) {
            return "LiquidBiometricsKey";
        }
        return keyName;
    }


    /**
     * Check to see if the users' device has biometric sensor available
     *
     * @param context Context
     * @return if device has biometric sensor available
     */
    public boolean deviceSupportsBiometrics(final Context context) {
        // Keystore-backed keys need API 23 (M); below that biometrics are reported unsupported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // ensure android version
            return false;
        }
        // Only BIOMETRIC_STRONG counts, which is the class allowed to unlock a CryptoObject
        // cipher.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * Get or create crypto symmetric key
     * @return OrCreateSecretKey
     */
    @TargetApi(Build.VERSION_CODES.M)
    private SecretKey getOrCreateSecretKey() {
        // Returns null below M; the cipher init methods then receive a null key.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // ensure android version
            return null;
        }
        try { // try to retrieve existing key
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            // The Android keystore takes no stream or password; load(null) just opens it.
            keyStore.load(null);

            // check if there's a symmetric key
            Key secretKey = keyStore.getKey(getKeyName(), null);
            if (secretKey != null) {
                return (SecretKey)secretKey;
            }

            // if no previous symmetric key, generates new one using builder
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    getKeyName(),
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(ENCRYPTION_BLOCK_MODE)
                    .setEncryptionPaddings(ENCRYPTION_PADDING)
                    .setUserAuthenticationRequired(true)
                    .build();

            // Created only when no key exists under the alias; an existing key is reused for all
            // users.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(ENCRYPTION_ALGORITHM, ANDROID_KEYSTORE);
            keyGenerator.init(keyGenParameterSpec);
            return keyGenerator.generateKey();

        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        } catch (CertificateException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        } catch (NoSuchProviderException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get crypto object using the default parameters
     *
     * @return Cipher
     */
    private Cipher getCipher() {
        try {
            // Yields "AES/CBC/PKCS7Padding", the same parameters the key was generated with.
            return Cipher.getInstance(ENCRYPTION_ALGORITHM + "/" +
                    ENCRYPTION_BLOCK_MODE + "/" +
                    ENCRYPTION_PADDING);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchPaddingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Get HashMap of saved users in SharedPreferences
     *
     * @param context Context
     * @return Previously saved HashMap<String,BiometricUser>
     */
    private HashMap<String,BiometricUser> getUsersFromSharedPrefs(final Context context) {
        //retrieve prior user list from shared prefs
        SharedPreferences preferences = context.getSharedPreferences(getSharedPreferenceName(), Context.MODE_PRIVATE);
        // The users map is stored as one JSON string under a single key in the prefs file.
        String previousUsers = preferences.getString(getSharedPreferenceUsers(), null);

        // user list cast
        if (previousUsers == null) {
            return new HashMap<>();
        }
        Gson gson = new Gson();
        // Gson returns null for an empty JSON string, which is mapped to an empty map below.
        HashMap<String,BiometricUser> previoustUsersList = gson.fromJson(previousUsers, new TypeToken<HashMap<String,BiometricUser>>(){}.getType());
        if (previoustUsersList == null) {
            return new HashMap<>();
        }
        return previoustUsersList;
    }

    /**
     * Get ArrayList of saved users in SharedPreferences in a readable format
     *
     * @param context Context
     * @return ArrayList of saved users
     */
    public ArrayList<BiometricUser> getPreviousSavedUsers(final Context context) {
        ArrayList<BiometricUser> usersToReturn = new ArrayList<>();
        HashMap<String, BiometricUser> biometricUserHashMap = getUsersFromSharedPrefs(context);
        for (Map.Entry<String,BiometricUser> entry : biometricUserHashMap.entrySet()) {
            String  key = entry.getKey();
            BiometricUser user = entry.getValue();
            // Prints each saved user's e-mail to standard output.
            System.out.println("Key=" + key + ", Value=" + user.getEmail());
            usersToReturn.add(user);
        }
        return usersToReturn;
    }


    /**
     * Save biometric user in SharedPreferences
     *
     * @param context Context
     * @param user BiometricUser
     */
    public void saveUserToSharedPrefs(final Context context, final BiometricUser user) {
        // retrieve previous users
        HashMap<String,BiometricUser> userList = getUsersFromSharedPrefs(context);
        // add new user
        userList.put(user.getEmail(), user);


        Gson gson = new Gson();
        // The whole map is rewritten each time; two saves racing on read-modify-write can lose one
        // of the users.
        String usersToSave = gson.toJson(userList);

        SharedPreferences preferences = context.getSharedPreferences(getSharedPreferenceName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getSharedPreferenceUsers(), usersToSave);
        // apply() writes asynchronously; a read right after sees the new value from the in-memory
        // cache.
        editor.apply();
    }

    /**
     * Remove biometric user from SharedPreferences
     *
     * @param context Context
     * @param email user e-mail
     */
    public void removeUserFromSharedPrefs(final Context context, final String email) {
        // retrieve previous users
        HashMap<String,BiometricUser> userList = getUsersFromSharedPrefs(context);
        // remove user
        userList.remove(email);

        Gson gson = new Gson();
        String usersToSave = gson.toJson(userList);

        SharedPreferences preferences = context.getSharedPreferences(getSharedPreferenceName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(getSharedPreferenceUsers(), usersToSave);
        editor.apply();
    }

    /**
     * Checks if a user is already saved in SharedPreferences from it's e-mail
     * @param context Context
     * @param email user e-mail
     * @return if user is already saved in SharedPreferences
     */
    public boolean userIsSaved(final Context context, final String email) {
        HashMap<String,BiometricUser> userList = getUsersFromSharedPrefs(context);
        return userList.containsKey(email);
    }

    /**
     * Get BiometricUser from SharedPreferences
     *
     * @param context Context
     * @param email user e-mail
     * @return BiometricUser
     */
    public BiometricUser getUser(final Context context, final String email) {
        HashMap<String,BiometricUser> userList = getUsersFromSharedPrefs(context);
        // Null when no user is saved for this e-mail.
        return userList.get(email);
    }

    /**
     * Gets Cipher for encryption with the stored or a new symmetric key
     *
     * @return Cipher
     */
    public Cipher initializeCipherForEncryption() {
        Cipher encryptionCipher = getCipher();
        SecretKey secretKey = getOrCreateSecretKey();
        try {
            // In ENCRYPT_MODE the provider picks a fresh random IV; callers must read it with
            // getIV() and store it next to the ciphertext.
            encryptionCipher.init(Cipher.ENCRYPT_MODE, secretKey);
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
        return encryptionCipher;
    }

    /**
     * Gets Cipher for decryption with the saved symmetric key and the IV from a previous encryption
     *
     * @param user BiometricUser
     * @return Cipher
     */
    public Cipher initializeCipherForDecryption(final BiometricUser user) {
        Cipher decryptionCipher = getCipher();
        SecretKey secretKey = getOrCreateSecretKey();
        try {
            // The IV must be the one from this user's encryption; a missing IV makes decode fail
            // before init.
            byte[] iv = Base64.decode(user.getCryptInitializationVector(), Base64.NO_WRAP);
            decryptionCipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        } catch (InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
        return decryptionCipher;
    }


    /**
     * Display Biometrics Enroll Screen
     * @param context Context
     * @param name user full name
     * @param email user e-mail
     * @param password user clean password
     */
    public void showEnroll(final Context context, final String name,
                           final String email, final String password) {
        Intent enrollIntent = new Intent(context, BiometricsEnrollActivity.class);
        enrollIntent.putExtra("name", name);
        enrollIntent.putExtra("email", email);
        enrollIntent.putExtra("password", password);
        context.startActivity(enrollIntent);
    }

    /**
     * Display Biometrics Login Screen
     * @param context Context
     * @param user BiometricUser
     * @param mode CipherMode
     */
    public void showLogin(final Context context, final BiometricUser user, final CipherMode mode) {
        Intent intent = new Intent(context, BiometricsLogin.class);
        Bundle bundle = new Bundle();
        // The mode argument is ignored; this screen always opens in DECRYPT mode.
        bundle.putSerializable("mode", CipherMode.DECRYPT);
        bundle.putSerializable("user", user);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Display Biometrics Encryption Screen
     * @param context Context
     * @param email user e-mail
     * @param cleanPassword user clean password
     */
    public void encryptPassword(final Context context, final String email, final String cleanPassword) {
        Intent intent = new Intent(context, BiometricsLogin.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mode", CipherMode.ENCRYPT);
        // May put null as the user when this e-mail was never saved.
        bundle.putSerializable("user", Biometrics.getInstance().getUser(context,email));
        bundle.putString("cleanPassword", cleanPassword);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Display Biometrics User Choooser Screen
     * @param context Context
     */
    public void showUserList(final Context context) {
       Intent intent = new Intent(context, BiometricsListUsers.class);
       context.startActivity(intent);
    }

    /**
     * Shows biometrics toggle dialog
     */
    public void showToggleDialog(final FragmentManager manager, final String email, final String name, BiometricsBackendInterface backendInterface) {
        // Replaces any backend interface set earlier through the setter.
        this.biometricsBackendInterface = backendInterface;
        BiometricsToggleDialog dialog = new BiometricsToggleDialog();
        dialog.setEmail(email);
        dialog.setName(name);
        // Not cancelable, so the dialog closes only through its own buttons.
        dialog.setCancelable(false);
        dialog.show(manager,"BIOMETRICS_TOGGLE");
    }


    /**
     * Sets BiometricsInterface
     * @param biometrics_Interface BiometricsInterface
     */
    public void setBiometricsInterface(final BiometricsInterface biometrics_Interface) {
        biometricsInterface = biometrics_Interface;
    }

    /**
     * Gets BiometricsInterface
     * @return BiometricsInterface
     */
    public BiometricsInterface getBiometricsInterface() {
        return biometricsInterface;
    }

    /**
     * Gets BiometricsBackendInterface
     * @return BiometricsBackendInterface
     */
    public BiometricsBackendInterface getBiometricsBackendInterface() { return biometricsBackendInterface; }

    /**
     * Sets BiometricsBackendInterface
     * @param backendInterface BiometricsBackendInterface
     */
    public void setBiometricsBackendInterface(final BiometricsBackendInterface backendInterface) {
        biometricsBackendInterface = backendInterface;
    }

    /**
     * Gets biometrics icon.
     */
    public Drawable getBiometricIcon(final Context context) {
        return   context.getDrawable(R.drawable.biometric_user_shild);
    }
}
