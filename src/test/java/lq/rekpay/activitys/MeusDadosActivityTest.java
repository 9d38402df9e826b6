/*
 * Tests the My Data screen (profile, phones, password) against the in-memory store of a running
 * StubServer. Each test logs the seed client in through the Login2Activity UI and checks that home
 * comes next. The tests change the seed client's JsonObject, which is the same object the stub
 * serves, so the @After method puts back its name and password and drops vencimentoSenha so later
 * tests find the seed as it was. The click, type and text helpers all act on field a, the current
 * screen, which the tests reassign each time they move to another activity.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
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
import lq.rekpay.activitys.esqueceusenha.SenhaExpiradaActivity;
import lq.rekpay.classes.Cliente;
import stub.StubServer;

/** My data (profile, phones, password) for the logged-in seed client, and an expired password leading to its change. */
@RunWith(RobolectricTestRunner.class)
public class MeusDadosActivityTest {

    private static final String EMAIL = "maria@exemplo.com.br";

    /**
     * Returned by StubBackend.start; its store is what the stub answers from, so the assertions
     * read exactly what the app wrote.
     */
    private StubServer server;
    /**
     * A live reference to the seed client's record, so edits the app makes through the stub show
     * up here without searching the store again.
     */
    private JsonObject maria;
    /**
     * The activity the helpers use; it is reassigned whenever a test moves to another screen.
     */
    private Activity a;

