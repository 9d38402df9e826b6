/*
 * Robolectric tests that drive the progressive parking wizard inside HomeActivity step by step
 * (city, area, box, vehicle, vehicle type, time, confirmation sheet) against StubBackend, then
 * check the TicketActivity intent it starts, the client's and company's balances, and the recorded
 * movements. Each test gets a fresh client from the @Before method, and the private helpers must
 * be called in wizard order: entrar, area, box where the area has one, veiculoCarro, then
 * confirmacao. Steps that depend on a server reply pass their condition to StubBackend.waitFor
 * before the test reads or taps the next view.
 */
package lq.rekpay.activitys.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import br.com.zensavel.rekpaycore.activities.AddVehicle;
import lq.rekpay.ClienteDeTeste;
import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.TicketActivity;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.fragments.progressivo.models.EstacionamentoPosPago;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.utils.Utils;

/** The progressive-table wizard of a city (RECIFE), pre-paid and post-paid, and a vehicle added inside it. */
@RunWith(RobolectricTestRunner.class)
public class EstacionarProgressivoFragmentTest {

    /**
     * Robolectric's application context, used both to save the city preference and to read the
     * stored company balance.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private ClienteDeTeste cliente;

    /** A client of its own (one car, R$ 20,00 in RECIFE, the city he used last), so the seed client's data stay as they are. */
    @Before
    public void novoCliente() {
        // Runs before the preference is saved and the client is started, so both happen inside the
        // new stub process.
        StubBackend.novoProcesso();
        // Stored under the key "empresa"; entrar's assertion that the continue button reads RECIFE
        // depends on it.
        new Cliente().salvarPreferencia("RECIFE", "empresa", ctx);
        // The 20.0 is the balance the tests trace: 20 − 8 = 12 after the first ticket, 12 − 5 = 7
        // after the extension, and still 20 after a post-paid run.
        cliente = new ClienteDeTeste(StubBackend.start(), 8, 20.0);
    }

