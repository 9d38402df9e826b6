/*
 * Collects the registrant's e-mail twice and checks that both entries match, as one onboarding
 * step. onResume binds the views, sets the back label and target from
 * shouldRequestPhonesAndPlates, and prefills the first field from getFbGoogleEmail when that
 * returns a non-empty value. Confirm, or the GO key on the repeat field, runs valida. On success
 * the e-mail is stored in the Onboarding singleton, then postPreCadastro is called behind a
 * non-cancelable progress dialog; its callback either switches to CADASTRO_SENHA or shows the
 * returned error.
 */
package br.com.zensavel.onboarding.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.callbacks.OnboardingCallback;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingResponse;

public class OnboardingEmailFragment extends OnboardingFragment {

    private Button btnConfirmar;
    private EditText etxtEmail, etxtConfirmarEmail;
    private ConstraintLayout clVoltar;
    private ProgressDialog pDialog;
    private TextView txtBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_email, container, false);
        return view;
    }

    /**
     * Views and listeners are rebound on every resume, so the prefill below runs again each time
     * the fragment returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        inicializaUi();
        inicializaListeners();
    }

    private void inicializaUi() {
        clVoltar = getView().findViewById(R.id.cl_cadastro_email_header_voltar);
        etxtEmail = getView().findViewById(R.id.etxt_email_email);
        etxtConfirmarEmail = getView().findViewById(R.id.etxt_email_repetir);
        btnConfirmar = getView().findViewById(R.id.btn_cadastro_email_confirmar);
        txtBack = getView().findViewById(R.id.onboarding_email_txt_back_title);

        // The label text must agree with the back target chosen in the click listener, which
        // checks the same flag: "Veículos" pairs with CADASTRO_PLACAS, and "Endereço" with
        // CADASTRO_ENDERECO.
        if (Onboarding.getInstance().shouldRequestPhonesAndPlates()) {
            txtBack.setText("Veículos");
        } else {
            txtBack.setText("Endereço");
        }

        if (Onboarding.getInstance().getFbGoogleEmail() != null && !Onboarding.getInstance().getFbGoogleEmail().isEmpty()) {
            etxtEmail.setText(Onboarding.getInstance().getFbGoogleEmail());
        }
    }

    private void inicializaListeners() {
        clVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host context is cast to OnboardingActivity here, while the success callback
                // uses getActivity() for the same call.
                if (Onboarding.getInstance().shouldRequestPhonesAndPlates()) {
                    ((OnboardingActivity) getContext()).trocarTela(Onboarding.CADASTRO_PLACAS);
                } else {
                    ((OnboardingActivity) getContext()).trocarTela(Onboarding.CADASTRO_ENDERECO);
                }
            }
        });

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarDados();
            }
        });

        // Only the repeat field maps GO to confirm; the first field has no editor-action handler.
        etxtConfirmarEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnConfirmar.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Only the repeat field's text is stored; valida has already required it to equal the first
     * field exactly.
     */
    private void enviarDados() {
        if (!valida()) {
            return;
        }
        Onboarding.getInstance().setEmail(etxtConfirmarEmail.getText().toString());

        // Indeterminate and non-cancelable; only the success or error callback dismisses it.
        pDialog = ProgressDialog.show(getContext(), "Salvando dados", "Por favor, aguarde", true, false);
        Onboarding.getInstance().postPreCadastro(getContext(), new OnboardingCallback() {
            @Override
            public void onSuccess(OnboardingResponse onboardingResponse) {
                // The response's dados replaces the stored value before the switch to
                // CADASTRO_SENHA.
                Onboarding.getInstance().setDados(onboardingResponse.getDados());

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                ((OnboardingActivity) getActivity()).trocarTela(Onboarding.CADASTRO_SENHA);
            }

            @Override
            public void onError(OnboardingError error) {
                System.out.println("]]]>>> ERRO!!");
                System.out.println(error);
                // Joins the description and code the same way as the data step, for example "Falha
                // (500)".
                Onboarding.getInstance().showErro(getContext(), "Erro ao salvar dados", error.getDescricao() + " (" + error.getCodigo() + ")");

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure. The two emptiness checks trim the text,
     * but the equality and pattern checks use the raw text.
     */
    private boolean valida() {
        if (etxtEmail.getText().toString().trim().equals("")) {
            Onboarding.getInstance().showErro(getContext(), "Email inválido!", "Por favor, informe o seu e-mail.");
            return false;
        }
        if (etxtConfirmarEmail.getText().toString().trim().equals("")) {
            Onboarding.getInstance().showErro(getContext(), "Email inválido!", "Por favor, repita o seu e-mail no campo apropriado.");
            return false;
        }

        if (!etxtEmail.getText().toString().equals(etxtConfirmarEmail.getText().toString())) {
            Onboarding.getInstance().showErro(getContext(), "Email inválido!", "Os campos e-mail e repetir e-mail devem ser iguais.");
            return false;
        }

        // Runs last, against Android's built-in e-mail pattern. Unlike the checks above it calls
        // no showErro, so a malformed address only returns false.
        if (!(!TextUtils.isEmpty(etxtEmail.getText().toString())
                && Patterns.EMAIL_ADDRESS.matcher(etxtEmail.getText().toString()).matches())) {
            return false;
        }

        return true;
    }

    @Override
    public void initFocus() {
        etxtEmail.requestFocus();
        // Focuses the first e-mail field at once and asks for the soft keyboard 300 ms later,
        // through a task posted on that field.
        etxtEmail.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etxtEmail, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }
}
