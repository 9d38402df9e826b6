/*
 * Takes name, e-mail and plain password from the launching intent. After the user taps enable and
 * passes a biometric prompt, it encrypts the password with the keystore-backed cipher that the
 * authentication unlocked. The ciphertext and IV are Base64-encoded into a BiometricUser, saved
 * through Biometrics, and the host is then given the credentials through BiometricsInterface.
 * onCreate must fill the fields and build the prompt before any button is handled, because
 * enable() uses both. Tapping "later" closes the screen and reports that enrolment was postponed.
 */
package br.com.zensavel.biometrics.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.R;

import java.nio.charset.Charset;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * BiometricsEnrollActivity
 */
public class BiometricsEnrollActivity extends AppCompatActivity  implements View.OnClickListener {

    private Executor executor;
    /**
     * Built once in initBiometricPrompt. enable() calls authenticate on it, so it has to exist
     * before any click is handled.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    private Button btnEnable;
    private Button btnExit;

    /**
     * Copied from intent extras in onCreate. If the extras are absent they stay null, and enable()
     * then rejects them before any prompt is shown.
     */
    private String name;
    private String email;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_biometrics_enroll);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                        name = extras.getString("name");
                        email = extras.getString("email");
                        password = extras.getString("password");
            }

                initUI();
                initBiometricPrompt();
    }

    /**
     * Loads UI
     */
    private void initUI() {
                btnEnable = findViewById(R.id.biometric_enroll_enable_btn);
                btnEnable.setOnClickListener(this);
                btnExit = findViewById(R.id.biometric_enroll_later_btn);
                btnExit.setOnClickListener(this);
    }

    /**
     * Initialize Biometric Prompt
     */
        private void initBiometricPrompt() {
        // The main executor runs the callbacks on the UI thread, where finish() and showing
        // dialogs are allowed.
        executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(BiometricsEnrollActivity.this,
        executor, new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
               // Errors, including the negative "Cancelar" button, are only passed to super. The
               // activity stays open, so the user can retry or choose later.
               super.onAuthenticationError(errorCode, errString);
        }

        @Override
        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Only a result that carries the cipher passed in enable() can encrypt. The key
                // was created with user authentication required, so that cipher is usable only
                // after this success.
                if (result != null && result.getCryptoObject() != null && result.getCryptoObject().getCipher() != null) {
                    encryptPassword(result.getCryptoObject().getCipher());
                }
        }

        @Override
        public void onAuthenticationFailed() {
                // A biometric that does not match leaves the prompt open for another attempt, so
                // nothing is done here.
                super.onAuthenticationFailed();

        }
    });
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Habilitar biometria?")
                .setSubtitle("Acesse o app usando sua biometria")
                .setNegativeButtonText("Cancelar")
                .build();
     }

    /**
     * Encrypts the user password and saves the user
     *
     * @param cipher Cryptographic Cipher
     */
    private void encryptPassword(final Cipher cipher) {
        try {
                // Encrypts the password's default-charset bytes. CBC with PKCS7 pads to a multiple
                // of 16 bytes, so an 8-byte password gives 16 bytes, which is 24 Base64
                // characters.
                String encryptedPass = Base64.encodeToString(cipher.doFinal(
                            password.getBytes(Charset.defaultCharset())),
                            Base64.NO_WRAP);
                // The keystore picks the IV when the cipher is initialised. Decryption needs the
                // same IV, so it is stored next to the ciphertext.
                String iv = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);

                BiometricUser user = new BiometricUser(email, name,encryptedPass, iv);
                // Users are keyed by e-mail, so enrolling the same e-mail again overwrites the
                // earlier entry.
                Biometrics.getInstance().saveUserToSharedPrefs(this,user);

                // The screen closes whether or not a host interface is set. If one is set, it
                // receives the e-mail and plain password so it can log in.
                finish();
                Biometrics biometrics = Biometrics.getInstance();
                if (biometrics.getBiometricsInterface() != null) {
                    biometrics.getBiometricsInterface().biometricsLogin(email, password);
                }
            } catch (BadPaddingException e) {
                // Cipher failures are rethrown unchecked from inside the authentication callback.
                throw new RuntimeException(e);
            } catch (IllegalBlockSizeException e) {
                throw new RuntimeException(e);
            }
    }

    /**
     * Activity onClick
     *
     * @param view View
     */
    @Override
    public void onClick(View view) {
        if (view.getId() ==  R.id.biometric_enroll_later_btn) {
                    cancel();
            } else if (view.getId() ==  R.id.biometric_enroll_enable_btn) {
                    enable();
            }
    }

    /**
     * cancels enroll
     */
    private void cancel() {
        // Closes first, then tells the host, if one is registered, that enrolment was postponed.
        finish();
        Biometrics biometrics = Biometrics.getInstance();
        if (biometrics.getBiometricsInterface() != null) {
                    biometrics.getBiometricsInterface().biometricsEnrollLater();
                }
    }

    /**
     * enables enroll on a credential
     */
    private void enable() {
        // Checks name, then e-mail, then password. The first one that is missing shows a dialog
        // and returns, so no key or cipher is created.
        if (name == null || name.isEmpty()) {
                    new AlertDialog.Builder(this)
                    .setTitle("Nome inválido")
                    .setMessage("Por favor, tente novamente mais tarde.")
                    .setNeutralButton("Fechar",null)
                    .show();
                    return;
                }

        if (email == null || email.isEmpty()) {
            new AlertDialog.Builder(this)
                    .setTitle("E-mail inválido")
                    .setMessage("Por favor, tente novamente mais tarde.")
                    .setNeutralButton("Fechar",null)
                    .show();
            return;
        }

        if (password == null || password.isEmpty()) {
                    new AlertDialog.Builder(this)
                    .setTitle("Senha não encontrada")
                    .setMessage("Por favor, tente novamente mais tarde.")
                    .setNeutralButton("Fechar",null)
                    .show();
        return;
        }

        // Gets or creates the keystore key and builds an ENCRYPT cipher. Wrapping it in a
        // CryptoObject ties a successful authentication to that cipher.
        biometricPrompt.authenticate(promptInfo
                , new BiometricPrompt.CryptoObject(Biometrics.getInstance().initializeCipherForEncryption()));
    }
}
