/*
 * Drives the credit-purchase screen through its real UI against the stub server, then checks both
 * the server-side balance and the app's locally saved balance for company 7. Each test resets
 * process state and starts the server in iniciar, then seeds server data straight into the store
 * under its lock. Robolectric records started intents instead of launching them, so other screens
 * are built from those intents and their results are fed back with receiveResult. Pix and boleto
 * payments are settled by posting to the server's bank endpoint through banco.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.classes.Cartao;
import lq.rekpay.classes.Cupom;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** Buying credits with a stored card (CVV asked), by Pix with a coupon (credited once the bank pays it) and by boleto. */
@RunWith(RobolectricTestRunner.class)
public class AddCreditosActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer servidor;

    @Before
    public void iniciar() {
        // Cleared before the activity is built so it does not reuse an earlier test's session or
        // database helper.
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
    }

    @Test
    public void aStoredCardPurchaseRaisesTheBalance() {
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 1.0);
        // The store is locked while it is seeded, as everywhere these tests write to it while the
        // server runs.
        synchronized (servidor.store) {
            // A stored card with temCvv false, so the purchase has to ask for the security code.
            servidor.store.list("cartoes").add(new Gson().fromJson("{id:" + servidor.store.nextId("cartoes", "id") + ",codigoCliente:" + cliente.codigo
                    + ",bandeira:'VISA',ultimosDigitos:'4242',titular:'TESTE',mes:12,ano:2035,temCvv:false,principal:true}", JsonObject.class));
        }
        AddCreditosActivity tela = Robolectric.buildActivity(AddCreditosActivity.class).setup().get();
        // The screen loads the cards asynchronously; waiting until the local copy holds exactly
        // this card keeps the card list from opening empty.
        StubBackend.waitFor(() -> new Cartao().getCartoes(ctx).size() == 1);

        // btnValor1 picks a preset amount; a starting balance of 1.0 that ends at 26.0 means this
        // preset adds 25.
        tela.findViewById(R.id.btnValor1).performClick();
        tela.findViewById(R.id.cardView_addcreditos_meiopagamento).performClick();
        // The card list is built from the recorded intent, and its result is relayed back to the
        // purchase screen by hand.
        Intent lista = shadowOf(tela).getNextStartedActivity();
        assertEquals(ListagemCartoesActivity.class.getName(), lista.getComponent().getClassName());
        ListagemCartoesActivity cartoes = Robolectric.buildActivity(ListagemCartoesActivity.class, lista).setup().get();
        RecyclerView rv = cartoes.findViewById(R.id.list_cartoes_cartoes);
        // Rows are bound from a callback; clicking the only row picks the card and finishes the
        // list.
        StubBackend.waitFor(() -> rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        StubBackend.waitFor(cartoes::isFinishing);
        shadowOf(tela).receiveResult(lista, Activity.RESULT_OK, shadowOf(cartoes).getResultIntent());
        assertEquals("VISA final 4242", ((TextView) tela.findViewById(R.id.textView_num_cartao)).getText().toString());

        // the security code is asked; a short one is refused
        Dialog cvv = ShadowDialog.getLatestDialog();
        ((EditText) cvv.findViewById(R.id.et_dialog_sc)).setText("12");
        // A two-digit code is refused with a toast and the dialog stays open, so the same dialog
        // then takes the valid code.
        cvv.findViewById(R.id.bt_dialog_sc_prosseguir).performClick();
        assertEquals("Código de segurança inválido", ShadowToast.getTextOfLatestToast());
        ((EditText) cvv.findViewById(R.id.et_dialog_sc)).setText("123");
        cvv.findViewById(R.id.bt_dialog_sc_prosseguir).performClick();

        // Polls past any progress dialog until the alert titled Compra aprovada is the latest one.
        AlertDialog aprovada = esperarAlerta("Compra aprovada");
        assertEquals(26.0, cliente.saldoNoServidor(), 0.001);
        // The app's own saved balance must match the server's, which shows the purchase refreshed
        // local data.
        assertEquals(26.0, new Empresa().getEmpresaByCodigo(7, ctx).getSaldo(), 0.001);
        aprovada.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the button's action; the screen is expected to finish with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertTrue(tela.isFinishing());
    }

    @Test
    public void aPixWithACouponIsCreditedOnceTheBankPaysIt() throws Exception {
        // Starts at zero, so every credit checked below comes from this purchase.
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 0.0);
        int codigoCliente = cliente.codigo;
        synchronized (servidor.store) {
            servidor.store.list("cuponsClientes").add(new Gson().fromJson("{codigoCliente:" + codigoCliente + ",codigo:'BEMVINDO10',usado:false}", JsonObject.class));
        }
        // Loads the client's coupons into local storage so the Cupom can be read back and handed
        // over as if picked from the coupon list.
        new Webservice(ctx).listarCupons();
        Cupom bemVindo = new Cupom().getCuponsDisponiveis(ctx).get(0);

        AddCreditosActivity tela = Robolectric.buildActivity(AddCreditosActivity.class).setup().get();
        tela.findViewById(R.id.cv_creditos_cupom).performClick();
        Intent cupons = shadowOf(tela).getNextStartedActivity();
        // The coupon list is opened flagged as a credit purchase; its result is simulated with the
        // welcome coupon.
        assertTrue(cupons.getBooleanExtra("isCredito", false));
        shadowOf(tela).receiveResult(cupons, Activity.RESULT_OK, new Intent().putExtra("cupom", bemVindo));

        // ll_add_credito_outro switches to a typed amount; 30 is the amount paid.
        tela.findViewById(R.id.ll_add_credito_outro).performClick();
        ((EditText) tela.findViewById(R.id.editText_add_credito_valor)).setText("30");
        tela.findViewById(R.id.button_add_credito_type_pix).performClick();
        // The charge is created over the network first, so this waits until the Pix dialog with
        // its paid button is the latest dialog.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button_pix_paguei) != null);
        Dialog pix = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) pix.findViewById(R.id.pix_img_qr)).getDrawable());
        pix.findViewById(R.id.button_pix_copiar).performClick();
        String copiaECola = ((ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the charge's copy-and-paste code, and it is the key used below to
        // find the purchase in the store.
        assertTrue(copiaECola.startsWith("000201"));

        // not paid yet: nothing is credited
        pix.findViewById(R.id.button_pix_paguei).performClick();
        // The check has ended once the progress bar is hidden; nothing is settled yet, so no
        // credit is expected.
        StubBackend.waitFor(() -> pix.findViewById(R.id.progressBar_pix).getVisibility() != android.view.View.VISIBLE);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pagamento ainda não identificado"));
        assertEquals(0.0, cliente.saldoNoServidor(), 0.001);

        JsonObject compra = servidor.store.find("compras", "pixQrCode", copiaECola);
        // Settles the charge at the bank for exactly 30.00, using the Pix identifier the server
        // stored for the purchase.
        assertEquals(200, banco("codigo=" + compra.get("pixIdentificador").getAsString() + "&valor=30.00"));
        pix.findViewById(R.id.button_pix_paguei).performClick();
        esperarAlerta("Compra aprovada");
        // Worked: 0 + 30 paid + 10 from the coupon = 40, recorded as a single movement of 40.0,
        // and the coupon is then marked used.
        assertEquals(40.0, cliente.saldoNoServidor(), 0.001);
        assertEquals(40.0, new Empresa().getEmpresaByCodigo(7, ctx).getSaldo(), 0.001);
        assertEquals(List.of("Compra de créditos 40.0"), cliente.movimentacoes());
        assertTrue(servidor.store.find("cuponsClientes", "codigoCliente", codigoCliente).get("usado").getAsBoolean());
    }

    @Test
    public void aBoletoShowsItsLineAndIsCreditedOnlyWhenPaid() throws Exception {
        ClienteDeTeste cliente = new ClienteDeTeste(servidor, 2.0);
        AddCreditosActivity tela = Robolectric.buildActivity(AddCreditosActivity.class).setup().get();
        // no amount chosen: refused
        tela.findViewById(R.id.cardView_addcreditos_msg_boleto).performClick();
        assertEquals("Por favor escolha o valor", ShadowToast.getTextOfLatestToast());

        // btnValor2 picks the preset that the boleto shows as R$ 50,00.
        tela.findViewById(R.id.btnValor2).performClick();
        tela.findViewById(R.id.cardView_addcreditos_msg_boleto).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation alert, the boleto dialog appears only once the server returns the
        // 47-character digitable line.
        StubBackend.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.textView_codigo_boleto) != null);
        String linha = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textView_codigo_boleto)).getText().toString();
        assertEquals(47, linha.length());
        assertEquals("R$ 50,00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_boleto_valor)).getText().toString());
        // Issuing a boleto credits nothing: the balance stays at its starting 2.0.
        assertEquals(2.0, cliente.saldoNoServidor(), 0.001);

        JsonObject compra = servidor.store.find("compras", "linhaDigitavel", linha);
        // A settlement for the wrong amount, 5.00 against 50.00, is rejected with 400 and credits
        // nothing.
        assertEquals(400, banco("codigo=" + compra.get("nossoNumero").getAsString() + "&valor=5.00"));
        assertEquals(200, banco("codigo=" + compra.get("nossoNumero").getAsString() + "&valor=50.00"));
        // Worked: 2.0 + 50.00 = 52.0 after the matching settlement.
        assertEquals(52.0, cliente.saldoNoServidor(), 0.001);
        // Settling the same boleto a second time must not succeed again, so it is never credited
        // twice.
        assertFalse(banco("codigo=" + compra.get("nossoNumero").getAsString() + "&valor=50.00") == 200);
    }

    private static AlertDialog esperarAlerta(String titulo) {
        // String.valueOf turns a missing title into the text "null" instead of throwing, so the
        // poll just carries on.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && titulo.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The bank tells the operator's backend that a boleto or Pix was paid. */
    private static int banco(String corpo) throws Exception {
        // Posts the form body to banco/liquidar and returns the status; getResponseCode returns
        // 4xx codes instead of throwing, which the wrong-amount check relies on.
        HttpURLConnection c = (HttpURLConnection) new URL(StubServer.baseUrl() + "banco/liquidar").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(corpo.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }
}
