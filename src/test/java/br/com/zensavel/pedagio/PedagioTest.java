/*
 * Tests the toll tag module against the stub backend with Robolectric. One path logs in, picks the
 * toll entry and buys a plan for two tags, going through coupon, address, card and summary. Others
 * cover the tab of a client without plans, activating and swapping tags, changing a tag's top-up
 * value, and refused coupons. Each screen is built by next() from the intent its parent recorded,
 * and startedBy remembers that intent. back() then hands the finished child's result to the parent
 * under that same intent. login() gives the seed client a session and resets the module
 * singleton's purchase before every test.
 */
package br.com.zensavel.pedagio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import br.com.zensavel.pedagio.activities.CupomActivity;
import br.com.zensavel.pedagio.activities.PlanoCompraSucessoActivity;
import br.com.zensavel.pedagio.activities.PlanoTagsActivity;
import br.com.zensavel.pedagio.activities.PlanosActivity;
import br.com.zensavel.pedagio.activities.TagAtivadaActivity;
import br.com.zensavel.pedagio.activities.TagGerenciarActivity;
import br.com.zensavel.pedagio.adapters.PlanoClienteAdapter;
import br.com.zensavel.pedagio.callbacks.PlanoClienteCallback;
import br.com.zensavel.pedagio.fragments.TipoPlanoFragment;
import br.com.zensavel.pedagio.models.CompraTag;
import br.com.zensavel.pedagio.models.Plano;
import br.com.zensavel.pedagio.models.PlanoCliente;
import lq.rekpay.ClienteDeTeste;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.Login2Activity;
import stub.StubServer;

/** Toll tags: the login's toll entry and buying a plan from the home's toll tab; activating a tag, changing its top-up, coupons, screens started as the toll tab starts them. */
@RunWith(RobolectricTestRunner.class)
public class PedagioTest {

    /**
     * Used both by the module's init and by the login flow.
     */
    private static final String EMAIL = "maria@exemplo.com.br";
    /**
     * Initialised for each test instance, so StubBackend.start runs before every test.
     */
    private final StubServer server = StubBackend.start();
    /**
     * Filled only by next(), so back() only works for children built by next().
     */
    private final Map<Activity, Intent> startedBy = new HashMap<>();
    private Pedagio pedagio;

    @Before
    public void login() {
        // the session the login gives the seed client (codigoCliente 1)
        if (server.store.find("sessoes", "token", "token-maria") == null) {
            JsonObject sessao = new JsonObject();
            sessao.addProperty("token", "token-maria");
            sessao.addProperty("codigoCliente", 1);
            server.store.list("sessoes").add(sessao);
        }
        // A singleton: init, resetCompra and clearing the interface stop a purchase or listener
        // from the previous test carrying over.
        pedagio = Pedagio.getInstance(RuntimeEnvironment.getApplication());
        pedagio.init(EMAIL, "token-maria", "f", "1");
        pedagio.resetCompra();
        pedagio.pedagioInterface = null;
    }

    @Test
    public void tollEntryOpensMyPlansWhereABoughtPlanWithTwoTagsIsShown() {
        // the toll entry chosen on the login: the home screen opens on its toll tab, the client's plans
        StubBackend.novoProcesso();
        Login2Activity login = ClienteDeTeste.login();
        // The parking box is selected by default. Clicking the toll box moves the selection, so
        // only one box is marked.
        assertTrue(login.findViewById(lq.rekpay.R.id.login_box_estacionamento).isSelected());
        login.findViewById(lq.rekpay.R.id.login_box_pedagio).performClick();
        // the box chosen is marked
        assertTrue(login.findViewById(lq.rekpay.R.id.login_box_pedagio).isSelected());
        assertFalse(login.findViewById(lq.rekpay.R.id.login_box_estacionamento).isSelected());
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, ClienteDeTeste.entrar(login, EMAIL, "senha123")).setup();
        HomeActivity host = home.get();
        assertEquals(View.VISIBLE, host.findViewById(R.id.pedagioFragment).getVisibility());
        // The home opens on the toll tab. The plan count is taken once the list is loaded, and
        // must grow by two after the purchase.
        StubBackend.waitFor(() -> host.findViewById(R.id.listaPlanos) != null && planos(host).size() >= 3);
        int antes = planos(host).size();

