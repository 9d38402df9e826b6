/*
 * Exercises the notices screen against the stub server. Through entrar, each test seeds its own
 * client, vehicle, balance and three open notices, logs in through the app's webservice and picks
 * JOAO PESSOA, then opens the screen and waits for its progress bar to go. The period, custom date
 * and ticket filters change the count in the footer total. Paying every listed notice debits the
 * seeded saldo object, which the tests read directly, and a short balance leads to the credit
 * purchase screen instead.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.adapters.AdvertenciasAdapter;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** The client's parking notices (TPUs) filtered through consultarAi, all listed paid with quitarAi or credits offered; the receipt. */
@RunWith(RobolectricTestRunner.class)
public class AdvertenciasActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer servidor;
    /**
     * The store's own saldo object, kept so assertions see the server's debits without querying
     * it.
     */
    private JsonObject saldo;
    /**
     * The March 2024 notice's ticket: "9" plus 100000 + codigo, seven characters for client codes
     * below 900000.
     */
    private String ticket;

    /**
     * A client of its own with a vehicle, a balance in the seed city and three open notices: two of this month
     * (R$ 4 and R$ 6) and one of March 2024 (R$ 5); logged in with the city chosen, as the login screen leaves it.
     */
    private void entrar(double credito) {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
        Gson g = new Gson();
        // mes is the current month's prefix, so the first notice falls on its day 01 and the
        // second on today, and both pass the month filter on any date.
        String mes = new SimpleDateFormat("yyyy-MM-", Locale.US).format(new Date());
        String hoje = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String email;
        synchronized (servidor.store) {
            int codigo = servidor.store.nextId("clientes", "codigoCliente");
            email = "tpus" + codigo + "@exemplo.com.br";
            String placa = "TPU" + (1000 + codigo);
            // Tickets are a leading 7, 8 or 9 (6 for NATAL) followed by 100000 + codigo, so
            // notices of one client, or of different clients, never share a number.
            ticket = "9" + (100000 + codigo);
            servidor.store.list("clientes").add(g.fromJson("{codigoCliente:" + codigo + ",nome:'Teste',email:'" + email
                    + "',cpfCnpj:'2000000" + codigo + "',tipoPessoa:'f',senha:'segredo1'}", JsonObject.class));
            servidor.store.list("veiculos").add(g.fromJson("{id:" + servidor.store.nextId("veiculos", "id") + ",codigoCliente:" + codigo
                    + ",placa:'" + placa + "',apelido:'',corporativo:0}", JsonObject.class));
            saldo = g.fromJson("{codigoCliente:" + codigo + ",codigoEmpresa:7,saldo:" + credito + "}", JsonObject.class);
            servidor.store.list("saldos").add(saldo);
            String[][] tpus = {{"7" + (100000 + codigo), mes + "01 08:00:00", "4.0"}, {"8" + (100000 + codigo), hoje + " 00:00:01", "6.0"},
                    {ticket, "2024-03-20 10:00:00", "5.0"}};
            for (String[] t : tpus) servidor.store.list("tpus").add(g.fromJson("{nroTicket:'" + t[0] + "',placa:'" + placa
                    + "',empresa:7,area:1,descricaoBox:'3',horaChegada:'" + t[1] + "',valor:" + t[2] + ",status:'aberta'}", JsonObject.class));
        }
        // Logs in through the app's own webservice so the session is built as the app builds it,
        // then saves the city preference as the login screen does.
        assertTrue(new Webservice(ctx).login(email, "segredo1"));
        new Cliente().salvarPreferencia("JOAO PESSOA", "empresa", ctx);
    }

    private static AdvertenciasActivity abrir() {
        AdvertenciasActivity tela = Robolectric.buildActivity(AdvertenciasActivity.class).setup().get();
        esperar(tela);
        return tela;
    }

    private static void esperar(AdvertenciasActivity tela) {
        // The screen hides pb_advertencias when a load ends, so every filter click waits on that.
        StubBackend.waitFor(() -> tela.findViewById(R.id.pb_advertencias).getVisibility() == View.GONE);
    }

    private static String total(AdvertenciasActivity tela) {
        return ((TextView) tela.findViewById(R.id.tv_advertencias_count_total_resultado)).getText().toString();
    }

    private static void clicar(AdvertenciasActivity tela, int id) {
        tela.findViewById(id).performClick();
        esperar(tela);
    }

    private static AlertDialog confirmar() {
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        // Presses the positive button of whichever alert is latest, then idles so its action runs.
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialogo;
    }

    @Test
    public void theMonthsNoticesArePaidFromTheBalanceAndTheReceiptShown() {
        entrar(50.0);
        // The NATAL notice's ticket, built the same way with a leading 6.
        String natal = "6" + (100000 + saldo.get("codigoCliente").getAsInt());
        // a notice of the plate in NATAL, not listed while JOAO PESSOA is chosen
        synchronized (servidor.store) {
            servidor.store.list("tpus").add(new Gson().fromJson("{nroTicket:'" + natal + "',placa:'TPU" + (1000 + saldo.get("codigoCliente").getAsInt())
                    + "',empresa:10,area:10,descricaoBox:'9',horaChegada:'2024-03-21 10:00:00',valor:7.0,status:'aberta'}", JsonObject.class));
        }
        AdvertenciasActivity tela = abrir();
        // All three JOAO PESSOA notices; the NATAL one, empresa 10, is not counted.
        assertEquals("3", total(tela));
        clicar(tela, R.id.bt_advertencias_periodo_mes);
        // The month filter drops the March 2024 notice and leaves the R$ 4 and R$ 6 ones.
        assertEquals("2", total(tela));

        clicar(tela, R.id.cl_footer_advertencias);
        assertEquals("Confirmação de pagamento", shadowOf(confirmar()).getTitle().toString());
        StubBackend.waitFor(tela::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        // Worked: 50 − (4 + 6) = 40, read straight off the seeded saldo object.
        assertEquals(40.0, saldo.get("saldo").getAsDouble(), 0.001);
        assertEquals(40.0, new Empresa().getTotalSaldo(ctx, "JOAO PESSOA"), 0.001);
        // One payment is counted in the quantidadesAi preference; the session keeps the two paid
        // notices and the server has one movement per notice.
        assertEquals("1", new Cliente().getPreferencia("quantidadesAi", ctx));
        assertEquals(2, Sessao.shared(ctx).advertencias.size());
        assertEquals(2, servidor.store.where("movimentacoes", "codigoCliente", saldo.get("codigoCliente").getAsInt()).size());

        TicketAdvertenciaActivity recibo = Robolectric.buildActivity(TicketAdvertenciaActivity.class).setup().get();
        // The receipt's total starts with R$ 10, the sum of the two notices paid.
        StubBackend.waitFor(() -> ((TextView) recibo.findViewById(R.id.tv_ticket_adv_valor)).getText().toString().startsWith("R$ 10"));
        assertEquals(Sessao.shared(ctx).getCliente().getCpfCnpj(), ((TextView) recibo.findViewById(R.id.textView_ticket_cpfcnpj_advs)).getText().toString());

        // Reopened, the screen lists only the March notice that is still open.
        assertEquals("1", total(abrir()));

        // with NATAL chosen, its notice alone
        new Cliente().salvarPreferencia("NATAL", "empresa", ctx);
        // The session's company is cleared; the test then expects the screen to follow the NATAL
        // preference just saved.
        Sessao.shared(ctx).setEmpresa(null);
        RecyclerView lista = abrir().findViewById(R.id.list_advertencias);
        assertEquals(natal, ((AdvertenciasAdapter) lista.getAdapter()).estacionamentos.get(0).getNroTicket());
    }

    @Test
    public void aShortBalanceOffersCredits() {
        // 9.0 is below the R$ 15 owed on the three notices (4 + 6 + 5), so the payment is refused
        // and nothing is debited.
        entrar(9.0);
        AdvertenciasActivity tela = abrir();
        clicar(tela, R.id.cl_footer_advertencias);
        assertEquals("Saldo insuficiente", shadowOf(confirmar()).getTitle().toString());
        // Confirming the insufficient-balance alert starts the credit purchase screen.
        assertEquals(AddCreditosActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        assertEquals(9.0, saldo.get("saldo").getAsDouble(), 0.001);
    }

    @Test
    public void aPeriodNeedsValidDatesAndATicketSevenCharacters() {
        entrar(50.0);
        AdvertenciasActivity tela = abrir();
        clicar(tela, R.id.bt_advertencias_periodo_personalizado);
        assertEquals(View.VISIBLE, tela.findViewById(R.id.cl_advertencias_periodo_personalizado).getVisibility());
        EditText inicio = tela.findViewById(R.id.et_advertencias_data_inicio);
        EditText fim = tela.findViewById(R.id.et_advertencias_data_termino);
        EditText nroTicket = tela.findViewById(R.id.et_advertencias_nro_ticket);

        // The date mask formats digits as they arrive, so 01032024 reads 01/03/2024; 31/02/2024 is
        // no real date, so the search is refused.
        inicio.setText("01032024");
        fim.setText("31/02/2024");
        assertEquals("01/03/2024", inicio.getText().toString());
        clicar(tela, R.id.iv_advertencia_search_data_personalizado);
        assertEquals("Datas inválidas!", ShadowToast.getTextOfLatestToast());

        fim.setText("31/03/2024");
        clicar(tela, R.id.iv_advertencia_search_data_personalizado);
        // 01/03 to 31/03/2024 holds only the March notice.
        assertEquals("1", total(tela));

        inicio.setText("");
        fim.setText("");
        // Six characters is refused, since a ticket number must have seven.
        nroTicket.setText("123456");
        clicar(tela, R.id.iv_advertencia_search_data_personalizado);
        assertEquals("Número do Ticket inválido!", ShadowToast.getTextOfLatestToast());
        nroTicket.setText(ticket);
        // The day filter lists only today's notice; back on the custom period with empty dates,
        // the typed ticket finds its single notice.
        clicar(tela, R.id.bt_advertencias_periodo_dia);
        assertEquals("1", total(tela));
        clicar(tela, R.id.bt_advertencias_periodo_personalizado);
        clicar(tela, R.id.iv_advertencia_search_data_personalizado);
        assertEquals("1", total(tela));
        View lista = tela.findViewById(R.id.list_advertencias);
        // No window lays the list out, so it is measured and laid out by hand to make its rows
        // exist and be readable.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 2000);
        assertEquals(ticket, ((TextView) lista.findViewById(R.id.tv_nro_ticket_advertencia_item)).getText().toString());
    }
}
