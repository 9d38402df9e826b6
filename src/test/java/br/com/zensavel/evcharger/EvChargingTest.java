/*
 * Drives the EV charging module through its screens with Robolectric against the stub backend, and
 * adds a vehicle through rekpaycore's AddVehicle screen. Most tests first call init, which sets
 * the EV singleton's session, vehicles and Host, then stores the charger looked up by its id. Each
 * screen is built by hand from the intent its parent recorded. A finished child's result is handed
 * back with returnResult, innermost screen first. recarregar is public and static, so a test that
 * builds its own charger screen intent can run the whole charge flow without init. The module's
 * calls back into the app go through Host, which also records the status id for the tests to
 * check.
 */
package br.com.zensavel.evcharger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import br.com.zensavel.evcharger.activities.EvBox;
import br.com.zensavel.evcharger.activities.EvCharger;
import br.com.zensavel.evcharger.activities.EvExtrato;
import br.com.zensavel.evcharger.activities.EvExtratoList;
import br.com.zensavel.evcharger.activities.EvIntroActivity;
import br.com.zensavel.evcharger.activities.EvParkingTime;
import br.com.zensavel.evcharger.activities.EvStatus;
import br.com.zensavel.evcharger.activities.EvTime;
import br.com.zensavel.evcharger.activities.EvVehicle;
import br.com.zensavel.evcharger.activities.EvWaiting;
import br.com.zensavel.evcharger.adapters.ExtratoItemAdapter;
import br.com.zensavel.evcharger.callbacks.CarregadorCallback;
import br.com.zensavel.evcharger.classes.Carregador;
import br.com.zensavel.evcharger.classes.EvError;
import br.com.zensavel.evcharger.classes.ExtratoItem;
import br.com.zensavel.evcharger.classes.Veiculo;
import br.com.zensavel.rekpaycore.activities.AddVehicle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lq.rekpay.ClienteDeTeste;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.CupomScanner;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.adapters.TimerMainMultiplosAdapter;
import stub.StubServer;

