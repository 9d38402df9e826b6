/*
 * Runs a login through a fixed chain. entrar checks the two fields, then on a worker thread logs
 * in and, except in re-authentication, enters the city. Back on the UI thread it registers the
 * push token and branches to finishing, fingerprint enrollment or the password-expiry check.
 * verificarSenha ends either in abrirHome or in a password screen whose answer comes back through
 * onActivityResult. The shared Biometrics instance calls back through the BiometricsInterface
 * methods, and the field cadastrandoBiometria tells biometricsLogin whether it follows an
 * enrollment or a fingerprint login. The Firebase token is stored in Sessao asynchronously and
 * read later by atualizarTokenPush.
 */
package lq.rekpay.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import br.com.zensavel.biometrics.BiometricUser;
import br.com.zensavel.biometrics.Biometrics;
import br.com.zensavel.biometrics.BiometricsInterface;
import br.com.zensavel.biometrics.enums.CipherMode;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;

import lq.rekpay.R;
import lq.rekpay.activitys.esqueceusenha.EsqueceuSenhaSelecaoActivity;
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
 * opens HomeActivity. With "entrar com biometria" on, a client not yet saved is offered the fingerprint enrollment
 * after the password login, and a saved client (chosen among the saved ones) logs in with the fingerprint.
 * "Cadastre-se" opens the sign-up, the parking and toll boxes choose the tab home opens on, the IPVA box opens the
 * vehicle-tax module without a client.
 */
public class Login2Activity extends AppCompatActivity implements BiometricsInterface {

    /**
     * Request codes for startActivityForResult, told apart in onActivityResult.
     */
    private static final int SENHA_EXPIRADA = 1;
    private static final int SENHA_EXPIRANDO = 2;
    private static final int ZAPAY = 3;

