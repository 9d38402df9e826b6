/*
 * Runs the card screens under Robolectric against a stub server that setUp starts again for each
 * test. The screens covered are the payment-methods screen, the stored-card list, the external
 * credit-card form and the four-step CheckOutActivity form. A click records the next started
 * intent, aberta builds the target screen from that intent, and devolve hands a finished screen's
 * result back to its caller. The helpers must therefore be called in the order the screens were
 * opened. Server state is seeded and read through servidor.store.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.form.CreditCardForm;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.ccactivity.CheckOutActivity;
import lq.rekpay.activitys.ccactivity.CheckOutSelectBrandAct;
import lq.rekpay.classes.Cartao;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** Payment methods (stored cards, adding one through the credit-card module's form) and the 4-step card form. */
@RunWith(RobolectricTestRunner.class)
public class CartoesTest {

    /**
     * Stub server of the current test. Its store holds the client and card lists that the
     * assertions read back.
     */
    private StubServer servidor;

    /**
     * Every test class here calls StubBackend.novoProcesso before start. The server that start
     * returns is the one later seeded and read.
     */
    @Before
    public void setUp() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
    }

    /**
     * Measures the view at exactly 1080 pixels wide with unbounded height, then lays it out at the
     * measured height. This lets a RecyclerView create and bind its rows, so
     * findViewHolderForAdapterPosition finds them instead of returning null.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The screen the activity opened, started with the intent it sent. */
    private static <T extends Activity> T aberta(Activity from, Class<T> tipo) {
        // getNextStartedActivity consumes the recorded intent, so successive calls walk the
        // started screens in order. If the click started nothing, the intent is null and the next
        // line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(tipo.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the built screen is showing and its views can be
        // clicked.
        return Robolectric.buildActivity(tipo, intent).setup().get();
    }

    private static void devolve(Activity from, Activity finished) {
        // Takes the caller's pending startActivityForResult request and delivers the finished
        // screen's result code and intent to it, as a real return would. Each request is consumed,
        // so this is called once per screen opened for a result.
        ShadowActivity.IntentForResult pedido = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(pedido.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /**
     * Stores a card locally for a logged-in client and checks that the list shows it. It then adds
     * a second card through the external form, which the server must keep as the main card, and
     * finally taps the stored row to return it.
     */
    @Test
    public void storedCardsAreListedAndPickedAndTheFooterAddsAMainCardOnTheServer() {
        Context ctx = RuntimeEnvironment.getApplication();
        JsonObject c = new JsonObject();
        // nextId gives a client code no stored client has, so the card the form saves can be found
        // later by this code.
        int codigo = servidor.store.nextId("clientes", "codigoCliente");
        c.addProperty("codigoCliente", codigo);
        c.addProperty("email", "meios.pagamento@exemplo.com.br");
        c.addProperty("senha", "senha123");
        servidor.store.list("clientes").add(c);
        // The login is asserted so that a refused stub login fails here instead of later as an
        // empty card list.
        assertTrue(new Webservice(ctx).login("meios.pagamento@exemplo.com.br", "senha123"));
        Cartao guardado = new Cartao();
        guardado.setId(77);
        guardado.setUltimosDigitos("4242");
        guardado.setBandeira("VISA");
        guardado.setDataValidade("12/30");
        // The card is saved locally before the payment-methods screen is built, which is why that
        // screen reports one card.
        assertTrue(guardado.salvar(ctx));

        MeiosPagamentoActivity meios = Robolectric.buildActivity(MeiosPagamentoActivity.class).setup().get();
        assertEquals("1 cartão adicionado", ((TextView) meios.findViewById(R.id.textView_numero_cartao_item)).getText().toString());
        meios.findViewById(R.id.cardView_list_listagem_cartoes_item).performClick();
        ListagemCartoesActivity lista = aberta(meios, ListagemCartoesActivity.class);

        // the stored card is listed; a tap returns it
        RecyclerView rv = lista.findViewById(R.id.list_cartoes_cartoes);
        // The list fills asynchronously, so the test waits for its single item before laying out.
        // Laying out earlier would bind no row.
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        layout(rv);
        // The row view is kept so it can still be tapped after the form returns.
        View linha = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("**** **** **** 4242", ((TextView) linha.findViewById(R.id.textView_numero_cartao_item)).getText().toString());

        // the footer opens the module's form, which saves the card on the server as the client's main card
        cartaoNoFormulario(lista);
        // Scans all stored cards for the new client's code. If the form saved nothing, salvo stays
        // null and the next assertion throws.
        JsonObject salvo = null;
        for (JsonElement e : servidor.store.list("cartoes")) {
            if (e.getAsJsonObject().get("codigoCliente").getAsInt() == codigo) salvo = e.getAsJsonObject();
        }
        // The form was given a number ending in 4444 and a security code. The server copy must
        // therefore have those last digits, be the main card, and have its CVV flag set.
        assertEquals("4444", salvo.get("ultimosDigitos").getAsString());
        assertTrue(salvo.get("principal").getAsBoolean());
        assertTrue(salvo.get("temCvv").getAsBoolean());

        // Tapping the kept row finishes the list with RESULT_OK, carrying the tapped card (4242)
        // as the cartao extra.
        linha.performClick();
        StubBackend.waitFor(lista::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lista).getResultCode());
        assertEquals("4242", ((Cartao) shadowOf(lista).getResultIntent().getSerializableExtra("cartao")).getUltimosDigitos());
    }

    /** The list's footer opens the module's form; the card typed there is saved and returned to the list. */
    private static void cartaoNoFormulario(ListagemCartoesActivity lista) {
        lista.findViewById(R.id.cl_add_card_footer).performClick();
        // aberta asserts that the footer started the form class itself and not some other screen.
        CreditCardForm form = aberta(lista, CreditCardForm.class);
        ((EditText) form.findViewById(R.id.liquid_cc_form_number)).setText("5555 5555 5555 4444");
        ((EditText) form.findViewById(R.id.liquid_cc_form_name)).setText("CLIENTE TESTE");
        ((EditText) form.findViewById(R.id.liquid_cc_form_valid)).setText("10/33");
        ((EditText) form.findViewById(R.id.liquid_cc_form_cod)).setText("321");
        // Saving completes asynchronously, so the test waits for the form to be finishing before
        // reading its result.
        form.findViewById(R.id.liquid_cc_form_btn_confirm).performClick();
        StubBackend.waitFor(form::isFinishing);
        // The form reports a saved card with REQUEST_NEW_CARD as its result code, not RESULT_OK.
        assertEquals(CreditCardService.REQUEST_NEW_CARD, shadowOf(form).getResultCode());
        // Delivering that result to the list is what makes the list reload. The caller then sees
        // the new card.
        devolve(lista, form);
    }

    /**
     * Idling the main looper after setup runs the work posted during creation, so the pager and
     * fields are ready before typing.
     */
    private static CheckOutActivity checkOut() {
        CheckOutActivity a = Robolectric.buildActivity(CheckOutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Types into the current step's field and taps next. */
    private static void passo(CheckOutActivity a, int campo, String texto) {
        ((EditText) a.findViewById(campo)).setText(texto);
        // Next validates the current page. A refused value leaves the pager where it was, which
        // the tests read through getCurrentItem.
        a.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Walks all four pages, checking that each refused value keeps the page or screen and that the
     * returned card carries brand, upper-cased name, formatted expiry and security code.
     */
    @Test
    public void aCardEnteredReturnsWithItsBrandAndAPastDateIsRefused() {
        CheckOutActivity a = checkOut();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // a digit deleted keeps the number's groups
        EditText numero = a.findViewById(R.id.et_number);
        // The full number is set, then the same number with a digit deleted in grouped form. The
        // preview keeps the spaced groups rather than regrouping or dropping them.
        numero.setText("5555555555554444");
        numero.setText("5555 5555 5555 444");
        assertEquals("5555 5555 5555 444", ((TextView) a.findViewById(R.id.tv_card_number)).getText().toString());
        // An accepted number moves the pager from page 0 to page 1, and the preview shows it in
        // four groups.
        passo(a, R.id.et_number, "5555555555554444");
        assertEquals("5555 5555 5555 4444", ((TextView) a.findViewById(R.id.tv_card_number)).getText().toString());
        assertEquals(1, pager.getCurrentItem());
        passo(a, R.id.et_name, "maria da silva");
        assertEquals(2, pager.getCurrentItem());
        // 0120 lies in the past and is refused (still page 2). 1230 is accepted and appears as
        // 12/30 in the result.
        passo(a, R.id.et_validity, "0120");
        assertEquals(2, pager.getCurrentItem());
        passo(a, R.id.et_validity, "1230");
        assertEquals(3, pager.getCurrentItem());
        // Two digits are refused and the screen stays open. Three digits finish it with the card.
        passo(a, R.id.et_cvv, "12");
        assertFalse(a.isFinishing());
        passo(a, R.id.et_cvv, "123");

        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Cartao cartao = (Cartao) shadowOf(a).getResultIntent().getSerializableExtra("cartao");
        // The brand comes from the number: 5555… gives MASTER. The holder name comes back
        // upper-cased from the lower-case text typed.
        assertEquals("MASTER", cartao.getBandeira());
        assertEquals("MARIA DA SILVA", cartao.getNomeTitular());
        assertEquals("12/30", cartao.getDataValidade());
        assertEquals("123", cartao.getCodigoSeguranca());
    }

    @Test
    public void anInvalidNumberAsksForTheBrandAndTheChosenOneIsReturned() {
        CheckOutActivity a = checkOut();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // A number the form refuses does not leave page 0. Instead it starts the brand chooser.
        passo(a, R.id.et_number, "5555555555554445");
        assertEquals(0, pager.getCurrentItem());

        CheckOutSelectBrandAct marcas = aberta(a, CheckOutSelectBrandAct.class);
        assertEquals(View.VISIBLE, marcas.findViewById(R.id.select_brand_text).getVisibility());
        RecyclerView rv = marcas.findViewById(R.id.select_brand_list);
        layout(rv);
        // Row 5 of the brand list is tapped. The final assertion shows this row yields ELO.
        rv.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.brand_item_container).performClick();
        devolve(a, marcas);
        // After the chosen brand is delivered, idling lets the form move on to page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        passo(a, R.id.et_name, "ANA");
        passo(a, R.id.et_validity, "1131");
        passo(a, R.id.et_cvv, "999");
        // The returned card carries the picked brand rather than one worked out from the number.
        assertEquals("ELO", ((Cartao) shadowOf(a).getResultIntent().getSerializableExtra("cartao")).getBandeira());
    }

    /**
     * Covers a stored card listed after login, a second card added through the external form with
     * its brand icon, a card typed in CheckOutActivity to buy credits, the three-card list
     * afterwards, and log out clearing the typed card.
     */
    @Test
    public void theClientsCardsAreListedAfterLoginWithOneAddedAndACardTypedForAPurchasePaysIt() {
        // Seeding is done while holding the store's lock, as the other seeding in these tests is.
        synchronized (servidor.store) {
            // a stored card of the client ClienteDeTeste creates next (the next client code)
            servidor.store.list("cartoes").add(new Gson().fromJson("{id:" + servidor.store.nextId("cartoes", "id") + ",codigoCliente:" + servidor.store.nextId("clientes", "codigoCliente")
                    + ",bandeira:'VISA',ultimosDigitos:'4242',titular:'TESTE',mes:12,ano:2035,temCvv:false,principal:true}", JsonObject.class));
        }
        // The client starts with a balance of 1.0 on the stub. cliente.home is the intent that
        // opens its home screen.
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 1.0);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup().get();
        // The bottom menu is opened first, because the cards item is reached through it.
        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        home.findViewById(R.id.cl_menu_cartoes).performClick();
        MeiosPagamentoActivity meios = aberta(home, MeiosPagamentoActivity.class);
        assertEquals("1 cartão adicionado", ((TextView) meios.findViewById(R.id.textView_numero_cartao_item)).getText().toString());
        meios.findViewById(R.id.cardView_list_listagem_cartoes_item).performClick();
        ListagemCartoesActivity lista = aberta(meios, ListagemCartoesActivity.class);
        RecyclerView rv = lista.findViewById(R.id.list_cartoes_cartoes);
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == 1);

        // a card saved through the module's form is listed, a Mastercard with its brand
        cartaoNoFormulario(lista);
        // The form's card is saved on the server and the list reloads to two rows. The test waits
        // for that before laying out.
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        layout(rv);
        // Each row's brand icon is checked by the drawable resource it was created from. The row
        // ending 4444 must show the Mastercard icon and the other the Visa one.
        for (int i = 0; i < 2; i++) {
            View linha = rv.findViewHolderForAdapterPosition(i).itemView;
            int marca = ((TextView) linha.findViewById(R.id.textView_numero_cartao_item)).getText().toString().endsWith("4444")
                    ? R.drawable.cc_brand_mastercard : R.drawable.cc_brand_visa;
            assertEquals(marca, shadowOf(((ImageView) linha.findViewById(R.id.imageView_bandeira_cartao_item)).getDrawable()).getCreatedFromResId());
        }

        // buying credits, the list's footer opens lq's card form and the card typed there pays
        home.findViewById(R.id.cl_menu_adicionar_credito).performClick();
        AddCreditosActivity tela = aberta(home, AddCreditosActivity.class);
        // The first value button is picked. The balance later goes from 1.0 to 26.0, so this value
        // adds 25.
        tela.findViewById(R.id.btnValor1).performClick();
        tela.findViewById(R.id.cardView_addcreditos_meiopagamento).performClick();
        ListagemCartoesActivity escolha = aberta(tela, ListagemCartoesActivity.class);
        escolha.findViewById(R.id.cl_add_card_footer).performClick();
        // In this flow the list's footer opens CheckOutActivity rather than the external form.
        CheckOutActivity novo = aberta(escolha, CheckOutActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        passo(novo, R.id.et_number, "4012888888881881");
        passo(novo, R.id.et_name, "CLIENTE TESTE");
        passo(novo, R.id.et_validity, "1033");
        passo(novo, R.id.et_cvv, "321");
        // Results are delivered in reverse opening order: the form to the list, then the list to
        // the credit screen.
        devolve(escolha, novo);
        devolve(tela, escolha);
        // The credit screen names the returned card by brand and last four digits of
        // 4012888888881881.
        assertEquals("VISA final 1881", ((TextView) tela.findViewById(R.id.textView_num_cartao)).getText().toString());
        // The latest dialog's proceed button sends the purchase. The test then waits for the
        // approval alert's title.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_sc_prosseguir).performClick();
        StubBackend.waitFor(() -> "Compra aprovada".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals(26.0, cliente.saldoNoServidor(), 0.001);
        assertTrue(shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("R$ 26,00."));

        // the new card is listed after the stored ones
        meios.findViewById(R.id.cardView_list_listagem_cartoes_item).performClick();
        RecyclerView outra = aberta(meios, ListagemCartoesActivity.class).findViewById(R.id.list_cartoes_cartoes);
        StubBackend.waitFor(() -> outra.getAdapter().getItemCount() == 3);

        // a log out forgets the typed card
        home.findViewById(R.id.cl_menu_inferior_menu).performClick();
        // Log out must empty the session's creditCards, where the typed card was held.
        home.findViewById(R.id.cl_menu_sair).performClick();
        assertTrue(Sessao.shared(home).creditCards.isEmpty());
    }
}
