/*
 * Each test resets and starts the stub, logs its client in through Login2Activity with entrar, and
 * builds the HomeActivity that login starts. Every home screen built through abrir is kept in
 * abertas, and fechar pauses, stops and destroys it after the test. Tests that need more data,
 * such as a parking, a second vehicle, a charge or changed banners, add it to the stub's store
 * under its lock and remove it in a finally, because the store lives for the whole run. Answers
 * are awaited with StubBackend.waitFor, started activities are read from the shadow and answered
 * with receiveResult, and rows are reached through linha, which lays the list out first.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import br.com.midalix.banners.BannerServices;
import br.com.midalix.banners.activities.BannerWebViewAct;
import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.EvChargingTest;
import br.com.zensavel.evcharger.activities.EvCharger;
import br.com.zensavel.evcharger.activities.EvExtrato;
import br.com.zensavel.evcharger.activities.EvIntroActivity;
import br.com.zensavel.evcharger.activities.EvStatus;
import br.com.zensavel.evcharger.activities.EvWaiting;
import br.com.zensavel.pedagio.fragments.MeusPlanosFragment;
import br.com.zensavel.zapay.activities.ZapayActivity;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.garagem.GaragemPesquisarActivity;
import lq.rekpay.adapters.TimerMainMultiplosAdapter;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.PushDados;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import stub.StubServer;

/** The home screen after login, its menus, the city choice, the home list and the banners. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * The running stub. Tests add and remove records in its store around each scenario.
     */
    private StubServer servidor;

    @Before
    public void iniciar() {
        StubBackend.novoProcesso();
        // novoProcesso runs before start, as in the other test classes that log in.
        servidor = StubBackend.start();
    }

    /** The home screens a test opened: paused at its end, as leaving them stops their countdown thread. */
    private final List<ActivityController<HomeActivity>> abertas = new ArrayList<>();

    @After
    public void fechar() {
        // The controllers go through pause, stop and destroy in lifecycle order. Every screen a
        // test opened has left before the next test starts.
        for (ActivityController<HomeActivity> c : abertas) c.pause().stop().destroy();
    }

    private HomeActivity abrir(Intent intent) {
        ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // The controller is kept so fechar can close the screen and tests can recreate it or pause
        // and resume it.
        abertas.add(c);
        return c.get();
    }

    /** Logs the stub client in through the login screen and opens the home screen it starts. */
    private HomeActivity entrar() {
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText("maria@exemplo.com.br");
        ((EditText) login.findViewById(R.id.editText_login_senha)).setText("senha123");
        login.findViewById(R.id.bt_login_entrar).performClick();
        // The login answers asynchronously, and the home intent appears only after the stub has
        // accepted the credentials.
        StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The home screen is built from the intent the login started, so it gets the same extras a
        // real launch would.
        return abrir(shadowOf(login).getNextStartedActivity());
    }

    private static boolean visivel(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String texto(Activity a, int id) {
        return texto(a.getWindow().getDecorView(), id);
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static TimerMainMultiplosAdapter lista(Activity a) {
        return (TimerMainMultiplosAdapter) ((RecyclerView) a.findViewById(R.id.main_startRecyclerView)).getAdapter();
    }

    /** A row of a RecyclerView, laid out. */
    private static View linha(Activity a, int lista, int posicao) {
        RecyclerView rv = a.findViewById(lista);
        // The list gets no layout pass of its own, so it is measured at most 1920 high and laid
        // out. Rows inside that height then have view holders, and rows below it would come back
        // null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(posicao).itemView;
    }

    @Test
    public void eachBottomMenuItemShowsItsTab() {
        HomeActivity home = entrar();
        assertTrue(visivel(home, R.id.homeFragment));
        // The header shows the client's first city before any choice.
        assertEquals("JOAO PESSOA", texto(home, R.id.textView_main_header_cidade));

        home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
        assertTrue(visivel(home, R.id.estacionarFragment));
        assertEquals("JOAO PESSOA", texto(home, R.id.tv_estacionar_cidade));
        assertEquals("ABC1D23", texto(home, R.id.tv_estacionar_placa_veiculo));

        home.findViewById(R.id.cl_menu_inferior_carteira).performClick();
        assertTrue(visivel(home, R.id.carteiraFragment));
        // The wallet splits the balance into reais and cents: 50.00 shows as R$ 50 and ,00.
        assertEquals("R$ 50", texto(home, R.id.textView_movimentacao_saldo));
        assertEquals(",00", texto(home, R.id.textView_movimentacao_saldo_centavos));

        home.findViewById(R.id.cl_menu_inferior_pedagio).performClick();
        assertTrue(visivel(home, R.id.pedagioFragment));
        // the client has plans: his plans rather than the choice of a plan type
        StubBackend.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.pedagioFragment) instanceof MeusPlanosFragment);

        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        assertTrue(visivel(home, R.id.menuFragment));
        // The menu's notices badge shows the count the stub keeps for this client.
        assertEquals("2", texto(home, R.id.textView_menu_item_notificacao_tpu));

        // the parking screen's "no" answers come back home through cl_menu_home
        home.cl_menu_home.callOnClick();
        assertTrue(visivel(home, R.id.homeFragment));
        assertTrue(!visivel(home, R.id.menuFragment) && !visivel(home, R.id.estacionarFragment));
    }

    @Test
    public void sideMenuItemsOpenTheirScreens() {
        HomeActivity home = entrar();
        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        // The two arrays run in parallel: item i of the side menu must start screen i of telas.
        int[] itens = {R.id.cl_menu_ajuda, R.id.cl_menu_convide_amigos, R.id.cl_menu_ipva, R.id.cl_menu_ev_recarga_list,
                R.id.cl_menu_cartoes, R.id.cl_menu_meus_cupons, R.id.cl_menu_meus_veiculos, R.id.cl_menu_adicionar_veiculo,
                R.id.cl_menu_meus_dados, R.id.cl_menu_mensagens, R.id.cl_menu_sobre, R.id.cl_menu_meus_garagem};
        Class<?>[] telas = {AjudaActivity.class, ConvideAmigosActivity.class, ZapayActivity.class, EvExtrato.class,
                MeiosPagamentoActivity.class, CuponsActivity.class, VeiculosActivity.class, AddVeiculoActivity.class,
                MeusDadosActivity.class, MensagensActivity.class, SobreActivity.class, GaragemPesquisarActivity.class};
        for (int i = 0; i < itens.length; i++) {
            home.findViewById(itens[i]).performClick();
            assertEquals(telas[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // the notices: once paid, their receipt
        home.findViewById(R.id.cl_menu_tpu).performClick();
        Intent tpus = shadowOf(home).getNextStartedActivity();
        assertEquals(AdvertenciasActivity.class.getName(), tpus.getComponent().getClassName());
        // A RESULT_OK from the notices screen makes home open the paid notice's receipt.
        shadowOf(home).receiveResult(tpus, Activity.RESULT_OK, new Intent());
        assertEquals(TicketAdvertenciaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // "minhas tags" is the toll tab, "estacionar" the parking tab
        home.findViewById(R.id.cl_menu_estacionar).performClick();
        assertTrue(visivel(home, R.id.estacionarFragment));
        assertEquals("JOAO PESSOA", texto(home, R.id.tv_estacionar_cidade));
    }

    @Test
    public void aSecondCityChangesTheHomeListAndTheBalance() throws Exception {
        // The parking's times are written in this pattern, in the stub's data format.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long agora = System.currentTimeMillis();
        JsonObject estacionamento = new JsonObject();
        // The parking was issued 10 minutes ago (600000 ms) and ends 30 minutes from now (1800000
        // ms), so its countdown starts near 00:30:00. Its empresa 7 is the first city.
        for (Object[] c : new Object[][]{{"codigoEstacionamento", 901}, {"nroTicket", "0000901"}, {"codigoCliente", 1}, {"empresa", 7}, {"area", 1},
                {"veiculo", 1}, {"placa", "ABC1D23"}, {"horaEmissao", f.format(agora - 600000)}, {"horaChegada", f.format(agora - 600000)},
                {"horaSaida", f.format(agora + 1800000)}, {"valor", 2.5}, {"tabelaTempo", 60}, {"tabela", 2}, {"tipoVeiculo", 1},
                {"descricaoBox", ""}, {"idExterno", "RP7-901-TESTE"}, {"status", "ATIVO"}}) {
            // Gson's addProperty has separate Number and String overloads, so each value is cast
            // to match its type.
            if (c[1] instanceof Number) estacionamento.addProperty((String) c[0], (Number) c[1]);
            else estacionamento.addProperty((String) c[0], (String) c[1]);
        }
        synchronized (servidor.store) { servidor.store.list("estacionamentos").add(estacionamento); }
        try {
            HomeActivity home = entrar();
            Context ctx = home;
            // The home list holds this city's parkings, and only the seeded one is active.
            assertEquals(1, lista(home).estacionamentos.size());
            assertEquals("R$ 50,00", texto(home, R.id.textView_saldo_main));

            // the parking started earlier counts down
            StubBackend.waitFor(() -> texto(linha(home, R.id.main_startRecyclerView, 0), R.id.tv_timer_item).matches("00:(29|30):\\d\\d"));
            String antes = texto(linha(home, R.id.main_startRecyclerView, 0), R.id.tv_timer_item);
            // the countdown ticks on the app's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            StubBackend.waitFor(() -> !texto(linha(home, R.id.main_startRecyclerView, 0), R.id.tv_timer_item).equals(antes));

            // a tap opens its ticket
            linha(home, R.id.main_startRecyclerView, 0).findViewById(R.id.cl_main_estacionamento).performClick();
            Intent ticket = shadowOf(home).getNextStartedActivity();
            assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
            // "estender" on the ticket: the parking tab on its vehicle
            Estacionamento doTicket = (Estacionamento) ((ArrayList<?>) ticket.getSerializableExtra("estacionamentos")).get(0);
            shadowOf(home).receiveResult(ticket, Activity.RESULT_OK, new Intent().putExtra("estacionamento", doTicket));
            assertTrue(visivel(home, R.id.estacionarFragment));
            assertEquals("ABC1D23", texto(home, R.id.tv_estacionar_placa_veiculo));
            // Back on the home tab before using the header's city picker.
            home.cl_menu_home.callOnClick();

            // the city picker lists the client's cities
            home.findViewById(R.id.cl_main_header_spinner_cidade).performClick();
            assertTrue(visivel(home, R.id.card_lista_cidades));
            RecyclerView cidades = home.findViewById(R.id.lista_spinner_cidades);
            // The picker lists the client's three cities, and row 1 is the second one.
            assertEquals(3, cidades.getAdapter().getItemCount());
            linha(home, R.id.lista_spinner_cidades, 1).findViewById(R.id.cl_item).performClick();
            StubBackend.waitFor(() -> "NATAL".equals(texto(home, R.id.textView_main_header_cidade)));

            // The chosen city is saved as the empresa preference, so it survives the screen.
            assertEquals("NATAL", new Cliente().getPreferencia("empresa", ctx));
            assertEquals(0, lista(home).estacionamentos.size());
            // The second city has no parkings and its own balance, so both the list and the
            // balance change with it.
            assertEquals("R$ 12,50", texto(home, R.id.textView_saldo_main));
            assertTrue(!visivel(home, R.id.card_lista_cidades));

            // every city of the service, through ListagemEmpresasActivity, back to the first one
            home.findViewById(R.id.txtSelecioneCidade).performClick();
            Intent pedido = shadowOf(home).getNextStartedActivity();
            ListagemEmpresasActivity listagem = Robolectric.buildActivity(ListagemEmpresasActivity.class, pedido).setup().get();
            // ListagemEmpresasActivity loads every city of the service asynchronously, so the test
            // waits until all three are listed.
            StubBackend.waitFor(() -> ((RecyclerView) listagem.findViewById(R.id.list_empresas)).getAdapter().getItemCount() == 3);
            linha(listagem, R.id.list_empresas, 0).performClick();
            assertTrue(listagem.isFinishing());
            // The listing's own result goes back to home, which switches to the first city again.
            shadowOf(home).receiveResult(pedido, shadowOf(listagem).getResultCode(), shadowOf(listagem).getResultIntent());
            StubBackend.waitFor(() -> "JOAO PESSOA".equals(texto(home, R.id.textView_main_header_cidade)));
            assertEquals(1, lista(home).estacionamentos.size());
            assertEquals("R$ 50,00", texto(home, R.id.textView_saldo_main));
            // The session keeps the chosen city's code, 7, the same empresa as the seeded parking.
            assertEquals(7, Sessao.shared(ctx).getEmpresaCodigo());
        } finally {
            // The parking is removed even when an assertion fails, so later tests see the stub's
            // own parkings only.
            synchronized (servidor.store) { servidor.store.list("estacionamentos").remove(estacionamento); }
        }
    }

    @Test
    public void aCityAnsweredAfterTheScreenTurnedLeavesTheNewScreenAlone() {
        HomeActivity home = entrar();
        home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
        home.findViewById(R.id.cl_estacionar_cidade).performClick();
        // The city tap and the recreation both happen while this test holds the store's lock. The
        // stub's answer for the city can come only after the old screen has been replaced.
        synchronized (servidor.store) {
            linha(home, R.id.lista_spinner_cidades, 1).findViewById(R.id.cl_item).performClick();
            // recreate() swaps in a new activity in the same controller, so abertas.get(0).get()
            // then returns the new screen.
            abertas.get(0).recreate();
        }
        long depois = System.currentTimeMillis() + 500;
        // Half a second of wall time lets the late city answer arrive before the header is
        // checked.
        StubBackend.waitFor(() -> System.currentTimeMillis() > depois);
        // The late answer belonged to the destroyed screen, so the new one keeps the first city.
        assertEquals("JOAO PESSOA", texto(abertas.get(0).get(), R.id.textView_main_header_cidade));
    }

    @Test
    public void aProgressiveCityParksThroughTheWizardAndAnotherVehicleCanBeChosen() {
        // City code 10 is the second city. It is changed to use progressive tables for this test
        // only.
        JsonObject natal = servidor.store.find("empresas", "codigoEmpresa", 10);
        JsonObject moto = new JsonObject();
        moto.addProperty("id", 99);
        moto.addProperty("codigoCliente", 1);
        moto.addProperty("placa", "XYZ9A87");
        moto.addProperty("apelido", "Minha moto");
        moto.addProperty("corporativo", 0);
        synchronized (servidor.store) {
            natal.addProperty("tabelaProgressiva", 1);
            // A second vehicle of the same client, so the vehicle picker has two rows.
            servidor.store.list("veiculos").add(moto);
        }
        try {
            HomeActivity home = entrar();
            home.findViewById(R.id.cl_main_header_spinner_veiculo).performClick();
            assertTrue(visivel(home, R.id.card_lista_veiculos));
            assertEquals("XYZ9A87", texto(linha(home, R.id.lista_spinner_veiculos, 1), R.id.txtSelPlaca));
            View linha = linha(home, R.id.lista_spinner_veiculos, 1).findViewById(R.id.selectVeiculoCell);
            // The row is driven by a raw touch down and up at 0,0 instead of performClick. The
            // choice is saved as the veiculo preference and closes the picker.
            linha.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            linha.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertEquals("XYZ9A87", new Cliente().getPreferencia("veiculo", home));
            assertTrue(!visivel(home, R.id.card_lista_veiculos));

            // fixed tables in the first city, with the chosen vehicle
            home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
            // The parking tab uses the vehicle just chosen in the header.
            assertEquals("XYZ9A87", texto(home, R.id.tv_estacionar_placa_veiculo));

            // the parking screen's city change enters a city with progressive tables, and the tab restarts on its wizard
            home.findViewById(R.id.cl_estacionar_cidade).performClick();
            linha(home, R.id.lista_spinner_cidades, 1).findViewById(R.id.cl_item).performClick();
            // Entering a progressive city swaps the fixed-table tab for the progressive wizard, so
            // the test waits for that fragment to become visible.
            StubBackend.waitFor(() -> visivel(home, R.id.estacionarProgressivoFragment));
            assertTrue(!visivel(home, R.id.estacionarFragment));
            assertEquals("NATAL", texto(home, R.id.estac_prog_empresa_btn_continuar));
            // The wizard's singleton holds both of the client's vehicles and the new city.
            assertEquals(2, EstacionamentoProgressivo.getInstance().getVeiculos().size());
            assertEquals("NATAL", EstacionamentoProgressivo.getInstance().getEmpresa().getApelido());
        } finally {
            synchronized (servidor.store) {
                // The city's flag goes back to 0 and the extra vehicle is removed, since the store
                // lives on after this test.
                natal.addProperty("tabelaProgressiva", 0);
                servidor.store.list("veiculos").remove(moto);
            }
        }
    }

    @Test
    public void runningEvChargesJoinTheHomeListAndOpenTheirStatus() {
        long agora = System.currentTimeMillis();
        JsonObject recarga = new JsonObject();
        for (Object[] c : new Object[][]{{"id", 901}, {"identificadorCarregamento", "EV100901"}, {"email", "maria@exemplo.com.br"},
                {"terminalId", 12}, {"carregadorId", 1}, {"veiculoId", 1}, {"inicio", agora - 300000}, {"termino", agora + 1800000},
                {"potencia", 50.0}, {"valorKwh", 2.0}, {"precoKwh", 1.8}, {"statusId", 3}}) {
            if (c[1] instanceof Number) recarga.addProperty((String) c[0], (Number) c[1]);
            else recarga.addProperty((String) c[0], (String) c[1]);
        }
        // Charges are matched to the client by e-mail, which is why the cleanup removes them by
        // that field.
        synchronized (servidor.store) { servidor.store.list("recargas").add(recarga); }
        try {
            HomeActivity home = entrar();
            // Charges load separately from parkings, so the wait is on the list's charge count.
            StubBackend.waitFor(() -> lista(home).getRecargas().size() == 1);
            View linha = linha(home, R.id.main_startRecyclerView, 0);
            // The row shows the plate of vehicle 1, the client's only vehicle.
            assertEquals("ABC1D23", texto(linha, R.id.home_list_ev_plate));
            linha.findViewById(R.id.home_list_ev_cl).performClick();
            Intent status = shadowOf(home).getNextStartedActivity();
            assertEquals(EvStatus.class.getName(), status.getComponent().getClassName());
            assertEquals("EV100901", status.getStringExtra("identificadorCarregamento"));

            // the menu's "recarga": the charger's QR code (camera allowed), its intro, then the charger screen
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            home.findViewById(R.id.cl_menu_ev_recarga).performClick();
            // (the latest screen first: the intro opens over the reader)
            assertEquals(EvIntroActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            Intent leitor = shadowOf(home).getNextStartedActivity();
            assertEquals(CupomScanner.class.getName(), leitor.getComponent().getClassName());
            // The reader's result carries a charger link. Home looks the charger up through its id
            // before opening the charger screen.
            shadowOf(home).receiveResult(leitor, Activity.RESULT_OK, new Intent().putExtra("codigoCupom", "https://ev.example/carregador?id=ZS-0001"));
            StubBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent pedido = shadowOf(home).getNextStartedActivity();
            assertEquals(EvCharger.class.getName(), pedido.getComponent().getClassName());
            assertEquals("Eletroposto Shopping Centro", EV.getInstance().getCarregador().getNome());
            // a charge started there (its waiting screen opened) joins the list when home shows again
            shadowOf(home).clearNextStartedActivities();
            // EvChargingTest.recarregar drives the charger screen until a charge starts and
            // returns that screen.
            EvCharger carregador = EvChargingTest.recarregar(pedido);
            shadowOf(home).receiveResult(pedido, shadowOf(carregador).getResultCode(), shadowOf(carregador).getResultIntent());
            assertEquals(EvWaiting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Pausing and resuming home reloads its list, and it now holds the seeded charge and
            // the new one.
            abertas.get(0).pause().resume();
            StubBackend.waitFor(() -> lista(home).getRecargas().size() == 2);

            // a push about the charge opens its status when the home screen starts
            PushDados push = new PushDados();
            push.setIdentificadorCarregamento("EV100901");
            Utils.getInstance().setPushDadosRecebidos(push);
            // A new home screen finds the charge push stored in Utils, opens that charge's status,
            // and clears the push so it is handled once.
            HomeActivity outra = abrir(new Intent());
            assertEquals("EV100901", shadowOf(outra).getNextStartedActivity().getStringExtra("identificadorCarregamento"));
            assertNull(Utils.getInstance().getPushDadosRecebidos());
        } finally {
            // the seeded charge and the one started here
            synchronized (servidor.store) { servidor.store.list("recargas").asList().removeIf(r -> r.getAsJsonObject().get("email").getAsString().equals("maria@exemplo.com.br")); }
        }
    }

    @Test
    public void bannersComeFromTheServerThenFromTheCacheForTenMinutes() throws Exception {
        HomeActivity home = entrar();
        // Banners arrive after the screen opens, and banner 2 is expected among them.
        StubBackend.waitFor(() -> lista(home).getBannerById(2) != null);
        assertEquals(2, lista(home).getItemCount());

        // the first by order (banner 2) opens its page with the client's headers
        linha(home, R.id.main_startRecyclerView, 0).findViewById(R.id.cl_main_estacionamento).performClick();
        Intent pagina = shadowOf(home).getNextStartedActivity();
        assertEquals(BannerWebViewAct.class.getName(), pagina.getComponent().getClassName());
        // A banner of the service opens its own page on the server, with the client's e-mail and
        // token as headers.
        assertTrue(pagina.getStringExtra("url").endsWith("v1/banners/2/pagina"));
        @SuppressWarnings("unchecked")
        HashMap<String, String> headers = (HashMap<String, String>) pagina.getSerializableExtra("headers");
        assertEquals("maria@exemplo.com.br", headers.get("email"));
        assertEquals(new Cliente().getPreferencia("token", home), headers.get("token"));

        // the answer is cached: with the server's banners gone, a new home screen still shows them
        Context ctx = RuntimeEnvironment.getApplication();
        // Writing the cache happens in the background, so the test waits until city 7 holds both
        // banners.
        StubBackend.waitFor(() -> cache(ctx, 7) == 2);
        JsonArray guardados;
        synchronized (servidor.store) {
            // A deep copy of the server's banners is kept to restore them and to build the banner
            // added later, then the server's list is emptied.
            guardados = servidor.store.list("banners").deepCopy();
            servidor.store.data.add("banners", new JsonArray());
        }
        try {
            // (a banner linking outside the service opens without the session)
            SQLiteDatabase cache = SQLiteDatabase.openDatabase(ctx.getDatabasePath(BannerServices.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // Only the cached copy of banner 2 is changed, so the second screen's link can only
            // have come from the cache.
            cache.execSQL("UPDATE BannerModel SET data = ? WHERE id = ?", new Object[]{"https://promocoes.example/verao", 2});
            cache.close();
            HomeActivity segunda = abrir(new Intent());
            // The server now has no banners. Banner 1 showing proves the second screen was served
            // from the cache.
            StubBackend.waitFor(() -> lista(segunda).getBannerById(1) != null);
            linha(segunda, R.id.main_startRecyclerView, 0).findViewById(R.id.cl_main_estacionamento).performClick();
            Intent fora = shadowOf(segunda).getNextStartedActivity();
            assertEquals("https://promocoes.example/verao", fora.getStringExtra("url"));
            // The outside link opens with an empty headers map, so the session is not sent off the
            // service.
            assertTrue(((HashMap<?, ?>) fora.getSerializableExtra("headers")).isEmpty());

            // ten minutes later the cache is stale and the server's (now empty) list is asked again
            SQLiteDatabase db = SQLiteDatabase.openDatabase(ctx.getDatabasePath(BannerServices.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            // Every cached banner is aged by 10 minutes and one second (601000 ms), past the
            // ten-minute window, so the next screen asks the server again.
            db.execSQL("UPDATE BannerModel SET createTimestamp = createTimestamp - ?", new Object[]{10 * 60 * 1000 + 1000});
            db.close();
            // The new banner copies a stored one with id 9, so its presence proves the server was
            // read.
            JsonObject novo = guardados.get(0).getAsJsonObject().deepCopy();
            novo.addProperty("id", 9);
            synchronized (servidor.store) { servidor.store.list("banners").add(novo); }
            HomeActivity terceira = abrir(new Intent());
            StubBackend.waitFor(() -> lista(terceira).getBannerById(9) != null);
            // Banner 1 is gone because the stale cache was not used.
            assertNull(lista(terceira).getBannerById(1));
            // The cache is rewritten with the server's single banner.
            StubBackend.waitFor(() -> cache(ctx, 7) == 1);
        } finally {
            // The server's original banners are put back even when the test fails.
            synchronized (servidor.store) { servidor.store.data.add("banners", guardados); }
        }
    }

    /** Banners of a city in the cache (read off the main thread, as Room requires). */
    private static int cache(Context ctx, int cidade) {
        // A one-element array carries the count out of the lambda, whose captured locals must be
        // effectively final.
        int[] n = new int[1];
        // Only the cache read of this BannerServices is used, on a thread of its own.
        Thread t = new Thread(() -> n[0] = new BannerServices("http://127.0.0.1/", 0, "", 7).getBannersFromCache(ctx, cidade).size());
        t.start();
        // join() makes the read finish before the count is returned. An interruption is turned
        // into an unchecked exception.
        try { t.join(); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        return n[0];
    }

    @Test
    public void logOutReturnsToLoginWithoutTheClient() {
        HomeActivity home = entrar();
        StubBackend.waitFor(() -> lista(home).getBannerById(2) != null);
        // right after changing the city to NATAL and back, whose banners the cache then answers on its own thread
        home.findViewById(R.id.cl_main_header_spinner_cidade).performClick();
        linha(home, R.id.lista_spinner_cidades, 1).findViewById(R.id.cl_item).performClick();
        // Banner 3 belongs to the second city, so its presence shows that city's banners were
        // loaded and cached.
        StubBackend.waitFor(() -> lista(home).getBannerById(3) != null);
        home.findViewById(R.id.cl_main_header_spinner_cidade).performClick();
        linha(home, R.id.lista_spinner_cidades, 0).findViewById(R.id.cl_item).performClick();
        // (one task at a time: the city's answer shows it, its banners' answer waits in the queue)
        for (long fim = System.currentTimeMillis() + 10000; !"JOAO PESSOA".equals(texto(home, R.id.textView_main_header_cidade)) && System.currentTimeMillis() < fim; ) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        home.findViewById(R.id.cl_menu_sair).performClick();
        // the banners answer after the log out, and change nothing
        long depois = System.currentTimeMillis() + 500;
        StubBackend.waitFor(() -> System.currentTimeMillis() > depois);
        // The second city's banner is still listed, so the banners' late answer did not redraw the
        // list after the log-out.
        assertNotNull(lista(home).getBannerById(3));

        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task before the login opens.
        assertNotEquals(0, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(home.isFinishing());
        // The stored client, the session's client and the saved token are all cleared by the
        // log-out.
        assertNull(new Cliente().getCliente(home));
        assertNull(Sessao.shared(home).getCliente());
        assertNull(new Cliente().getPreferencia("token", home));
        assertNotNull(login);
    }
}
