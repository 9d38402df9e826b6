/*
 * Drives two password-recovery flows end to end under Robolectric, each against a stub server
 * started in the @Before method. The e-mail test goes from the login screen through the selection
 * screen to the e-mail form, reads the new password the stub stored, and logs in with it. It then
 * covers a too-short address, an unknown address that opens sign-up, and a screen destroyed
 * mid-request. The SMS test seeds a phone for a fresh client, walks the document, phone, code and
 * new-password steps, then checks login. The field a holds whichever activity the view helpers act
 * on, so each step reassigns it before touching views.
 */
package lq.rekpay.activitys.esqueceusenha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.CadastroActivity;
import lq.rekpay.activitys.EsqueceuSenhaActivity;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.Login2Activity;
import stub.StubServer;

/** Password recovery from the login's "esqueceu a senha", by e-mail and by SMS, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class EsqueceuSenhaTest {

    private StubServer server;
    private Activity a;

    /**
     * Runs before each test: StubBackend.novoProcesso is called before start, and the returned
     * StubServer is kept for direct store access.
     */
    @Before
    public void iniciar() {
        StubBackend.novoProcesso();
        server = StubBackend.start();
    }

    @Test
    public void recoveryByEmailForAKnownAndAnUnknownAddress() {
        // a client of this test: the stub (one per test JVM) sets him a new password
        String email = novoCliente().get("email").getAsString();
        a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(R.id.editText_login_email_cpf, email);
        click(R.id.textView_login_esqueceusenha);
        // The intent the login fired on the forgot-password click becomes the selection screen's
        // starting intent, so whatever the login put in it reaches that screen.
        a = Robolectric.buildActivity(EsqueceuSenhaSelecaoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        StubBackend.waitFor(() -> shown(R.id.btn_email_esqueceu_senha_selecao));
        click(R.id.btn_email_esqueceu_senha_selecao);
        Intent tela = shadowOf(a).getNextStartedActivity();
        assertEquals(EsqueceuSenhaActivity.class.getName(), tela.getComponent().getClassName());
        a = Robolectric.buildActivity(EsqueceuSenhaActivity.class, tela).setup().get();
        // The address typed at login arrives prefilled, carried through both intents.
        assertEquals(email, text(R.id.editText_email_esqueceu_senha));

        click(R.id.button_enviar_email_senha);
        StubBackend.waitFor(() -> "O email será enviado dentro de alguns instantes".equals(ShadowToast.getTextOfLatestToast()));
        // A cleared field after the toast shows the form resets on success.
        assertEquals("", text(R.id.editText_email_esqueceu_senha));
        // the stub 'sent' the e-mail with a new password, which logs in
        String mensagem = server.store.find("recuperacoesSenha", "email", email).get("mensagem").getAsString();
        // Stripping non-digits leaves the password: a message "Sua nova senha é 482913. Troque-a
        // em Meus dados." yields 482913. The next assertion rebuilds the whole message, proving no
        // other digits were present.
        String senha = mensagem.replaceAll("\\D", "");
        assertEquals("Sua nova senha é " + senha + ". Troque-a em Meus dados.", mensagem);
        // A separate login activity is used so a still points at the recovery form for the checks
        // that follow.
        Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((TextView) login.findViewById(R.id.editText_login_email_cpf)).setText(email);
        ((TextView) login.findViewById(R.id.editText_login_senha)).setText(senha);
        login.findViewById(R.id.bt_login_entrar).performClick();
        // peek leaves the intent queued so the assertion below can still take it with
        // getNextStartedActivity.
        StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // a short address is refused before the call
        type(R.id.editText_email_esqueceu_senha, "ab");
        click(R.id.button_enviar_email_senha);
        // No wait is needed here: the refusal happens before any call, so the toast is already set
        // when click returns.
        assertEquals("Por favor, preencha o email", ShadowToast.getTextOfLatestToast());

        // an unknown address (APP.29) offers the sign-up with it
        type(R.id.editText_email_esqueceu_senha, "ninguem@exemplo.com.br");
        click(R.id.button_enviar_email_senha);
        // ProgressDialog extends AlertDialog, so the wait skips the spinner shown during the call
        // and stops only at the answer dialog.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog oferta = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(oferta).getMessage().toString().contains("ninguem@exemplo.com.br"));
        oferta.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the main looper's pending tasks lets the button's handler start the sign-up
        // activity before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent cadastro = shadowOf(a).getNextStartedActivity();
        assertEquals(CadastroActivity.class.getName(), cadastro.getComponent().getClassName());
        assertEquals("ninguem@exemplo.com.br", cadastro.getStringExtra("email"));

        // the screen closed before the answer: nothing shows on it
        ActivityController<EsqueceuSenhaActivity> controle = Robolectric.buildActivity(EsqueceuSenhaActivity.class).setup();
        a = controle.get();
        // Clearing the recorded dialogs keeps the earlier sign-up offer from counting as the
        // latest dialog below.
        ShadowAlertDialog.reset();
        // The click and the destroy happen while this thread holds the store's monitor, so stub
        // code that synchronizes on the store cannot answer until the screen is gone.
        synchronized (server.store) {
            type(R.id.editText_email_esqueceu_senha, "ninguem@exemplo.com.br");
            click(R.id.button_enviar_email_senha);
            controle.pause().stop().destroy();
        }
        // A fixed half-second wait, expressed through waitFor, gives any late answer time to
        // arrive. Afterwards the latest dialog must still be the hidden progress dialog, meaning
        // no answer dialog was shown.
        long depois = System.currentTimeMillis() + 500;
        StubBackend.waitFor(() -> System.currentTimeMillis() > depois);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void smsRecoveryEndsWithTheNewPasswordAcceptedAtLogin() {
        JsonObject cliente = novoCliente();
        String cpf = cliente.get("cpfCnpj").getAsString();
        JsonObject telefone = new JsonObject();
        // nextId and the add run under the store's lock so they are not interleaved with other
        // code locking the store.
        synchronized (server.store) {
            telefone.addProperty("id", server.store.nextId("telefones", "id"));
            telefone.add("codigoCliente", cliente.get("codigoCliente"));
            telefone.addProperty("numero", "83987654321");
            server.store.list("telefones").add(telefone);
        }

        a = Robolectric.buildActivity(EsqueceuSenhaSelecaoActivity.class).setup().get();
        StubBackend.waitFor(() -> shown(R.id.btn_sms_esqueceu_senha_selecao));
        click(R.id.btn_sms_esqueceu_senha_selecao);

        // a document nobody has leads to the error screen, which goes back to the CPF
        type(R.id.edittext_cpf_cnpj_esqueceu_senha_sms, "00000000191");
        click(R.id.btn_continuar_esqueceu_senha_sms);
        StubBackend.waitFor(() -> shown(R.id.btn_fechar_esqueceu_senha_erro));
        // Back returns to the document field, which is typed into again next.
        a.onBackPressed();

        type(R.id.edittext_cpf_cnpj_esqueceu_senha_sms, cpf);
        click(R.id.btn_continuar_esqueceu_senha_sms);
        StubBackend.waitFor(() -> a.findViewById(R.id.list_esqueceu_senha_telefone) != null
                && ((RecyclerView) a.findViewById(R.id.list_esqueceu_senha_telefone)).getChildCount() == 1);
        TextView numero = ((RecyclerView) a.findViewById(R.id.list_esqueceu_senha_telefone)).getChildAt(0).findViewById(R.id.txt_list_item_telefone_pessoas);
        // The stored number 83987654321 is shown with its area code, its first digit and its last
        // four digits, with the four in between masked.
        assertEquals("(83) 9****-4321", numero.getText().toString());
        numero.performClick();
        StubBackend.waitFor(() -> shown(R.id.esqueceu_senha_sms_otp));
        // The code is taken from the stub's record for this phone id, so the test needs no SMS.
        String codigo = server.store.find("recuperacoesSenha", "telefoneId", telefone.get("id")).get("codigo").getAsString();

        // a wrong code is refused and the screen stays
        type(R.id.esqueceu_senha_sms_otp, codigo.equals("000000") ? "111111" : "000000");
        click(R.id.btn_continuar_esqueceu_senha_sms_validar);
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Dismissing the error leaves the code screen ready to take the right code.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(R.id.esqueceu_senha_sms_otp, codigo);
        click(R.id.btn_continuar_esqueceu_senha_sms_validar);
        StubBackend.waitFor(() -> shown(R.id.btn_esqueceu_senha_sms_alterar));

        type(R.id.esqueceu_senha_sms_alterar_senha1, "nova123");
        // The confirmation differs by one character. The test clicks once with the mismatch, then
        // fixes the second field before clicking again.
        type(R.id.esqueceu_senha_sms_alterar_senha2, "nova12");
        click(R.id.btn_esqueceu_senha_sms_alterar);
        type(R.id.esqueceu_senha_sms_alterar_senha2, "nova123");
        click(R.id.btn_esqueceu_senha_sms_alterar);
        StubBackend.waitFor(() -> shown(R.id.btn_email_esqueceu_senha_ok));
        click(R.id.btn_email_esqueceu_senha_ok);
        // Confirming the success screen finishes the recovery activity.
        assertTrue(a.isFinishing());

        // the old password is refused at log-in, the new one accepted
        a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(R.id.editText_login_email_cpf, cpf);
        // The password novoCliente stored, now expected to be refused.
        type(R.id.editText_login_senha, "antiga1");
        click(R.id.bt_login_entrar);
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("CPF/e-mail ou senha incorretos.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(R.id.editText_login_senha, "nova123");
        click(R.id.bt_login_entrar);
        StubBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private JsonObject novoCliente() {
        // Builds an eleven-digit document from the clock: a nanoTime of 123456789012 gives
        // 123456789012 % 89999999999 = 33456789013, plus 10000000000 = 43456789013. The same
        // number also makes the code and e-mail distinct per client.
        String cpf = String.valueOf(10000000000L + System.nanoTime() % 89999999999L);
        JsonObject cliente = new JsonObject();
        cliente.addProperty("codigo", "RITA" + cpf);
        cliente.addProperty("nome", "Rita Souza");
        cliente.addProperty("email", "rita" + cpf + "@cliente.example");
        cliente.addProperty("cpfCnpj", cpf);
        cliente.addProperty("tipoPessoa", "f");
        cliente.addProperty("senha", "antiga1");
        // The id taken from the stub becomes the client's codigoCliente, which the phone seeded in
        // the SMS test refers to.
        synchronized (server.store) {
            cliente.addProperty("codigoCliente", server.store.nextId("clientes", "codigoCliente"));
            server.store.list("clientes").add(cliente);
        }
        return cliente;
    }

    private boolean shown(int id) {
        View v = a.findViewById(id);
        // isShown also requires every ancestor to be visible, so a view that exists on a hidden
        // screen does not count.
        return v != null && v.isShown();
    }

    /**
     * Acts on the current a. An id missing from its layout makes findViewById return null, and the
     * call then throws.
     */
    private void click(int id) {
        a.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
