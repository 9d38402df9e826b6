/*
 * Checks finding and paying a garage notice from the side menu under Robolectric, against the stub
 * backend. Before each test, a client with a balance in RECIFE is made and a notice record is put
 * straight into the stub's "tpus" list. pesquisar opens the garage search from the home screen and
 * submits a ticket number, and the tests follow the activities it starts. The test keeps the same
 * JsonObject it put in the store, so it sees the status the stub writes into it when the notice is
 * paid.
 */
package lq.rekpay.activitys.garagem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.TicketAdvertenciaActivity;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import stub.StubServer;

/** From the side menu, a garage notice found by its ticket number (v1 tpus of the city) and paid from the balance (legacy quitarAi). */
@RunWith(RobolectricTestRunner.class)
public class GaragemTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private ClienteDeTeste cliente;
    /**
     * The very object stored in the stub, so changes the stub makes to the notice show here.
     */
    private JsonObject tpu;
    /**
     * Built on the first search and reused, so a second search goes through the same home.
     */
    private HomeActivity home;

    /** A client of its own with R$ 20,00 in RECIFE (the city he used last) and a garage notice of R$ 12,00 there. */
    @Before
    public void novoCliente() {
        StubBackend.novoProcesso();
        new Cliente().salvarPreferencia("RECIFE", "empresa", ctx);
        StubServer servidor = StubBackend.start();
        cliente = new ClienteDeTeste(servidor, 8, 20.0);
        synchronized (servidor.store) {
            // Gson reads the unquoted keys and single-quoted strings leniently. The ticket and
            // plate are derived from the client's code so each client gets his own: code 5 gives
            // ticket "G5" and plate "GAR1005".
            tpu = new Gson().fromJson("{nroTicket:'G" + cliente.codigo + "',placa:'GAR" + (1000 + cliente.codigo) + "',empresa:8,area:4,descricaoBox:'G1',"
                    + "horaChegada:'2024-05-10 09:12:00',horaSaida:'2024-05-10 11:40:00',valor:12.0,status:'aberta'}", JsonObject.class);
            // Added under the store's lock, like the other records the tests seed.
            servidor.store.list("tpus").add(tpu);
        }
    }

    /** Opens the side menu's garage item of the home screen the login reached. */
    private GaragemPesquisarActivity pesquisar(String ticket) {
        if (home == null) home = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup().get();
        // Opens the side menu; its garage item then starts the search activity, which is built
        // here from the recorded intent.
        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        home.findViewById(R.id.cl_menu_meus_garagem).performClick();
        Intent garagem = shadowOf(home).getNextStartedActivity();
        assertEquals(GaragemPesquisarActivity.class.getName(), garagem.getComponent().getClassName());
        GaragemPesquisarActivity pesquisa = Robolectric.buildActivity(GaragemPesquisarActivity.class, garagem).setup().get();
        ((EditText) pesquisa.findViewById(R.id.garagem_box_edittext)).setText(ticket);
        // The search answers asynchronously, so callers wait for it to finish when the notice is
        // found, or for an alert otherwise.
        pesquisa.findViewById(R.id.garagem_btn_continuar).performClick();
        return pesquisa;
    }

    @Test
    public void noticeFoundByTicketIsPaidFromTheBalanceAndShowsItsReceipt() {
        GaragemPesquisarActivity pesquisa = pesquisar(tpu.get("nroTicket").getAsString());
        // When the notice is found, the search finishes itself and starts the data screen.
        StubBackend.waitFor(pesquisa::isFinishing);
        Intent dados = shadowOf(pesquisa).getNextStartedActivity();
        assertEquals(GaragemDadosActivity.class.getName(), dados.getComponent().getClassName());

        GaragemDadosActivity garagem = Robolectric.buildActivity(GaragemDadosActivity.class, dados).setup().get();
        assertEquals(tpu.get("placa").getAsString(), ((TextView) garagem.findViewById(R.id.garagem_txt_placa)).getText().toString());
        // The stored arrival, in year-month-day form with seconds, is shown as day/month/year with
        // hours and minutes.
        assertEquals("10/05/2024 09:12", ((TextView) garagem.findViewById(R.id.garagem_txt_chegada)).getText().toString());
        garagem.findViewById(R.id.garagem_btn_pagar).performClick();
        StubBackend.waitFor(garagem::isFinishing);

        Intent recibo = shadowOf(garagem).getNextStartedActivity();
        assertEquals(TicketAdvertenciaActivity.class.getName(), recibo.getComponent().getClassName());
        // Built only so the receipt screen runs its setup; nothing on it is asserted.
        Robolectric.buildActivity(TicketAdvertenciaActivity.class, recibo).setup();
        // The stub marked the stored notice as paid.
        assertEquals("paga", tpu.get("status").getAsString());
        // 20,00 − 12,00 = 8,00, both in the stub's balance and in the company balance saved on the
        // device.
        assertEquals(8.0, cliente.saldo.get("saldo").getAsDouble(), 0.001);
        assertEquals(8.0, new Empresa().getEmpresaByApelido(ctx, "RECIFE").getSaldo(), 0.001);

        // a paid notice is not offered again
        pesquisar(tpu.get("nroTicket").getAsString());
        // Searching the same ticket again ends in an alert instead of the data screen.
        assertEquals("O ticket " + tpu.get("nroTicket").getAsString() + " já foi pago.", alerta());
    }

    @Test
    public void unknownTicketShowsTheServersError() {
        GaragemPesquisarActivity pesquisa = pesquisar("999");
        assertEquals("Ticket 999 não encontrado.", alerta());
        // On an error the search screen stays open.
        assertTrue(!pesquisa.isFinishing());
    }

    /** The message of the alert shown once the progress dialog is gone. */
    static String alerta() {
        // Skips the ProgressDialog, itself an AlertDialog, and returns the message of the first
        // other alert; unlike the wizard test's helper, it does not also require the alert to be
        // showing.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
