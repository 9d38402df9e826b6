package lq.rekpay.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.esqueceusenha.SenhaExpiradaActivity;
import lq.rekpay.activitys.esqueceusenha.SenhaExpirandoActivity;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.rest.ClienteWS;
import lq.rekpay.rest.callbacks.MyPushCallback;
import lq.rekpay.rest.callbacks.VencimentoSenhaCallback;
import lq.rekpay.rest.models.Error;
import lq.rekpay.rest.models.MyPush;
import lq.rekpay.rest.models.VencimentoSenha;
import lq.rekpay.utils.HelpDialog;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * The login screen (activity_login2 with the form of activity_login): CPF or e-mail and password, "Entrar".
 * Started with "referencia"="true" (the server answered APP.34, session expired) it only authenticates again and
 * finishes with RESULT_OK. Otherwise it enters the client's city, lets the password's expiry be told first and
 * opens HomeActivity.
 */
public class Login2Activity extends AppCompatActivity {

    private static final int SENHA_EXPIRADA = 1;
    private static final int SENHA_EXPIRANDO = 2;

    private EditText et_login_email_cpf;
    private EditText et_login_senha;
    private ProgressDialog pDialog;
    private boolean referencia;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);

        referencia = "true".equals(getIntent().getStringExtra("referencia"));
        et_login_email_cpf = findViewById(R.id.editText_login_email_cpf);
        et_login_senha = findViewById(R.id.editText_login_senha);

        if (referencia) {
            Cliente cliente = new Cliente().getCliente(this);
            if (cliente != null) et_login_email_cpf.setText(cliente.getEmail());
        }

        findViewById(R.id.bt_login_entrar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrar();
            }
        });
        findViewById(R.id.login_img_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpDialog.show(Login2Activity.this);
            }
        });
    }

    private void entrar() {
        final String usuario = et_login_email_cpf.getText().toString().trim();
        final String senha = et_login_senha.getText().toString();
        if (usuario.isEmpty()) {
            et_login_email_cpf.setError("Informe seu CPF ou e-mail");
            et_login_email_cpf.requestFocus();
            return;
        }
        if (senha.isEmpty()) {
            et_login_senha.setError("Informe sua senha");
            et_login_senha.requestFocus();
            return;
        }
        Utils.hideKeyboard(this);
        pDialog = ProgressDialog.show(this, "Entrando", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(Login2Activity.this);
                final boolean sucesso = ws.login(usuario, senha) && (referencia || entrarCidade(ws));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        if (sucesso) atualizarTokenPush();
                        if (!sucesso) {
                            Utils.alerta(Login2Activity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                        } else if (referencia) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            verificarSenha();
                        }
                    }
                });
            }
        }.start();
    }

    /** Keeps the city and vehicle chosen before when the client still has them (else the first ones) and enters the city. */
    private boolean entrarCidade(Webservice ws) {
        Cliente cliente = Sessao.shared(this).getCliente();
        List<Empresa> empresas = new Empresa().getEmpresas(this);
        if (empresas.isEmpty()) return true;
        Empresa empresa = new Empresa().getEmpresaByApelido(this, cliente.getPreferencia("empresa", this));
        if (empresa.getCodigoEmpresa() == null) empresa = empresas.get(0);
        cliente.salvarPreferencia(empresa.getApelido(), "empresa", this);

        List<Veiculo> veiculos = new Veiculo().getVeiculos(this);
        if (new Veiculo().getVeiculoByPlaca(this, cliente.getPreferencia("veiculo", this)).getId() == null) {
            cliente.salvarPreferencia(veiculos.isEmpty() ? null : veiculos.get(0).getPlaca(), "veiculo", this);
        }
        return ws.loginCidade(empresa);
    }

    /**
     * Registers this device (Android id) and its push token for the client. The token is Sessao.tokenFirebase, which
     * the device's push service sets; no such service is in this tree, so the token is absent unless one sets it.
     */
    private void atualizarTokenPush() {
        Cliente cliente = Sessao.shared(this).getCliente();
        MyPush push = new MyPush(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), Sessao.shared(this).tokenFirebase, "android");
        new lq.rekpay.rest.Webservice(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo), getString(R.string.ws_chave))
                .atualizarTokenPush(this, cliente.getEmail(), cliente.getPreferencia("token", this), push, new MyPushCallback() {
                    @Override
                    public void onSuccess(MyPush myPush) {
                    }

                    @Override
                    public void onError(Error error) {
                    }
                });
    }

    /** An expired or expiring password is told before the home screen. */
    private void verificarSenha() {
        Cliente cliente = Sessao.shared(this).getCliente();
        new ClienteWS(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo), getString(R.string.ws_chave))
                .vencimentoSenha(this, cliente.getEmail(), cliente.getPreferencia("token", this), new VencimentoSenhaCallback() {
                    @Override
                    public void onSuccess(VencimentoSenha vencimentoSenha) {
                        if (vencimentoSenha != null && vencimentoSenha.isExpirada()) {
                            startActivityForResult(new Intent(Login2Activity.this, SenhaExpiradaActivity.class), SENHA_EXPIRADA);
                        } else if (vencimentoSenha != null && vencimentoSenha.isExpirando()) {
                            Intent intent = new Intent(Login2Activity.this, SenhaExpirandoActivity.class);
                            intent.putExtra("nroDias", vencimentoSenha.getNroDias());
                            startActivityForResult(intent, SENHA_EXPIRANDO);
                        } else {
                            abrirHome();
                        }
                    }

                    @Override
                    public void onError(Error error) {
                        abrirHome();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SENHA_EXPIRADA && requestCode != SENHA_EXPIRANDO) return;
        if (resultCode == RESULT_OK) {
            // the password is changed through the recovery of "esqueceu a senha"
            findViewById(R.id.textView_login_esqueceusenha).performClick();
        } else if (requestCode == SENHA_EXPIRANDO) {
            abrirHome();
        }
        // with an expired password the client stays on the login screen
    }

    private void abrirHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
