/*
 * Each test gives the Zapay singleton a client and one vehicle through logado, or leaves it
 * without a client, then builds ZapayActivity and walks its screens by clicking views of whichever
 * fragment fills zapay_container. Answers from the stub arrive asynchronously, so the tests poll
 * with StubBackend.waitFor until the expected fragment, dialog or started activity shows up.
 * Clicks handled on the main thread are settled by idling the main looper. Activities the flow
 * starts are never launched by Robolectric: their intents are read from the shadow, built
 * separately where needed, and their results are handed back with receiveResult.
 */
package br.com.zensavel.zapay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.activities.ZapayDocProprietarioActivity;
import br.com.zensavel.zapay.activities.ZapayPedidoActivity;
import br.com.zensavel.zapay.dialogs.VeiculoNaoEncontradoDialog;
import br.com.zensavel.zapay.fragments.ZapayDebitosFragment;
import br.com.zensavel.zapay.fragments.ZapayPedidosFragment;
import br.com.zensavel.zapay.fragments.ZapaySemCadastroFragment;
import br.com.zensavel.zapay.fragments.ZapaySemDebitosFragment;
import br.com.zensavel.zapay.fragments.ZapayVeiculosFragment;
import br.com.zensavel.zapay.models.ZapayCliente;
import br.com.zensavel.zapay.models.ZapayVeiculo;

