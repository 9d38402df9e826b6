/*
 * Before each test the stub is reset with novoProcesso, started, and logged into through
 * Webservice, so CuponsActivity's coupon fetch is answered for that client. abrir builds the
 * activity and waits until the pb_cupons progress bar is gone, which marks the coupons as loaded.
 * lista selects a tab of the ViewPager, idles, takes that tab fragment's view and lays it out so
 * its rows exist; codigos reads the code of each row. Coupons from novoCupom go straight into the
 * stub's store and stay there for the rest of the run. Screens the activity starts are built
 * separately and their results returned with receiveResult.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.camera.CameraPreview;
import lq.rekpay.classes.Cupom;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** The client's coupons in two tabs, a typed or scanned code, a coupon chosen for buying credits, a pushed coupon. */
@RunWith(RobolectricTestRunner.class)
public class CuponsActivityTest {

    /**
     * The running stub. Tests edit its store to add coupons no client has yet.
     */
    private StubServer servidor;

    @Before
    public void entrar() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
        // The login must succeed so the session exists before any CuponsActivity asks for the
        // client's coupons.
        assertTrue(new Webservice(RuntimeEnvironment.getApplication()).login("maria@exemplo.com.br", "senha123"));
    }

    /** A coupon of the stub that no client has yet (each test its own, the stub lives for the whole run). */
    private String novoCupom(String codigo) {
        JsonObject cupom = new JsonObject();
        cupom.addProperty("codigo", codigo);
        // The validity lies far ahead, so the coupon is expected in the available tab and not the
        // unavailable one.
        cupom.addProperty("valor", 7.5);
        cupom.addProperty("validade", "2099-01-31");
        cupom.addProperty("campanha", "Teste");
        cupom.addProperty("regras", "Regras do teste");
        cupom.addProperty("termosDeUso", "Termos do teste");
        // Every edit of the store in these tests is made under its lock.
        synchronized (servidor.store) {
            servidor.store.list("cupons").add(cupom);
        }
        return codigo;
    }

    private static CuponsActivity abrir(Intent intent) {
        CuponsActivity tela = Robolectric.buildActivity(CuponsActivity.class, intent).setup().get();
        // The progress bar goes to GONE once the coupon answer has been handled. Waiting for that
        // keeps tabs from being read while still empty.
        StubBackend.waitFor(() -> tela.findViewById(R.id.pb_cupons).getVisibility() == View.GONE);
        return tela;
    }

    /** The list of a tab (0 available, 1 unavailable), shown and laid out. */
    private static RecyclerView lista(CuponsActivity tela, int aba) {
        ViewPager paginas = tela.findViewById(R.id.vp_cupons);
        // Changing the current item and idling makes the pager create and attach the tab's
        // fragment.
        paginas.setCurrentItem(aba);
        shadowOf(Looper.getMainLooper()).idle();
        // For an existing position, instantiateItem returns the fragment the pager already holds,
        // and that fragment's view is its RecyclerView.
        RecyclerView lista = (RecyclerView) ((androidx.fragment.app.Fragment) paginas.getAdapter().instantiateItem(paginas, aba)).getView();
        // An exact 1000 by 4000 size gives the list room to lay out its rows. Only rows inside
        // that height become children that codigos can read.
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 4000);
        return lista;
    }

    /** The codes shown by the rows of a tab. */
    private static String codigos(CuponsActivity tela, int aba) {
        RecyclerView lista = lista(tela, aba);
        StringBuilder sb = new StringBuilder();
        // Each code is followed by a space, so callers can test with contains on the joined
        // string.
        for (int i = 0; i < lista.getChildCount(); i++) sb.append(((TextView) lista.getChildAt(i).findViewById(R.id.tv_cupom_code)).getText()).append(' ');
        return sb.toString();
    }

    @Test
    public void typedCodeShowsInTheAvailableTab() {
        String codigo = novoCupom("DIGITADO7");
        CuponsActivity tela = abrir(new Intent());
        // The codes checked in both tabs come from the stub's own data and show that the two tabs
        // split the coupons.
        assertTrue(codigos(tela, 0).contains("BEMVINDO10"));
        assertTrue(codigos(tela, 1).contains("VERAO2020"));

        ((EditText) tela.findViewById(R.id.et_cupons_cupom)).setText(" digitado7 ");
        tela.findViewById(R.id.bt_cupons_confirmar).performClick();
        // Saving answers asynchronously; a saved coupon that is available finishes the screen.
        StubBackend.waitFor(tela::isFinishing);
        // the saved coupon, available, goes back to the caller
        assertEquals(Activity.RESULT_OK, shadowOf(tela).getResultCode());
        assertEquals(codigo, ((Cupom) shadowOf(tela).getResultIntent().getSerializableExtra("cupom")).getCodigo());

        // A newly opened screen lists the saved coupon among the available ones.
        assertTrue(codigos(abrir(new Intent()), 0).contains(codigo));
    }

    @Test
    public void unknownCodeIsRefused() {
        CuponsActivity tela = abrir(new Intent());
        ((EditText) tela.findViewById(R.id.et_cupons_cupom)).setText("NAOEXISTE");
        tela.findViewById(R.id.bt_cupons_confirmar).performClick();
        // ProgressDialog is itself an AlertDialog, so the loading dialog is skipped and only the
        // error alert ends the wait.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("APP.70"));
        // A refused code leaves the screen open for another try.
        assertTrue(!tela.isFinishing());
    }

    @Test
    public void scannedQrCodeFillsTheCode() throws Exception {
        // The camera permission is granted up front, and the QR button is then expected to start
        // CupomScanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CuponsActivity tela = abrir(new Intent());
        tela.findViewById(R.id.bt_cupons_qrcode).performClick();
        Intent pedido = shadowOf(tela).getNextStartedActivityForResult().intent;
        assertEquals(CupomScanner.class.getName(), pedido.getComponent().getClassName());

        CupomScanner scanner = Robolectric.buildActivity(CupomScanner.class, pedido).setup().get();
        CameraPreview.mostrar(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));   // nothing readable yet
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!scanner.isFinishing());

        // Once a frame holds a readable QR code, the scanner finishes with its text as the result.
        CameraPreview.mostrar(qrCode("PROMO5"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(scanner.isFinishing());
        // The scanner's own result code and intent go back to the coupon screen, which fills the
        // code field with it.
        shadowOf(tela).receiveResult(pedido, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("PROMO5", ((EditText) tela.findViewById(R.id.et_cupons_cupom)).getText().toString());
    }

    @Test
    public void creditPurchaseTakesTheTappedCoupon() {
        // With isCredito the tabs' adapters return a tapped coupon to the caller instead of
        // keeping the screen open.
        CuponsActivity tela = abrir(new Intent().putExtra("isCredito", true));
        View linha = lista(tela, 0).getChildAt(0);
        String mostrado = ((TextView) linha.findViewById(R.id.tv_cupom_code)).getText().toString();
        linha.findViewById(R.id.cl_cupom_item).performClick();
        // The tap finishes at once, with no server call and no wait.
        assertTrue(tela.isFinishing());
        assertEquals(mostrado, ((Cupom) shadowOf(tela).getResultIntent().getSerializableExtra("cupom")).getCodigo());
    }

    @Test
    public void theCreditModeOutlivesTurningTheScreen() {
        // The activity is recreated right after setup. The credit mode comes from the intent,
        // which survives recreation.
        ActivityController<CuponsActivity> controle = Robolectric.buildActivity(CuponsActivity.class, new Intent().putExtra("isCredito", true)).setup();
        CuponsActivity tela = controle.recreate().get();
        // The new instance loads the coupons again, so the wait comes after recreate.
        StubBackend.waitFor(() -> tela.findViewById(R.id.pb_cupons).getVisibility() == View.GONE);
        lista(tela, 0).getChildAt(0).findViewById(R.id.cl_cupom_item).performClick();
        assertTrue(tela.isFinishing());
    }

    @Test
    public void pushedCouponIsAttachedToTheClient() throws Exception {
        String codigo = novoCupom("PUSH8");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("lq.rekpay")
                .putExtra("google.message_id", "0:2").putExtra("cupom", codigo);
        Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup();
        // A second on the main looper's clock lets the splash screen's posted work run, including
        // attaching the pushed coupon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(codigos(abrir(new Intent()), 0).contains(codigo));
    }

    private static Bitmap qrCode(String texto) throws Exception {
        // The matrix is asked for 240 by 240, the bitmap's size, so each cell maps to one pixel.
        BitMatrix matriz = new QRCodeWriter().encode(texto, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap imagem = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        // Set cells are painted black and others white. The result is a plain image of the code
        // that the scanner's decoder can read from a preview frame.
        for (int x = 0; x < 240; x++) for (int y = 0; y < 240; y++) imagem.setPixel(x, y, matriz.get(x, y) ? Color.BLACK : Color.WHITE);
        return imagem;
    }
}