        // the plan list of the client's person type; "Assinar" hands the plan back
        Activity lista = Robolectric.buildActivity(PlanosActivity.class).setup().get();
        StubBackend.waitFor(() -> itens(lista, R.id.planosRecycleView) == 2);
        // "Assinar" on the first plan finishes the list with the plan as a result. The test passes
        // that plan to the host's pedagioComprar, which starts the tag setup screen.
        click(row(lista, R.id.planosRecycleView, 0), R.id.btnAssinar);
        host.pedagioComprar((Plano) shadowOf(lista).getResultIntent().getSerializableExtra("plano"));

        Activity config = next(host);
        // Two taps on btnMais give two tag rows, each with its own plate and top-up button.
        click(config, R.id.btnMais);
        click(config, R.id.btnMais);
        type(row(config, R.id.listaTags, 0), R.id.placaTextView, "QWE1R23");
        type(row(config, R.id.listaTags, 1), R.id.placaTextView, "QWE1R24");
        click(row(config, R.id.listaTags, 0), R.id.btnValor2);
        click(row(config, R.id.listaTags, 1), R.id.btnValor3);
        click(config, R.id.btnFinalizar);

        Activity cupom = next(config);
        // Typed in lowercase; the module keeps the coupon code as "TAG10".
        type(cupom, R.id.cupomEditText, "tag10");
        click(cupom, R.id.btnContinuar);
        StubBackend.waitFor(() -> shadowOf(cupom).peekNextStartedActivity() != null);
        assertEquals("TAG10", pedagio.getCupom().getCupom());

        // a new delivery address, found by its CEP
        Activity enderecos = next(cupom);
        StubBackend.waitFor(() -> itens(enderecos, R.id.listCartoes) > 0);
        click(enderecos, R.id.btnNovoCartao);
        Activity novo = next(enderecos);
        type(novo, R.id.cepEditText, "01310100");
        click(novo, R.id.btnBuscar);
        // The CEP lookup fills in the street; the number is then typed and the address saved.
        StubBackend.waitFor(() -> text(novo, R.id.logradouroEditText).equals("Avenida Paulista"));
        type(novo, R.id.numeroEditText, "1578");
        click(novo, R.id.btnSalvar);
        StubBackend.waitFor(novo::isFinishing);
        back(novo, enderecos);
        // After the result the list has two addresses; picking index 1 must select the new one,
        // with number 1578.
        StubBackend.waitFor(() -> itens(enderecos, R.id.listCartoes) == 2);
        click(row(enderecos, R.id.listCartoes, 1), R.id.tagPlacaTextView);
        assertEquals("1578", pedagio.getCompra().getEndereco().getNumero());

        // the card (its security code is asked once and kept)
        Activity cartoes = next(enderecos);
        StubBackend.waitFor(() -> itens(cartoes, R.id.listCartoes) > 0);
        click(row(cartoes, R.id.listCartoes, 0), R.id.tagPlacaTextView);
        // The security-code dialog is answered only when it is showing with its field, since the
        // code can already be kept for the card.
        Dialog cvv = ShadowDialog.getLatestDialog();
        if (cvv != null && cvv.isShowing() && cvv.findViewById(R.id.et_dialog_sc) != null) {
            ((EditText) cvv.findViewById(R.id.et_dialog_sc)).setText("123");
            cvv.findViewById(R.id.bt_dialog_sc_prosseguir).performClick();
        }
        StubBackend.waitFor(() -> shadowOf(cartoes).peekNextStartedActivity() != null);

        Activity resumo = next(cartoes);
        click(resumo, R.id.btnFinalizar);
        // Finishing the purchase asks for confirmation. After the positive button every tag of the
        // purchase must be finalized.
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        StubBackend.waitFor(() -> shadowOf(resumo).peekNextStartedActivity() != null);
        for (CompraTag t : pedagio.getCompra().getTags()) assertTrue(t.getFinalizada());
        // the card's security code is kept by the server for the next purchases
        assertTrue(server.store.find("cartoes", "id", pedagio.getCompra().getCreditCard().getIntegrationID()).get("temCvv").getAsBoolean());

        Activity sucesso = next(resumo);
        assertEquals(PlanoCompraSucessoActivity.class, sucesso.getClass());
        click(sucesso, R.id.btnContinuar);
        // Results go back innermost first; each screen must finish on its child's result, since
        // back() asserts that the child is finishing.
        back(sucesso, resumo);
        back(resumo, cartoes);
        back(cartoes, enderecos);
        back(enderecos, cupom);
        back(cupom, config);
        back(config, host);
        // Back on home, the purchase no longer holds a plan.
        assertNull(pedagio.getCompra().getPlano());

