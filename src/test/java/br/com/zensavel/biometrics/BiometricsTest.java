/*
 * Drives the app's activities in Robolectric through biometric enrolment, fingerprint log-in,
 * choosing another saved user, and the on/off dialog with a password change in between, all
 * against a stub backend. Each step clicks a view, then waits with StubBackend.waitFor or the
 * looper before reading the outcome, because backend calls finish asynchronously. Sensor supplies
 * the keystore and the finger. started consumes each activity the app launches, so its calls must
 * follow the app's launch order.
 */
package br.com.zensavel.biometrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.biometric.Sensor;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import br.com.zensavel.biometrics.activities.BiometricsEnrollActivity;
import br.com.zensavel.biometrics.activities.BiometricsListUsers;
import br.com.zensavel.biometrics.activities.BiometricsLogin;
import br.com.zensavel.biometrics.enums.CipherMode;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.HomeActivity;
import lq.rekpay.activitys.Login2Activity;
import lq.rekpay.activitys.MeusDadosActivity;
import lq.rekpay.utils.BiometriaBackend;
import stub.StubServer;

/**
 * Biometric log-in on the login screen, in my data and in the menu's on/off dialog. Robolectric has no AndroidKeyStore, so Sensor
 * stands in for it and for the finger on the prompt; the path up to the prompt and after it is the app's and module's.
 */
@RunWith(RobolectricTestRunner.class)
public class BiometricsTest {

    private static final String EMAIL = "maria@exemplo.com.br";

    /**
     * The stub backend, started fresh for each test; its store holds the seed client.
     */
    private StubServer server;
    /**
     * The seed client's own JSON object in the stub store, so later reads of its "senha" see the
     * backend's writes.
     */
    private JsonObject maria;

    @Before
    public void iniciar() {
        // Must precede anything that asks for the AndroidKeyStore keystore or key generator.
        Sensor.install();
        StubBackend.novoProcesso();
        server = StubBackend.start();
        maria = server.store.find("clientes", "email", EMAIL);
    }

    @After
    public void restaurar() {
        // The second test changes the seed password through the password screen; this puts it
        // back, holding server.store's monitor while writing.
        synchronized (server.store) { maria.addProperty("senha", "senha123"); }
    }

    @Test
    public void enrollAfterLoginThenLogInWithTheFingerprintAndSwitchUser() {
        login(true);
        Intent enroll = started(BiometricsEnrollActivity.class);
        // The login passes the typed password on to enrolment, which encrypts it once the finger
        // touches.
        assertEquals("senha123", enroll.getStringExtra("password"));
        BiometricsEnrollActivity e = Robolectric.buildActivity(BiometricsEnrollActivity.class, enroll).setup().get();
        e.findViewById(R.id.biometric_enroll_enable_btn).performClick();
        // Enabling brings up the prompt; touch completes it, after which the activity saves the
        // user and finishes.
        Sensor.touch(e);
        assertTrue(e.isFinishing());
        BiometricUser saved = Biometrics.getInstance().getUser(e, EMAIL);
        assertEquals("Maria da Silva", saved.getName());
        // Only ciphertext is stored, so it must differ from the plain password.
        assertNotEquals("senha123", saved.getEncryptedPassword());
        started(HomeActivity.class);

        // the saved client logs in with the fingerprint: the module decrypts the password, the login sends it
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // A fresh login screen reads the saved user: the biometric switch starts on and the saved
        // e-mail is shown.
        assertTrue(((Switch) login.findViewById(R.id.rekpay_login_biometric_enable_switch)).isChecked());
        assertEquals(EMAIL, text(login.getWindow().getDecorView(), R.id.rekpay_login_biometric_user_email));
        login.findViewById(R.id.rekpay_login_biometric_img).performClick();
        Intent digital = started(BiometricsLogin.class);
        assertEquals(CipherMode.DECRYPT, digital.getSerializableExtra("mode"));
        BiometricsLogin b = Robolectric.buildActivity(BiometricsLogin.class, digital).setup().get();
        // Advances the main looper by 600 ms so that work BiometricsLogin posts with a delay has
        // run before touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Sensor.touch(b);
        // The decrypted password is written back into the first login screen's password field,
        // which then logs in and opens home.
        assertEquals("senha123", text(login.getWindow().getDecorView(), R.id.editText_login_senha));
        started(HomeActivity.class);

        // another saved client is chosen from the list
        Biometrics.getInstance().saveUserToSharedPrefs(login, new BiometricUser("joao@exemplo.com.br", "João Lima", "x", "y"));
        Login2Activity outro = Robolectric.buildActivity(Login2Activity.class).setup().get();
        outro.findViewById(R.id.rekpay_login_biometric_user_down).performClick();
        BiometricsListUsers lista = Robolectric.buildActivity(BiometricsListUsers.class, started(BiometricsListUsers.class)).setup().get();
        RecyclerView rv = lista.findViewById(R.id.biometric_user_list_recycleview);
        // Rows are bound asynchronously. The loop then clicks only the row whose e-mail starts
        // with the second user's prefix, whichever position the list gave it.
        StubBackend.waitFor(() -> rv.getChildCount() == 2);
        for (int i = 0; i < 2; i++)
            if (text(rv.getChildAt(i), R.id.biometrics_user_list_item_email).startsWith("joao"))
                rv.getChildAt(i).findViewById(R.id.biometrics_user_list_item_container).performClick();
        assertTrue(lista.isFinishing());
        // Picking a row finishes the list, and the login screen that opened it shows that user's
        // name.
        assertEquals("João Lima", text(outro.getWindow().getDecorView(), R.id.rekpay_login_biometric_user_name));
    }

