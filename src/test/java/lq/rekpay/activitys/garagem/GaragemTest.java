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

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.TicketAdvertenciaActivity;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.Login2Activity;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import stub.StubServer;

/** T2: from the side menu, a garage notice found by its ticket number (v1 tpus of the city) and paid from the balance (legacy quitarAi). */
@RunWith(RobolectricTestRunner.class)
public class GaragemTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer servidor;
    private String email;
    private JsonObject saldo, tpu;
    private HomeActivity home;

    /** A client of its own with R$ 20,00 in RECIFE (the city he used last) and a garage notice of R$ 12,00 there. */
    @Before
    public void novoCliente() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
        synchronized (servidor.store) {
            int codigo = servidor.store.nextId("clientes", "codigoCliente");
            email = "garagem" + codigo + "@exemplo.com.br";
            Gson g = new Gson();
            servidor.store.list("clientes").add(g.fromJson("{codigoCliente:" + codigo + ",nome:'Teste',email:'" + email
                    + "',cpfCnpj:'1000000" + codigo + "',tipoPessoa:'f',senha:'segredo1',codigo:'G" + codigo + "'}", JsonObject.class));
            saldo = g.fromJson("{codigoCliente:" + codigo + ",codigoEmpresa:8,saldo:20.0}", JsonObject.class);
            servidor.store.list("saldos").add(saldo);
            tpu = g.fromJson("{nroTicket:'G" + codigo + "',placa:'GAR" + (1000 + codigo) + "',empresa:8,area:4,descricaoBox:'G1',"
                    + "horaChegada:'2024-05-10 09:12:00',horaSaida:'2024-05-10 11:40:00',valor:12.0,status:'aberta'}", JsonObject.class);
            servidor.store.list("tpus").add(tpu);
        }
        new Cliente().salvarPreferencia("RECIFE", "empresa", ctx);
    }

    /** Logs in through the login screen, then opens the side menu's garage item of the home screen. */
    private GaragemPesquisarActivity pesquisar(String ticket) {
        if (home == null) {
            Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
            ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText(email);
            ((EditText) login.findViewById(R.id.editText_login_senha)).setText("segredo1");
            login.findViewById(R.id.bt_login_entrar).performClick();
            StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
            home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        }
        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        home.findViewById(R.id.cl_menu_meus_garagem).performClick();
        Intent garagem = shadowOf(home).getNextStartedActivity();
        assertEquals(GaragemPesquisarActivity.class.getName(), garagem.getComponent().getClassName());
        GaragemPesquisarActivity pesquisa = Robolectric.buildActivity(GaragemPesquisarActivity.class, garagem).setup().get();
        ((EditText) pesquisa.findViewById(R.id.garagem_box_edittext)).setText(ticket);
        pesquisa.findViewById(R.id.garagem_btn_continuar).performClick();
        return pesquisa;
    }

    @Test
    public void noticeFoundByTicketIsPaidFromTheBalanceAndShowsItsReceipt() {
        GaragemPesquisarActivity pesquisa = pesquisar(tpu.get("nroTicket").getAsString());
        StubBackend.waitFor(pesquisa::isFinishing);
        Intent dados = shadowOf(pesquisa).getNextStartedActivity();
        assertEquals(GaragemDadosActivity.class.getName(), dados.getComponent().getClassName());

        GaragemDadosActivity garagem = Robolectric.buildActivity(GaragemDadosActivity.class, dados).setup().get();
        assertEquals(tpu.get("placa").getAsString(), ((TextView) garagem.findViewById(R.id.garagem_txt_placa)).getText().toString());
        assertEquals("10/05/2024 09:12", ((TextView) garagem.findViewById(R.id.garagem_txt_chegada)).getText().toString());
        garagem.findViewById(R.id.garagem_btn_pagar).performClick();
        StubBackend.waitFor(garagem::isFinishing);

        Intent recibo = shadowOf(garagem).getNextStartedActivity();
        assertEquals(TicketAdvertenciaActivity.class.getName(), recibo.getComponent().getClassName());
        Robolectric.buildActivity(TicketAdvertenciaActivity.class, recibo).setup();
        assertEquals("paga", tpu.get("status").getAsString());
        assertEquals(8.0, saldo.get("saldo").getAsDouble(), 0.001);
        assertEquals(8.0, new Empresa().getEmpresaByApelido(ctx, "RECIFE").getSaldo(), 0.001);

        // a paid notice is not offered again
        pesquisar(tpu.get("nroTicket").getAsString());
        assertEquals("O ticket " + tpu.get("nroTicket").getAsString() + " já foi pago.", alerta());
    }

    @Test
    public void unknownTicketShowsTheServersError() {
        GaragemPesquisarActivity pesquisa = pesquisar("999");
        assertEquals("Ticket 999 não encontrado.", alerta());
        assertTrue(!pesquisa.isFinishing());
    }

    /** The message of the alert shown once the progress dialog is gone. */
    static String alerta() {
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
