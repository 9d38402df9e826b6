/*
 * Runs the whole recovery inside one activity by swapping view bindings: mostrar pushes a step
 * onto passos and shows it, and voltar pops one and shows the previous step or finishes. Each step
 * reads what earlier steps stored in fields: the document, the phone list and the chosen phone,
 * then the validated code that alterarSenha sends with the new password. Every server call opens
 * the same dialog through aguarde, and its callbacks dismiss it before going on. Errors while
 * fetching phones or sending the SMS push the error screen; errors on the code or the password
 * only alert and keep the step.
 */
package lq.rekpay.activitys.esqueceusenha;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.EsqueceuSenhaActivity;
import lq.rekpay.activitys.esqueceusenha.adapters.EsqueceuSenhaTelefoneAdapter;
import lq.rekpay.activitys.esqueceusenha.callbacks.BuscarTelefonesCpfCnpjCallback;
import lq.rekpay.activitys.esqueceusenha.callbacks.EnviarSmsRecuperarSenhaCallback;
import lq.rekpay.activitys.esqueceusenha.callbacks.ListSelectTelefones;
import lq.rekpay.activitys.esqueceusenha.callbacks.TiposRecuperarSenhaCallback;
import lq.rekpay.activitys.esqueceusenha.callbacks.ValidarCodigoSmsRecuperarSenhaCallback;
import lq.rekpay.activitys.esqueceusenha.components.OtpEditText;
import lq.rekpay.activitys.esqueceusenha.model.TelefonePessoa;
import lq.rekpay.activitys.esqueceusenha.model.TipoRecuperarSenha;
import lq.rekpay.databinding.ActivityEsqueceuSenhaErroBinding;
import lq.rekpay.databinding.ActivityEsqueceuSenhaOkactivityBinding;
import lq.rekpay.databinding.ActivityEsqueceuSenhaSelecaoBinding;
import lq.rekpay.databinding.ActivityEsqueceuSenhaSmsactivityBinding;
import lq.rekpay.databinding.ActivityEsqueceuSenhaSmsalterarSenhaBinding;
import lq.rekpay.databinding.ActivityEsqueceuSenhaSmstelefonesBinding;
import lq.rekpay.databinding.ActivityEsqueceuSenhaSmsvalidarBinding;
import lq.rekpay.rest.models.Error;
import lq.rekpay.utils.HelpDialog;
import lq.rekpay.utils.Utils;

/**
 * Password recovery, one screen per step: the choice (e-mail or SMS, as tipos_recuperar_senha enables them), then for
 * SMS the CPF/CNPJ, the phone, the code received and the new password, ending on the success screen (or on the error
 * screen, which offers the e-mail and the support contacts). Started from the login's "esqueceu a senha" with an
 * optional "email", handed on to the e-mail recovery. Back goes one step back.
 */
public class EsqueceuSenhaSelecaoActivity extends AppCompatActivity {

    /** tipos_recuperar_senha ids */
    private static final int TIPO_EMAIL = 1;
    private static final int TIPO_SMS = 2;

    /**
     * One client serves all recovery calls, built from the same base URL, device code and key
     * resources as the other web services.
     */
    private EsqueceuSenhaWS ws;
    private ProgressDialog pDialog;
    /**
     * The stack of steps shown; its top is always the screen on display, and emptying it ends the
     * activity.
     */
    private final ArrayList<ViewBinding> passos = new ArrayList<>();