    @Test
    public void turningBiometricsOnSavesTheUserOffRemovesItAndAPasswordChangeIsEncryptedAgain() {
        // With the switch off, login goes straight to home and nothing is enrolled.
        login(false);
        FragmentActivity home = Robolectric.buildActivity(HomeActivity.class, started(HomeActivity.class)).setup().get();

        DialogFragment on = toggle(home);
        Switch sw = on.getView().findViewById(R.id.biometric_toggle_dialog_switch);
        // The dialog's switch reflects whether the user is saved, so here it starts off.
        assertFalse(sw.isChecked());
        sw.setChecked(true);
        // the password is checked by the backend first
        confirmar(on, "errada");
        // A ProgressDialog is itself an AlertDialog, so the wait skips it and stops at the error
        // dialog that the backend's refusal brings up.
        StubBackend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("A senha não confere.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        confirmar(on, "senha123");
        // A correct password leads to the prompt; the library's fragment appearing under its tag
        // shows the prompt is up before the finger touches.
        StubBackend.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);
        Sensor.touch(home);
        assertTrue(Biometrics.getInstance().userIsSaved(home, EMAIL));

        // a password change re-encrypts the saved one through the prompt before sending it
        String antiga = Biometrics.getInstance().getUser(home, EMAIL).getEncryptedPassword();
        MeusDadosActivity dados = Robolectric.buildActivity(MeusDadosActivity.class, new Intent().putExtra("aba", "senha")).setup().get();
        ((TextView) dados.findViewById(R.id.et_senha_nova_senha)).setText("trocada1");
        ((TextView) dados.findViewById(R.id.et_senha_confirma_nova_senha)).setText("trocada1");
        dados.findViewById(R.id.cl_senha_fragment_footer).performClick();
        Intent cifra = started(BiometricsLogin.class);
        assertEquals(CipherMode.ENCRYPT, cifra.getSerializableExtra("mode"));
        BiometricsLogin b = Robolectric.buildActivity(BiometricsLogin.class, cifra).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Sensor.touch(b);
        // Both conditions must hold: the backend received the new password, and the saved
        // ciphertext was replaced, compared against the value captured in antiga beforehand.
        StubBackend.waitFor(() -> "trocada1".equals(maria.get("senha").getAsString())
                && !antiga.equals(Biometrics.getInstance().getUser(home, EMAIL).getEncryptedPassword()));

        // turning it off removes the saved client
        DialogFragment off = toggle(home);
        sw = off.getView().findViewById(R.id.biometric_toggle_dialog_switch);
        // The user is now saved, so the switch opens checked; turning it off needs the new
        // password.
        assertTrue(sw.isChecked());
        sw.setChecked(false);
        confirmar(off, "trocada1");
        StubBackend.waitFor(() -> !Biometrics.getInstance().userIsSaved(home, EMAIL));
    }

    /** Logs the seed client in with the password, "entrar com biometria" set as given. */
    private static void login(boolean biometria) {
        // Does not wait; the caller's next started call waits for the activity this login opens.
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((Switch) login.findViewById(R.id.rekpay_login_biometric_enable_switch)).setChecked(biometria);
        ((TextView) login.findViewById(R.id.editText_login_email_cpf)).setText(EMAIL);
        ((TextView) login.findViewById(R.id.editText_login_senha)).setText("senha123");
        login.findViewById(R.id.bt_login_entrar).performClick();
    }

    /** The menu's "biometria": the on/off dialog over the home screen. */
    private static DialogFragment toggle(FragmentActivity home) {
        BiometriaBackend.mostrarToggle(home);
        // Runs pending main-looper work so the dialog fragment's transaction has committed before
        // the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("BIOMETRICS_TOGGLE");
    }

    private static void confirmar(DialogFragment dialog, String senha) {
        ((TextView) dialog.getView().findViewById(R.id.biometric_toggle_dialog_password)).setText(senha);
        dialog.getView().findViewById(R.id.biometric_toggle_dialog_btn_confirmar).performClick();
    }

    /** The next activity the app starts, which must be of the given class. */
    private static Intent started(Class<? extends Activity> tipo) {
        // Waits without consuming, then takes the intent off the queue, so each started call uses
        // up exactly one launch and the next call sees the launch after it.
        StubBackend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(tipo.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(View v, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
