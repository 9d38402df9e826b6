/*
 * Lets the user set a new password and, when a biometric login exists for the same account,
 * refreshes it too. The footer click checks that both fields match. If the device supports
 * biometrics and a biometric user is saved under the stored client's email, the password first
 * goes to the Biometrics singleton for encryption, and the flow resumes in
 * biometricsEncryptionResult. Either way alterarSenha sends the change from a background thread
 * and updates the UI on the main thread. The biometric user is saved only after the server accepts
 * the new password.
 */
package lq.rekpay.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.BiometricsInterface;

import lq.rekpay.R;
import lq.rekpay.classes.Cliente;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class SenhaFragment extends Fragment implements BiometricsInterface {

    private EditText et_senha_nova_senha;
    private EditText et_senha_confirma_nova_senha;
    private ConstraintLayout cl_senha_fragment_footer;
    private ProgressBar pb_senha_fragment;
    private ConstraintLayout cl_senha;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_senha, container, false);
        pb_senha_fragment = (ProgressBar) view.findViewById(R.id.pb_senha_fragment);
        et_senha_nova_senha = (EditText) view.findViewById(R.id.et_senha_nova_senha);
        et_senha_confirma_nova_senha = (EditText) view.findViewById(R.id.et_senha_confirma_nova_senha);
        cl_senha_fragment_footer = (ConstraintLayout) view.findViewById(R.id.cl_senha_fragment_footer);
        cl_senha = (ConstraintLayout) view.findViewById(R.id.cl_senha);

        pb_senha_fragment.setVisibility(View.GONE);

        cl_senha_fragment_footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String senha = et_senha_nova_senha.getText().toString();
                String senha2 = et_senha_confirma_nova_senha.getText().toString();
                // Only equality is checked here, so two empty fields pass and are sent as the new
                // password.
                if (senha.equals(senha2)){
                    if (temBiometriaAtiva()){
                        checkBiometria(senha);
                    }else{
                        alterarSenha(senha, null);
                    }
                }
                else
                    Toast.makeText(getContext(), "A confirmação de senha deve ser igual à senha!", Toast.LENGTH_SHORT).show();
            }
        });

        return view;
    }

    /**
     * Returns true only when the device supports biometrics and a biometric record is saved under
     * the stored client's email. Device support is checked first, so the client is not read when
     * it is missing.
     */
    private boolean temBiometriaAtiva() {
        if (!Biometrics.getInstance().deviceSupportsBiometrics(getContext())) {
            return false;
        } else {
            Cliente cliente = new Cliente().getCliente(getContext());
            if (Biometrics.getInstance().userIsSaved(getContext(), cliente.getEmail())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Registers this fragment as the listener before encrypting, so the result arrives in
     * biometricsEncryptionResult. Nothing is sent to the server at this step.
     */
    private void checkBiometria(String novaSenha) {
        Cliente cliente = new Cliente().getCliente(getContext());
        Biometrics.getInstance().setBiometricsInterface(this);
        Biometrics.getInstance().encryptPassword(getContext(), cliente.getEmail(), novaSenha);

    }

    /**
     * user is null on the plain path and holds the biometric record on the biometric path.
     */
    private void alterarSenha(final String novaSenha, final BiometricUser user){
        pb_senha_fragment.setVisibility(View.VISIBLE);
        cl_senha.setVisibility(View.INVISIBLE);
        new Thread(){
            @Override
            public void run() {
                super.run();

                Webservice ws = new Webservice(getContext());

                final boolean resultado = ws.alterarSenha(novaSenha);

                if (resultado){
                    // The biometric record is stored only after the server accepts the change,
                    // never when the request fails.
                    if (user != null)
                        Biometrics.getInstance().saveUserToSharedPrefs(getContext(), user);
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both fields are cleared only on success; on failure they keep
                                // the typed values.
                                et_senha_nova_senha.setText("");
                                et_senha_confirma_nova_senha.setText("");
                                Utils.getInstance().showErro(getActivity(), "Senha alterada", "Sua senha foi alterada com sucesso!");
                            }
                        });
                }
                else {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.getInstance().alerta(getContext(), "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            }
                        });
                }

                // This is posted last in both outcomes, to restore the form and hide the progress
                // bar.
                if (getActivity() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pb_senha_fragment.setVisibility(View.GONE);
                            cl_senha.setVisibility(View.VISIBLE);
                        }
                    });
            }
        }.start();
    }

    /**
     * This screen does not use the login, change-user or enroll-later callbacks, so they do
     * nothing.
     */
    @Override
    public void biometricsLogin(String txtInformationContent, String user) {

    }

    @Override
    public void biometricsEncryptionResult(BiometricUser biometricUser, String s) {
        System.out.println("]]]>>> VOLTOU biometricsEncryptionResult");
        // The string from the callback is passed on as the new password together with the
        // biometric user. From here it follows the same path as the non-biometric case.
        alterarSenha(s, biometricUser);
    }

    @Override
    public void biometricsChangeUser(BiometricUser biometricUser) {

    }

    @Override
    public void biometricsEnrollLater() {

    }
}
