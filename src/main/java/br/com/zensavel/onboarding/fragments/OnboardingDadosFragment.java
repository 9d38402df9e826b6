/*
 * Collects the registrant's identity on one onboarding step: a person or company toggle, a name, a
 * CPF or CNPJ, and, for a person only, sex and birth date. onResume looks up the views and
 * attaches the listeners. The two tab buttons flip the selecionado field and reshape the form to
 * match. Confirm runs valida, copies the values into the Onboarding singleton, then calls
 * postPreCadastro behind a progress dialog whose callback either switches to CADASTRO_ENDERECO or
 * shows the returned error. The back header switches to CADASTRO_CELULAR, and initFocus, an
 * override of the base fragment, focuses the name field and raises the keyboard.
 */
package br.com.zensavel.onboarding.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.callbacks.OnboardingCallback;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingResponse;
import br.com.sapereaude.maskedEditText.MaskedEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OnboardingDadosFragment extends OnboardingFragment {

    private Button btnConfirmar, btnPessoaFisica, btnPessoaJuridica;

    private EditText etxtNome;
    private MaskedEditText etxtCpf, etxtData;

    private ConstraintLayout clVoltar;

    private Spinner sexo;

    private TextView onbLabelNome, onbLabelCpfCnpj, onbLabelSexo, onbLabelDataNasc;

    /**
     * Starts as FISICA, so a send made without touching either tab goes out as a person with tipo
     * "f"; only the two tab listeners change it.
     */
    private PESSOA selecionado = PESSOA.FISICA;

    /**
     * Kept as a field so the asynchronous callbacks in enviarDados can dismiss the same dialog
     * they were shown with.
     */
    private ProgressDialog pDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_dados, container, false);
        return view;
    }

    /**
     * The view lookups and listeners run on every resume, not once in onCreateView; setting a
     * listener again replaces the previous one, so repeated resumes do not stack handlers.
     */
    @Override
    public void onResume() {
        super.onResume();
        inicializaUi();
        inicializaListeners();
    }

    private void inicializaUi() {
        clVoltar = getView().findViewById(R.id.cl_cadastro_celular_header_voltar);
        etxtNome = getView().findViewById(R.id.editTextDadosNome);
        etxtCpf = getView().findViewById(R.id.editTextDadosCpf);
        etxtData = getView().findViewById(R.id.editTextDadosData);
        btnConfirmar = getView().findViewById(R.id.button_cadastro_dados_confirmar);
        sexo = getView().findViewById(R.id.spinnerDadosSexo);
        
        btnPessoaFisica = getView().findViewById(R.id.btn_dados_pessoa_fisica);
        btnPessoaJuridica = getView().findViewById(R.id.btn_dados_pessoa_juridica);

        // Index 0 is a placeholder label. It stays selectable, and getSexo maps it to null because
        // it matches neither case.
        final String[] items = new String[]{"SEXO", "MASCULINO", "FEMININO"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, items) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // Only the drop-down rows are recoloured, so the placeholder looks disabled in the
                // open list while the closed spinner keeps its normal style.
                if (position == 0) {
                    //Set the disable item text color
                    ((TextView) view).setTextColor(Color.GRAY);
                } else {
                    ((TextView) view).setTextColor(Color.BLACK);
                }
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sexo.setAdapter(adapter);

        onbLabelNome = getView().findViewById(R.id.onbLabelNome);
        onbLabelCpfCnpj = getView().findViewById(R.id.onbLabelCpfCnpj);
        onbLabelSexo = getView().findViewById(R.id.onbLabelSexo);
        onbLabelDataNasc = getView().findViewById(R.id.onbLabelDataNasc);
        
        // Prefills the name only when getFbGoogleNome returns a non-empty value; a resume re-runs
        // this and puts that value back over whatever the user typed.
        if (Onboarding.getInstance().getFbGoogleNome() != null && !Onboarding.getInstance().getFbGoogleNome().isEmpty()) {
            etxtNome.setText(Onboarding.getInstance().getFbGoogleNome());
        }
    }

    private void inicializaListeners() {
        clVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OnboardingActivity) getActivity()).trocarTela(Onboarding.CADASTRO_CELULAR);
            }
        });

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enviarDados();
            }
        });

        btnPessoaFisica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when switching from JURIDICA, so tapping the tab that is already
                // active keeps the typed document.
                if (selecionado == PESSOA.JURIDICA) {
                    selecionado = PESSOA.FISICA;
                    btnPessoaFisica.setBackground(getResources().getDrawable(R.drawable.onboarding_btn_tabs));
                    btnPessoaJuridica.setBackground(getResources().getDrawable(R.drawable.onboarding_btn_cancelar));
                    sexo.setVisibility(View.VISIBLE);
                    etxtData.setVisibility(View.VISIBLE);
                    etxtNome.setHint("Nome completo");
                    onbLabelNome.setText("Nome completo");
                    // The field is cleared before the mask changes because the old digits would
                    // not fit the new layout: a CPF has 11 digits and a CNPJ has 14, matching the
                    // lengths of the two hints.
                    etxtCpf.setText("");
                    etxtCpf.setHint("00000000000");
                    etxtCpf.setMask("###.###.###-##");
                    onbLabelCpfCnpj.setText("CPF");
                    onbLabelSexo.setVisibility(View.VISIBLE);
                    onbLabelDataNasc.setVisibility(View.VISIBLE);

                }
            }
        });

        btnPessoaJuridica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the person tab: it hides sex and birth date with GONE so they leave
                // the layout, and switches the mask to the 14-digit CNPJ layout.
                if (selecionado == PESSOA.FISICA) {
                    selecionado = PESSOA.JURIDICA;
                    btnPessoaJuridica.setBackground(getResources().getDrawable(R.drawable.onboarding_btn_tabs));
                    btnPessoaFisica.setBackground(getResources().getDrawable(R.drawable.onboarding_btn_cancelar));
                    sexo.setVisibility(View.GONE);
                    etxtData.setVisibility(View.GONE);
                    etxtNome.setHint("Razão social");
                    onbLabelNome.setText("Razão social");
                    etxtCpf.setText("");
                    etxtCpf.setHint("00000000000000");
                    etxtCpf.setMask("##.###.###/####-##");
                    onbLabelCpfCnpj.setText("CNPJ");
                    onbLabelSexo.setVisibility(View.GONE);
                    onbLabelDataNasc.setVisibility(View.GONE);

                }
            }
        });

        // The GO key on the date field acts as the confirm button, so both routes go through the
        // same enviarDados validation.
        etxtData.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnConfirmar.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });

        etxtCpf.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The NEXT key on the document field hides the keyboard and opens the sex spinner
                // with performClick instead of moving focus to another text field.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    System.out.println("]]]>>> NEXT NEXT !!!");
                    ((OnboardingActivity) getActivity()).hideKeyboard();
                    sexo.performClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Nothing is written to the Onboarding singleton unless valida passes. On success every field
     * is stored first, then postPreCadastro is called with the same context and a callback.
     */
    private void enviarDados() {
        if (!valida()) {
            return;
        }

        // The person type is sent as a single letter: "j" for JURIDICA and "f" for FISICA.
        String tipo = "";
        if (selecionado == PESSOA.JURIDICA) {
            tipo = "j";
        } else {
            tipo = "f";
        }
        Onboarding.getInstance().setTipoPessoa(tipo);
        Onboarding.getInstance().setNome(etxtNome.getText().toString());
        // For JURIDICA the sex and birth-date setters are not called at all, so the singleton is
        // not overwritten with those values.
        if (selecionado == PESSOA.FISICA) {
            Onboarding.getInstance().setSexo(getSexo());
            Onboarding.getInstance().setDataNascimento(getDataNascimento());
        }
        Onboarding.getInstance().setCpfCnpj(etxtCpf.getText().toString());

        // Indeterminate and non-cancelable (the final false), so the user cannot dismiss it; only
        // the two callbacks below close it.
        pDialog = ProgressDialog.show(getContext(), "Salvando dados", "Por favor, aguarde", true, false);
        Onboarding.getInstance().postPreCadastro(getContext(), new OnboardingCallback() {
            @Override
            public void onSuccess(OnboardingResponse onboardingResponse) {
                // The response's dados is stored before navigating, so the next screen can read it
                // from the singleton.
                Onboarding.getInstance().setDados(onboardingResponse.getDados());

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                ((OnboardingActivity) getActivity()).trocarTela(Onboarding.CADASTRO_ENDERECO);
            }

            @Override
            public void onError(OnboardingError error) {
                System.out.println("]]]>>> ERRO!!");
                System.out.println(error);
                // Shows the description followed by the code in parentheses; for example, a
                // description "Falha" with code 500 reads "Falha (500)".
                Onboarding.getInstance().showErro(getContext(), "Erro ao salvar dados", error.getDescricao() + " (" + error.getCodigo() + ")");

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }
        });
    }

    /**
     * Checks run in a fixed order (name, document, birth date), and the first failure shows its
     * own dialog and stops. The sex spinner is not checked, so the placeholder can be sent as
     * null.
     */
    private boolean valida() {
        // Compared without trim, so a name of only spaces passes.
        if (etxtNome.getText().toString().equals("")) {
            if (selecionado == PESSOA.FISICA) {
                Onboarding.getInstance().showErro(getContext(), "Nome inválido!", "Por favor, informe o seu nome completo.");
            } else {
                Onboarding.getInstance().showErro(getContext(), "Razão social inválida!", "Por favor, informe a razão social.");
            }
            return false;
        }
        // Rejects only text that exactly equals the all-zero CPF or CNPJ pattern; any other text,
        // including an empty or partly typed value, passes this check.
        if (etxtCpf.getText().toString().equals("000.000.000-00") || etxtCpf.getText().toString().equals("00.000.000/0000-00")) {
            if (selecionado == PESSOA.FISICA) {
                Onboarding.getInstance().showErro(getContext(), "CPF inválido!", "Por favor, informe o seu CPF.");
            } else {
                Onboarding.getInstance().showErro(getContext(), "CNPJ inválido!", "Por favor, informe o seu CNPJ.");
            }
            return false;
        }
        // The birth date is optional: a blank value or "00/00/0000" skips the check, as does the
        // JURIDICA mode, where the field is hidden.
        if (selecionado == PESSOA.FISICA && etxtData.getText().toString().trim().length() > 0 && !etxtData.getText().toString().equals("00/00/0000")) {
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // Strict parsing rejects impossible dates, so "31/02/2000" throws ParseException and
            // lands in the error branch instead of rolling over into March.
            formatter.setLenient(false);
            Date date = null;
            try {

                date = formatter.parse(etxtData.getText().toString());

                // The age comes from getDiffYears between the parsed date and the current time; a
                // result of 17 is rejected, and 18 or more passes.
                int idade = Onboarding.getInstance().getDiffYears(date, new Date());
                System.out.println("]]]>>> idade=" + idade);
                if (idade < 18) {
                    Onboarding.getInstance().showErro(getContext(), "Data inválida!", "Por favor, verifique sua data de nascimento. Apenas maiores de 18 anos podem realizar o cadastro.");
                    return false;
                }

            } catch (ParseException e) {
                // Reached for any text the strict dd/MM/yyyy parse refuses.
                Onboarding.getInstance().showErro(getContext(), "Data inválida!", "Por favor, verifique a data de nascimento informada.");
                return false;
            }
        }

        // Returns true only when every check above was skipped or passed.
        return true;
    }

    /**
     * Maps the spinner label to the one-letter code sent with the form; "MASCULINO" gives "m" and
     * "FEMININO" gives "f".
     */
    private String getSexo() {
        switch (sexo.getSelectedItem().toString()) {
            case "MASCULINO":
                return "m";
            case "FEMININO":
                return "f";
            // Reached by the "SEXO" placeholder at index 0.
            default:
                return null;
        }
    }

    /**
     * Repeats the skip rules of valida, so a blank date or "00/00/0000" yields null.
     */
    private Date getDataNascimento() {
        Date value = null;

        if (selecionado == PESSOA.FISICA && etxtData.getText().toString().trim().length() > 0 && !etxtData.getText().toString().equals("00/00/0000")) {
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // This formatter is lenient, but enviarDados only calls this after valida has parsed
            // the same text strictly, so the text reaching it has already passed that check; a
            // ParseException leaves the value null.
            try {
                value = formatter.parse(etxtData.getText().toString());
            } catch (ParseException ignored) {
            }
        }

        return value;
    }


    @Override
    public void initFocus() {
        etxtNome.requestFocus();
        // Focus is requested at once, but the keyboard request is posted 300 ms later on the name
        // field's queue; that delayed code reads getActivity() when it runs.
        etxtNome.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager keyboard = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etxtNome, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    /**
     * The two modes the tab buttons switch between; enviarDados turns them into "j" or "f".
     */
    private enum PESSOA {FISICA, JURIDICA}
}
