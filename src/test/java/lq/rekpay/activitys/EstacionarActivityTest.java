/*
 * Parks through EstacionarActivity and through home's park tab against the stub server, then
 * checks the resulting state. That state includes the ticket, the alarms set by the alert
 * settings, the balance on the server and in the session, the local parking list, the statement
 * rows, and what log out removes. Each parking follows the same order: pick the vehicle type, then
 * an area (unless only one exists), then a table through clicar. confirmar answers the
 * confirmation dialog and returns the TicketActivity intent. Extensions pass a ticket's parking
 * back in the estacionamento extra. Rows the tests add to the shared store are removed in finally.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;
import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.adapters.TimerMainMultiplosAdapter;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Notificacao;
import lq.rekpay.utils.Sessao;
import stub.StubServer;

/**
 * Parking from the park screen (opened from the map with a space) and from home's park tab, the ticket with its
 * countdown and QR code,
 * the expiry alerts (as the alert settings set them), extending the ticket, another vehicle type from the type list,
 * and a balance too low leading to buying credits.
 */
@RunWith(RobolectricTestRunner.class)
public class EstacionarActivityTest {

    /**
     * Application context, used to read alarms, notifications, preferences and the local tables.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer servidor;

    /**
     * A new process state and a started stub before each test. The server is kept for seeding and
     * balance reads.
     */
    @Before
    public void iniciar() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
    }

    @Test
    public void parksShowsTheTicketSchedulesTheAlertsAndExtends() throws Exception {
        // A new client with a balance of 20.0 on the stub.
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 20.0);

        // from the map: area Centro, a car, one hour (R$ 2,50) in space 12
        EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class, new Intent().putExtra("vaga", "12")).setup().get();
        // The car type is picked before the area and table. clicar idles first, so each list shows
        // its rows before the click.
        estacionar.findViewById(R.id.cl_estacionar_tipo_carro).performClick();
        clicar(estacionar.findViewById(R.id.rv_areas), "Centro");
        clicar(estacionar.findViewById(R.id.rv_tabelas), "60");
        Intent ticket = confirmar(estacionar);

        ArrayList<Estacionamento> tickets = (ArrayList<Estacionamento>) ticket.getSerializableExtra("estacionamentos");
        // The new parking is the last entry of the ticket's list.
        Estacionamento e = tickets.get(tickets.size() - 1);
        assertEquals(cliente.placa, e.getVeiculo().getPlaca());
        assertEquals("12", e.getDescricaoBox());
        // End minus start is exactly the 60 minutes of the table, 3,600,000 ms.
        assertEquals(60 * 60000L, ms(e.getHoraSaida()) - ms(e.getHoraChegada()));
        // 20.0 minus the table's 2.50 leaves 17.5, both on the server and in the session's company
        // balance.
        assertEquals(17.5, cliente.saldoNoServidor(), 0.001);
        assertEquals(17.5, Sessao.shared(ctx).getEmpresa().getSaldo(), 0.001);

        // one alarm per active alert row (5, 10 and 15 minutes before the end, and the end); the end notice opens the home screen
        ShadowAlarmManager alarmes = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        List<Long> disparos = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : alarmes.getScheduledAlarms()) disparos.add(a.getTriggerAtMs());
        // Each expected offset is matched within 2 seconds of tolerance.
        assertEquals(4, disparos.size());
        long saida = ms(e.getHoraSaida());
        for (int minutos : new int[]{0, 5, 10, 15})
            assertTrue("alarm " + minutos + " min before the end", disparos.stream().anyMatch(t -> Math.abs(t - (saida - minutos * 60000L)) < 2000));
        // Only the alarm at the end time is fired. Idling lets its notification be posted, which
        // then becomes the first one.
        alarmes.fireAlarm(alarmes.getScheduledAlarms().stream().filter(a -> Math.abs(a.getTriggerAtMs() - saida) < 2000).findFirst().get());
        shadowOf(Looper.getMainLooper()).idle();
        Notification aviso = shadowOf((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Seu tempo acabou!", aviso.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(aviso.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains(cliente.placa));
        assertEquals(HomeActivity.class.getName(), shadowOf(aviso.contentIntent).getSavedIntent().getComponent().getClassName());

        // the ticket counts down the hour; its QR code (kept through the local table) opens full screen; "estender" returns it
        TicketActivity telaTicket = Robolectric.buildActivity(TicketActivity.class, ticket).setup().get();
        // The countdown's maximum is 3600 seconds, one hour.
        assertEquals(3600, ((CircularProgressIndicator) telaTicket.findViewById(R.id.circular_progress)).getMaxProgress(), 1);
        shadowOf(Looper.getMainLooper()).idle();
        telaTicket.findViewById(R.id.ticketQrCode).performClick();
        Intent qr = shadowOf(telaTicket).getNextStartedActivity();
        assertEquals(ShowQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The QR data starts with RP7-, then the parking code and a dash. The full-screen activity
        // must show it as an image.
        assertTrue(qr.getStringExtra("qrCodeData").startsWith("RP7-" + e.getCodigoEstacionamento() + "-"));
        assertNotNull(((android.widget.ImageView) Robolectric.buildActivity(ShowQRCodeActivity.class, qr).setup().get().findViewById(R.id.show_qrcode_img)).getDrawable());
        // estender finishes the ticket with RESULT_OK and its parking as the estacionamento extra.
        telaTicket.findViewById(R.id.button_ticket_estender).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(telaTicket).getResultCode());
        Estacionamento paraEstender = (Estacionamento) shadowOf(telaTicket).getResultIntent().getSerializableExtra("estacionamento");

        // extending: same plate and area, one more hour on the same ticket
        EstacionarActivity estender = Robolectric.buildActivity(EstacionarActivity.class, new Intent().putExtra("estacionamento", paraEstender)).setup().get();
        // With a parking passed in, vehicle and area are already chosen, so only the table is
        // clicked.
        clicar(estender.findViewById(R.id.rv_tabelas), "60");
        ArrayList<Estacionamento> estendidos = (ArrayList<Estacionamento>) confirmar(estender).getSerializableExtra("estacionamentos");
        Estacionamento e2 = estendidos.get(estendidos.size() - 1);
        // The extension keeps the parking code and moves the end by one hour. The server balance
        // drops from 17.5 to 15.0.
        assertEquals(e.getCodigoEstacionamento(), e2.getCodigoEstacionamento());
        assertEquals(cliente.placa, e2.getVeiculo().getPlaca());
        assertEquals("Centro", e2.getArea().getDescricao());
        assertEquals(ms(e.getHoraSaida()) + 60 * 60000L, ms(e2.getHoraSaida()));
        assertEquals(15.0, cliente.saldoNoServidor(), 0.001);
        // the alerts of the plate were moved to the new end
        assertEquals(4, alarmes.getScheduledAlarms().size());
    }

    /**
     * Changes the alert settings and checks that the alarms of a later parking follow them.
     */
    @Test
    public void theAlertSettingsDecideTheAlarmsOfALaterParking() throws Exception {
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 20.0);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup();
        home.get().findViewById(R.id.cl_menu_notificacoes).performClick();
        // The notifications item starts ConfiguracoesActivity, built from the recorded intent.
        // Home is then paused, stopped and destroyed.
        ConfiguracoesActivity config = Robolectric.buildActivity(ConfiguracoesActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
        home.pause().stop().destroy();
        // The second warning defaults to 10 minutes.
        assertEquals("10 min", ((TextView) config.findViewById(R.id.tv_conf_alert_2)).getText().toString());
        // all off at once, and on again
        config.findViewById(R.id.sw_configuracoes_alerta).performClick();
        // Switching all alerts off unchecks the first alert. The second click turns them on again.
        assertFalse(((Switch) config.findViewById(R.id.sw_conf_alert_1)).isChecked());
        config.findViewById(R.id.sw_configuracoes_alerta).performClick();
        // the second warning 20 minutes before the end, the third off; the sound picked in the system's picker
        ((SeekBar) config.findViewById(R.id.sb_conf_alert_2)).setProgress(20);
        // The third alert is switched off, so it will schedule no alarm.
        config.findViewById(R.id.sw_conf_alert_3).performClick();
        config.findViewById(R.id.cl_conf_alert_sound).performClick();
        Intent seletor = shadowOf(config).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, seletor.getAction());
        Uri som = Uri.parse("content://media/internal/audio/media/7");
        // The picker's result is delivered by hand. The picked URI is then stored as the
        // uriRingtone preference.
        shadowOf(config).receiveResult(seletor, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, som));
        assertEquals(som.toString(), new Cliente().getPreferencia("uriRingtone", ctx));

        EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class).setup().get();
        estacionar.findViewById(R.id.cl_estacionar_tipo_carro).performClick();
        clicar(estacionar.findViewById(R.id.rv_areas), "Centro");
        clicar(estacionar.findViewById(R.id.rv_tabelas), "60");
        Estacionamento e = ((ArrayList<Estacionamento>) confirmar(estacionar).getSerializableExtra("estacionamentos")).get(0);
        ShadowAlarmManager alarmes = shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE));
        List<Long> disparos = new ArrayList<>();
        // Each alarm is stored as its distance before the end and then sorted. 0 is the end
        // notice, 5 minutes the first warning and 20 minutes the changed second; the third is off,
        // so there are three alarms.
        for (ShadowAlarmManager.ScheduledAlarm a : alarmes.getScheduledAlarms()) disparos.add(ms(e.getHoraSaida()) - a.getTriggerAtMs());
        disparos.sort(null);
        // the end notice, then the active warnings
        assertEquals(3, disparos.size());
        assertEquals(0L, disparos.get(0), 2000);
        assertEquals(5 * 60000L, disparos.get(1), 2000);
        assertEquals(20 * 60000L, disparos.get(2), 2000);
    }

    @Test
    public void aBalanceTooLowLeadsToBuyingCreditsAndAnExpiredSessionToLoggingInAgain() {
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 1.0);

        // A balance of 1.0 cannot pay the 2.50 hour. The refusal's positive button starts
        // AddCreditosActivity, and the balance stays 1.0 on the server and in local company 7.
        Intent compra = shadowOf(recusado("Saldo insuficiente")).getNextStartedActivity();
        assertEquals(AddCreditosActivity.class.getName(), compra.getComponent().getClassName());
        assertEquals(1.0, cliente.saldoNoServidor(), 0.001);
        assertEquals(1.0, new Empresa().getEmpresaByCodigo(7, ctx).getSaldo(), 0.001);

        // A token preference the stub does not accept turns the next parking into the
        // session-expired refusal. That refusal's button opens Login2Activity with referencia
        // "true".
        new Cliente().salvarPreferencia("vencido", "token", ctx);
        Intent login = shadowOf(recusado(ctx.getString(R.string.alert_title_app34))).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("true", login.getStringExtra("referencia"));
    }

    /** Tries an hour in Centro by car; the server refuses it: answers the dialog of that title with its positive button. */
    private static EstacionarActivity recusado(String titulo) {
        EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class).setup().get();
        estacionar.findViewById(R.id.cl_estacionar_tipo_carro).performClick();
        clicar(estacionar.findViewById(R.id.rv_areas), "Centro");
        clicar(estacionar.findViewById(R.id.rv_tabelas), "60");
        // Starting asks for confirmation first. Its positive button sends the request.
        estacionar.findViewById(R.id.bt_estacionar_iniciar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait skips any ProgressDialog and holds out for an alert with the expected title.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && titulo.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's handler start its activity, so the caller can read it from the
        // returned screen.
        shadowOf(Looper.getMainLooper()).idle();
        return estacionar;
    }

    @Test
    public void anAreaWithOneTableShowsItToPark() {
        // NATAL: one area (Ponta Negra) and one table for a car, one hour for R$ 2,00
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 10, 5.0);
        // The empresa preference is set to NATAL and the session's company cleared, so the park
        // screen loads that city with its login.
        new Cliente().salvarPreferencia("NATAL", "empresa", ctx);
        Sessao.shared(ctx).setEmpresa(null);
        EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class).setup().get();
        // the city's areas and tables come with its login
        StubBackend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The city has one area, so no area is clicked and the table list is already filled.
        estacionar.findViewById(R.id.cl_estacionar_tipo_carro).performClick();
        clicar(estacionar.findViewById(R.id.rv_tabelas), "60");
        Estacionamento e = ((ArrayList<Estacionamento>) confirmar(estacionar).getSerializableExtra("estacionamentos")).get(0);
        assertEquals("Ponta Negra", e.getArea().getDescricao());
        // 5.0 minus the table's 2.00 leaves 3.0.
        assertEquals(3.0, cliente.saldoNoServidor(), 0.001);
    }

    @Test
    public void extendingOneOfTwoParkingsOfAVehicleLeavesTheOtherInItsArea() {
        // Starts with a balance of 20.0, enough for three hours at 2.50.
        new ClienteDeTeste(servidor, 20.0);
        Estacionamento centro = null;
        for (String area : new String[]{"Centro", "Orla"}) {
            EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class).setup().get();
            estacionar.findViewById(R.id.cl_estacionar_tipo_carro).performClick();
            clicar(estacionar.findViewById(R.id.rv_areas), area);
            clicar(estacionar.findViewById(R.id.rv_tabelas), "60");
            ArrayList<Estacionamento> tickets = (ArrayList<Estacionamento>) confirmar(estacionar).getSerializableExtra("estacionamentos");
            // The first pass parks in Centro, so its last ticket entry is the parking later
            // extended.
            if (centro == null) centro = tickets.get(tickets.size() - 1);
        }
        EstacionarActivity estender = Robolectric.buildActivity(EstacionarActivity.class, new Intent().putExtra("estacionamento", centro)).setup().get();
        clicar(estender.findViewById(R.id.rv_tabelas), "60");
        confirmar(estender);
        List<String> areas = new ArrayList<>();
        // After extending Centro, the local list for company 7 still holds one parking in each
        // area. Sorting gives a stable comparison.
        for (Estacionamento e : new Estacionamento().getEstacionamentos(ctx, 7)) areas.add(e.getArea().getDescricao());
        areas.sort(null);
        assertEquals(List.of("Centro", "Orla"), areas);
    }

    @Test
    public void aCityWithoutAreasClosesTheParkScreenAfterOneCityLogin() {
        // A city with code 11 is added for this test only, and removed in finally.
        JsonObject cidade = new Gson().fromJson("{codigoEmpresa:11,apelido:'CABEDELO',nome:'Prefeitura de Cabedelo',cnpj:'77888999000163',rek:1,compartilhaSaldo:0,"
                + "periodoDeTeste:0,vagaObrigatoria:0,tipoMapa:1,permiteDebitoAutomatico:0,tabelaProgressiva:0,disponivel:true,link:'',mensagem:'',mensagemTicket:''}", JsonObject.class);
        synchronized (servidor.store) {
            servidor.store.list("empresas").add(cidade);
        }
        try {
            new ClienteDeTeste(servidor, 11, 5.0);
            new Cliente().salvarPreferencia("CABEDELO", "empresa", ctx);
            Sessao.shared(ctx).setEmpresa(null);
            EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class).setup().get();
            // With no area to offer, the park screen finishes with a toast. The test waits for
            // that.
            StubBackend.waitFor(estacionar::isFinishing);
            assertEquals("Nenhuma área disponível", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (servidor.store) {
                servidor.store.list("empresas").remove(cidade);
            }
        }
    }

    @Test
    public void anotherVehicleTypeComesFromTheTypeListWithItsTables() {
        Gson g = new Gson();
        // A VAN type 3 with two tables in area 1 (one hour for 4.0, two hours for 7.0) is added
        // for this test and removed in finally.
        JsonObject van = g.fromJson("{codigoTipoVeiculo:3,descricao:'VAN'}", JsonObject.class);
        JsonObject[] tabelas = {g.fromJson("{codigoTabela:90,area:1,tipoVeiculo:3,tempo:60,valor:4.0,descricao:'1 hora'}", JsonObject.class),
                g.fromJson("{codigoTabela:91,area:1,tipoVeiculo:3,tempo:120,valor:7.0,descricao:'2 horas'}", JsonObject.class)};
        synchronized (servidor.store) {
            servidor.store.list("tiposVeiculo").add(van);
            for (JsonObject t : tabelas) servidor.store.list("tabelas").add(t);
        }
        try {
            ClienteDeTeste cliente = new ClienteDeTeste(servidor, 10.0);
            EstacionarActivity estacionar = Robolectric.buildActivity(EstacionarActivity.class).setup().get();
            clicar(estacionar.findViewById(R.id.rv_areas), "Centro");
            // With the extra type in the stub, the other-types entry is visible once Centro is
            // picked.
            assertEquals(View.VISIBLE, estacionar.findViewById(R.id.cl_estacionar_tipo_outros).getVisibility());
            estacionar.findViewById(R.id.cl_estacionar_tipo_outros).performClick();
            Intent pedido = shadowOf(estacionar).getNextStartedActivity();
            TiposVeiculoActivity tipos = Robolectric.buildActivity(TiposVeiculoActivity.class, pedido).setup().get();
            clicar(tipos.findViewById(R.id.lista_tiposveiculos), "VAN");
            // The type list's result is delivered to the park screen, which then shows the van's
            // tables.
            shadowOf(estacionar).receiveResult(pedido, Activity.RESULT_OK, shadowOf(tipos).getResultIntent());

            clicar(estacionar.findViewById(R.id.rv_tabelas), "60");
            Estacionamento e = ((ArrayList<Estacionamento>) confirmar(estacionar).getSerializableExtra("estacionamentos")).get(0);
            assertEquals(3, e.getTipoVeiculo());
            // 10.0 minus the van's 4.0 leaves 6.0, and the parking records type 3.
            assertEquals(6.0, cliente.saldoNoServidor(), 0.001);
        } finally {
            synchronized (servidor.store) {
                servidor.store.list("tiposVeiculo").remove(van);
                for (JsonObject t : tabelas) servidor.store.list("tabelas").remove(t);
            }
        }
    }

    @Test
    public void parksFromTheHomeParkTabExtendsThroughTheTicketAndBuysCreditsWhenShort() throws Exception {
        // A balance of 6.0 pays two hours at 2.50 and leaves 1.0, too little for a third.
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 6.0);
        ActivityController<HomeActivity> controle = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup();
        HomeActivity home = controle.get();
        try {
            // The park tab inside home carries the same views, so the shared helpers work on home
            // too.
            home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
            home.findViewById(R.id.cl_estacionar_tipo_carro).performClick();
            clicar(home.findViewById(R.id.rv_areas), "Centro");
            clicar(home.findViewById(R.id.rv_tabelas), "60");
            Intent ticket = confirmar(home);
            Estacionamento e = ((ArrayList<Estacionamento>) ticket.getSerializableExtra("estacionamentos")).get(0);
            assertEquals(60 * 60000L, ms(e.getHoraSaida()) - ms(e.getHoraChegada()));
            // 6.0 minus 2.50 leaves 3.5.
            assertEquals(3.5, cliente.saldoNoServidor(), 0.001);
            // back on the home tab, the list counts it down under the balance left
            home.cl_menu_home.callOnClick();
            // The home tab's list holds this one parking with the ticket's end.
            assertEquals(e.getHoraSaida(), saidaNaLista(home));
            assertEquals("R$ 3,50", ((TextView) home.findViewById(R.id.textView_saldo_main)).getText().toString());

            // "estender" on the ticket brings the park tab back on the same vehicle and area
            shadowOf(home).receiveResult(ticket, Activity.RESULT_OK, new Intent().putExtra("estacionamento", e));
            assertEquals(View.VISIBLE, home.findViewById(R.id.estacionarFragment).getVisibility());
            clicar(home.findViewById(R.id.rv_tabelas), "60");
            Estacionamento e2 = ((ArrayList<Estacionamento>) confirmar(home).getSerializableExtra("estacionamentos")).get(0);
            assertEquals(e.getCodigoEstacionamento(), e2.getCodigoEstacionamento());
            assertEquals(ms(e.getHoraSaida()) + 60 * 60000L, ms(e2.getHoraSaida()));
            // Same parking code, end one hour later, and 3.5 minus 2.5 leaves 1.0.
            assertEquals(1.0, cliente.saldoNoServidor(), 0.001);

            // one more hour does not fit the balance: buying credits
            clicar(home.findViewById(R.id.rv_tabelas), "60");
            home.findViewById(R.id.bt_estacionar_iniciar).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                    && "Saldo insuficiente".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(AddCreditosActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // the home tab shows the extended end
            home.cl_menu_home.callOnClick();
            assertEquals(e2.getHoraSaida(), saidaNaLista(home));

            // the side menu's statement: the extension, then the parking, with the plate (the stub's movements)
            assertEquals(List.of("Estacionamento -2.5", "Prorrogação -2.5"), cliente.movimentacoes());
            // The statement is reached through the side menu. Its list loads asynchronously, so
            // the test waits for two rows before laying out.
            home.findViewById(R.id.cl_menu_inferior_menu).performClick();
            home.findViewById(R.id.cl_menu_extrato).performClick();
            RecyclerView extrato = home.findViewById(R.id.list_carteira_movimentacao);
            StubBackend.waitFor(() -> extrato.getAdapter().getItemCount() == 2);
            extrato.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            extrato.layout(0, 0, 1000, 2000);
            // Newest row first: row 0 is the extension and shows the plate, row 1 is the parking.
            assertTrue(mostra(extrato.getChildAt(0), "Prorrogação") && mostra(extrato.getChildAt(0), cliente.placa));
            assertTrue(mostra(extrato.getChildAt(1), "Estacionamento"));

            // a log out cancels the parking's alarms
            ShadowAlarmManager alarmes = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
            // Alarms exist before log out. Afterwards they are all cancelled and the local
            // notifications list is empty.
            assertFalse(alarmes.getScheduledAlarms().isEmpty());
            home.findViewById(R.id.cl_menu_inferior_menu).performClick();
            home.findViewById(R.id.cl_menu_sair).performClick();
            assertTrue(alarmes.getScheduledAlarms().isEmpty());
            assertTrue(new Notificacao(home).lista().isEmpty());
        } finally {
            // The home screen is destroyed in finally, even when an assertion fails.
            controle.pause().stop().destroy();
        }
    }

    /** The end of the one parking on the home tab's list. */
    private static String saidaNaLista(HomeActivity home) {
        // The adapter groups parkings in a map. One key is expected, and the end of its first
        // parking is returned.
        Map<String, List<Estacionamento>> lista = ((TimerMainMultiplosAdapter) ((RecyclerView) home.findViewById(R.id.main_startRecyclerView)).getAdapter()).estacionamentos;
        assertEquals(1, lista.size());
        return lista.values().iterator().next().get(0).getHoraSaida();
    }

    /** Confirms the parking in the dialog and waits for the ticket screen it opens. */
    private static Intent confirmar(Activity tela) {
        // Start opens a confirmation. Its positive button sends the parking, and the ticket screen
        // opens only after the server answers.
        tela.findViewById(R.id.bt_estacionar_iniciar).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peekNextStartedActivity does not consume the intent, so the wait can poll.
        // getNextStartedActivity then takes it.
        StubBackend.waitFor(() -> shadowOf(tela).peekNextStartedActivity() != null);
        Intent ticket = shadowOf(tela).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
        return ticket;
    }

    /** Clicks the row of a list that shows the text (the row's clickable view). */
    private static void clicar(RecyclerView lista, String texto) {
        // Idling first lets pending list updates draw their rows. Only laid-out children are
        // searched, and a missing text fails with an AssertionError.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < lista.getChildCount(); i++) {
            View linha = lista.getChildAt(i);
            if (mostra(linha, texto)) {
                clicavel(linha).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + texto);
    }

    private static boolean mostra(View v, String texto) {
        // Depth-first search for a TextView whose whole text equals the given text. A partial
        // match does not count.
        if (v instanceof TextView) return texto.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (mostra(((ViewGroup) v).getChildAt(i), texto)) return true;
        return false;
    }

    private static View clicavel(View v) {
        // Returns the first view with a click listener, depth-first, starting from the row itself.
        // It returns null when none is found, and the caller's performClick then throws.
        if (v.hasOnClickListeners()) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clicavel(((ViewGroup) v).getChildAt(i));
            if (c != null) return c;
        }
        return null;
    }

    private static long ms(String dataHora) throws Exception {
        // Parses with the device's default time zone. The tests only compare values parsed the
        // same way, so differences and equalities are exact.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dataHora).getTime();
    }
}
