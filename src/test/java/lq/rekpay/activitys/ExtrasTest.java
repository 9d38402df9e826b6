/*
 * Drives the app's screens under Robolectric against a stub server, then checks the results both
 * on screen and in the server's JSON store. Each test logs in through entrar. It sets the device's
 * Android id, then builds HomeActivity from the intent ClienteDeTeste returns. Tests walk the
 * menus by clicking views and follow new screens by reading the shadow's next started intent.
 * Server data is read while holding a lock on the store and is then deep-copied. The home
 * controller kept in home is taken down after each test.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** The boletos list, the rating dialog, the wallet's receipt PDF and the push token registered at log-in. */
@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {

    /**
     * Stub server started for each test; the tests read the pushTokens and respostas collections
     * from its store.
     */
    private StubServer servidor;
    /**
     * Set by entrar so that fechar can pause, stop and destroy the home screen; it stays null when
     * a test never logs in, hence the null check.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void iniciar() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
    }

    @After
    public void fechar() {
        if (home != null) home.pause().stop().destroy();
    }

    /** Logs the stub client in on the login screen the launcher reaches, on the device of that Android id, and opens the home screen. */
    private HomeActivity entrar(String android) {
        // The Android id is written to the secure settings before the activity is built, so the
        // app sees this value at log-in. pushTokenIsRegisteredAfterLogIn then looks up its record
        // under the same string as imei.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, android);
        // setup() takes the screen through create, start and resume, so the returned activity is
        // already showing.
        home = Robolectric.buildActivity(HomeActivity.class, ClienteDeTeste.entrar(ClienteDeTeste.login(), "390.533.447-05", "senha123")).setup();
        return home.get();
    }

    private HomeActivity entrar() {
        // Fixed Android id for the tests that do not look at push registration.
        return entrar("d0");
    }

    private static RecyclerView medida(RecyclerView lista) {
        // A RecyclerView creates no child views until it is measured and laid out; an exact 1000
        // by 4000 size leaves room for the rows read with getChildAt.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 4000);
        return lista;
    }

    private static String texto(View linha, int id) {
        return ((TextView) linha.findViewById(id)).getText().toString();
    }

    @Test
    public void pushTokenIsRegisteredAfterLogIn() {
        entrar("a1b2c3d4");
        // the token Firebase Messaging gave this device at the start
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        // The wait needs the record to exist and its token to match; checking for null first keeps
        // get from being called on a missing record.
        StubBackend.waitFor(() -> registro("a1b2c3d4") != null && token.equals(registro("a1b2c3d4").get("token").getAsString()));
        // Code 1 is the stub client, the same codigoCliente used when rows are seeded in the home
        // tests.
        assertEquals(1, registro("a1b2c3d4").get("codigoCliente").getAsInt());
        assertEquals("android", registro("a1b2c3d4").get("os").getAsString());
    }

    /**
     * Returns null while no token is stored for the id, which the wait relies on. Otherwise it
     * returns a deep copy taken under the store's lock, so later asserts read a fixed snapshot.
     */
    private JsonObject registro(String imei) {
        synchronized (servidor.store) {
            JsonObject o = servidor.store.find("pushTokens", "imei", imei);
            return o == null ? null : o.deepCopy();
        }
    }

    @Test
    public void boletosListShowsTheClientsBoletos() {
        HomeActivity inicio = entrar();
        // The side menu has to be opened from the bottom bar before any of its items is clicked.
        inicio.findViewById(R.id.cl_menu_inferior_menu).performClick();
        inicio.findViewById(R.id.cl_menu_meus_boletos).performClick();
        // getNextStartedActivity removes the intent it returns, so a later call sees only screens
        // started after this one.
        Intent intent = shadowOf(inicio).getNextStartedActivity();
        assertEquals(ListagemBoletosActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not start the next screen by itself; the captured intent is used to
        // build it.
        ActivityController<ListagemBoletosActivity> controle = Robolectric.buildActivity(ListagemBoletosActivity.class, intent).setup();
        ListagemBoletosActivity tela = controle.get();
        RecyclerView rv = tela.findViewById(R.id.list_boletos_boletos);
        // At least three rows, for the three seeded boletos checked below; more may exist, so the
        // count is kept in quantos for the later comparison.
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() >= 3);
        int quantos = rv.getAdapter().getItemCount();
        medida(rv);
        // the seeded ones first: paid; pending past its due date (void); pending
        String[][] esperado = {{"Quitado", "R$ 25,00", "05/11/2026"}, {"Anulado", "R$ 50,00", "23/11/2026"}, {"Pendente", "R$ 1.234,50", "16/12/2030"}};
        for (int i = 0; i < 3; i++) {
            View linha = rv.getChildAt(i);
            assertEquals("JOAO PESSOA", texto(linha, R.id.textView_nome_empresa_boleto_item));
            assertEquals(esperado[i][0], texto(linha, R.id.textView_status_boleto_item));
            // Currency text may hold a non-breaking space after R$; it is replaced so the expected
            // strings can use a plain space.
            assertEquals(esperado[i][1], texto(linha, R.id.textView_valor_boleto_item).replace('\u00a0', ' '));
            assertEquals(esperado[i][2], texto(linha, R.id.textView_data_vencimento_boleto_item));
        }

        // the footer buys credits; a boleto bought there is listed on return, pending
        tela.findViewById(R.id.cl_creditos_boletos_footer).performClick();
        assertEquals(AddCreditosActivity.class.getName(), shadowOf(tela).getNextStartedActivity().getComponent().getClassName());
        Context ctx = RuntimeEnvironment.getApplication();
        // The purchase goes straight through Webservice rather than through the credits screen;
        // assertNotNull only checks that an answer came back.
        assertNotNull(new Webservice(ctx).comprarCreditos(Sessao.shared(ctx).getEmpresa(), 40.0, "boleto", null, null));
        // The test relies on pausing and resuming the list screen to make it load again; the wait
        // then expects exactly one more row.
        controle.pause().resume();
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == quantos + 1);
        // The new boleto is expected at position quantos, after the earlier rows; its view holder
        // exists only after medida lays the list out again.
        View nova = medida(rv).findViewHolderForAdapterPosition(quantos).itemView;
        assertEquals("Pendente", texto(nova, R.id.textView_status_boleto_item));
        assertEquals("R$ 40,00", texto(nova, R.id.textView_valor_boleto_item).replace('\u00a0', ' '));
    }

    @Test
    public void ratingIsSentWithTheChosenSuggestions() {
        HomeActivity inicio = entrar();
        inicio.findViewById(R.id.cl_menu_inferior_menu).performClick();
        inicio.findViewById(R.id.cl_menu_avalienos).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView esquerda = dialog.findViewById(R.id.rv_dialog_left);
        RecyclerView direita = dialog.findViewById(R.id.rv_dialog_right);
        // Each side of the dialog must list its two suggestions before any click, or the rows
        // clicked below would not exist.
        StubBackend.waitFor(() -> esquerda.getAdapter().getItemCount() == 2 && direita.getAdapter().getItemCount() == 2);

        // no stars: the server's refusal is shown
        dialog.findViewById(R.id.bt_enviar).performClick();
        TextView resultado = dialog.findViewById(R.id.tv_rating_dialog_result);
        // The result text starts empty, so any text at all means the server's answer has arrived.
        StubBackend.waitFor(() -> resultado.getText().length() > 0);
        assertEquals("Escolha de 1 a 5 estrelas.", resultado.getText().toString());

        // "Rapidez" (right) chosen; "Facilidade de uso" (left) chosen then taken out
        medida(direita).getChildAt(0).performClick();
        // The same left row is clicked twice, which takes its suggestion out again and leaves only
        // the right row's one in the request.
        medida(esquerda).getChildAt(0).performClick();
        esquerda.getChildAt(0).performClick();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_observacao)).setText("Muito bom");
        // The count is taken before sending, so the new answer is found at index antes of the
        // respostas list.
        int antes = respostas();
        dialog.findViewById(R.id.bt_enviar).performClick();
        // The dialog closing marks a successful send; the thank-you toast is checked only after
        // that.
        StubBackend.waitFor(() -> !dialog.isShowing());
        assertEquals("Obrigado pela sua avaliação!", ShadowToast.getTextOfLatestToast());
        assertEquals(antes + 1, respostas());
        JsonObject resposta;
        synchronized (servidor.store) {
            resposta = servidor.store.list("respostas").get(antes).getAsJsonObject().deepCopy();
        }
        assertEquals(4, resposta.get("pontuacao").getAsInt());
        assertEquals("Muito bom", resposta.get("observacao").getAsString());
        assertEquals(1, resposta.getAsJsonArray("sugestoes").size());
        // Only the right-hand choice remains, and its idSugestao is 2.
        assertEquals(2, resposta.getAsJsonArray("sugestoes").get(0).getAsJsonObject().get("idSugestao").getAsInt());
        assertEquals("android", resposta.get("os").getAsString());
    }

    private int respostas() {
        synchronized (servidor.store) {
            return servidor.store.list("respostas").size();
        }
    }

    @Test
    public void walletMovementOpensItsReceiptPdf() {
        HomeActivity tela = entrar();
        // side menu "Extrato": the wallet with its movements
        tela.findViewById(R.id.cl_menu_inferior_menu).performClick();
        tela.findViewById(R.id.cl_menu_extrato).performClick();
        assertEquals(View.VISIBLE, tela.findViewById(R.id.carteiraFragment).getVisibility());
        RecyclerView rv = tela.findViewById(R.id.list_carteira_movimentacao);
        // Exactly three movements are expected in the stub client's wallet.
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        View linha = medida(rv).getChildAt(0);
        // newest first
        assertEquals("Estacionamento", texto(linha, R.id.txtTipo));
        assertEquals("10/11/2026 17:02 - JOAO PESSOA", texto(linha, R.id.txtDataCidade));
        assertEquals("ABC1D23", texto(linha, R.id.txtPlaca));

        linha.performClick();
        // The receipt is fetched before the viewer starts, so the click is followed by a wait
        // rather than an immediate read.
        StubBackend.waitFor(() -> shadowOf(tela).peekNextStartedActivity() != null);
        Intent intent = shadowOf(tela).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), intent.getComponent().getClassName());
        // ISO-8859-1 maps each decoded byte to one char, so the PDF's bytes survive as text for
        // the header, trailer and content checks.
        String pdf = new String(Base64.decode(intent.getStringExtra("pdf"), Base64.DEFAULT), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.trim().endsWith("%%EOF"));
        // Row 0, the newest of the three movements, carries number 3 in its receipt.
        assertTrue(pdf.contains("(Comprovante de movimenta\u00e7\u00e3o n\u00ba 3) '"));
        // the viewer opens; its PDFView stays blank here (pdfium's native library does not load on the JVM)
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        viewer.findViewById(R.id.pdfview_img_close).performClick();
        // The close button finishes the viewer.
        assertTrue(viewer.isFinishing());
    }
}