    private EditText et_login_email_cpf;
    private EditText et_login_senha;
    private ProgressDialog pDialog;
    /**
     * True when started for re-authentication: the e-mail is prefilled, the city login is skipped
     * and the screen ends with RESULT_OK instead of opening home.
     */
    private boolean referencia;
    private Switch sw_biometria;
    /**
     * The saved fingerprint user shown and used for the fingerprint login; null when none is saved
     * or the device has no biometric support.
     */
    private BiometricUser usuarioBiometria;
    /**
     * Set just before showEnroll and cleared by biometricsLogin or biometricsEnrollLater, so the
     * callback after an enrollment goes on to the expiry check instead of logging in a second
     * time.
     */
    private boolean cadastrandoBiometria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);

        referencia = "true".equals(getIntent().getStringExtra("referencia"));
        et_login_email_cpf = findViewById(R.id.editText_login_email_cpf);
        et_login_senha = findViewById(R.id.editText_login_senha);

        if (referencia) {
            // Prefills with the e-mail of the client stored on the device; with no stored client
            // the field stays empty.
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

        findViewById(R.id.textView_login_esqueceusenha).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Login2Activity.this, EsqueceuSenhaSelecaoActivity.class)
                        .putExtra("email", et_login_email_cpf.getText().toString().trim()));
            }
        });
        View.OnClickListener cadastro = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cadastrar();
            }
        };
        findViewById(R.id.btnRekCadastrese).setOnClickListener(cadastro);
        findViewById(R.id.textView_login_cadastro).setOnClickListener(cadastro);
        // the entry chosen (parking or toll), marked, is the tab the home screen opens on
        final View boxEstacionamento = findViewById(R.id.login_box_estacionamento), boxPedagio = findViewById(R.id.login_box_pedagio);
        View.OnClickListener entrada = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the choice in the shared session, so the next time this screen opens it
                // restores the same box through the call below.
                Sessao.shared(Login2Activity.this).loginPedagio = v == boxPedagio;
                boxEstacionamento.setSelected(v == boxEstacionamento);
                boxPedagio.setSelected(v == boxPedagio);
            }
        };
        boxEstacionamento.setOnClickListener(entrada);
        boxPedagio.setOnClickListener(entrada);
        // Replays a click on the box held in the session so the marking matches it from the start;
        // loginPedagio false selects parking.
        entrada.onClick(Sessao.shared(this).loginPedagio ? boxPedagio : boxEstacionamento);
        findViewById(R.id.rekpay_login_cl_ipva).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nobody logged in: the module ends by asking to sign up (1) or log in (RESULT_OK), to be opened after it
                Zapay.getInstance().init(null, null, null, null);
                // The module's answer comes back in onActivityResult under ZAPAY.
                startActivityForResult(new Intent(Login2Activity.this, ZapayActivity.class), ZAPAY);
            }
        });
        // The token arrives asynchronously; if a login finishes first, atualizarTokenPush sends
        // whatever Sessao holds at that moment.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
            @Override
            public void onSuccess(String token) {
                Sessao.shared(Login2Activity.this).tokenFirebase = token;
            }
        });

        sw_biometria = findViewById(R.id.rekpay_login_biometric_enable_switch);
        // Set before the listener is attached, so it does not call mostrarBiometria; onResume
        // draws the user section afterwards. The switch starts on whenever any fingerprint user is
        // saved.
        sw_biometria.setChecked(!Biometrics.getInstance().getPreviousSavedUsers(this).isEmpty());
        sw_biometria.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only redraws: turning the switch saves nothing, and entrar reads isChecked at
                // the moment of the login.
                mostrarBiometria();
            }
        });
        View.OnClickListener digital = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer comes back through the BiometricsInterface methods of this screen.
                Biometrics.getInstance().showLogin(Login2Activity.this, usuarioBiometria, CipherMode.DECRYPT);
            }
        };
        findViewById(R.id.rekpay_login_biometric_img).setOnClickListener(digital);
        findViewById(R.id.rekpay_login_biometric_user_layout).setOnClickListener(digital);
        findViewById(R.id.rekpay_login_biometric_user_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A choice from the list arrives in biometricsChangeUser.
                Biometrics.getInstance().showUserList(Login2Activity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume because the Biometrics instance is shared, and its callbacks
        // must reach this screen whenever it is in front.
        Biometrics.getInstance().setBiometricsInterface(this);
        boolean suporta = Biometrics.getInstance().deviceSupportsBiometrics(this);
        // Without biometric support the list is empty, so usuarioBiometria becomes null below and
        // the section and the switch hide.
        ArrayList<BiometricUser> usuarios = suporta ? Biometrics.getInstance().getPreviousSavedUsers(this) : new ArrayList<BiometricUser>();
        // Keeps the user picked from the list while that user is still saved, else falls back to
        // the first saved one. Example: with A and B saved and B picked, B stays; once B is no
        // longer saved, A is shown.
        if (usuarioBiometria == null || !Biometrics.getInstance().userIsSaved(this, usuarioBiometria.getEmail()))
            usuarioBiometria = usuarios.isEmpty() ? null : usuarios.get(0);
        findViewById(R.id.rekpay_login_biometric_switch_layout).setVisibility(suporta ? View.VISIBLE : View.GONE);
        sw_biometria.setVisibility(suporta ? View.VISIBLE : View.GONE);
        mostrarBiometria();
    }

    /** The saved client to log in with the fingerprint, shown while "entrar com biometria" is on. */
    private void mostrarBiometria() {
        // The user section shows only with the switch on and a user to show; the texts below are
        // filled even while hidden.
        int visivel = sw_biometria.isChecked() && usuarioBiometria != null ? View.VISIBLE : View.GONE;
        for (int id : new int[]{R.id.rekpay_login_biometric_user_layout, R.id.rekpay_login_biometric_img, R.id.rekpay_login_biometric_user_down,
                R.id.rekpay_login_biometric_user_name, R.id.rekpay_login_biometric_user_email})
            findViewById(id).setVisibility(visivel);
        if (usuarioBiometria != null) {
            ((TextView) findViewById(R.id.rekpay_login_biometric_user_name)).setText(usuarioBiometria.getName());
            ((TextView) findViewById(R.id.rekpay_login_biometric_user_email)).setText(usuarioBiometria.getEmail());
        }
    }

    /**
     * Stops at the first empty field and puts the error on it. Unlike the login, the password is
     * not trimmed. The network calls run off the UI thread behind a dialog that cannot be
     * cancelled. Their result picks one branch on the UI thread: an error alert, RESULT_OK for
     * re-authentication, enrollment for a client without a saved fingerprint while the switch is
     * on, or the expiry check.
     */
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
                // Short-circuits: a failed login skips the city, and re-authentication never
                // enters it. Example: login true, referencia false and entrarCidade false give
                // sucesso false, and the alert shows ws's error code and message.
                final boolean sucesso = ws.login(usuario, senha) && (referencia || entrarCidade(ws));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        // The push registration runs for every successful login, before any of the
                        // branches below.
                        if (sucesso) atualizarTokenPush();
                        if (!sucesso) {
                            Utils.alerta(Login2Activity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                        } else if (referencia) {
                            setResult(RESULT_OK);
                            finish();
                        } else if (sw_biometria.isChecked() && !Biometrics.getInstance().userIsSaved(Login2Activity.this, Sessao.shared(Login2Activity.this).getCliente().getEmail())) {
                            Cliente cliente = Sessao.shared(Login2Activity.this).getCliente();
                            cadastrandoBiometria = true;
                            // Hands over the typed password so later fingerprint logins can give
                            // it back. The flow resumes in biometricsLogin or
                            // biometricsEnrollLater.
                            Biometrics.getInstance().showEnroll(Login2Activity.this, cliente.getNome(), cliente.getEmail(), senha);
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
        // Runs on the login's worker thread. With no companies stored it counts as success without
        // calling the server.
        Cliente cliente = Sessao.shared(this).getCliente();
        List<Empresa> empresas = new Empresa().getEmpresas(this);
        if (empresas.isEmpty()) return true;
        Empresa empresa = new Empresa().getEmpresaByApelido(this, cliente.getPreferencia("empresa", this));
        // An Empresa without a code means the stored nickname matched none. Example: a stored
        // nickname that no company has gives the first company of the list, whose nickname then
        // replaces it.
        if (empresa.getCodigoEmpresa() == null) empresa = empresas.get(0);
        cliente.salvarPreferencia(empresa.getApelido(), "empresa", this);

        List<Veiculo> veiculos = new Veiculo().getVeiculos(this);
        // The vehicle is checked the same way; with no vehicles the preference is saved as null.
        if (new Veiculo().getVeiculoByPlaca(this, cliente.getPreferencia("veiculo", this)).getId() == null) {
            cliente.salvarPreferencia(veiculos.isEmpty() ? null : veiculos.get(0).getPlaca(), "veiculo", this);
        }
        // The city login's answer is the answer of the whole method.
        return ws.loginCidade(empresa);
    }

    /** Registers this device (Android id) and its push token (Sessao.tokenFirebase, from Firebase Messaging) for the client. */
    private void atualizarTokenPush() {
        Cliente cliente = Sessao.shared(this).getCliente();
        // The device is identified by its Android id; tokenFirebase can still be null if Firebase
        // has not answered yet.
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
                        // A null answer counts as neither expired nor expiring and opens home.
                        if (vencimentoSenha != null && vencimentoSenha.isExpirada()) {
                            startActivityForResult(new Intent(Login2Activity.this, SenhaExpiradaActivity.class), SENHA_EXPIRADA);
                        } else if (vencimentoSenha != null && vencimentoSenha.isExpirando()) {
                            Intent intent = new Intent(Login2Activity.this, SenhaExpirandoActivity.class);
                            // The expiring screen receives the number of days from the server's
                            // answer.
                            intent.putExtra("nroDias", vencimentoSenha.getNroDias());
                            startActivityForResult(intent, SENHA_EXPIRANDO);
                        } else {
                            abrirHome();
                        }
                    }

                    @Override
                    public void onError(Error error) {
                        // A failed check does not block the login: home opens.
                        abrirHome();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sign-up request from the vehicle-tax module opens the sign-up; other ZAPAY results
        // stop at the next check.
        if (requestCode == ZAPAY && resultCode == 1) cadastrar();
        if (requestCode != SENHA_EXPIRADA && requestCode != SENHA_EXPIRANDO) return;
        if (resultCode == RESULT_OK) {
            // the password is changed in my data, over the home screen
            startActivities(new Intent[]{new Intent(this, HomeActivity.class), new Intent(this, MeusDadosActivity.class).putExtra("aba", "senha")});
            // Finishing leaves home below my data, so back from my data returns to home and not to
            // the login.
            finish();
        } else if (requestCode == SENHA_EXPIRANDO) {
            // Declining the warning about an expiring password still lets the client in.
            abrirHome();
        }
        // with an expired password the client stays on the login screen
    }

    /** Sign-up, with the e-mail typed here. */
    private void cadastrar() {
        Intent intent = new Intent(this, CadastroActivity.class);
        String email = et_login_email_cpf.getText().toString().trim();
        // An empty field puts no extra, so the sign-up starts blank.
        if (!email.isEmpty()) intent.putExtra("email", email);
        startActivity(intent);
    }

    private void abrirHome() {
        // The login finishes, so back from home does not return here.
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /** After the enrollment (the client is logged in already), or from the fingerprint: logs in with the password. */
    @Override
    public void biometricsLogin(String email, String password) {
        // After an enrollment the client is already logged in, so only the expiry check remains. A
        // fingerprint login fills the fields and runs the same entrar as the button, with its
        // checks and its server call.
        if (cadastrandoBiometria) {
            cadastrandoBiometria = false;
            verificarSenha();
        } else {
            et_login_email_cpf.setText(email);
            et_login_senha.setText(password);
            entrar();
        }
    }

    @Override
    public void biometricsEncryptionResult(BiometricUser user, String password) {
    }

    @Override
    public void biometricsChangeUser(BiometricUser user) {
        // Called with the user picked in showUserList; onResume keeps this choice while that user
        // stays saved.
        usuarioBiometria = user;
        mostrarBiometria();
    }

    @Override
    public void biometricsEnrollLater() {
        // Skipping the enrollment goes on exactly like a login with the switch off.
        cadastrandoBiometria = false;
        verificarSenha();
    }
}
