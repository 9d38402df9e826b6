/*
 * Runs a biometric prompt tied to a cipher and, once the user authenticates, either encrypts the
 * plain password passed in the Intent or decrypts the stored encrypted password of the given user.
 * onCreate reads the mode, user and password extras, builds the views and the prompt, then posts
 * requestBiometria half a second later on the main looper. requestBiometria gets an encryption or
 * decryption cipher from the Biometrics singleton and hands it to the prompt, and the success
 * callback uses the unlocked cipher from the result. On success the screen finishes and the result
 * goes to the Biometrics interface, if one is set. Errors show a retry and cancel panel through
 * showErro.
 */
package br.com.zensavel.biometrics.activities;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.R;
import br.com.zensavel.biometrics.enums.CipherMode;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Tela para autenticação biométrica
 */
public class BiometricsLogin extends AppCompatActivity {

    private Button btnCancel;
    private Button btnRetry;
    private TextView txtTitle;
    private TextView txtMsg;
    /**
     * The user whose stored encrypted password is decrypted. In encryption mode its email and name
     * label the new record. It comes from the "user" extra.
     */
    private BiometricUser user;
    private boolean isEncryption = false;
    /**
     * The plain password to encrypt, read from the "cleanPassword" extra and used only in
     * encryption mode.
     */
    private String cleanPassword = null;

