/*
 * Collects the delivery address for onboarding. The user types a CEP, it is checked for eight
 * characters and looked up through OnboardingWS, and the reply fills the address fields, which
 * stay hidden until a lookup returns. Saving checks the required fields, stores an
 * OnboardingEndereco in the Onboarding singleton and moves the OnboardingActivity on to the phones
 * step or the e-mail step. Views are looked up and listeners attached again on every onResume, so
 * the address section is hidden again whenever the fragment resumes. The progress dialog field is
 * shared between the lookup and its two callbacks.
 */
package br.com.zensavel.onboarding.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.activities.OnboardingBuscaCEPActivity;
import br.com.zensavel.onboarding.callbacks.CEPCallback;
import br.com.zensavel.onboarding.models.CEP;
import br.com.zensavel.onboarding.models.OnboardingEndereco;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.webservices.OnboardingWS;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

public class OnboardingEnderecoFragment extends OnboardingFragment {

    // Views.
    private ConstraintLayout clVoltar;
    private EditText cepEditText;
    private Button btnBuscar;
    private Button btnSalvar;
    private TextView buscaCepLabel;
    private EditText logradouroEditText;
    private EditText numeroEditText;
    private EditText complementoEditText;
    private EditText bairroEditText;
    private EditText cidadeEditText;
    private EditText UFEditText;

    private TextView logradouroLb;
    private TextView numeroLb;
    private TextView complementoLb;
    private TextView bairroLb;
    private TextView cidadeLb;
    private TextView ufLb;

    /**
     * Progress dialog shown while the CEP lookup runs. It is set in consultaCEP and dismissed by
     * either lookup callback, but only if it is still showing.
     */
    private ProgressDialog pDialog;