import lq.rekpay.ClienteDeTeste;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.CadastroActivity;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.Login2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** The IPVA/fines flow run through ZapayActivity against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class ZapayTest {

    /**
     * The screen under test. Tests reassign it when they rebuild or recreate the activity, and
     * tela, clicar and item always read the current value.
     */
    private ZapayActivity activity;

    @Before
    public void setUp() {
        // Every test needs the stub answering before it builds ZapayActivity, because the intro's
        // advance already fetches orders.
        StubBackend.start();
    }

    /** A logged-in client (every test its own e-mail, so orders don't mix) with one vehicle. */
    private void logado(String email, String placa) {
        // One vehicle only, so row 0 of the vehicles list is always this plate, and the plate
        // picks which stub answer the search gets: debts, no debts, unknown, or owner's document
        // needed.
        ArrayList<ZapayVeiculo> veiculos = new ArrayList<>();
        ZapayVeiculo v = new ZapayVeiculo();
        v.setPlaca(placa);
        v.setApelido("Meu carro");
        veiculos.add(v);
        // The token is built from the e-mail, so each test's client differs in both e-mail and
        // token. Orders are stored per client, and a repeated e-mail would see orders left by
        // earlier tests.
        Zapay.getInstance().init(email, "token-" + email, new ZapayCliente(12, "Ana Souza", "52998224725", email, "11987654321"), veiculos);
    }

    private Fragment tela() {
        // The fragment in the container changes at every step of the flow, so callers fetch it
        // again after each action instead of keeping a reference.
        return activity.getSupportFragmentManager().findFragmentById(R.id.zapay_container);
    }

    private void clicar(int id) {
        tela().getView().findViewById(id).performClick();
        // Idling runs the fragment transactions and other work the click posted, so the next
        // tela() already sees the new screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int lista, int posicao) {
        RecyclerView rv = tela().getView().findViewById(lista);
        // Robolectric gives the list no layout pass of its own. Measuring at a fixed width with an
        // unspecified height lays out every row, so findViewHolderForAdapterPosition finds a
        // holder at any position instead of returning null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /** Intro → (orders fetched) → vehicles → the first vehicle, confirmed → contact form → search. */
    private void pesquisarPrimeiroVeiculo() {
        // setup() drives create, start and resume, so the intro fragment is in the container when
        // the first click comes.
        activity = Robolectric.buildActivity(ZapayActivity.class).setup().get();
        clicar(R.id.zapay_intro_avancar);
        // The advance waits for the client's orders. With none, the vehicles screen follows; a
        // client with orders gets the orders list instead, as the first test shows.
        StubBackend.waitFor(() -> tela() instanceof ZapayVeiculosFragment);
        // The tap goes to the plate view inside row 0, not to the whole row, and it opens the
        // confirmation sheet tagged CONFIRMA_PLACA.
        item(R.id.zapay_veiculos_lista, 0).findViewById(R.id.zapay_veiculo_placa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a DialogFragment, so it is found by tag in the activity's fragment manager
        // and not in the container.
        DialogFragment confirma = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CONFIRMA_PLACA");
        confirma.getView().findViewById(R.id.zapay_dialog_placa_confirmar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Continuing the contact form starts the search. Callers wait for its outcome, which
        // depends on the plate given to logado.
        clicar(R.id.zapay_contato_continuar);
    }

    @Test
    public void placaComDebitosCriaPedidoQueApareceNosPedidos() throws Exception {
        // This plate has debts at the stub, so the search ends on the debts screen with a payment
        // page.
        logado("ana@example.com", "ABC1D23");
        pesquisarPrimeiroVeiculo();
        StubBackend.waitFor(() -> tela() instanceof ZapayDebitosFragment);
        // The query's redirect is the payment page, and the debts screen is expected to load
        // exactly that URL into its WebView.
        String pagamento = Zapay.getInstance().getConsulta().getRedirect();
        WebView web = tela().getView().findViewById(R.id.zapay_debito_webview);
        assertEquals(pagamento, shadowOf(web).getLastLoadedUrl());

        // the client pays on the payment page, then closes it: the paid order is finished
        HttpURLConnection c = (HttpURLConnection) new URL(pagamento).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) { os.write(new byte[0]); }
        // A POST to the payment page with an empty body stands for the client paying; status 200
        // confirms the stub took it.
        assertEquals(200, c.getResponseCode());
        clicar(R.id.zapay_debito_voltar);
        // Closing the paid debts page ends the whole flow, not just the fragment.
        StubBackend.waitFor(() -> activity.isFinishing());

        // The same e-mail again, so the new activity fetches the order just paid.
        logado("ana@example.com", "ABC1D23");
        activity = Robolectric.buildActivity(ZapayActivity.class).setup().get();
        clicar(R.id.zapay_intro_avancar);
        // With an order on record, the intro leads to the orders list instead of the vehicles.
        StubBackend.waitFor(() -> tela() instanceof ZapayPedidosFragment);
        View pedido = item(R.id.zapay_pedidos_lista, 0);
        assertEquals("PLACA ABC1D23", ((TextView) pedido.findViewById(R.id.zapay_pedido_placa)).getText().toString());
        assertEquals("Pagamento concluído", ((TextView) pedido.findViewById(R.id.zapay_pedido_status)).getText().toString());
        pedido.findViewById(R.id.zapay_pedido_protocolo).performClick();
        Intent aberto = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZapayPedidoActivity.class.getName(), aberto.getComponent().getClassName());
        // The order's page URL ends with the protocol of the query stored on the first order.
        assertTrue(aberto.getStringExtra("pedidoURL").endsWith("zapay/pedido/" + Zapay.getInstance().getPedidos().get(0).getConsulta().getProtocolo()));
    }

    /** The plate's sheet open while the screen turns: the new screen has it closed. */
    @Test
    public void confirmacaoDaPlacaFechaAoGirarATela() {
        logado("elisa@example.com", "JKL2M34");
        ActivityController<ZapayActivity> controle = Robolectric.buildActivity(ZapayActivity.class).setup();
        activity = controle.get();
        clicar(R.id.zapay_intro_avancar);
        StubBackend.waitFor(() -> tela() instanceof ZapayVeiculosFragment);
        item(R.id.zapay_veiculos_lista, 0).findViewById(R.id.zapay_veiculo_placa).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys the activity and builds a new one in the same controller. The sheet
        // opened just before must not come back with the new instance.
        activity = controle.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("CONFIRMA_PLACA"));
    }

    @Test
    public void placaSemDebitosMostraTelaSemDebitos() {
        // At the stub this plate has no debts, so the search ends on the no-debts screen. That
        // screen shows the plate as stored, without a hyphen.
        logado("bruno@example.com", "GHI7J89");
        pesquisarPrimeiroVeiculo();
        StubBackend.waitFor(() -> tela() instanceof ZapaySemDebitosFragment);
        assertEquals("GHI7J89", ((TextView) tela().getView().findViewById(R.id.zapay_sem_debito_placa)).getText().toString());
    }

    @Test
    public void placaDesconhecidaOfereceCorrecaoQueRefazAPesquisa() {
        // The stub does not know this plate, so the search opens VeiculoNaoEncontradoDialog.
        logado("carla@example.com", "XYZ9A99");
        pesquisarPrimeiroVeiculo();
        // The latest dialog can be another one, or a dialog not yet shown, so the wait checks both
        // the type and isShowing.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VeiculoNaoEncontradoDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog correcao = ShadowDialog.getLatestDialog();
        EditText placa = correcao.findViewById(R.id.zapay_alert_veiculo_nao_encontrado_placa);
        // The correction field shows the plate with a hyphen after its three letters: XYZ9A99
        // becomes XYZ-9A99.
        assertEquals("XYZ-9A99", placa.getText().toString());
        placa.setText("ABC1D23");
        correcao.findViewById(R.id.zapay_alert_veiculo_nao_encontrado_confirmar).performClick();
        StubBackend.waitFor(() -> tela() instanceof ZapayDebitosFragment);
        // Confirming searches again with the corrected plate, which has debts, and the stored
        // query carries it.
        assertEquals("ABC1D23", Zapay.getInstance().getConsulta().getPlaca());
    }

    /** The owner's document asked for by the search goes with the repeated search. */
    @Test
    public void documentoDoProprietarioPedidoRefazAPesquisa() {
        // This plate makes the search ask for the owner's document, which opens
        // ZapayDocProprietarioActivity for a result.
        logado("davi@example.com", "DEF4G56");
        pesquisarPrimeiroVeiculo();
        // The request is started only after the search answers, so the test waits until the shadow
        // holds it.
        StubBackend.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent pedido = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ZapayDocProprietarioActivity.class.getName(), pedido.getComponent().getClassName());

        // The document screen is built separately. It reads and writes the Zapay singleton, not
        // the request intent.
        ZapayDocProprietarioActivity doc = Robolectric.buildActivity(ZapayDocProprietarioActivity.class).setup().get();
        doc.findViewById(R.id.zapay_proprietario_pj).performClick();
        ((EditText) doc.findViewById(R.id.zapay_proprietario_doc)).setText("11222333000181");
        doc.findViewById(R.id.zapay_proprietario_continuar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(doc).getResultCode());
        assertEquals("11.222.333/0001-81", Zapay.getInstance().getVeiculo().getDocumentoProprietario());

        // The original request intent goes back with RESULT_OK, and the activity repeats the
        // search for the same vehicle.
        shadowOf(activity).receiveResult(pedido, Activity.RESULT_OK, null);
        StubBackend.waitFor(() -> tela() instanceof ZapayDebitosFragment);
        assertEquals("DEF4G56", Zapay.getInstance().getConsulta().getPlaca());
    }

    /**
     * From the login's IPVA box, nobody logged in: the result screen sends the client to log in (RESULT_OK), where he
     * stays (the sign-up answer, 1, opens the sign-up); after the log-in the home screen opens the flow for him.
     */
    @Test
    public void semLoginMostraResultadoEPedeLogin() {
        StubBackend.novoProcesso();
        Login2Activity login = ClienteDeTeste.login();
        // The login's IPVA box starts ZapayActivity for a result. Its intent is kept so the
        // activity can be built from it and its answer later returned to the login.
        login.findViewById(lq.rekpay.R.id.rekpay_login_cl_ipva).performClick();
        Intent zapay = shadowOf(login).getNextStartedActivityForResult().intent;
        activity = Robolectric.buildActivity(ZapayActivity.class, zapay).setup().get();
        assertFalse(Zapay.getInstance().temClienteLogado());
        // The terms link opens an in-app page whose url extra is the service's base URL followed
        // by the terms path.
        clicar(R.id.zapay_intro_text_termos);
        assertEquals(activity.getString(R.string.ws_base_url) + "legal.payments.example/app/terms", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        clicar(R.id.zapay_intro_avancar);
        // no vehicles: the new-vehicle screen opens by itself and hands the plate back through Zapay
        Intent novo = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The new-vehicle screen returns its plate through the Zapay singleton, so the vehicle is
        // set there before the result is delivered.
        ZapayVeiculo v = new ZapayVeiculo();
        v.setPlaca("ABC1D23");
        Zapay.getInstance().setVeiculo(v);
        shadowOf(activity).receiveResult(novo, Activity.RESULT_OK, null);
        // Idling lets the result's handling run and put the contact form in the container.
        shadowOf(Looper.getMainLooper()).idle();

        View contato = tela().getView();
        ((EditText) contato.findViewById(R.id.zapay_contato_nome)).setText("Eva Lima");
        ((EditText) contato.findViewById(R.id.zapay_contato_doc)).setText("52998224725");
        ((EditText) contato.findViewById(R.id.zapay_contato_email)).setText("eva@example.com");
        ((EditText) contato.findViewById(R.id.zapay_contato_celular)).setText("11912345678");
        // Without a logged-in client, the search leads to the no-registration screen instead of
        // the debts.
        clicar(R.id.zapay_contato_continuar);
        StubBackend.waitFor(() -> tela() instanceof ZapaySemCadastroFragment);
        // The phone typed as 11 bare digits is stored formatted: 11912345678 becomes (11)
        // 91234-5678.
        assertEquals("(11) 91234-5678", Zapay.getInstance().getCliente().getTelefone());
        assertEquals("PLACA ABC1D23", ((TextView) tela().getView().findViewById(R.id.zapay_sem_cadastro_placa)).getText().toString());

        clicar(R.id.zapay_sem_cadastro_btn_entrar);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Choosing to log in finishes the flow with RESULT_OK and sets the flag that makes the
        // home screen reopen the flow after login.
        assertTrue(Zapay.getInstance().isAbrirZapayDepoisLogin());

        // The login's queue of started activities is read before and after a RESULT_OK answer.
        // Seeing the same head shows that answer starts nothing.
        Intent ultima = shadowOf(login).peekNextStartedActivity();
        shadowOf(login).receiveResult(zapay, Activity.RESULT_OK, null);
        assertSame(ultima, shadowOf(login).peekNextStartedActivity());
        assertFalse(login.isFinishing());
        // Answer 1 from the flow opens the sign-up screen.
        shadowOf(login).receiveResult(zapay, 1, null);
        assertEquals(CadastroActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        // ClienteDeTeste.entrar logs in on the login screen and gives back the intent for the home
        // screen, which is built from it.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, ClienteDeTeste.entrar(login, "390.533.447-05", "senha123")).setup();
        // Finding the after-login flag set, the home screen starts ZapayActivity on its own and
        // then clears the flag.
        assertEquals(ZapayActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Zapay.getInstance().temClienteLogado());
        assertFalse(Zapay.getInstance().isAbrirZapayDepoisLogin());
        // Pausing the home screen stops its countdown thread before the test ends.
        home.pause();
    }
}