    /** Opens the home screen the login reached, and its parking tab: the wizard's first step. */
    private HomeActivity entrar() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup().get();
        home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
        // The city button shows the preferred city, proving the preference saved in the @Before
        // method reached the wizard.
        assertEquals("RECIFE", texto(home, R.id.estac_prog_empresa_btn_continuar));
        return home;
    }

    private static boolean visivel(Activity a, int id) {
        // INVISIBLE and GONE both count as not visible.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A row of a list, laid out. */
    private static View linha(Activity a, int lista, int posicao) {
        RecyclerView rv = a.findViewById(lista);
        // Measuring at an exact 1080 px width and at most 4000 px height, then laying out, makes
        // the RecyclerView bind its rows; without layout, findViewHolderForAdapterPosition returns
        // null and the next line throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /** Taps a row of a step's list (its container). */
    private static void tocar(Activity a, int lista, int posicao, int container) {
        // The click goes to the container view inside the row, not to the row itself.
        linha(a, lista, posicao).findViewById(container).performClick();
    }

    /** City, then an area of the list (Boa Viagem first, the post-paid Garagem Cais second). */
    private static void area(HomeActivity home, int posicao) {
        home.findViewById(R.id.estac_prog_empresa_btn_continuar).performClick();
        // The area list appears only after the city is confirmed, so the tap waits for its frame
        // first.
        StubBackend.waitFor(() -> visivel(home, R.id.estac_prog_frame_area));
        tocar(home, R.id.estac_prog_area_recycleview, posicao, R.id.estac_prog_area_item_container);
    }

    /**
     * No wait here: each caller waits for whatever follows, either the vehicle frame or an alert.
     */
    private static void box(HomeActivity home, String vaga) {
        ((EditText) home.findViewById(R.id.estac_prog_box_edittext)).setText(vaga);
        home.findViewById(R.id.estac_prog_box_btn_continuar).performClick();
    }

    /** The vehicle of the row, then the type CARRO. */
    private static void veiculoCarro(HomeActivity home, int posicao) {
        tocar(home, R.id.estac_prog_veiculo_recycleview, posicao, R.id.estac_prog_veiculo_item_container);
        // Checked without waiting, so the vehicle-type step must open synchronously on the tap.
        assertTrue(visivel(home, R.id.estac_prog_frame_tipo_veiculo));
        tocar(home, R.id.estac_prog_tipo_veiculo_recycleview, 0, R.id.estac_prog_tipo_veiculo_item_container);
    }

    /** The confirmation sheet's view, its confirm button tapped after reading it. */
    private static View confirmacao(HomeActivity home) {
        // The sheet is found by its fragment tag; requireView throws if its view has not been
        // created yet.
        StubBackend.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("CONFIRMA_PLACA") != null);
        return ((DialogFragment) home.getSupportFragmentManager().findFragmentByTag("CONFIRMA_PLACA")).requireView();
    }

    private static String texto(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String alerta() {
        // A ProgressDialog is itself an AlertDialog, so a loading spinner must be skipped or it
        // would be read instead of the server's message.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void prePaidRunEndsInTheTicketOfTheBoxAndTimeAndChargesTheTablesPrice() {
        HomeActivity home = entrar();
        area(home, 0);
        assertTrue(visivel(home, R.id.estac_prog_frame_box));

        // an unknown box number: the server's message, and the step stays
        box(home, "999");
        // An unknown box yields the server's text as an alert while the box step stays open.
        assertEquals("Vaga 999 não encontrada na área Boa Viagem.", alerta());
        assertTrue(visivel(home, R.id.estac_prog_frame_box));
        // Dismissed so the stale dialog no longer sits over the wizard for the retry.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        box(home, "101");
        StubBackend.waitFor(() -> visivel(home, R.id.estac_prog_frame_veiculo));
        veiculoCarro(home, 0);
        StubBackend.waitFor(() -> visivel(home, R.id.estac_prog_frame_tempo));
        // Four time options for a fresh box; position 2 is the two-hour option checked on the
        // sheet.
        assertEquals(4, ((RecyclerView) home.findViewById(R.id.estac_prog_tempo_recycleview)).getAdapter().getItemCount());

        tocar(home, R.id.estac_prog_tempo_recycleview, 2, R.id.estac_prog_tempo_item_container);
        View sheet = confirmacao(home);
        assertEquals("Boa Viagem - Vaga 101", texto(sheet, R.id.estac_prog_confirmacao_zona));
        assertEquals("2 horas", texto(sheet, R.id.estac_prog_confirmacao_tempo));
        // Formatting through the same utility keeps the comparison independent of the currency
        // format.
        assertEquals(Utils.getInstance().convertDoubleToReais(8.0), texto(sheet, R.id.estac_prog_confirmacao_valor));
        assertEquals(cliente.placa, texto(sheet, R.id.estac_prog_confirmacao_placa));
        sheet.findViewById(R.id.estac_prog_confirmacao_confirmar).performClick();

        // peek does not consume the intent, so the wait leaves it for getNextStartedActivity to
        // take.
        StubBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent ticket = shadowOf(home).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Estacionamento estacionamento = ((ArrayList<Estacionamento>) ticket.getSerializableExtra("estacionamentos")).get(0);
        assertEquals(cliente.placa, estacionamento.getVeiculo().getPlaca());
        // 7200 is two hours in seconds (2 × 3600) between arrival and departure.
        assertEquals(7200, Utils.getInstance().obterDiferencaDeHoras(estacionamento.getHoraChegada(), estacionamento.getHoraSaida()));
        // The ticket screen is built from the captured intent and its first row is read.
        View comprovante = linha(Robolectric.buildActivity(TicketActivity.class, ticket).setup().get(), R.id.recycleViewTickets, 0);
        assertEquals("101", texto(comprovante, R.id.ticketBox));
        assertEquals("120 MIN", texto(comprovante, R.id.ticketTempo));
        // 20 − 8 = 12, checked on the stub's balance and on the company record stored on the
        // device.
        assertEquals(12.0, cliente.saldo.get("saldo").getAsDouble(), 0.001);
        assertEquals(12.0, new Empresa().getEmpresaByApelido(ctx, "RECIFE").getSaldo(), 0.001);
        assertTrue(visivel(home, R.id.homeFragment));

        // the same box again: only the time left, priced on from the two hours paid (3 h cost 13,00), a second ticket
        home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
        area(home, 0);
        box(home, "101");
        StubBackend.waitFor(() -> visivel(home, R.id.estac_prog_frame_veiculo));
        veiculoCarro(home, 0);
        StubBackend.waitFor(() -> visivel(home, R.id.estac_prog_frame_tempo));
        // With two hours already paid only one option remains, shown with its message.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.estac_prog_tempo_recycleview)).getAdapter().getItemCount());
        assertTrue(visivel(home, R.id.estac_prog_tempo_msg));
        tocar(home, R.id.estac_prog_tempo_recycleview, 0, R.id.estac_prog_tempo_item_container);
        sheet = confirmacao(home);
        // Priced on from what was paid: three hours cost 13,00, less the 8,00 already paid, gives
        // 5,00.
        assertEquals(Utils.getInstance().convertDoubleToReais(5.0), texto(sheet, R.id.estac_prog_confirmacao_valor));
        sheet.findViewById(R.id.estac_prog_confirmacao_confirmar).performClick();
        StubBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        // The second ticket carries both parkings, the original and the extension.
        assertEquals(2, ((ArrayList<?>) shadowOf(home).getNextStartedActivity().getSerializableExtra("estacionamentos")).size());
        assertEquals(7.0, cliente.saldo.get("saldo").getAsDouble(), 0.001);
        assertEquals(7.0, new Empresa().getEmpresaByApelido(ctx, "RECIFE").getSaldo(), 0.001);
        // One movement per charge, in the order they were made.
        assertEquals(List.of("Estacionamento -8.0", "Prorrogação -5.0"), cliente.movimentacoes());
    }

    @Test
    public void postPaidRunOpensThePostPaidTicket() {
        HomeActivity home = entrar();
        area(home, 1);
        // a post-paid area has no box step
        assertTrue(visivel(home, R.id.estac_prog_frame_veiculo));
        veiculoCarro(home, 0);
        View sheet = confirmacao(home);
        // The value field shows a label instead of a price.
        assertEquals("POS PAGO", texto(sheet, R.id.estac_prog_confirmacao_valor));
        sheet.findViewById(R.id.estac_prog_confirmacao_confirmar).performClick();

        StubBackend.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent ticket = shadowOf(home).getNextStartedActivity();
        assertEquals(TicketActivity.class.getName(), ticket.getComponent().getClassName());
        // Post-paid tickets travel under their own extra key, as one object rather than a list.
        EstacionamentoPosPago posPago = (EstacionamentoPosPago) ticket.getSerializableExtra("estacionamentoPosPago");
        assertEquals(cliente.placa, posPago.getPlaca());
        assertTrue(posPago.getArea().isPosPago());
        // Nothing is charged up front, so the balance stays at 20.
        assertEquals(20.0, cliente.saldo.get("saldo").getAsDouble(), 0.001);
        assertTrue(visivel(home, R.id.homeFragment));
    }

    @Test
    public void turningTheScreenClosesTheConfirmationSheet() {
        // The controller is kept so the activity can be recreated like a screen rotation.
        ActivityController<HomeActivity> controle = Robolectric.buildActivity(HomeActivity.class, cliente.home).setup();
        HomeActivity home = controle.get();
        home.findViewById(R.id.cl_menu_inferior_estacionar).performClick();
        area(home, 1);
        veiculoCarro(home, 0);
        confirmacao(home);
        HomeActivity nova = controle.recreate().get();
        // Idling the main looper runs pending fragment transactions before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the sheet is not restored.
        assertNull(nova.getSupportFragmentManager().findFragmentByTag("CONFIRMA_PLACA"));
        controle.pause();
    }

    @Test
    public void aVehicleAddedInsideTheWizardIsOfferedAtOnce() {
        HomeActivity home = entrar();
        area(home, 0);
        box(home, "102");
        StubBackend.waitFor(() -> visivel(home, R.id.estac_prog_frame_veiculo));

        home.findViewById(R.id.estac_prog_veiculo_novo).performClick();
        // The new-vehicle button starts AddVehicle; the test builds that activity from the same
        // intent.
        Intent pedido = shadowOf(home).getNextStartedActivity();
        assertEquals(AddVehicle.class.getName(), pedido.getComponent().getClassName());
        AddVehicle add = Robolectric.buildActivity(AddVehicle.class, pedido).setup().get();
        ((EditText) add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_placa1)).setText("NEW");
        ((EditText) add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_placa2)).setText("2B34");
        ((EditText) add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_edit_apelido)).setText("NOVO");
        add.findViewById(br.com.zensavel.rekpaycore.R.id.rekpay_core_add_veiculo_salvar_btn).performClick();
        // Robolectric does not route results back by itself, so once AddVehicle finishes its
        // result code and intent are handed to home by hand.
        StubBackend.waitFor(add::isFinishing);
        shadowOf(home).receiveResult(pedido, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());

        RecyclerView veiculos = home.findViewById(R.id.estac_prog_veiculo_recycleview);
        // Two rows: the client's existing car plus the one just added.
        assertEquals(2, veiculos.getAdapter().getItemCount());
        tocar(home, R.id.estac_prog_veiculo_recycleview, 1, R.id.estac_prog_veiculo_item_container);
        assertTrue(visivel(home, R.id.estac_prog_frame_tipo_veiculo));
        // The two plate fields are joined without a separator; the wizard singleton holds the
        // chosen vehicle.
        assertEquals("NEW2B34", EstacionamentoProgressivo.getInstance().getSelectedVeiculo().getPlaca());
    }
}