    /**
     * Carried between steps and filled in order as the flow advances: cpfCnpj before telefones,
     * telefone before codigo.
     */
    private String cpfCnpj;
    private ArrayList<TelefonePessoa> telefones;
    private TelefonePessoa telefone;
    private String codigo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ws = new EsqueceuSenhaWS(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo), getString(R.string.ws_chave));
        selecao();
    }

    /**
     * Adds the step before showing it, so voltar can always pop the current screen.
     */
    private void mostrar(ViewBinding passo) {
        passos.add(passo);
        setContentView(passo.getRoot());
    }

    @Override
    public void onBackPressed() {
        // Back pops one step instead of finishing. Example: on the code step passos holds
        // selection, document, phones and code, so back shows the phones again.
        voltar();
    }

    private void voltar() {
        // Removes the current screen. If it was the only one the activity ends; otherwise the
        // screen below is shown again, and its kept binding still holds its listeners and views.
        passos.remove(passos.size() - 1);
        if (passos.isEmpty()) finish();
        else setContentView(passos.get(passos.size() - 1).getRoot());
    }

    /**
     * One listener shared by every step's header back image.
     */
    private final View.OnClickListener voltar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            voltar();
        }
    };

    private void selecao() {
        final ActivityEsqueceuSenhaSelecaoBinding b = ActivityEsqueceuSenhaSelecaoBinding.inflate(getLayoutInflater());
        mostrar(b);
        b.ivEsqueceuSenhaSelecaoHeaderVoltar.setOnClickListener(voltar);
        b.btnEmailEsqueceuSenhaSelecao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recuperarPorEmail();
            }
        });
        b.btnSmsEsqueceuSenhaSelecao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cpfCnpj();
            }
        });
        // Both options stay hidden until the server says which are enabled.
        b.btnEmailEsqueceuSenhaSelecao.setVisibility(View.GONE);
        b.btnSmsEsqueceuSenhaSelecao.setVisibility(View.GONE);
        aguarde();
        ws.tiposRecuperarSenha(this, new TiposRecuperarSenhaCallback() {
            @Override
            public void onSuccess(List<TipoRecuperarSenha> tipos) {
                pDialog.dismiss();
                for (TipoRecuperarSenha tipo : tipos) {
                    // Boolean.TRUE.equals treats a null flag as disabled; types with other ids are
                    // ignored.
                    if (!Boolean.TRUE.equals(tipo.isHabilitado())) continue;
                    if (tipo.getId() == TIPO_EMAIL) b.btnEmailEsqueceuSenhaSelecao.setVisibility(View.VISIBLE);
                    if (tipo.getId() == TIPO_SMS) b.btnSmsEsqueceuSenhaSelecao.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Error error) {
                // without the list, the e-mail recovery (always served) stays offered
                pDialog.dismiss();
                b.btnEmailEsqueceuSenhaSelecao.setVisibility(View.VISIBLE);
            }
        });
    }

    private void recuperarPorEmail() {
        // Passes on the e-mail received from the login and ends this flow, so back from the e-mail
        // screen does not return here.
        startActivity(new Intent(this, EsqueceuSenhaActivity.class).putExtra("email", getIntent().getStringExtra("email")));
        finish();
    }

    private void cpfCnpj() {
        final ActivityEsqueceuSenhaSmsactivityBinding b = ActivityEsqueceuSenhaSmsactivityBinding.inflate(getLayoutInflater());
        mostrar(b);
        b.ivEsqueceuSenhaSmsHeaderVoltar.setOnClickListener(voltar);
        b.btnDadosPessoaFisicaEsqueceuSenhaSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two masks hold 11 digits for a CPF and 14 for a CNPJ, the lengths checked on
                // continue.
                b.edittextCpfCnpjEsqueceuSenhaSms.setMask("###.###.###-##");
                b.edittextCpfCnpjEsqueceuSenhaSms.setHint(R.string.esqueceu_senha_cpf);
            }
        });
        b.btnDadosPessoaJuridicaEsqueceuSenhaSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.edittextCpfCnpjEsqueceuSenhaSms.setMask("##.###.###/####-##");
                b.edittextCpfCnpjEsqueceuSenhaSms.setHint(R.string.esqueceu_senha_cnpj);
            }
        });
        b.btnContinuarEsqueceuSenhaSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw text must match one of the two mask lengths. Example: a CPF with 10
                // digits is refused, with the error on the field.
                String doc = b.edittextCpfCnpjEsqueceuSenhaSms.getRawText();
                if (doc.length() != 11 && doc.length() != 14) {
                    b.edittextCpfCnpjEsqueceuSenhaSms.setError("Informe o CPF ou CNPJ completo");
                    return;
                }
                cpfCnpj = doc;
                buscarTelefones();
            }
        });
    }

    private void buscarTelefones() {
        aguarde();
        ws.buscarTelefonesCpfCnpj(this, cpfCnpj, new BuscarTelefonesCpfCnpjCallback() {
            @Override
            public void onSuccess(ArrayList<TelefonePessoa> lista) {
                pDialog.dismiss();
                // An empty list is no server error, but it still ends on the error screen because
                // there is no phone to send the code to.
                if (lista.isEmpty()) {
                    erro("Não encontramos um celular cadastrado para este CPF/CNPJ.");
                } else {
                    telefones = lista;
                    telefones();
                }
            }

            @Override
            public void onError(Error error) {
                pDialog.dismiss();
                // A null error falls back to the default Error's message.
                erro(error == null ? new Error().getMensagem() : error.getMensagem());
            }
        });
    }

    private void telefones() {
        ActivityEsqueceuSenhaSmstelefonesBinding b = ActivityEsqueceuSenhaSmstelefonesBinding.inflate(getLayoutInflater());
        mostrar(b);
        b.ivEsqueceuSenhaTelefoneHeaderVoltar.setOnClickListener(voltar);
        EsqueceuSenhaTelefoneAdapter adapter = new EsqueceuSenhaTelefoneAdapter(this, selecionarTelefone);
        b.listEsqueceuSenhaTelefone.setLayoutManager(new LinearLayoutManager(this));
        b.listEsqueceuSenhaTelefone.setAdapter(adapter);
        // telefones was set by buscarTelefones before this step is shown.
        adapter.setTelefones(telefones);
    }

    /** A field, so that the adapter's weak reference to it lives as long as this screen. */
    private final ListSelectTelefones selecionarTelefone = new ListSelectTelefones() {
        @Override
        public void onPositionClicked(int position) {
            if (position < 0) return;
            // The chosen phone is kept for the code check and the password change.
            telefone = telefones.get(position);
            aguarde();
            ws.enviarSmsRecuperacaoSenha(EsqueceuSenhaSelecaoActivity.this, telefone, new EnviarSmsRecuperarSenhaCallback() {
                @Override
                public void onSuccess() {
                    pDialog.dismiss();
                    // The code step is pushed only once the SMS was sent.
                    validar();
                }

                @Override
                public void onError(Error error) {
                    pDialog.dismiss();
                    erro(error == null ? new Error().getMensagem() : error.getMensagem());
                }
            });
        }
    };

    private void validar() {
        final ActivityEsqueceuSenhaSmsvalidarBinding b = ActivityEsqueceuSenhaSmsvalidarBinding.inflate(getLayoutInflater());
        mostrar(b);
        b.ivEsqueceuSenhaSmsValidarHeaderVoltar.setOnClickListener(voltar);
        b.btnContinuarEsqueceuSenhaSmsValidar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String digitado = b.esqueceuSenhaSmsOtp.getText().toString();
                // The code must have exactly OtpEditText.CODE_LENGTH characters before the server
                // is asked.
                if (digitado.length() != OtpEditText.CODE_LENGTH) {
                    b.esqueceuSenhaSmsOtp.setError("Informe o código recebido por SMS");
                    return;
                }
                aguarde();
                ws.validarCodigoSMS(EsqueceuSenhaSelecaoActivity.this, telefone, digitado, new ValidarCodigoSmsRecuperarSenhaCallback() {
                    @Override
                    public void onSuccess() {
                        pDialog.dismiss();
                        // Stored only after the server accepts it, so alterarSenha always sends a
                        // validated code.
                        codigo = digitado;
                        alterarSenha();
                    }

                    @Override
                    public void onError(Error error) {
                        pDialog.dismiss();
                        // A wrong code only alerts, and the user stays on this step to type it
                        // again.
                        alerta(error);
                    }
                });
            }
        });
    }

    private void alterarSenha() {
        final ActivityEsqueceuSenhaSmsalterarSenhaBinding b = ActivityEsqueceuSenhaSmsalterarSenhaBinding.inflate(getLayoutInflater());
        mostrar(b);
        b.ivEsqueceuSenhaSmsAlterarHeaderVoltar.setOnClickListener(voltar);
        b.btnEsqueceuSenhaSmsAlterar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String senha = b.esqueceuSenhaSmsAlterarSenha1.getText().toString();
                // Both errors are set before the check below, so both fields show their messages
                // at once. Example: two empty texts give only the first error, since they are
                // equal; abc and abd give only the second.
                b.etPasswordLayout.setError(senha.isEmpty() ? "Informe a nova senha" : null);
                b.etPasswordLayout2.setError(senha.equals(b.esqueceuSenhaSmsAlterarSenha2.getText().toString())
                        ? null : "A confirmação de senha deve ser igual à senha!");
                if (b.etPasswordLayout.getError() != null || b.etPasswordLayout2.getError() != null) return;
                aguarde();
                ws.alterarSenha(EsqueceuSenhaSelecaoActivity.this, telefone, codigo, senha, new ValidarCodigoSmsRecuperarSenhaCallback() {
                    @Override
                    public void onSuccess() {
                        pDialog.dismiss();
                        // Clearing the stack makes the success screen the only step, so its button
                        // and back both pop it and finish, and no step leads back to the code
                        // already used.
                        passos.clear();
                        ActivityEsqueceuSenhaOkactivityBinding ok = ActivityEsqueceuSenhaOkactivityBinding.inflate(getLayoutInflater());
                        mostrar(ok);
                        // Hides the e-mail text of the success layout; this change was made by
                        // SMS.
                        ok.btnEmailEsqueceuSenhaOkTxtEmail.setVisibility(View.GONE);
                        ok.btnEmailEsqueceuSenhaOk.setOnClickListener(voltar);
                    }

                    @Override
                    public void onError(Error error) {
                        pDialog.dismiss();
                        alerta(error);
                    }
                });
            }
        });
    }

    /** The error screen: the e-mail recovery, the support contacts or leaving. */
    private void erro(String mensagem) {
        ActivityEsqueceuSenhaErroBinding b = ActivityEsqueceuSenhaErroBinding.inflate(getLayoutInflater());
        // Pushed like any step, so back from the error screen returns to the step that failed.
        mostrar(b);
        b.textView106.setText(mensagem);
        b.btnContatoEsqueceuSenhaErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialog.show(EsqueceuSenhaSelecaoActivity.this);
            }
        });
        b.btnFecharEsqueceuSenhaErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves the whole flow, not just this screen.
                finish();
            }
        });
        b.btnEmailEsqueceuSenhaErro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recuperarPorEmail();
            }
        });
    }

    private void alerta(Error error) {
        // A null error gets the default one so the alert always has a text.
        if (error == null) error = new Error();
        Utils.alerta(this, "Erro " + error.getCodigo(), error.getMensagem());
    }

    private void aguarde() {
        // Indeterminate and not cancelable: the user waits for the callback, which is the only
        // place it is dismissed.
        pDialog = ProgressDialog.show(this, "Recuperar senha", "Por favor, aguarde", true, false);
    }
}
