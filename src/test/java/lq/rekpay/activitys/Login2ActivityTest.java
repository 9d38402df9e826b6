/*
 * Drives the login screen through a Robolectric activity against a stub backend that is restarted
 * before each test, filling the two form fields and clicking the enter button. The tests then wait
 * for the asynchronous reply and check its effects: the next started activity, the stored client
 * and company session, the form error or alert dialog, and the activity result. The shared helper
 * returns as soon as it has clicked, so every caller that needs the server's answer must poll with
 * StubBackend.waitFor before asserting.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.esqueceusenha.SenhaExpirandoActivity;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Sessao;
import stub.StubServer;

/** Logging in against the stub backend, the re-login after an expired session, the password-expiry notice, the sign-up entries. */
@RunWith(RobolectricTestRunner.class)
public class Login2ActivityTest {

    private static final String EMAIL = "maria@exemplo.com.br";
    private static final String SENHA = "senha123";

    /**
     * Kept so a test can edit the stub's stored records, as the password-expiry test does.
     */
    private StubServer servidor;

    @Before
    public void iniciar() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
    }

    /**
     * Builds and sets up the activity with the given intent, types both credentials and clicks
     * enter. It does not wait for the reply.
     */
    private static Login2Activity entrar(Intent intent, String usuario, String senha) {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText(usuario);
        ((EditText) login.findViewById(R.id.editText_login_senha)).setText(senha);
        login.findViewById(R.id.bt_login_entrar).performClick();
        return login;
    }

    @Test
    public void logsInStoresTheClientAndOpensHome() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The test logs in with a CPF rather than the e-mail, yet expects the stored client to
        // carry EMAIL, so the stub must resolve that CPF to the same client.
        Login2Activity login = entrar(new Intent(), "390.533.447-05", SENHA);
        // Peeking leaves the intent queued, so the getNextStartedActivity call below still returns
        // it.
        StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        Cliente cliente = new Cliente().getCliente(ctx);
        assertEquals(EMAIL, cliente.getEmail());
        assertEquals("JOAO PESSOA", cliente.getPreferencia("empresa", ctx));
        assertEquals("ABC1D23", cliente.getPreferencia("veiculo", ctx));
        assertEquals("2", cliente.getPreferencia("quantidadesAi", ctx));
        Empresa empresa = Sessao.shared(ctx).getEmpresa();
        assertEquals(50.0, empresa.getSaldo(), 0.001);
        assertEquals(2, new Area().getAreasByEmpresa(ctx, empresa.getCodigoEmpresa()).size());
        assertNotNull(Sessao.shared(ctx).getConfigByParam("DATAHORA"));
    }

    @Test
    public void emptyFieldsAreToldAndAWrongPasswordShowsTheServersMessage() {
        // With both fields empty the form rejects the input itself: the e-mail field gets an error
        // and no dialog appears.
        Login2Activity login = entrar(new Intent(), "", "");
        assertEquals("Informe seu CPF ou e-mail", ((EditText) login.findViewById(R.id.editText_login_email_cpf)).getError().toString());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.editText_login_senha)).setText("errada");
        login.findViewById(R.id.bt_login_entrar).performClick();
        // the progress dialog is an AlertDialog too: wait for the one after it
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        assertEquals("CPF/e-mail ou senha incorretos.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A failed login must neither move on nor leave a client stored locally.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(new Cliente().getCliente(login));
    }

    /** "Cadastre-se" and the form's sign-up link open the sign-up (the onboarding module) with the e-mail typed. */
    @Test
    public void signUpEntriesOpenTheOnboardingWithTheTypedEmail() {
        Login2Activity login = ClienteDeTeste.login();
        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText("nova@cliente.example");
        // The same checks run for both sign-up entries, each click queuing its own intent to
        // CadastroActivity.
        for (int id : new int[]{R.id.btnRekCadastrese, R.id.textView_login_cadastro}) {
            login.findViewById(id).performClick();
            Intent cadastro = shadowOf(login).getNextStartedActivity();
            assertEquals(CadastroActivity.class.getName(), cadastro.getComponent().getClassName());
            // CadastroActivity is built from that intent; the test expects it to forward straight
            // to the onboarding screen and hand it the typed e-mail.
            Activity tela = Robolectric.buildActivity(CadastroActivity.class, cadastro).setup().get();
            assertEquals(OnboardingActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
            assertEquals("nova@cliente.example", Onboarding.getInstance().getFbGoogleEmail());
            // Cleared on each pass so the second entry's assertion cannot be met by the value the
            // first one left in the singleton.
            Onboarding.getInstance().setFbGoogleEmail(null);
        }
    }

    @Test
    public void referenciaLogsInAgainAndReturnsOk() {
        // With the "referencia" extra the successful login is expected to finish with RESULT_OK
        // and start no screen, so the wait is on isFinishing instead of a started intent.
        Login2Activity login = entrar(new Intent().putExtra("referencia", "true"), EMAIL, SENHA);
        StubBackend.waitFor(login::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void anExpiringPasswordIsToldWithItsDaysBeforeHome() {
        JsonObject maria = servidor.store.find("clientes", "email", EMAIL);
        // Sets the expiry to now plus 259,200,000 ms (three days) minus 60,000 ms, one minute
        // short of three full days. The test expects the notice to report 3 days.
        String vencimento = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis() + 3L * 86400000 - 60000);
        // The edit is made under the store's monitor, the same lock the cleanup in finally takes.
        synchronized (servidor.store) { maria.addProperty("vencimentoSenha", vencimento); }
        try {
            Login2Activity login = entrar(new Intent(), EMAIL, SENHA);
            StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

            Intent aviso = shadowOf(login).getNextStartedActivity();
            assertEquals(SenhaExpirandoActivity.class.getName(), aviso.getComponent().getClassName());
            assertEquals(3, aviso.getIntExtra("nroDias", 0));

            // "depois": the client goes on to the home screen
            shadowOf(login).receiveResult(aviso, Activity.RESULT_CANCELED, null);
            assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so the added expiry field never outlives this
            // test.
            synchronized (servidor.store) { maria.remove("vencimentoSenha"); }
        }
    }
}