        StubBackend.waitFor(() -> planos(host).size() == antes + 2);
        List<String> placas = new ArrayList<>();
        for (PlanoCliente pc : planos(host)) placas.add(pc.getClientePlanoTags().getPlaca());
        assertTrue(placas.contains("QWE1R23"));
        assertTrue(placas.contains("QWE1R24"));
        // Only paused, not destroyed.
        home.pause();
    }

    @Test
    public void theTollTabOfAClientWithoutPlansOffersThePlanTypes() {
        StubBackend.novoProcesso();
        // A client with balance 0.0 and no plans.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new ClienteDeTeste(server, 0.0).home).setup();
        try {
            // the service answers 404 for no plans
            home.get().findViewById(lq.rekpay.R.id.cl_menu_inferior_pedagio).performClick();
            // On the 404 the fragment container is switched to TipoPlanoFragment.
            StubBackend.waitFor(() -> home.get().getSupportFragmentManager().findFragmentById(R.id.pedagioFragment) instanceof TipoPlanoFragment);
        } finally {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void activatingATagWithASerialLinksItToItsPlate() {
        // With isAtivacao the list shows tags waiting for activation, each with an ATIVAR or
        // TROCAR button.
        Activity tags = Robolectric.buildActivity(PlanoTagsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanoTagsActivity.class).putExtra("isAtivacao", true)).setup().get();
        StubBackend.waitFor(() -> itens(tags, R.id.listaTags) > 0);
        // The list shows plates with a dash, while the store keeps "BRA2E19".
        int pos = posicao(tags, "BRA-2E19");
        assertEquals("ATIVAR", text(row(tags, R.id.listaTags, pos), R.id.ativarTagBtn));
        click(row(tags, R.id.listaTags, pos), R.id.ativarTagBtn);

        Activity ativar = next(tags);
        // a serial already linked to another tag is refused
        type(ativar, R.id.serialEditText, "0007000101");
        click(ativar, R.id.btnAtivar);
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(ativar.isFinishing());

        type(ativar, R.id.serialEditText, "0007000102");
        click(ativar, R.id.btnAtivar);
        StubBackend.waitFor(ativar::isFinishing);
        back(ativar, tags);
        // After the activation result the list starts TagAtivadaActivity.
        assertEquals(TagAtivadaActivity.class.getName(), shadowOf(tags).getNextStartedActivity().getComponent().getClassName());

        JsonObject tag = server.store.find("pedagio_tags_cliente", "placa", "BRA2E19");
        assertEquals("0007000102", tag.get("numeroSerial").getAsString());
        // The store now links the serial to the plate and sets status 4.
        assertEquals(4, tag.get("status").getAsInt());
        // once activated the plate leaves the activation list
        StubBackend.waitFor(() -> posicao(tags, "BRA-2E19") < 0 && itens(tags, R.id.listaTags) > 0);

        // a tag sent to replace another one is swapped: the new serial is linked, the old tag is replaced
        int troca = posicao(tags, "XYZ-9876");
        assertEquals("TROCAR", text(row(tags, R.id.listaTags, troca), R.id.ativarTagBtn));
        click(row(tags, R.id.listaTags, troca), R.id.ativarTagBtn);
        Activity trocar = next(tags);
        type(trocar, R.id.serialEditText, "0007000103");
        click(trocar, R.id.btnAtivar);
        StubBackend.waitFor(trocar::isFinishing);
        // The new serial gets status 4, like the activation above; the tag with serial 0007000105
        // gets 6.
        assertEquals(4, server.store.find("pedagio_tags_cliente", "numeroSerial", "0007000103").get("status").getAsInt());
        assertEquals(6, server.store.find("pedagio_tags_cliente", "numeroSerial", "0007000105").get("status").getAsInt());
    }

    @Test
    public void changingARechargeValuePersists() {
        Activity tags = Robolectric.buildActivity(PlanoTagsActivity.class).setup().get();
        StubBackend.waitFor(() -> itens(tags, R.id.listaTags) > 0);
        // Tapping the row's container of plate ABC-1D23 opens its management screen.
        click(row(tags, R.id.listaTags, posicao(tags, "ABC-1D23")), R.id.tagContainer);

        Activity gerenciar = next(tags);
        assertEquals(TagGerenciarActivity.class, gerenciar.getClass());
        StubBackend.waitFor(() -> text(gerenciar, R.id.placaTextView).equals("ABC-1D23"));
        click(gerenciar, R.id.btnValor3);
        // btnValor3 and then save with confirmation; the screen finishes with RESULT_OK.
        click(gerenciar, R.id.btnSalvarCartao);
        dialogButton(DialogInterface.BUTTON_POSITIVE);
        StubBackend.waitFor(gerenciar::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(gerenciar).getResultCode());

        // A one-element holder, because the callback cannot assign a local variable.
        final Double[] valor = {null};
        pedagio.fetchPlanosCliente(gerenciar, new PlanoClienteCallback() {
            @Override public void onSuccess(ArrayList<PlanoCliente> planos) {
                for (PlanoCliente pc : planos) if (pc.getId() == 1) valor[0] = pc.getValorRecarga();
            }
            @Override public void onError(br.com.zensavel.pedagio.models.Error error) { }
        });
        StubBackend.waitFor(() -> valor[0] != null);
        // Reading plan 1 back from the server gives 150.0.
        assertEquals(150.0, valor[0], 0.001);
    }

    @Test
    public void anInvalidCouponIsRefused() {
        // A purchase with plan 1 and one tag with a 100.0 top-up, set directly on the module
        // without the earlier screens.
        pedagio.getCompra().setPlano(plano(1));
        CompraTag tag = new CompraTag();
        tag.setPlaca("ABC-1D23");
        tag.setValorRecarga(100.0);
        ArrayList<CompraTag> lista = new ArrayList<>();
        lista.add(tag);
        pedagio.getCompra().setTags(lista);
        Activity cupom = Robolectric.buildActivity(CupomActivity.class).setup().get();

        // unknown to the server
        type(cupom, R.id.cupomEditText, "NAOEXISTE");
        click(cupom, R.id.btnContinuar);
        StubBackend.waitFor(() -> message().contains("Cupom não encontrado"));
        // accepted by the server, but for top-ups of R$ 200 or more
        type(cupom, R.id.cupomEditText, "RECARGA200");
        click(cupom, R.id.btnContinuar);
        StubBackend.waitFor(() -> message().contains("Nenhum tag compatível"));

        // Neither refusal starts a screen or stores a coupon.
        assertNull(shadowOf(cupom).getNextStartedActivity());
        assertNull(pedagio.getCupom());
    }

    //------------------------------------------------------------------------------------------- helpers

    private Plano plano(int id) {
        // Builds the model straight from the store's record of the plan with that id.
        return new com.google.gson.Gson().fromJson(server.store.find("pedagio_planos", "id", id), Plano.class);
    }

    private static List<PlanoCliente> planos(Activity host) {
        RecyclerView rv = host.findViewById(R.id.listaPlanos);
        return ((PlanoClienteAdapter) rv.getAdapter()).getPlanos();
    }

    /** Builds the activity the given one started last, remembering the intent for its result. */
    private Activity next(Activity from) {
        // Consumes the last start request, so it is not seen twice.
        Intent it = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started by " + from.getClass().getSimpleName(), it);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(it.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(c, it).setup().get();
            // Keeps the intent, so back() can deliver the result under the request that started
            // this screen.
            startedBy.put(a, it);
            // Runs whatever the new screen posted to the main looper before the test goes on.
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Hands the finished child's result to the activity that started it. */
    private void back(Activity child, Activity parent) {
        assertTrue(child.getClass().getSimpleName() + " not finished", child.isFinishing());
        shadowOf(parent).receiveResult(startedBy.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static void idle() {
        // Runs the tasks already queued on the main looper without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int itens(Activity a, int recycler) {
        RecyclerView rv = a.findViewById(recycler);
        // Gives 0 while the adapter is not set yet, so wait conditions can be checked early.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View row(Activity a, int recycler, int pos) {
        // Idling first lets a pending layout pass create holders. A row that is not laid out has
        // no holder and throws.
        idle();
        RecyclerView rv = a.findViewById(recycler);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Compares the displayed plate, with its dash. Returns -1 when no row matches.
     */
    private static int posicao(Activity tags, String placa) {
        for (int i = 0; i < itens(tags, R.id.listaTags); i++)
            if (text(row(tags, R.id.listaTags, i), R.id.tagPlacaTextView).equals(placa)) return i;
        return -1;
    }

    /**
     * Every click idles the looper, so the work it posts has run when this returns.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * An empty string when no dialog is showing, so the contains checks return false instead of
     * throwing.
     */
    private static String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? "" : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * Clicks a button of the latest alert dialog, then idles the looper.
     */
    private static void dialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }
}
