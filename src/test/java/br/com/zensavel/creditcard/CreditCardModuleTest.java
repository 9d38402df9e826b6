/*
 * Exercises the card list, card form and brand list screens against the stub backend, checking
 * both what the screens show and the cards the stub stores. Each test creates its own client
 * through cliente, opens screens with aberta and returns their results with devolve, doing by hand
 * what startActivityForResult and onActivityResult do. lista lays out the RecyclerView so its rows
 * exist to click and read. card reads the adapter by section, with section 0 holding the main card
 * and section 1 the others.
 */
package br.com.zensavel.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.adapters.CreditCardAdapter;
import br.com.zensavel.creditcard.form.CreditCardForm;
import br.com.zensavel.creditcard.form.CreditCardList;
import br.com.zensavel.creditcard.form.CreditCardTypeList;
import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.models.CreditCardType;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lq.rekpay.StubBackend;
import lq.rekpay.classes.Cliente;
import lq.rekpay.utils.Webservice;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

/** The card list of the credit-card module, its form and the stub's cards (one main card per client). */
@RunWith(RobolectricTestRunner.class)
public class CreditCardModuleTest {

    /**
     * Started fresh in setUp; tests read its store directly to check what the screens saved.
     */
    private StubServer servidor;

    @Before
    public void setUp() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
    }

    /** A client of the stub (own e-mail per test) logged in through the app's login, with stored cards: {id, last digits, main}. */
    private int cliente(String email, Object[]... cartoes) {
        Context ctx = RuntimeEnvironment.getApplication();
        // A new client code from the store's counter, so each test's client and cards stay apart
        // from the seed data.
        int codigo = servidor.store.nextId("clientes", "codigoCliente");
        JsonObject c = new JsonObject();
        c.addProperty("codigoCliente", codigo);
        c.addProperty("email", email);
        c.addProperty("senha", "senha123");
        servidor.store.list("clientes").add(c);
        // Logging in stores the token in preferences, which must happen before
        // CreditCardConfig.init reads it on the next line.
        assertTrue(new Webservice(ctx).login(email, "senha123"));
        CreditCardConfig.init(email, new Cliente().getCliente(ctx).getPreferencia("token", ctx));
        for (Object[] cartao : cartoes) {
            JsonObject o = new JsonObject();
            // Each entry is {Integer id, String last digits, Boolean main}; other types throw
            // ClassCastException on these casts. Brand and expiry are fixed, and no CVV is kept.
            o.addProperty("id", (Integer) cartao[0]);
            o.addProperty("codigoCliente", codigo);
            o.addProperty("bandeira", "VISA");
            o.addProperty("ultimosDigitos", (String) cartao[1]);
            o.addProperty("mes", 12);
            o.addProperty("ano", 2031);
            o.addProperty("temCvv", false);
            o.addProperty("principal", (Boolean) cartao[2]);
            servidor.store.list("cartoes").add(o);
        }
        return codigo;
    }

    private List<JsonObject> cartoes(int cliente) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : servidor.store.list("cartoes")) {
            // Filtering on codigoCliente keeps store order, so get(0) is the first card saved for
            // that client.
            if (e.getAsJsonObject().get("codigoCliente").getAsInt() == cliente) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static RecyclerView lista(Activity a) {
        RecyclerView rv = a.findViewById(R.id.liquid_cc_list_recyclerview);
        // An exact width and an unspecified height let the list grow to hold every row, so layout
        // creates a holder for each position and findViewHolderForAdapterPosition can reach any
        // row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    private static CreditCard card(Activity list, int section, int position) {
        // Measures and lays out again on every call so the rows reflect the latest adapter data;
        // getCard gives null where a section has no card at that position.
        return ((CreditCardAdapter) lista(list).getAdapter()).getCard(section, position);
    }

    /** The screen the activity opened for a result, started with the intent it sent. */
    private static <T extends Activity> T aberta(Activity from, Class<T> tipo) {
        // The for-result record is only peeked, so devolve can consume it later, while the plain
        // started-activity entry is consumed so later peeks see newer launches.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        assertEquals(tipo.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(tipo, intent).setup().get();
    }

    /** Hands the finished screen's result back to the activity that opened it. */
    private static void devolve(Activity from, Activity finished) {
        ShadowActivity.IntentForResult pedido = shadowOf(from).getNextStartedActivityForResult();
        // Delivers to onActivityResult with the request code recorded when the screen was opened,
        // plus the finished screen's result code and intent; it must follow aberta for the same
        // launch.
        shadowOf(from).receiveResult(pedido.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    private static void preenche(CreditCardForm form, String numero, String nome, String validade, String cvv) {
        ((EditText) form.findViewById(R.id.liquid_cc_form_number)).setText(numero);
        ((EditText) form.findViewById(R.id.liquid_cc_form_name)).setText(nome);
        ((EditText) form.findViewById(R.id.liquid_cc_form_valid)).setText(validade);
        ((EditText) form.findViewById(R.id.liquid_cc_form_cod)).setText(cvv);
        // Confirms at once: validation errors appear on the fields, and any brand choice or save
        // follows from this click.
        form.findViewById(R.id.liquid_cc_form_btn_confirm).performClick();
    }

    @Test
    public void aNewCardIsStoredAndListedAsTheMainOne() {
        int cliente = cliente("novo.cartao@exemplo.com.br");
        CreditCardList list = Robolectric.buildActivity(CreditCardList.class).setup().get();
        list.findViewById(R.id.liquid_cc_list_new_btn).performClick();
        CreditCardForm form = aberta(list, CreditCardForm.class);
        // the client's first card is the main one: no choice offered
        assertEquals(View.GONE, form.findViewById(R.id.liquid_cc_form_main_container).getVisibility());
        preenche(form, "5555 6666 7777 8884", "JOAO SOUZA", "08/35", "123");
        // Saving goes through the backend, so the form finishes asynchronously.
        StubBackend.waitFor(form::isFinishing);

        JsonObject guardado = cartoes(cliente).get(0);
        assertEquals("8884", guardado.get("ultimosDigitos").getAsString());
        // kept under the service's name, which the app reads
        assertEquals("MASTER", guardado.get("bandeira").getAsString());
        assertTrue(guardado.get("principal").getAsBoolean());

        // Hands the result back, after which the list reloads from the backend; the wait covers
        // that reload.
        devolve(list, form);
        StubBackend.waitFor(() -> card(list, 0, 0) != null);
        // getNumber(true) masks all but the last four digits.
        assertEquals("**** **** **** 8884", card(list, 0, 0).getNumber(true));
        assertEquals(CreditCardType.MASTERCARD, card(list, 0, 0).getType());
        // There is no second card, so section 1 is empty.
        assertNull(card(list, 1, 0));
    }

    @Test
    public void choosingAnotherMainCardMovesItAndRemovingOneDropsIt() {
        int cliente = cliente("dois.cartoes@exemplo.com.br", new Object[]{901, "1111", true}, new Object[]{902, "2222", false});
        CreditCardList list = Robolectric.buildActivity(CreditCardList.class).setup().get();
        // Waiting for section 1 ensures both cards have loaded.
        StubBackend.waitFor(() -> card(list, 1, 0) != null);
        assertEquals("**** **** **** 1111", card(list, 0, 0).getNumber(true));

        // the alternative card (row after the two headers and the main row) is made the main one
        lista(list).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.credit_card_list_item_edit).performClick();
        CreditCardForm form = aberta(list, CreditCardForm.class);
        // An existing card's form shows the remove button.
        assertEquals(View.VISIBLE, form.findViewById(R.id.liquid_cc_form_btn_remove).getVisibility());
        ((Switch) form.findViewById(R.id.liquid_cc_form_main_switch)).setChecked(true);
        form.findViewById(R.id.liquid_cc_form_btn_confirm).performClick();
        StubBackend.waitFor(form::isFinishing);
        devolve(list, form);
        // Making the second card main demotes the first, so the two cards swap sections.
        StubBackend.waitFor(() -> card(list, 0, 0) != null && "**** **** **** 2222".equals(card(list, 0, 0).getNumber(true)));
        assertEquals("**** **** **** 1111", card(list, 1, 0).getNumber(true));

        // the former main card is removed
        lista(list).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.credit_card_list_item_edit).performClick();
        form = aberta(list, CreditCardForm.class);
        form.findViewById(R.id.liquid_cc_form_btn_remove).performClick();
        CreditCardForm removendo = form;
        StubBackend.waitFor(removendo::isFinishing);
        devolve(list, removendo);
        // The removal's result is processed on the main looper before the rows are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // getItemTotal counts cards, not headers, so one card is left.
        assertEquals(1, ((CreditCardAdapter) lista(list).getAdapter()).getItemTotal());
        assertEquals("**** **** **** 2222", card(list, 0, 0).getNumber(true));
        // The stub deleted the card as well.
        assertEquals(1, cartoes(cliente).size());
    }

    @Test
    public void anInvalidNumberOrAPastDateIsRefusedAndAnUnknownBrandIsAskedFor() {
        int cliente = cliente("recusado@exemplo.com.br", new Object[]{903, "3333", true});
        CreditCardList list = Robolectric.buildActivity(CreditCardList.class).setup().get();
        StubBackend.waitFor(() -> card(list, 0, 0) != null);
        list.findViewById(R.id.liquid_cc_list_new_btn).performClick();
        CreditCardForm form = aberta(list, CreditCardForm.class);

        preenche(form, "4111 1111", "ANA", "12/35", "123");
        // Eight digits fail the number check, so the error lands on the number field and nothing
        // is saved.
        assertNotNull(((EditText) form.findViewById(R.id.liquid_cc_form_number)).getError());
        preenche(form, "4111 1111 1111 1111", "ANA", "01/20", "123");
        // A valid number with a past expiry is refused on the validity field instead.
        assertNotNull(((EditText) form.findViewById(R.id.liquid_cc_form_valid)).getError());
        assertFalse(form.isFinishing());
        // Neither refusal finishes the form or opens the brand list.
        assertNull(shadowOf(form).peekNextStartedActivity());

        // a number whose brand it cannot tell: the brand list is opened and the chosen brand is saved
        preenche(form, "9900 0000 0000 0005", "ANA", "12/35", "123");
        // A brand the form cannot recognise opens the brand list instead of saving.
        CreditCardTypeList tipos = aberta(form, CreditCardTypeList.class);
        RecyclerView rv = tipos.findViewById(R.id.liquid_cc_types_list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        // Rows follow CreditCardType's declaration order, so ELO's ordinal is its row position.
        rv.findViewHolderForAdapterPosition(CreditCardType.ELO.ordinal()).itemView.findViewById(R.id.liquid_cc_types_list_item_container).performClick();
        devolve(form, tipos);
        StubBackend.waitFor(form::isFinishing);
        // The form reports the new card through this result code and its "card" extra.
        assertEquals(CreditCardService.REQUEST_NEW_CARD, shadowOf(form).getResultCode());
        CreditCard salvo = (CreditCard) shadowOf(form).getResultIntent().getSerializableExtra("card");
        assertEquals(CreditCardType.ELO, salvo.getType());
        // The client already has a main card, so the new one is not the default.
        assertFalse(salvo.isDefault());
        // The new card is the client's second in store order and is saved under the chosen brand's
        // name.
        assertEquals("ELO", cartoes(cliente).get(1).get("bandeira").getAsString());
    }
}