    private Executor executor;
    /**
     * Built once in initBiometricsAuth and reused by every retry through requestBiometria.
     */
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biometrics_login);

        CipherMode mode = null;

        // Extrai usuários do Intent, se passados
        if(this.getIntent().getExtras() != null) {
            Bundle bundle = this.getIntent().getExtras();

            // Any extra may be absent, and getSerializable or getString then yields null.
            mode = (CipherMode)bundle.getSerializable("mode");
            this.user = (BiometricUser)bundle.getSerializable("user");
            this.cleanPassword = bundle.getString("cleanPassword");
        }

        // Only ENCRYPT turns encryption on. DECRYPT and any other constant leave the screen in
        // decryption mode.
        switch (mode){
            case DECRYPT:
                this.isEncryption = false;
                break;

            case ENCRYPT:
                this.isEncryption = true;
                break;

            default:
                this.isEncryption = false;
                break;

        }

        // The views must exist before requestBiometria or the prompt callbacks touch them, so
        // initUI runs first.
        initUI();
        initBiometricsAuth();

        // Postpone a inicialização da autenticação biométrica para que a UI possa aparecer
        // completamente antes de ser exibido o prompt do biometrics
        Handler handler = new Handler(Looper.getMainLooper());

        Runnable biometricsRunnable = new Runnable() {
            @Override
            public void run() {
                requestBiometria();
            }
        };

        // After 500 ms the runnable runs on the main thread, so requestBiometria can update the
        // views directly.
        handler.postDelayed(biometricsRunnable, 500);

    }

    /**
     * Looks up the four views and wires the two buttons. Both buttons start hidden and appear only
     * through showErro.
     */
    private void initUI(){
        // Botão CANCELAR, somente interno à Biometrics API
        btnCancel = (Button)findViewById(R.id.biometric_login_cancel_btn);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnCancel.setVisibility(View.GONE);

        // Botão RETRY, somente interno ao Biometrics
        btnRetry = (Button)findViewById(R.id.biometric_login_enable_btn);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry restarts the whole flow, building a fresh cipher for a new prompt.
                requestBiometria();
            }
        });
        btnRetry.setVisibility(View.GONE);

        txtTitle= (TextView) findViewById(R.id.biometric_login_title);
        txtMsg = (TextView) findViewById(R.id.biometric_login_text);
    }

    private void initBiometricsAuth(){

        // Prepara o prompt biométrico e os callbacks de autenticação

        executor = ContextCompat.getMainExecutor(this);

        // Callbacks run on the main executor, so they may update views and finish the activity.
        biometricPrompt = new BiometricPrompt(BiometricsLogin.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                System.out.println("]]]>>>> errorCode="+errorCode);

                // Caso o usuário clique no botão negativo (Cancelar)
                if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    finish();
                } else {
                    showErro("Erro ao autenticar", (String) errString);
                }

            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Criptografa ou descriptografa a senha do usuário conforme o modo
                if(isEncryption) {
                    // The cipher in the result is the one passed to authenticate in
                    // requestBiometria, now unlocked by the authentication.
                    encryptPassword(result.getCryptoObject().getCipher(), user.getEmail(), user.getName(), cleanPassword);
                } else {
                    decryptPassword(result.getCryptoObject().getCipher());
                }


            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                showErro("Falha ao autenticar!",
                        "Não foi possível realizar a autenticação biométrica neste momento. Por favor, tente novamente mais tarde.");
            }
        });

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometria")
                .setSubtitle("Acessar usando  biometria")
                .setNegativeButtonText("Cancelar") // Necessário para este método
                .build();

    }

    /**
     * Puts the screen into its error state: the title and message change, and both buttons become
     * visible so the user can retry or leave.
     */
    private void showErro(String title, String errorMessage){
        txtTitle.setText(title);
        txtMsg.setVisibility(View.VISIBLE);
        txtMsg.setText(errorMessage);
        btnRetry.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the screen to its waiting state by hiding the message and buttons, then starts a new
     * authentication.
     */
    private void requestBiometria(){
        txtMsg.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);
        txtTitle.setText(getString(R.string.biometrics_login_message));

        // Inicializa o algoritmo de criptografia
        Cipher cipher = null;

        // Obter instância de Cipher (algoritmo de criptografia)
        if(this.isEncryption) {
            cipher = Biometrics.getInstance().initializeCipherForEncryption();
        } else {
            // Decryption needs the user record, while encryption does not.
            cipher = Biometrics.getInstance().initializeCipherForDecryption(this.user);
        }

        //Authenticate the user using BiometricsPrompt
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * Decodes the stored password from Base64 without line wrapping, runs it through the unlocked
     * cipher and reads the bytes as UTF-8. It then closes the screen and passes the email and
     * plain password to the Biometrics interface.
     */
    private void decryptPassword(Cipher cipher) {

        System.out.println("]]]>>> decryptPassword");

        try {
            byte[] decodedBytes = cipher.doFinal(android.util.Base64.decode(this.user.getEncryptedPassword(), android.util.Base64.NO_WRAP));

            String cleanPassword = new String(decodedBytes, StandardCharsets.UTF_8);

            // Fecha a tela de biometrics
            finish();

            // Obtém instância do Biometrics
            Biometrics instance = Biometrics.getInstance();

            // Executa evento de sucesso na descriptografia
            if(instance.getBiometricsInterface() != null){
                instance.getBiometricsInterface().biometricsLogin(this.user.getEmail(), cleanPassword);
            }


        } catch (BadPaddingException e) {
           showErro("Erro ao obter senha", "Não foi possível descriptografar sua senha de acesso (BadPaddingException). Se o problema persistir, desative o uso da biometria na tela de login.");
        } catch (IllegalBlockSizeException e) {
            showErro("Erro ao obter senha", "Não foi possível descriptografar sua senha de acesso (IllegalBlockSizeException). Se o problema persistir, desative o uso da biometria na tela de login.");
        } catch (Exception e){
            showErro("Erro ao obter senha", "Não foi possível descriptografar sua senha de acesso. Se o problema persistir, desative o uso da biometria na tela de login.");
        }

    }

    /**
     * Encrypts the password using the platform default charset, then Base64-encodes the ciphertext
     * and the IV without wrapping. It wraps them with the email and name in a new BiometricUser,
     * which is passed with the plain password to the Biometrics interface.
     */
    private void encryptPassword(Cipher cipher, String email, String name, String cleanPassword) {

        System.out.println("]]]>>> encryptPassword");

        byte[] encryptedBytes = null;
        try {
            encryptedBytes = cipher.doFinal(cleanPassword.getBytes(Charset.defaultCharset()));

            String encodedPassword = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
            // The cipher's IV is stored in the new user record beside the ciphertext.
            byte[] ivBytes = cipher.getIV();
            String ivString = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
            BiometricUser user = new BiometricUser(email, name, encodedPassword, ivString);

            // Fecha a tela de biometrics
            finish();

            // Obtém instância do Biometrics
            Biometrics instance = Biometrics.getInstance();

            // Executa evento de sucesso na criptografia
            if(instance.getBiometricsInterface() != null){
                instance.getBiometricsInterface().biometricsEncryptionResult(user, cleanPassword);
            } else {
                System.out.println("]]]>>> getBiometricsInterface=NULL");
            }

        } catch (BadPaddingException e) {
            throw new RuntimeException(e);
        } catch (IllegalBlockSizeException e) {
            throw new RuntimeException(e);
        }

    }


}
