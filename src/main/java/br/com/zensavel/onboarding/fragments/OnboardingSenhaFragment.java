/*
 * Asks for a password twice and, once both entries match, submits the registration through the
 * Onboarding singleton. When the singleton has a reCAPTCHA client, a SIGNUP token is first
 * requested from a background thread and stored in the singleton before cadastrar runs. With no
 * client, cadastrar runs at once. cadastrar stores the password, posts the registration and, on
 * success, moves to the success step. One progress dialog field serves both stages, and the first
 * dialog is closed before the second opens.
 */
package br.com.zensavel.onboarding.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.callbacks.OnboardingCallback;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingResponse;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.RecaptchaAction;

public class OnboardingSenhaFragment extends OnboardingFragment {

    // Views.
    private ConstraintLayout clVoltar;
    private EditText etxtSenha;
    private EditText etxtConfirmarSenha;
    private Button btnConfirmar;

    /**
     * Holds whichever progress dialog is open, either the reCAPTCHA one or the saving one.
     */
    private ProgressDialog pDialog;

    @Override
    public void initFocus() {
        // The keyboard request goes through the host activity, and SHOW_IMPLICIT lets the system
        // decline to show the keyboard.
        etxtSenha.requestFocus();
        // Postando com delay para funcionar no fragment.
        etxtSenha.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etxtSenha, InputMethodManager.SHOW_IMPLICIT);
            }
        },300);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_senha, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeated on every resume, so the views and listeners are refreshed whenever the fragment
        // comes back.
        inicializaUi();
        inicializaListeners();
    }


    // ------------------------------------------------------------------------------------
    // Private methods.
    // ------------------------------------------------------------------------------------
    private void inicializaUi() {
        clVoltar = (ConstraintLayout) getView().findViewById(R.id.cl_cadastro_senha_header_voltar);
        etxtSenha = (EditText) getView().findViewById(R.id.etxt_senha_senha);
        etxtConfirmarSenha = (EditText) getView().findViewById(R.id.etxt_senha_repetir);
        btnConfirmar = (Button) getView().findViewById(R.id.btn_senha_confirmar);
    }

    private void inicializaListeners() {
        // Botão Voltar.
        clVoltar.setOnClickListener(new View.OnClickListener() {
            // Going back does not store what was typed here; the password reaches the singleton
            // only in cadastrar.
            @Override
            public void onClick(View view) {
                ((OnboardingActivity)getActivity()).trocarTela(Onboarding.CADASTRO_EMAIL);
            }
        });

        // Listener para clique no botão "confirmar".
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarDados();
            }
        });

        // Evento para quando a ação do teclado for acionada no campo de repetir senha.
        etxtConfirmarSenha.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // GO on the confirmation field submits in the same way as the confirm button.
                // Other actions return false and keep their default behaviour.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnConfirmar.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void enviarDados() {
        if (!validar()) {
            return;
        }

        // Reached only with two non-blank passwords that match exactly.
        recaptcha();
    }

    private boolean validar() {

        // The blank checks trim the text, so a password made only of spaces is refused. The match
        // below compares the untrimmed text, so "abc " and "abc" differ and fail.
        if (etxtSenha.getText().toString().trim().equals("")) {
            Onboarding.getInstance().showErro(getContext(), "Senha inválida!", "Por favor, informe o sua senha.");
            return false;
        }

        if (etxtConfirmarSenha.getText().toString().trim().equals("")) {
            Onboarding.getInstance().showErro(getContext(), "Senha inválida!", "Por favor, repita a sua senha no campo apropriado.");
            return false;
        }

        if (!etxtSenha.getText().toString().equals(etxtConfirmarSenha.getText().toString())) {
            Onboarding.getInstance().showErro(getContext(), "Senha inválida!", "Os campos senha e repetir senha devem ser iguais.");
            return false;
        }

        return true;
    }

    private void recaptcha() {
        // Without a reCAPTCHA client, the registration is sent with no token and no validation
        // dialog is shown.
        if (Onboarding.getInstance().getRecaptchaClient() == null) {
            cadastrar();
            return;
        }

        // Shown before the thread starts and not cancelable, so it stays open until one of the
        // listeners closes it.
        pDialog = ProgressDialog.show(getContext(), "Validando dados...", "Por favor, aguarde", true, false);

        // executeTask is called from a new thread, and both listeners are attached to the Task it
        // returns.
        new Thread() {
            @Override
            public void run() {
                super.run();

                // The listeners are not bound to the activity, so they may run after the fragment is
                // detached; they then return, else the UI work is moved to the main thread with runOnUiThread.
                Onboarding.getInstance().getRecaptchaClient().executeTask(RecaptchaAction.SIGNUP)
                        .addOnSuccessListener(
                                new OnSuccessListener<String>() {
                                    @Override
                                    public void onSuccess(String token) {
                                        System.out.println("]]]>>> recaptcha token recebido");

                                        // Guarda o token para envio junto ao cadastro.
                                        Onboarding.getInstance().setRecaptchaToken(token);

                                        // The token is stored before this check, so it is kept
                                        // even if the fragment has already left its activity. In
                                        // that case cadastrar does not run.
                                        if (getActivity() == null) {
                                            return;
                                        }

                                        // cadastrar works with views and opens a dialog, so it
                                        // runs on the main thread. The reCAPTCHA dialog is closed
                                        // first because cadastrar replaces pDialog with a new
                                        // dialog.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                fecharProgressDialog();

                                                cadastrar();
                                            }
                                        });
                                    }
                                })
                        .addOnFailureListener(
                                new OnFailureListener() {
                                    @Override
                                    public void onFailure(Exception e) {
                                        // A failure shows a connection error and submits nothing.
                                        // Pressing confirm again starts the whole sequence over.
                                        if (getActivity() == null) {
                                            return;
                                        }

                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                fecharProgressDialog();

                                                Onboarding.getInstance().showErro(getActivity(), "Erro ao conectar no servidor", "Por favor, verifique sua conexão de internet e tente novamente.");
                                            }
                                        });
                                    }
                                });

            }
        }.start();

    }

    private void cadastrar() {

        // The untrimmed password is stored in the singleton just before the post. postCadastro is
        // given only the context and the callback.
        Onboarding.getInstance().setSenha(etxtSenha.getText().toString());


        pDialog = ProgressDialog.show(getContext(), "Salvando dados", "Por favor, aguarde", true, false);

        Onboarding.getInstance().postCadastro(getContext(), new OnboardingCallback() {
            @Override
            public void onSuccess(OnboardingResponse cadastroResponse) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                ((OnboardingActivity)getActivity()).trocarTela(Onboarding.CADASTRO_SUCESSO);
            }

            @Override
            public void onError(OnboardingError error) {
                System.out.println("]]]>>> ERRO!!");
                System.out.println(error);

                // The message joins the error's description and code, so a description X with code
                // 500 is shown as "X (500)".
                Onboarding.getInstance().showErro(getContext(), "Erro ao salvar dados", error.getDescricao() + " (" + error.getCodigo() + ")");

                fecharProgressDialog();
            }
        });
    }

    /**
     * Dismisses only a dialog that exists and is still showing, so calling it again, or before any
     * dialog was opened, does nothing.
     */
    private void fecharProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