    @Before
    public void entrar() {
        StubBackend.novoProcesso();
        server = StubBackend.start();
        // Looks up the seed client's record by its email field.
        maria = server.store.find("clientes", "email", EMAIL);
        a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(R.id.editText_login_email_cpf, EMAIL);
        type(R.id.editText_login_senha, "senha123");
        click(R.id.bt_login_entrar);
        // The login runs asynchronously; the wait holds until the next activity has been queued.
        StubBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @After
    public void restaurar() {
        // Locks the store, as the other writes in these tests do, while the seed values are
        // restored.
        synchronized (server.store) {
            maria.addProperty("nome", "Maria da Silva");
            maria.addProperty("senha", "senha123");
            // Removes both the past date set by the expired-password test and the new date that
            // the password change writes.
            maria.remove("vencimentoSenha");
        }
    }

    @Test
    public void profileNameChangePersistsAndAPhoneIsAddedAndDeleted() {
        // The controller is kept so the test can drive this screen's lifecycle after returning
        // from the add-phone screen.
        ActivityController<MeusDadosActivity> dados = Robolectric.buildActivity(MeusDadosActivity.class).setup();
        a = dados.get();
        assertEquals("Maria da Silva", text(R.id.et_meus_dados_perfil_nome));
        type(R.id.et_meus_dados_perfil_nome, "Maria Souza");
        click(R.id.cl_meus_dados_perfil_footer);
        // The save is asynchronous; the success toast marks that it has finished.
        StubBackend.waitFor(() -> "Dados atualizados com sucesso!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Maria Souza", maria.get("nome").getAsString());
        // The new name is checked both in the stub record and in the client kept locally through
        // Cliente.getCliente.
        assertEquals("Maria Souza", new Cliente().getCliente(a).getNome());

        click(R.id.ll_meus_dados_telefones);
        // The phones tab loads its list asynchronously; the seed client has one phone.
        StubBackend.waitFor(() -> lista() != null && lista().getChildCount() == 1);
        click(R.id.cl_telefones_fragment_footer);
        Intent novo = shadowOf(a).getNextStartedActivity();
        assertEquals(AddTelefoneActivity.class.getName(), novo.getComponent().getClassName());
        Activity add = Robolectric.buildActivity(AddTelefoneActivity.class, novo).setup().get();
        ((TextView) add.findViewById(R.id.et_numero_telefone)).setText("83988887777");
        // The field masks its input: the 11 digits 83988887777 display as (83) 98888-7777, yet the
        // store holds the digits only, as checked below.
        assertEquals("(83) 98888-7777", ((TextView) add.findViewById(R.id.et_numero_telefone)).getText().toString());
        add.findViewById(R.id.bt_add_telefone).performClick();
        // The add screen finishes itself once the stub has accepted the phone.
        StubBackend.waitFor(add::isFinishing);
        assertTrue(telefone("83988887777") != null);

        // back on my data, the list is loaded again with the new phone; its delete icon removes it after SIM
        dados.pause().stop().restart().start().resume();
        StubBackend.waitFor(() -> lista().getChildCount() == 2);
        // Row 1 is the new phone; its delete icon opens a confirmation dialog.
        lista().getChildAt(1).findViewById(R.id.iv_telefone_item_delete).performClick();
        AlertDialog confirma = ShadowAlertDialog.getLatestAlertDialog();
        confirma.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.waitFor(() -> "Telefone removido com sucesso".equals(ShadowToast.getTextOfLatestToast()));
        // The phone is gone from the stub, and the list is back to one item.
        assertNull(telefone("83988887777"));
        assertEquals(1, lista().getAdapter().getItemCount());
    }

    @Test
    public void anExpiredPasswordLeadsToItsChange() {
        // A vencimentoSenha date in the past is what the next login sees as an expired password;
        // it is written under the store lock.
        synchronized (server.store) { maria.addProperty("vencimentoSenha", "2000-01-01 00:00:00"); }
        a = Robolectric.buildActivity(Login2Activity.class).setup().get();
        type(R.id.editText_login_email_cpf, EMAIL);
        type(R.id.editText_login_senha, "senha123");
        click(R.id.bt_login_entrar);
        StubBackend.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent aviso = shadowOf(a).getNextStartedActivity();
        assertEquals(SenhaExpiradaActivity.class.getName(), aviso.getComponent().getClassName());
        // Hands the expired-password screen's OK result back by hand; the login screen then queues
        // two activities, read in the order asserted below.
        shadowOf(a).receiveResult(aviso, Activity.RESULT_OK, null);
        // my data on the password tab, over the home screen
        Intent senha = shadowOf(a).getNextStartedActivity();
        assertEquals(MeusDadosActivity.class.getName(), senha.getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Built from the login's intent, which opens My Data on its password tab.
        a = Robolectric.buildActivity(MeusDadosActivity.class, senha).setup().get();
        type(R.id.et_senha_nova_senha, "trocada1");
        type(R.id.et_senha_confirma_nova_senha, "outra");
        click(R.id.cl_senha_fragment_footer);
        // A mismatched confirmation is rejected before any request; the toast can be read at once
        // because click idles the main looper.
        assertEquals("A confirmação de senha deve ser igual à senha!", ShadowToast.getTextOfLatestToast());
        type(R.id.et_senha_confirma_nova_senha, "trocada1");
        click(R.id.cl_senha_fragment_footer);
        // ProgressDialog is itself an AlertDialog, so the wait skips it and holds for the real
        // dialog titled "Senha alterada".
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && "Senha alterada".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertEquals("trocada1", maria.get("senha").getAsString());
        // The expiry is compared as a string: "2000-01-01 00:00:00".compareTo("2001") is negative,
        // so the test passes only when a date from 2001 on has been written.
        assertTrue(maria.has("vencimentoSenha") && maria.get("vencimentoSenha").getAsString().compareTo("2001") > 0);
    }

    /**
     * Scans the stub's telefones list for an exact number match; returns null when there is none,
     * which the test uses to check a removal.
     */
    private JsonObject telefone(String numero) {
        for (JsonElement t : server.store.list("telefones"))
            if (t.getAsJsonObject().get("numero").getAsString().equals(numero)) return t.getAsJsonObject();
        return null;
    }

    /**
     * Can be null before the phones tab is shown, hence the null check in the first wait.
     */
    private RecyclerView lista() {
        return a.findViewById(R.id.list_telefones_fragment);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Idles the main looper so the work the click posts (toasts, dialogs, started activities)
        // runs before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