/** EV charging and adding a vehicle through rekpaycore, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class EvChargingTest {

    /** The app's side of the module, as the host activity implements it. */
    static class Host implements EvInterface {
        /**
         * The activity every module screen is opened from, so their start requests are recorded on
         * this activity's shadow.
         */
        final Activity activity;
        /**
         * Stays null until the module calls evShowStatus. The waiting loop in the first test stops
         * polling as soon as this is set.
         */
        String status;

        Host(Activity activity) { this.activity = activity; }

        /**
         * Forwards to the module with the host activity, so the waiting screen's start is recorded
         * where started() looks for it.
         */
        @Override public void evShowWaiting(String id) { EV.getInstance().showWaiting(activity, id); }

        /**
         * Records the id before delegating, so a test can see that the module has moved on to the
         * status screen.
         */
        @Override public void evShowStatus(String id) { status = id; EV.getInstance().showStatus(activity, id); }
    }

    private Activity home;
    private Host host;

    /**
     * Runs before each test: the stub backend is started and a fresh plain host activity is built.
     */
    @Before
    public void setUp() {
        StubBackend.start();
        // A bare Activity is enough as host, because the tests only read the start requests
        // recorded on it.
        home = Robolectric.buildActivity(Activity.class).setup().get();
        host = new Host(home);
    }

    /** EV.init with the one web setting, as the host does, and the charger found by its id. */
    private void init(String email, ArrayList<Veiculo> veiculos, String idFabricante) {
        // The module is a singleton, so each call overwrites the state the previous test left on
        // it.
        EV ev = EV.getInstance();
        ev.init(home.getString(lq.rekpay.R.string.ws_base_url), home.getResources().getInteger(lq.rekpay.R.integer.ws_codigo_dispositivo),
                home.getString(lq.rekpay.R.string.ws_chave), email, "token-" + email, 7, veiculos);
        // Set after init and before the charger lookup, so the module's callbacks reach this
        // test's Host.
        ev.evInterface = host;
        ev.limpaVariaveis();
        // A failed lookup throws AssertionError with the server's message. A successful one stores
        // the charger on the singleton, which is what the wait below checks.
        ev.carregador(home, idFabricante, new CarregadorCallback() {
            @Override public void onSuccess(Carregador carregador) { EV.getInstance().setCarregador(carregador); }
            @Override public void onError(EvError erro) { throw new AssertionError(erro.getMensagem()); }
        });
        // The callback can fire later, so the charger is read only once getCarregador is non-null.
        StubBackend.waitFor(() -> ev.getCarregador() != null);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and adapters
        // exist when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static View item(RecyclerView list, int position) {
        // Holders exist only after a layout pass. The list is measured 1080 px wide and at most
        // 4000 px tall, then laid out. A position that does not fit in that height has no holder,
        // and itemView then throws NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next activity started (the record is the application's, not one activity's) of the given class. */
    private Intent started(Class<? extends Activity> cls) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        StubBackend.waitFor(() -> {
            // Drains every recorded start and keeps the last one of the requested class. Starts of
            // other classes are consumed and lost, so a later call cannot find them.
            for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Hands a finished child's result to the parent that started it. */
    private static void returnResult(Activity parent, ShadowActivity.IntentForResult started, Activity child) {
        // The child must already have finished itself. Its result code and intent are then
        // delivered to the parent's onActivityResult for the request that started it.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The charger screen (opened by the intent, the chosen charger's) starts a charge: first connector, first vehicle, one hour; it ends finished with the charge's id. */
    public static EvCharger recarregar(Intent intent) {
        // The intent may be null, as in the first test; the screen then works from the charger
        // already set on the module.
        EvCharger charger = start(EvCharger.class, intent);
        assertEquals("Eletroposto Shopping Centro", ((TextView) charger.findViewById(R.id.ev_charger_title)).getText().toString());
        charger.findViewById(R.id.ev_charger_recarregar_btn).performClick();
        // Consumes the start request, so it can be passed back to returnResult once the box screen
        // finishes.
        ShadowActivity.IntentForResult toBox = shadowOf(charger).getNextStartedActivityForResult();

        EvBox box = start(EvBox.class, toBox.intent);
        // Picks the first connector. The box only starts the vehicle step after the backend
        // answers, hence the wait on the peek, which does not consume the request.
        item(box.findViewById(R.id.ev_box_list), 0).findViewById(R.id.ev_box_item_container).performClick();
        StubBackend.waitFor(() -> shadowOf(box).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toVehicle = shadowOf(box).getNextStartedActivityForResult();
        // The click has set the chosen terminal on the module; with the stub data the first
        // connector's id is 11.
        assertEquals(Integer.valueOf(11), EV.getInstance().getTerminal().getId());

        EvVehicle vehicle = start(EvVehicle.class, toVehicle.intent);
        item(vehicle.findViewById(R.id.ev_vehicle_list), 0).performClick();
        ShadowActivity.IntentForResult toTime = shadowOf(vehicle).getNextStartedActivityForResult();
        assertEquals(EvTime.class.getName(), toTime.intent.getComponent().getClassName());

        // Below, the second option of the radio group (index 1) selects one hour. The wait holds
        // until the module has the time limit, whose tempoTotal must then be 60.
        EvTime time = start(EvTime.class, toTime.intent);
        ((RadioGroup) time.findViewById(R.id.ev_time_opcoes)).getChildAt(1).performClick();
        StubBackend.waitFor(() -> EV.getInstance().getHorarioLimite() != null);
        assertEquals(60, EV.getInstance().getHorarioLimite().getTempoTotal());
        time.findViewById(R.id.ev_time_iniciar_btn).performClick();
        // Pressing start finishes the time screen only after the charge has been created, so
        // nothing is handed back before then.
        StubBackend.waitFor(time::isFinishing);

        // Results travel back innermost first. Each parent must finish on its child's result
        // before it can be handed to its own parent, because returnResult asserts that the child
        // is finishing.
        returnResult(vehicle, toTime, time);
        returnResult(box, toVehicle, vehicle);
        returnResult(charger, toBox, box);
        return charger;
    }

    @Test
    public void chargeOnFreeConnectorWaitsForPlugShowsStatusAndStopsIntoStatement() {
        // One vehicle, id 501, so position 0 in the vehicle list is this plate.
        ArrayList<Veiculo> veiculos = new ArrayList<>();
        veiculos.add(new Veiculo(501, "ABC1D23", "CARRO"));
        init("ev-carga@exemplo.com", veiculos, "ZS-0001");

        EvCharger charger = recarregar(null);
        // The charger screen ends with RESULT_OK and the charge's id in the extra
        // identificadorCarregamento, which the rest of the test follows.
        assertEquals(Activity.RESULT_OK, shadowOf(charger).getResultCode());
        String id = shadowOf(charger).getResultIntent().getStringExtra("identificadorCarregamento");
        assertNotNull(id);

        // the host shows the waiting screen; it polls until the car is plugged in, then asks for the status
        host.evShowWaiting(id);
        EvWaiting waiting = start(EvWaiting.class, started(EvWaiting.class));
        // Up to 20 rounds. Each advances the main looper 1 s of virtual time so the screen's
        // polling runs, then sleeps 150 ms of real time so backend replies can arrive. The loop
        // stops once the module has called evShowStatus.
        for (int i = 0; i < 20 && host.status == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            try { Thread.sleep(150); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertEquals(id, host.status);
        // The waiting screen finishes itself when it hands over to the status screen.
        assertTrue(waiting.isFinishing());

        EvStatus status = start(EvStatus.class, started(EvStatus.class));
        RecyclerView rows = status.findViewById(R.id.ev_status_list);
        StubBackend.waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The first row's value shows the charge state; it reads "Carregando" while charging.
        assertEquals("Carregando", row(rows, 0));
        assertEquals(View.VISIBLE, status.findViewById(R.id.ev_status_parar_btn).getVisibility());

        status.findViewById(R.id.ev_status_parar_btn).performClick();
        // Stopping asks for confirmation; only the positive button sends the stop.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubBackend.waitFor(() -> "Finalizado".equals(row(rows, 0)));
        assertEquals(View.GONE, status.findViewById(R.id.ev_status_parar_btn).getVisibility());
        // The last row's text is kept as the charge total, to compare with the statement's
        // formatted total below.
        String total = row(rows, rows.getAdapter().getItemCount() - 1);

        EvExtrato extrato = start(EvExtrato.class, null);
        // The search opens the statement list from the home activity's record, with the query in
        // the intent.
        extrato.findViewById(R.id.ev_extrato_btn_search).performClick();
        EvExtratoList list = start(EvExtratoList.class, started(EvExtratoList.class));
        RecyclerView itens = list.findViewById(R.id.ev_extrato_list_recycle_view);
        // The first statement item must be this charge, finished, with a total that
        // double2reais(total, true) formats to the same text as the status row.
        ExtratoItem item = ((ExtratoItemAdapter) itens.getAdapter()).getItem(0);
        assertEquals(id, item.getIdentificadorCarregamento());
        assertTrue(item.isFinalizado());
        assertEquals(total, EV.double2reais(item.getTotal(), true));
        View row = item(itens, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ev_extrato_list_item_value).getVisibility());
        // The row's value text uses double2reais with false, a different format from the status
        // screen's total.
        assertEquals(EV.double2reais(item.getTotal(), false), ((TextView) row.findViewById(R.id.ev_extrato_list_item_value)).getText().toString());
        assertEquals("ABC1D23", ((TextView) row.findViewById(R.id.ev_extrato_list_item_plate)).getText().toString());
    }

    @Test
    public void aChargeInPaidParkingHoursPaysTheChosenTableAndIssuesItsParking() {
        // Starts a new stub process and a client with balance 5.0. The paid hour of 3.0 must leave
        // 2.0.
        StubBackend.novoProcesso();
        StubServer servidor = StubBackend.start();
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 5.0);
        // the home screen hands the module the client's session and vehicles
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup();
        try {
            // a charger whose park (area Centro of JOAO PESSOA) charges parking all day, every day
            String id = "ZS-T" + cliente.codigo;
            StringBuilder dias = new StringBuilder();
            // Seven day entries, 0 through 6, each from 00:00 to 24:00, joined by commas; for day
            // 1 the text is ",{dia:1,horarioInicio:'00:00',horarioFim:'24:00'}".
            for (int dia = 0; dia < 7; dia++) dias.append(dia == 0 ? "" : ",").append("{dia:").append(dia).append(",horarioInicio:'00:00',horarioFim:'24:00'}");
            // The store is touched while holding its own lock; the same lock is taken when reading
            // it back further down.
            synchronized (servidor.store) {
                int codigo = servidor.store.nextId("carregadores", "id");
                // The charger has tables of 30 min for 1.5 and 60 min for 3.0, and one terminal
                // whose id is 1000 plus the new charger id.
                servidor.store.list("carregadores").add(new Gson().fromJson("{id:" + codigo + ",idFabricante:'" + id + "',nome:'Eletroposto Teste',parque:{nome:'Zona Azul Teste',"
                        + "codigoArea:1,preco:{valorKwh:1.8},desconto:{tipoDesconto:1,valor:0}},horarios:[" + dias + "],tabelas:[{tempo:30,valor:1.5},{tempo:60,valor:3.0}],"
                        + "terminais:[{id:" + (1000 + codigo) + ",nome:'Tipo 2',numero:1,vaga:'T1',potencia:7.4,status:1}]}", JsonObject.class));
            }
            // the home menu's reader (camera allowed) reads the charger's QR code and opens its screen
            shadowOf(home.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);
            home.get().findViewById(lq.rekpay.R.id.cl_menu_ev_recarga).performClick();
            Intent leitor = null;
            // Drains the home's start requests and keeps the reader's intent, so its result can be
            // delivered under the same request.
            for (Intent i; (i = shadowOf(home.get()).getNextStartedActivity()) != null; ) {
                if (CupomScanner.class.getName().equals(i.getComponent().getClassName())) leitor = i;
            }
            // The reader's result carries the charger's URL in codigoCupom. The home then looks
            // the charger up and opens EvCharger.
            shadowOf(home.get()).receiveResult(leitor, Activity.RESULT_OK, new Intent().putExtra("codigoCupom", "https://ev.example/carregador?id=" + id));
            StubBackend.waitFor(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
            Intent pedido = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(EvCharger.class.getName(), pedido.getComponent().getClassName());
            // Sets the first terminal directly, so the connector screen is skipped and the flow
            // goes straight to the vehicle step.
            EV.getInstance().setTerminal(EV.getInstance().getCarregador().getTerminais().get(0));

            // the vehicle leads to the parking time; one hour (R$ 3,00) starts the charge
            EvVehicle vehicle = start(EvVehicle.class, null);
            item(vehicle.findViewById(R.id.ev_vehicle_list), 0).performClick();
            Intent toTime = shadowOf(vehicle).getNextStartedActivityForResult().intent;
            // For this charger the vehicle step starts EvParkingTime instead of EvTime.
            assertEquals(EvParkingTime.class.getName(), toTime.getComponent().getClassName());
            EvParkingTime time = start(EvParkingTime.class, toTime);
            ((RadioGroup) time.findViewById(R.id.ev_time_opcoes)).getChildAt(1).performClick();
            // Option index 1 is the one-hour table at 3.0. Starting must finish the screen with
            // the charge's id in its result.
            StubBackend.waitFor(() -> EV.getInstance().getHorarioLimite() != null);
            time.findViewById(R.id.ev_time_iniciar_btn).performClick();
            StubBackend.waitFor(time::isFinishing);

            // the charge holds the parking's ticket, charged to the balance, among the client's parkings in the city
            JsonObject estacionamento;
            synchronized (servidor.store) {
                JsonObject recarga = servidor.store.find("recargas", "identificadorCarregamento", shadowOf(time).getResultIntent().getStringExtra("identificadorCarregamento"));
                // deepCopy gives a snapshot to assert on after the lock is released.
                estacionamento = servidor.store.find("estacionamentos", "nroTicket", recarga.getAsJsonArray("ticketEstacionamento").get(0).getAsString()).deepCopy();
            }
            assertEquals(cliente.placa, estacionamento.get("placa").getAsString());
            assertEquals(60, estacionamento.get("tabelaTempo").getAsInt());
            // 5.0 - 3.0 = 2.0 on the server, and a single movement of -3.0 for the parking.
            assertEquals(2.0, cliente.saldoNoServidor(), 0.001);
            assertEquals(List.of("Estacionamento -3.0"), cliente.movimentacoes());
            // back on home (the charge's result), the city is entered again: its parking is listed under the balance left
            shadowOf(home.get()).receiveResult(pedido, Activity.RESULT_OK, shadowOf(time).getResultIntent());
            TimerMainMultiplosAdapter lista = (TimerMainMultiplosAdapter) ((RecyclerView) home.get().findViewById(lq.rekpay.R.id.main_startRecyclerView)).getAdapter();
            StubBackend.waitFor(() -> lista.estacionamentos.size() == 1);
            assertEquals(estacionamento.get("nroTicket").getAsString(), lista.estacionamentos.values().iterator().next().get(0).getNroTicket());
            assertEquals("R$ 2,00", ((TextView) home.get().findViewById(lq.rekpay.R.id.textView_saldo_main)).getText().toString());
        } finally {
            // Tears the home down even when an assertion fails.
            home.pause().stop().destroy();
        }
    }

    /**
     * The value text of a status row, laid out through item().
     */
    private static String row(RecyclerView rows, int position) {
        return ((TextView) item(rows, position).findViewById(R.id.ev_status_dados_value)).getText().toString();
    }

    @Test
    public void introWalksItsSlidesAndKeepsTheSkipChoice() {
        EvIntroActivity intro = start(EvIntroActivity.class, null);
        // Not set before the intro has finished.
        assertFalse(EV.getInstance().shouldSkipIntro(intro));
        // The skip control is clicked first, then the button three times: two taps leave the intro
        // open, the third finishes it, and the skip choice is then kept.
        intro.findViewById(R.id.ev_intro_skip).performClick();
        intro.findViewById(R.id.ev_intro_btn).performClick();
        intro.findViewById(R.id.ev_intro_btn).performClick();
        assertFalse(intro.isFinishing());
        intro.findViewById(R.id.ev_intro_btn).performClick();
        assertTrue(intro.isFinishing());
        assertTrue(EV.getInstance().shouldSkipIntro(intro));
    }

    @Test
    public void busyConnectorIsRefused() {
        // No vehicles; the refusal happens before the vehicle step.
        init("ev-ocupado@exemplo.com", new ArrayList<>(), "ZS-0001");

        EvBox box = start(EvBox.class, null);
        // Position 2 is a busy connector in the stub data. The refusal is an alert dialog with
        // that title.
        item(box.findViewById(R.id.ev_box_list), 2).findViewById(R.id.ev_box_item_container).performClick();
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Carregador indisponível".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        // Nothing is started, and the terminal stays null.
        assertNull(shadowOf(box).getNextStartedActivityForResult());
        assertNull(EV.getInstance().getTerminal());
    }

    @Test
    public void addedVehicleIsOfferedAtOnceAndARepeatedPlateShowsTheServersMessage() {
        // Vehicles are null here, so the vehicle screen starts with no vehicle from init.
        init("ev-veiculo@exemplo.com", null, "ZS-0001");

        EvVehicle vehicle = start(EvVehicle.class, null);
        vehicle.findViewById(R.id.ev_vehicle_list_add_vehicle).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(vehicle).getNextStartedActivityForResult();
        // The add button asks AddVehicle for a result with request code 9901.
        assertEquals(9901, toAdd.requestCode);

        AddVehicle add = start(AddVehicle.class, toAdd.intent);
        ((EditText) add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_placa1)).setText("XYZ");
        ((EditText) add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_placa2)).setText("9K87");
        ((EditText) add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_apelido)).setText("ELETRICO");
        // The plate is typed in two parts, "XYZ" and "9K87", and saved as "XYZ9K87". The server
        // assigns its id.
        add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_salvar_btn).performClick();
        StubBackend.waitFor(add::isFinishing);
        br.com.zensavel.rekpaycore.models.Veiculo novo =
                (br.com.zensavel.rekpaycore.models.Veiculo) shadowOf(add).getResultIntent().getSerializableExtra("veiculo");
        assertEquals("XYZ9K87", novo.getPlaca());
        assertNotNull(novo.getId());

        // the only vehicle: the list shows it and the flow goes straight on to the time step
        returnResult(vehicle, toAdd, add);
        assertEquals("XYZ9K87", ((TextView) item(vehicle.findViewById(R.id.ev_vehicle_list), 0).findViewById(R.id.ev_vehicle_item_placa)).getText().toString());
        assertEquals(novo.getId(), EV.getInstance().getVeiculo().getId());
        assertEquals(EvTime.class.getName(), shadowOf(vehicle).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // A second AddVehicle with the same intent and the same plate. The server refuses it, and
        // its message is shown under the title "Erro ao obter dados".
        AddVehicle again = start(AddVehicle.class, toAdd.intent);
        ((EditText) again.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_placa1)).setText("XYZ");
        ((EditText) again.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_placa2)).setText("9K87");
        again.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_salvar_btn).performClick();
        StubBackend.waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && "Erro ao obter dados".equals(String.valueOf(shadowOf(d).getTitle()));
        });
        assertEquals("Este veículo já está cadastrado.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // A refused save leaves the screen open.
        assertFalse(again.isFinishing());
    }
}
