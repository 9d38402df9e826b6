/*
 * Tests the vehicle list (VeiculosActivity) and the add/edit screen (AddVeiculoActivity) against
 * the stub backend. Before each test a new client is built in the stub store with ids from nextId,
 * given one private and one corporate vehicle, and logged in through Webservice, so the seed
 * records stay untouched and every plate is unique to the run. The helpers lay the list out, find
 * a row by the plate it shows, send raw touch events, fill and submit the plate form, and read a
 * vehicle from the store only if it belongs to this client. Swipe deletion is driven by reading
 * VeiculosActivity's private swipeHelper field by reflection and pressing its underlay button
 * directly. Results between screens are handed back with receiveResult, because Robolectric only
 * records started activities.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.classes.Cliente;
import lq.rekpay.utils.SwipeHelper;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** My vehicles listed, picked for parking, added, edited and removed against the stub; the plate rules; APP.34. */
@RunWith(RobolectricTestRunner.class)
public class VeiculosActivityTest {

    /**
     * The application context, used for Webservice logins and for reading local vehicle and client
     * data.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer servidor;
    private String email;
    /**
     * Links the records created here to this client; veiculoNoServidor uses it to ignore any same
     * plate that belongs to someone else.
     */
    private int codigoCliente;

    /** A client of its own with a private car and a corporate one, logged in, so other tests keep the seed. */
    @Before
    public void entrar() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
        Gson g = new Gson();
        // The ids are read and the records added under the store lock, so the new client and its
        // vehicles are written as one step.
        synchronized (servidor.store) {
            // If nextId gives 57, the cpfCnpj becomes 100000057 and the plates become CAR1057 and
            // EMP1057; adding 1000 keeps the suffix at four digits for small ids.
            codigoCliente = servidor.store.nextId("clientes", "codigoCliente");
            email = "veiculos" + codigoCliente + "@exemplo.com.br";
            servidor.store.list("clientes").add(g.fromJson("{codigoCliente:" + codigoCliente + ",nome:'Teste',email:'" + email
                    + "',cpfCnpj:'1000000" + codigoCliente + "',tipoPessoa:'f',senha:'segredo1'}", JsonObject.class));
            // corporativo 0 is the private car; the corporate one below has 1, which the corporate
            // test shows can be neither edited nor swiped.
            servidor.store.list("veiculos").add(g.fromJson("{id:" + servidor.store.nextId("veiculos", "id") + ",codigoCliente:" + codigoCliente
                    + ",placa:'CAR" + (1000 + codigoCliente) + "',apelido:'PASSEIO',corporativo:0}", JsonObject.class));
            servidor.store.list("veiculos").add(g.fromJson("{id:" + servidor.store.nextId("veiculos", "id") + ",codigoCliente:" + codigoCliente
                    + ",placa:'EMP" + (1000 + codigoCliente) + "',apelido:'FROTA',corporativo:1}", JsonObject.class));
        }
        // The session comes from a direct Webservice login, not the login screen.
        assertTrue(new Webservice(ctx).login(email, "segredo1"));
    }

    /**
     * The list shows local rows first and then the server's, so the wait holds for the exact
     * expected count, not just any rows.
     */
    private static VeiculosActivity abrirLista(Intent intent, int linhas) {
        VeiculosActivity tela = Robolectric.buildActivity(VeiculosActivity.class, intent).setup().get();
        // the local list first, then the server's
        StubBackend.waitFor(() -> lista(tela).getAdapter().getItemCount() == linhas);
        return tela;
    }

    private static RecyclerView lista(VeiculosActivity tela) {
        // The same forced 1000 by 4000 layout as elsewhere, so that rows exist as children.
        RecyclerView lista = tela.findViewById(R.id.list_veiculos_veiculos);
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 4000);
        return lista;
    }

    /** The row showing the plate. */
    private static RecyclerView.ViewHolder linha(VeiculosActivity tela, String placa) {
        RecyclerView lista = lista(tela);
        // Only rows that are laid out are searched; returns null when no row shows the plate,
        // which the delete step relies on.
        for (int i = 0; i < lista.getChildCount(); i++) {
            View v = lista.getChildAt(i);
            if (placa.equals(((TextView) v.findViewById(R.id.textView_veiculo_item_placa)).getText().toString())) return lista.getChildViewHolder(v);
        }
        return null;
    }

    private static String apelido(VeiculosActivity tela, String placa) {
        return ((TextView) linha(tela, placa).itemView.findViewById(R.id.txtApelido)).getText().toString();
    }

    private static void tocar(View v) {
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at (5, 5), sent as touch events rather than performClick,
        // so listeners that react to touches see them.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    /** The AddVeiculoActivity the intent opens, its plate fields ready. */
    private static AddVeiculoActivity abrirCadastro(Intent intent) {
        AddVeiculoActivity tela = Robolectric.buildActivity(AddVeiculoActivity.class, intent).setup().get();
        // Idles the main looper so any work the form posts on start has run before fields are
        // filled.
        shadowOf(Looper.getMainLooper()).idle();
        return tela;
    }

    private static void salvar(AddVeiculoActivity tela, String letras, String numeros, String apelido) {
        ((EditText) tela.findViewById(R.id.editText_addveiculo_placa1)).setText(letras);
        ((EditText) tela.findViewById(R.id.editText_addveiculo_placa2)).setText(numeros);
        ((EditText) tela.findViewById(R.id.txtApelido)).setText(apelido);
        // The click only attempts the save; validation may reject it with a toast and leave the
        // screen open.
        tela.findViewById(R.id.button_add_veiculo).performClick();
    }

    private JsonObject veiculoNoServidor(String placa) {
        synchronized (servidor.store) {
            JsonObject v = servidor.store.find("veiculos", "placa", placa);
            // find returns the vehicle with this plate; null is returned when there is none or
            // when it belongs to another client.
            return v != null && v.get("codigoCliente").getAsInt() == codigoCliente ? v : null;
        }
    }

    @Test
    public void aVehicleAddedIsListedAndPickedForParkingEditedAndRemoved() {
        String placa = "NEW" + (1000 + codigoCliente);
        VeiculosActivity lista = abrirLista(new Intent(), 2);

        // footer: a new vehicle
        lista.findViewById(R.id.cl_veiculos_footer).performClick();
        Intent cadastro = shadowOf(lista).getNextStartedActivity();
        assertEquals(AddVeiculoActivity.class.getName(), cadastro.getComponent().getClassName());
        AddVeiculoActivity add = abrirCadastro(cadastro);
        // The letters are typed as "new" and the nickname as "trabalho"; the screen returns the
        // plate as NEW1057 and the store keeps the nickname upper-cased, as the next lines assert.
        salvar(add, "new", placa.substring(3), "trabalho");
        StubBackend.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(placa, shadowOf(add).getResultIntent().getStringExtra("placa"));
        assertEquals("TRABALHO", veiculoNoServidor(placa).get("apelido").getAsString());
        // The add screen's result is passed back by hand so the list reloads with three items.
        shadowOf(lista).receiveResult(cadastro, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        StubBackend.waitFor(() -> lista(lista).getAdapter().getItemCount() == 3);
        assertEquals("TRABALHO", apelido(lista, placa));

        // the park screens' choice ("result"="true"): no edit icon, a tap returns the plate
        VeiculosActivity escolha = abrirLista(new Intent().putExtra("result", "true"), 3);
        RecyclerView.ViewHolder nova = linha(escolha, placa);
        // In choice mode ("result" = "true") the edit icon is GONE.
        assertEquals(View.GONE, nova.itemView.findViewById(R.id.image_edit_veiculos_item).getVisibility());
        // A tap finishes the chooser with the plate as its result.
        tocar(nova.itemView.findViewById(R.id.cl_veiculo_item));
        assertTrue(escolha.isFinishing());
        assertEquals(placa, shadowOf(escolha).getResultIntent().getStringExtra("placa"));

        // edit: the row's icon opens it filled in; a new nickname is saved by id
        linha(lista, placa).itemView.findViewById(R.id.image_edit_veiculos_item).performClick();
        Intent edicao = shadowOf(lista).getNextStartedActivity();
        AddVeiculoActivity edit = abrirCadastro(edicao);
        // The first plate field holds only the letter part.
        assertEquals("NEW", ((EditText) edit.findViewById(R.id.editText_addveiculo_placa1)).getText().toString());
        assertEquals("TRABALHO", ((EditText) edit.findViewById(R.id.txtApelido)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtApelido)).setText("FERIAS");
        edit.findViewById(R.id.button_add_veiculo).performClick();
        StubBackend.waitFor(edit::isFinishing);
        assertEquals("FERIAS", veiculoNoServidor(placa).get("apelido").getAsString());
        // Passing the result back makes the list reload until the row shows the new nickname.
        shadowOf(lista).receiveResult(edicao, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        StubBackend.waitFor(() -> "FERIAS".equals(apelido(lista, placa)));

        // swipe "APAGAR", confirmed: gone from the server, the table and the list
        apagar(lista, linha(lista, placa));
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation the vehicle is removed asynchronously; the count returns to the
        // two starting vehicles.
        StubBackend.waitFor(() -> lista(lista).getAdapter().getItemCount() == 2);
        assertNull(veiculoNoServidor(placa));
        assertNull(linha(lista, placa));
        // The local table lookup gives a Veiculo with a null id once the plate is gone.
        assertNull(new lq.rekpay.classes.Veiculo().getVeiculoByPlaca(ctx, placa).getId());
    }

    /** Taps the "APAGAR" button the swipe uncovers on the row. */
    private static void apagar(VeiculosActivity tela, RecyclerView.ViewHolder linha) {
        // The underlay buttons are built as the helper would build them for this row, and the
        // first one is "APAGAR".
        List<SwipeHelper.UnderlayButton> botoes = new ArrayList<>();
        swipe(tela).instantiateUnderlayButton(linha, botoes);
        RectF area = new RectF(800, 0, 1000, 100);
        // The button is drawn into the area from 800 to 1000 by 0 to 100 before the click; the
        // click at (900, 50), inside that area, is asserted to hit it.
        botoes.get(0).onDraw(new Canvas(Bitmap.createBitmap(1000, 100, Bitmap.Config.ARGB_8888)), area, linha.getAdapterPosition(), tela);
        assertTrue(botoes.get(0).onClick(900, 50));
    }

    /**
     * swipeHelper is a private field of VeiculosActivity, so it is read by reflection; any
     * reflection failure stops the test.
     */
    private static SwipeHelper swipe(VeiculosActivity tela) {
        try {
            java.lang.reflect.Field f = VeiculosActivity.class.getDeclaredField("swipeHelper");
            f.setAccessible(true);
            return (SwipeHelper) f.get(tela);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aCorporateVehicleCanBeNeitherEditedNorSwiped() {
        String placa = "EMP" + (1000 + codigoCliente);
        VeiculosActivity lista = abrirLista(new Intent(), 2);
        RecyclerView.ViewHolder frota = linha(lista, placa);
        // A corporate row has no edit icon.
        assertEquals(View.GONE, frota.itemView.findViewById(R.id.image_edit_veiculos_item).getVisibility());
        tocar(frota.itemView.findViewById(R.id.cl_veiculo_item));
        // Tapping it starts no activity.
        assertNull(shadowOf(lista).getNextStartedActivity());
        // getSwipeDirs returns 0 for the corporate row, so it cannot be swiped, while the private
        // car returns a nonzero direction.
        assertEquals(0, swipe(lista).getSwipeDirs(lista(lista), frota));
        assertTrue(swipe(lista).getSwipeDirs(lista(lista), linha(lista, "CAR" + (1000 + codigoCliente))) != 0);
    }

    @Test
    public void aBadPlateIsRefusedAndAForeignPlateSaved() {
        AddVeiculoActivity add = abrirCadastro(new Intent());
        // "AB" has too few letters and "ABC" with "12" too few digits; both give the same toast,
        // and the screen stays open.
        salvar(add, "AB", "1234", "");
        assertEquals("Por favor preencha uma placa válida", ShadowToast.getTextOfLatestToast());
        salvar(add, "ABC", "12", "");
        assertEquals("Por favor preencha uma placa válida", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        ((Switch) add.findViewById(R.id.switch_addveiculo_placaestrangeira)).setChecked(true);
        salvar(add, "", "", "");
        assertEquals("Por favor preencha a placa", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With codigoCliente 57 this is ARG57XYZ9; it is typed in lower case and comes back upper
        // case.
        String estrangeira = "ARG" + codigoCliente + "XYZ9";
        salvar(add, estrangeira.toLowerCase(), "", "hermano");
        StubBackend.waitFor(add::isFinishing);
        assertEquals(estrangeira, shadowOf(add).getResultIntent().getStringExtra("placa"));
        assertNotNull(veiculoNoServidor(estrangeira));
    }

    @Test
    public void anExpiredSessionLogsInAgainAndSavesOnReturn() {
        String placa = "EXP" + (1000 + codigoCliente);
        // Replaces the stored token with one the stub will not accept, so the save is refused and
        // the screen shows the APP.34 alert.
        new Cliente().salvarPreferencia("vencido", "token", ctx);
        AddVeiculoActivity add = abrirCadastro(new Intent());
        salvar(add, "EXP", placa.substring(3), "");
        // Waits past the progress dialog for the real alert.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        android.app.AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(add.getString(R.string.alert_messenge_app34), shadowOf(aviso).getMessage().toString());
        // Confirming the alert starts the login screen with "referencia" set to "true".
        aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent login = shadowOf(add).getNextStartedActivity();
        assertEquals(Login2Activity.class.getName(), login.getComponent().getClassName());
        assertEquals("true", login.getStringExtra("referencia"));
        // The test logs in directly to get a valid session again, then hands OK back to the add
        // screen, which retries the save and finishes with RESULT_OK.
        assertTrue(new Webservice(ctx).login(email, "segredo1"));
        shadowOf(add).receiveResult(login, Activity.RESULT_OK, null);
        StubBackend.waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertNotNull(veiculoNoServidor(placa));
    }
}
