/*
 * A bottom sheet that lets the logged-in user turn biometric login on or off after typing their
 * password. When shown, it expands fully and sets the switch from whether the email is already
 * saved. If the device lacks biometric support, it hides the form. Confirm validates the fields
 * and asks the backend interface to check the email and password, then either removes the saved
 * user or runs a biometric prompt with an encryption cipher. On success the unlocked cipher
 * encrypts the typed password, which is saved with its IV in SharedPreferences before the sheet
 * closes.
 */
package br.com.zensavel.biometrics.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.R;
import br.com.zensavel.biometrics.callbacks.CheckEmailPasswordCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.nio.charset.Charset;
import java.util.concurrent.Executor;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class BiometricsToggleDialog extends BottomSheetDialogFragment {

    private EditText editTextPassword;
    private Switch switchBiometria;
    private Button btnCancel;
    private Button btnConfirm;
    private Button btnCancelNoSupport;

    private ConstraintLayout biometricToggleLayout;
    private TextView txtNoSupport;
    private LinearLayout btnsLayout;

    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    /**
     * Set by the caller through setEmail and setName. The switch's initial state reads the email
     * in onCreateView, so it should be set before the view is created. validar checks both, and
     * they are used for the password check and to build or remove the saved record.
     */
    private String email;
    private String name;

    public void setEmail(String email){
        this.email = email;
    }

    public void setName(String name){
        this.name = name;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BiometricsDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The behavior is looked up on show because the sheet container exists only then. Setting
        // it to expanded keeps the whole form visible.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet));
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        View view = inflater.inflate(R.layout.biometric_toggle_dialog, container, false);

        this.editTextPassword = (EditText) view.findViewById(R.id.biometric_toggle_dialog_password);
        this.txtNoSupport = (TextView) view.findViewById(R.id.biometric_toggle_dialog_txt_no_support);

        // Switch de ativamento
        switchBiometria = (Switch) view.findViewById(R.id.biometric_toggle_dialog_switch);
        // Valor inicial do Switch é baseado no status se o usuário está presente no SharedPreferences
        switchBiometria.setChecked(Biometrics.getInstance().userIsSaved(getContext(), this.email));
        switchBiometria.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleBiometria(isChecked);
            }
        });

        this.btnCancel = (Button) view.findViewById(R.id.biometric_toggle_dialog_btn_cancelar);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.btnCancelNoSupport = (Button) view.findViewById(R.id.biometric_toggle_dialog_btn_cancelar_no_support);
        btnCancelNoSupport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        this.btnConfirm = (Button) view.findViewById(R.id.biometric_toggle_dialog_btn_confirmar);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmar();
            }
        });

        this.biometricToggleLayout = (ConstraintLayout) view.findViewById(R.id.biometric_toggle_dialog_container);
        this.btnsLayout = (LinearLayout) view.findViewById(R.id.biometric_toggle_dialog_btns_layout);

        initBiometricsAuth();

        // Checa se o dispositivo oferece suporte à biometria
        if(Biometrics.getInstance().deviceSupportsBiometrics(getActivity())){
            // Esconde a área de Não suportado, caso dispositivo suporte a biometria
            txtNoSupport.setVisibility(View.GONE);
            btnCancelNoSupport.setVisibility(View.GONE);
        } else {
            // Caso dispositivo não suporte a biometria, exibe erro e dá a opção para fechar a modal
            txtNoSupport.setVisibility(View.VISIBLE);
            // Without support, the password field, switch area and main buttons all go, leaving
            // only the message and its own cancel button.
            editTextPassword.setVisibility(View.GONE);
            biometricToggleLayout.setVisibility(View.GONE);
            btnsLayout.setVisibility(View.GONE);
            // Exibe botão Cancelar on área de erro
            btnCancelNoSupport.setVisibility(View.VISIBLE);
        }


        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Deixa transparente o fundo do container do bottom sheet
        View parent = (View) view.getParent();
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * The prompt is attached to the host activity and runs its callbacks on the main executor. It
     * is used only when enabling biometrics.
     */
    private void initBiometricsAuth(){

        executor = ContextCompat.getMainExecutor(getActivity());

        biometricPrompt = new BiometricPrompt(this.getActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

                // Caso o usuário clique no botão negativo (Cancelar)
                if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    dismiss();
                } else {
                    new AlertDialog.Builder(getContext())
                            .setTitle("Falha ao autenticar!")
                            .setMessage(errString)
                            .setNeutralButton("Fechar", null)
                            .show();
                }

            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Se a autenticação foi bem sucedida, existe um cipher
                encryptPassword(result.getCryptoObject().getCipher());
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                new AlertDialog.Builder(getContext())
                        .setTitle("Falha ao autenticar!")
                        .setMessage("Não foi possível realizar a autenticação biométrica neste momento. Por favor, tente novamente mais tarde.")
                        .setNeutralButton("Fechar", null)
                        .show();
            }
        });

        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Biometria")
                .setSubtitle("Acessar usando  biometria")
                .setNegativeButtonText("Cancelar") // Necessário para este método
                .build();
    }

    /**
     * Encrypts the typed password using the default charset and Base64-encodes the ciphertext and
     * IV without wrapping. It saves the resulting BiometricUser and closes the sheet. Cipher
     * failures are rethrown unchecked.
     */
    private void encryptPassword(Cipher cipher) {

        byte[] encryptedBytes = null;
        try {
            // The field is read again here, so the value encrypted is whatever it holds when
            // authentication succeeds.
            encryptedBytes = cipher.doFinal(this.editTextPassword.getText().toString().getBytes(Charset.defaultCharset()));

            String encodedPassword = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
            byte[] ivBytes = cipher.getIV();
            String ivString = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
            BiometricUser user = new BiometricUser(this.email, this.name, encodedPassword, ivString);

            // Salva o usuário na SharedPreferences
            Biometrics.getInstance().saveUserToSharedPrefs(getContext(), user);

            // SUCESSO
            dismiss();

        } catch (BadPaddingException e) {
            throw new RuntimeException(e);
        } catch (IllegalBlockSizeException e) {
            throw new RuntimeException(e);
        }

    }

    private void toggleBiometria(boolean b){

    }

    /**
     * Nothing reaches the backend until validar passes. The switch is read only after the backend
     * accepts the password, so its state at that moment decides whether biometrics is enabled or
     * disabled.
     */
    private void confirmar(){

        if(!validar()){
            return;
        }

        // Valida se a senha corresponde ao usuário atualmente logado
        Biometrics.getInstance().getBiometricsBackendInterface().checkEmailPassword(this.email, editTextPassword.getText().toString(), new CheckEmailPasswordCallback() {
            @Override
            public void onSuccess() {
                // Deve ativar a biometria
                if(switchBiometria.isChecked()){
                    habilitarBiometria();
                } else {
                    // Deve desativar a biometria
                    desativarBiometria();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // A rejected password leaves the sheet open and the saved state unchanged.
                new AlertDialog.Builder(getContext())
                        .setTitle("Ops!")
                        .setMessage(errorMessage)
                        .setNeutralButton("Fechar", null)
                        .show();
            }
        });

    }

    /**
     * Checks the password, email and name in that order. For the first one that is null or empty
     * it shows an alert and returns false, and it returns true only when all three are set.
     */
    private boolean validar(){
        // Valida a senha de acesso
        if(editTextPassword.getText() == null || editTextPassword.getText().toString().isEmpty()) {
            new AlertDialog.Builder(getContext())
                    .setTitle("Senha inválida")
                    .setMessage("Por favor, informe sua senha de acesso.")
                    .setNeutralButton("Fechar", null)
                    .show();
            return false;
        }
        // Valida o e-mail do usuário
        if(this.email == null || this.email.isEmpty()) {
            new AlertDialog.Builder(getContext())
                    .setTitle("E-mail inválido")
                    .setMessage("Não foi possível alterar a biometria. Por favor, tente novamente mais tarde.")
                    .setNeutralButton("Fechar", null)
                    .show();
            return false;
        }
        // Valida o nome do usuário
        if(this.name == null || this.name.isEmpty()) {
            new AlertDialog.Builder(getContext())
                    .setTitle("Nome inválido")
                    .setMessage("Não foi possível alterar a biometria. Por favor, tente novamente mais tarde.")
                    .setNeutralButton("Fechar", null)
                    .show();
            return false;
        }

        return true;
    }

    /**
     * Enabling needs a fresh encryption cipher bound to the prompt. Saving happens later, in the
     * success callback.
     */
    private void habilitarBiometria(){
        // Inicializa o algoritmo de criptografia
        Cipher cipher = Biometrics.getInstance().initializeCipherForEncryption();

        //Authenticate the user using BiometricsPrompt
        biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
    }

    /**
     * Disabling removes the saved record at once, with no biometric prompt.
     */
    private void desativarBiometria(){
        Biometrics.getInstance().removeUserFromSharedPrefs(getContext(), this.email);
        dismiss();
    }

}
