/*
 * Walks one whole sign-up through the onboarding module's nine frames, which share a single
 * activity and are shown one at a time. The helpers look up views only inside the visible frame,
 * type one character at a time so input masks run, and advance the looper through each step's
 * fade. The fields a and onboarding hold the current activity, so recreating it or starting a
 * second sign-up replaces both. At the end the stub's store is read to check that the client,
 * vehicle and phones were saved.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.activities.OnboardingAddPlacaActivity;
import br.com.zensavel.onboarding.activities.OnboardingAddTelefoneActivity;
import br.com.zensavel.onboarding.R;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import lq.rekpay.StubBackend;
import stub.StubServer;

/** Sign-up: CadastroActivity hands over to the onboarding module, whose nine steps run against the stub. */
@RunWith(RobolectricTestRunner.class)
public class CadastroActivityTest {

    /**
     * Started in the field initialiser, so the server runs before any test method; no novoProcesso
     * reset is done here.
     */
    private final StubServer server = StubBackend.start();
    /**
     * The activity the helpers act on, swapped after recreate and on each new sign-up.
     */
    private Activity a;
    private ActivityController<OnboardingActivity> onboarding;

    @Test
    public void signUpFromForgottenPasswordCreatesTheAccount() {
        // nanoTime keeps the email unique among tests sharing the one server.
        String email = "nova" + System.nanoTime() + "@cliente.example";
        JsonObject pre = openAndRequestSms(email);

        // a wrong code is refused by the server and the phone stays unverified
        type(R.id.editText_cadastro_celular, "000000");
        click(R.id.button_cadastro_celular);
        StubBackend.waitFor(() -> message().contains("Código de confirmação inválido"));
        assertEquals("Confirmar código", text(R.id.button_cadastro_celular));
        assertFalse(pre.get("verificado").getAsBoolean());

        // the SMS Retriever's broadcast, relayed by the module's receiver, fills in and checks the code
        smsRecebido(pre);

        // once the step has settled the screen is recreated, as on a rotation: the sign-up goes on at the same step
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // recreate runs the destroy and create cycle of a configuration change, and a must be read
        // again because the instance changes.
        onboarding.recreate();
        a = onboarding.get();
        step();

        type(R.id.editTextDadosNome, "Maria da Silva");
        type(R.id.editTextDadosCpf, "52998224725");
        // a minor is refused before anything is sent
        type(R.id.editTextDadosData, "0101" + (Calendar.getInstance().get(Calendar.YEAR) - 17));
        click(R.id.button_cadastro_dados_confirmar);
        assertTrue(message().contains("Apenas maiores de 18 anos"));
        type(R.id.editTextDadosData, "15061990");
        click(R.id.button_cadastro_dados_confirmar);
        // A valid birth date leads to the address frame, recognised by its search button.
        StubBackend.waitFor(() -> shown(R.id.btnBuscar));

        // an unknown CEP leaves the address to be typed; a known one fills it in
        type(R.id.cepEditText, "99999999");
        click(R.id.btnBuscar);
        StubBackend.waitFor(() -> shown(R.id.logradouroEditText));
        assertEquals("", text(R.id.logradouroEditText));
        type(R.id.cepEditText, "01310100");
        click(R.id.btnBuscar);
        // 01310100 is a CEP the stub knows, and the street arrives asynchronously.
        StubBackend.waitFor(() -> text(R.id.logradouroEditText).equals("Avenida Paulista"));
        type(R.id.numeroEditText, "1000");
        click(R.id.btnSalvar);
        step();
        // a second phone and a plate, each on its own screen
        click(R.id.onboarding_telefones_add_button);
        // The add-phone screen is built from the recorded intent; its button saves the phone and
        // finishes the screen.
        Activity telefone = Robolectric.buildActivity(OnboardingAddTelefoneActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) telefone.findViewById(R.id.editText_cadastro_telefone)).setText("11987654321");
        telefone.findViewById(R.id.button_cadastro_celular).performClick();
        click(R.id.onboarding_telefones_skip_button);
        step();
        click(R.id.onboarding_placas_add_button);
        Activity placa = Robolectric.buildActivity(OnboardingAddPlacaActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) placa.findViewById(R.id.editText_cadastro_placa)).setText("QWE1R23");
        placa.findViewById(R.id.button_cadastro_placa).performClick();
        // Both sub-screens finish themselves after saving.
        assertTrue(telefone.isFinishing() && placa.isFinishing());
        click(R.id.onboarding_placas_skip_button);
        step();

        // The email passed in the first intent is prefilled, so only the repeat field is typed.
        assertEquals(email, text(R.id.etxt_email_email));
        type(R.id.etxt_email_repetir, email);
        click(R.id.btn_cadastro_email_confirmar);
        StubBackend.waitFor(() -> shown(R.id.btn_senha_confirmar));
        type(R.id.etxt_senha_senha, "segredo1");
        type(R.id.etxt_senha_repetir, "segredo1");
        click(R.id.btn_senha_confirmar);
        StubBackend.waitFor(() -> shown(R.id.btn_sucesso_confirmar));
        click(R.id.btn_sucesso_confirmar);
        // The success button ends onboarding with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        JsonObject cliente = server.store.find("clientes", "email", email);
        assertNotNull(cliente);
        assertEquals("Maria da Silva", cliente.get("nome").getAsString());
        assertEquals("52998224725", cliente.get("cpfCnpj").getAsString());
        assertEquals("f", cliente.get("tipoPessoa").getAsString());
        assertEquals("segredo1", cliente.get("senha").getAsString());
        assertTrue(cliente.get("codigoCliente").getAsInt() > 0);
        // The generated codigo is expected to start with the name in capitals.
        assertTrue(cliente.get("codigo").getAsString().startsWith("MARIA"));
        // the plate and both phones are the new client's vehicle and phones
        int codigo = cliente.get("codigoCliente").getAsInt();
        assertEquals("QWE1R23", server.store.where("veiculos", "codigoCliente", codigo).get(0).get("placa").getAsString());
        // The phone verified by SMS comes first, then the one added on the phones frame.
        assertEquals(List.of("11912345678", "11987654321"),
                server.store.where("telefones", "codigoCliente", codigo).stream().map(t -> t.get("numero").getAsString()).collect(Collectors.toList()));

        // a sign-up started again keeps none of the first one's phones: the same phone's code is checked
        smsRecebido(openAndRequestSms("outra" + System.nanoTime() + "@cliente.example"));
    }

    private void smsRecebido(JsonObject pre) {
        // Sends the broadcast the SMS Retriever API would, limited to the app's package, with a
        // SUCCESS status and the SMS text the stub stored. The data frame's confirm button showing
        // is the sign that the code was accepted.
        a.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).setPackage(a.getPackageName())
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, pre.get("sms").getAsString()));
        StubBackend.waitFor(() -> shown(R.id.button_cadastro_dados_confirmar));
    }

    /** Starts CadastroActivity as EsqueceuSenhaActivity does, accepts the terms and asks for the SMS; gives the stub's pre-registration. */
    private JsonObject openAndRequestSms(String email) {
        Activity cadastro = Robolectric.buildActivity(CadastroActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CadastroActivity.class).putExtra("email", email)).setup().get();
        Intent next = shadowOf(cadastro).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        // CadastroActivity only forwards to onboarding and then finishes.
        assertTrue(cadastro.isFinishing());
        // the sign-up before (finished) has left the screen
        if (onboarding != null) onboarding.pause().stop().destroy();
        onboarding = Robolectric.buildActivity(OnboardingActivity.class, next).setup();
        a = onboarding.get();

        StubBackend.waitFor(() -> shown(R.id.button_cadastro_termos_aceitar));
        click(R.id.button_cadastro_termos_aceitar);
        step();
        // Waits for the country code +55 to load before the number is typed.
        StubBackend.waitFor(() -> text(R.id.onboarding_celular_flag_text).equals("+55"));
        type(R.id.editText_cadastro_celular, "11912345678");
        // Digits are masked as they arrive: 11912345678 shows as (11) 91234-5678.
        assertEquals("(11) 91234-5678", text(R.id.editText_cadastro_celular));
        click(R.id.button_cadastro_celular);
        // Confirms the number in the alert, after which the SMS is requested and the button reads
        // Confirmar código.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubBackend.waitFor(() -> text(R.id.button_cadastro_celular).equals("Confirmar código"));
        // The stub's pre-registration for this phone holds the sms text and the verificado flag
        // used later.
        return server.store.find("preCadastros", "telefone", "11912345678");
    }

    /** Lets the step's fade finish (its end starts the next step's loading). */
    private void step() {
        // Moves the main looper's clock 300 ms ahead, running every task due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private View view(int id) {
        // Every frame is searched, but a match counts only from a visible frame; if several
        // visible frames hold the id the last one wins, and null means none does.
        View found = null;
        for (int frame : new int[]{R.id.frameCadastroTermos, R.id.frameCadastroCelular, R.id.frameCadastroDados, R.id.frameCadastroEndereco,
                R.id.frameCadastroTelefones, R.id.frameCadastroPlacas, R.id.frameCadastroEmail, R.id.frameCadastroSenha, R.id.frameCadastroSucesso}) {
            View f = a.findViewById(frame);
            if (f.getVisibility() == View.VISIBLE && f.findViewById(id) != null) found = f.findViewById(id);
        }
        return found;
    }

    private boolean shown(int id) {
        // The looper is advanced first, so polling shown through waitFor also lets fades progress.
        step();
        View v = view(id);
        return v != null && v.isShown();
    }

    private void click(int id) {
        // performClick returns false when no click listener runs, so a button without a handler
        // fails here, and a view that is not found throws.
        assertTrue(view(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types as a keyboard does, one character at a time (the masks format as they go). */
    private void type(int id, String s) {
        EditText e = (EditText) view(id);
        // Cleared first so a retyped field holds only the new value.
        e.setText("");
        for (char c : s.toCharArray()) e.append(String.valueOf(c));
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String message() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Empty when no alert has been shown yet, so contains checks simply stay false until one
        // appears.
        return d == null ? "" : String.valueOf(shadowOf(d).getMessage());
    }
}