    @Override
    public void initFocus() {
        // Focus is taken at once, and the keyboard is asked for later through the host activity's
        // InputMethodManager. SHOW_IMPLICIT marks the request as not coming directly from the
        // user, so the system may choose not to show the keyboard.
        cepEditText.requestFocus();
        // Postando com delay para funcionar no fragment.
        cepEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(cepEditText, InputMethodManager.SHOW_IMPLICIT);
            }
        },300);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_endereco, container, false);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Because both run here rather than once in onCreateView, every resume does the same work
        // again. This includes a return from OnboardingBuscaCEPActivity: the views are fetched
        // again, the masks are installed again and the address section is hidden, so it reappears
        // only after another lookup.
        inicializaUi();
        inicializaListeners();
    }

    // ------------------------------------------------------------------------------------
    // Private methods.
    // ------------------------------------------------------------------------------------
    private void inicializaUi() {
        // Every view comes from getView(), so this must run after onCreateView has returned the
        // inflated layout, which onResume guarantees.
        clVoltar = (ConstraintLayout) getView().findViewById(R.id.cl_cadastro_endereco_header_voltar);
        cepEditText = (EditText) getView().findViewById(R.id.cepEditText);
        btnBuscar = (Button) getView().findViewById(R.id.btnBuscar);
        btnSalvar = (Button) getView().findViewById(R.id.btnSalvar);
        buscaCepLabel = (TextView) getView().findViewById(R.id.buscaCepLabel);
        logradouroEditText = (EditText) getView().findViewById(R.id.logradouroEditText);
        numeroEditText = (EditText) getView().findViewById(R.id.numeroEditText);
        complementoEditText = (EditText) getView().findViewById(R.id.complementoEditText);
        bairroEditText = (EditText) getView().findViewById(R.id.bairroEditText);
        cidadeEditText = (EditText) getView().findViewById(R.id.cidadeEditText);
        UFEditText = (EditText) getView().findViewById(R.id.UFEditText);
        logradouroLb = (TextView) getView().findViewById(R.id.onboarding_lb_endereco_logradouro);
        numeroLb = (TextView) getView().findViewById(R.id.onboarding_lb_endereco_numero);
        complementoLb = (TextView) getView().findViewById(R.id.onboarding_lb_endereco_complemento);
        bairroLb = (TextView) getView().findViewById(R.id.onboarding_lb_endereco_bairro);
        cidadeLb = (TextView) getView().findViewById(R.id.onboarding_lb_endereco_cidade);
        ufLb = (TextView) getView().findViewById(R.id.onboarding_lb_endereco_uf);

        // Mascara do campo CEP.
        MaskedTextChangedListener.Companion.installOn(cepEditText, "[00000]-[000]", new MaskedTextChangedListener.ValueListener() {
            // With the mask [00000]-[000], typing 12345678 is shown as 12345-678. This listener
            // only prints the second argument it receives.
            @Override
            public void onTextChanged(boolean b, String s, String s1) {
                System.out.println("]]]>>> text changed:" + s);
            }
        });

        // Mascara do campo UF.
        MaskedTextChangedListener.Companion.installOn(UFEditText, "[AA]", new MaskedTextChangedListener.ValueListener() {
            // The [AA] mask limits the UF field to two letters.
            @Override
            public void onTextChanged(boolean b, String s, String s1) {
                System.out.println("]]]>>> text changed:" + s);
            }
        });

        // The address section starts hidden. Only the two lookup callbacks in consultaCEP make it
        // visible again.
        toggleEndereco(View.GONE);
    }

    /**
     * Shows or hides every address input, its label and the save button together. The visibility
     * argument is a View constant such as View.GONE or View.VISIBLE.
     */
    private void toggleEndereco(int visibility) {
        logradouroEditText.setVisibility(visibility);
        numeroEditText.setVisibility(visibility);
        complementoEditText.setVisibility(visibility);
        bairroEditText.setVisibility(visibility);
        cidadeEditText.setVisibility(visibility);
        UFEditText.setVisibility(visibility);
        btnSalvar.setVisibility(visibility);

        logradouroLb.setVisibility(visibility);
        numeroLb.setVisibility(visibility);
        complementoLb.setVisibility(visibility);
        bairroLb.setVisibility(visibility);
        cidadeLb.setVisibility(visibility);
        ufLb.setVisibility(visibility);
    }

    private void inicializaListeners() {
        // Botão Voltar.
        clVoltar.setOnClickListener(new View.OnClickListener() {
            // getContext() is cast to OnboardingActivity, so this fragment must be hosted by that
            // activity.
            @Override
            public void onClick(View view) {
                // Voltar para tela anterior.
                ((OnboardingActivity)getContext()).trocarTela(Onboarding.CADASTRO_DADOS);
            }
        });

        // Botão Buscar.
        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the masked text, for example 12345-678. consultaCEP strips the hyphen
                // itself.
                consultaCEP(cepEditText.getText().toString());
            }
        });

        // Botão Salvar.
        btnSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               salvar();
            }
        });

        // Tapping this label opens the separate CEP search screen instead of running a lookup.
        buscaCepLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abrePesquisaCepCorreios();
            }
        });

        // Evento para quando a ação do teclado for acionada no campo de CEP.
        cepEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_GO is consumed, and it runs the same lookup as the Buscar
                // button. Any other action returns false and keeps its default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnBuscar.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Valida o CEP inserido, verificando apenas se o número de dígitos inseridos é 8.
     */
    private boolean validaCEP(String cep) {
        if (cep == null) {
            return false;
        }
        // Removes every character that is not a letter or digit, then counts what is left.
        // 12345-678 becomes 12345678 and passes, while 1234-567 becomes 1234567 and fails. Letters
        // are kept, so they count toward the eight.
        String regexNumeros = "[^a-zA-Z0-9]";
        String cepSemMascara = cep.replaceAll(regexNumeros, "");
        return cepSemMascara.length() == 8;
    }

    private void consultaCEP(String cep) {
        // This check comes before any dialog is shown, so a CEP that fails it never reaches the
        // web service.
        if (!validaCEP(cep)) {
            Onboarding.getInstance().showErro(getActivity(), "CEP inválido", "Por favor, informe o CEP do seu endereço de entrega.");
            return;
        }

        // Repeats the stripping done in validaCEP so that only the eight characters are sent, for
        // example 12345678.
        String regexNumeros = "[^a-zA-Z0-9]";
        String cepSemMascara = cep.replaceAll(regexNumeros, "");

        // The dialog is indeterminate and not cancelable, so the user waits until one of the
        // callbacks dismisses it.
        pDialog = ProgressDialog.show(getActivity(), "Pesquisando CEP", "Por favor, aguarde", true, false);

        OnboardingWS onboardingWS = new OnboardingWS();
        onboardingWS.pesquisaCEP(getActivity(), cepSemMascara, new CEPCallback() {
            @Override
            public void onSuccess(CEP response) {
                // The dialog is dismissed only if it exists and is still showing.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                System.out.println("]]]>>> cep result=" + response);

                // Logradouro, bairro, cidade and UF come from the lookup reply. Número and
                // complemento are cleared so that values typed for an earlier address do not carry
                // over.
                logradouroEditText.setText(response.getLogradouro());
                numeroEditText.setText("");
                complementoEditText.setText("");
                bairroEditText.setText(response.getBairro());
                cidadeEditText.setText(response.getLocalidade());
                UFEditText.setText(response.getUf());

                toggleEndereco(View.VISIBLE);
            }

            @Override
            public void onError(OnboardingError error) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // On failure the fields are shown without being filled and keep whatever they
                // already held, so the address can still be typed by hand. No error message is
                // shown on this path.
                toggleEndereco(View.VISIBLE);
            }

        });
    }

    private void salvar() {
        // Nothing is stored and no navigation happens unless every check in valida passes.
        if (!valida()) {
            return;
        }

        String logradouro = logradouroEditText.getText().toString();
        String numero = numeroEditText.getText().toString();
        String complemento = complementoEditText.getText().toString();
        String bairro = bairroEditText.getText().toString();
        String cidade = cidadeEditText.getText().toString();
        String uf = UFEditText.getText().toString();
        String cepEditTextText = cepEditText.getText().toString();
        // Only the unmasked CEP is stored, so 12345-678 is saved as 12345678.
        String cepSemMascara = cepEditTextText.replaceAll("[^a-zA-Z0-9]", "");

        OnboardingEndereco endereco = new OnboardingEndereco();
        endereco.setCep(cepSemMascara);
        endereco.setLogradouro(logradouro);
        endereco.setNumero(numero);
        endereco.setComplemento(complemento);
        endereco.setBairro(bairro);
        endereco.setCidade(cidade);
        endereco.setEstado(uf);

        // The address is kept in the Onboarding singleton for later steps; this fragment keeps no
        // copy of the object.
        Onboarding.getInstance().setTmpEndereco(endereco);

        // When the singleton asks for phones and plates, the flow goes to the phones step.
        // Otherwise it goes straight to e-mail.
        if (Onboarding.getInstance().shouldRequestPhonesAndPlates()) {
            ((OnboardingActivity) getActivity()).trocarTela(Onboarding.CADASTRO_TELEFONES);
        } else {
            ((OnboardingActivity) getActivity()).trocarTela(Onboarding.CADASTRO_EMAIL);
        }
    }

    private boolean valida() {
        // This local variable shadows the cepEditText field and holds the CEP text.
        String cepEditText = this.cepEditText.getText().toString();

        if (!validaCEP(cepEditText)) {
            Onboarding.getInstance().showErro(getActivity(), "CEP inválido", "Por favor, informe o CEP do seu endereço de entrega.");
            return false;
        }

        String logradouro = logradouroEditText.getText().toString();
        String numero = numeroEditText.getText().toString();
        String bairro = bairroEditText.getText().toString();
        String cidade = cidadeEditText.getText().toString();
        String uf = UFEditText.getText().toString();

        // The checks run in this order and stop at the first failure, so only one error dialog
        // appears at a time. Complemento is never checked. Text is not trimmed, so a field holding
        // only spaces passes.
        if (logradouro.length() <= 0) {
            Onboarding.getInstance().showErro(getActivity(), "Endereço inválido!", "Por favor, informe o logradouro.");
            return false;
        }

        if (numero.length() <= 0) {
            Onboarding.getInstance().showErro(getActivity(), "Número inválido!", "Por favor, informe o número do endereço.");
            return false;
        }

        if (bairro.length() <= 0) {
            Onboarding.getInstance().showErro(getActivity(), "Bairro inválido!", "Por favor, informe o bairro do endereço.");
            return false;
        }

        if (cidade.length() <= 0) {
            Onboarding.getInstance().showErro(getActivity(), "Cidade inválida!", "Por favor, informe a cidade do endereço.");
            return false;
        }

        // UF must be exactly two characters long.
        if (uf.length() != 2) {
            Onboarding.getInstance().showErro(getActivity(), "UF inválido!", "Por favor, informe o UF do endereço com dois caracteres.");
            return false;
        }

        return true;
    }

    private void abrePesquisaCepCorreios() {
        // The activity is started with startActivity, so no result comes back here. On return,
        // onResume rebuilds the UI with the address section hidden.
        getActivity().startActivity(new Intent(getActivity(), OnboardingBuscaCEPActivity.class));
    }
}
