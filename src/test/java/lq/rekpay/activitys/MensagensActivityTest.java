/*
 * Robolectric tests of the message screens against the stub backend, each run starting from a
 * fresh stub and a session opened by a direct Webservice login. The first test covers the login's
 * message list: an unread row shows imageView30, opening it in MensagemActivity changes its stored
 * status, and the list shows the change after it resumes. The second test covers the push list:
 * rows load asynchronously, and a tap starts the detail screen with the Mensagem as a serializable
 * extra. The third test follows a launch carrying a google.message_id extra from the splash screen
 * through the login screen to home, which queues MensagensPushActivity.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.classes.Mensagem;
import lq.rekpay.utils.Webservice;

/** The messages of the login, read once opened; the client's push messages, also opened by a message push. */
@RunWith(RobolectricTestRunner.class)
public class MensagensActivityTest {

    /**
     * Runs before every test: StubBackend.novoProcesso, then the stub is started, then a login
     * goes straight through Webservice so the screens have a session without the login UI; setup
     * fails unless login returns true.
     */
    @Before
    public void entrar() {
        StubBackend.novoProcesso();
        StubBackend.start();
        assertEquals(true, new Webservice(RuntimeEnvironment.getApplication()).login("maria@exemplo.com.br", "senha123"));
    }

    /**
     * Forces an exact 1000 by 4000 measure and layout so the RecyclerView binds its rows; without
     * this pass getChildAt finds no rows, because nothing lays the list out. Returns the same list
     * for chaining.
     */
    private static RecyclerView lista(RecyclerView lista) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        lista.layout(0, 0, 1000, 4000);
        return lista;
    }

    @Test
    public void messageTurnsReadAfterItIsOpened() {
        // setup() runs create, start and resume, so the list is filled before the first assertion.
        ActivityController<MensagensActivity> controle = Robolectric.buildActivity(MensagensActivity.class).setup();
        RecyclerView rv = lista(controle.get().findViewById(R.id.rv_mensagens));
        // the message whose window ended is not listed; the newest comes first
        assertEquals(2, rv.getAdapter().getItemCount());
        // Child 0 is the top row after layout, which is the newest message.
        View linha = rv.getChildAt(0);
        assertEquals("Novo horário do rotativo", ((TextView) linha.findViewById(R.id.tv_mensagem_titulo_item)).getText().toString());
        // imageView30 is VISIBLE while the message is unread; the second half of the test checks
        // that it turns INVISIBLE once the message has been opened.
        assertEquals(View.VISIBLE, linha.findViewById(R.id.imageView30).getVisibility());

        // Robolectric only records started activities, so the intent the row click produced is
        // taken from the queue and launched by hand on the next line.
        linha.performClick();
        Intent aberta = shadowOf(controle.get()).getNextStartedActivity();
        assertEquals(MensagemActivity.class.getName(), aberta.getComponent().getClassName());
        // Setting up the detail screen is the only step between the click and the status check, so
        // opening it is what the test expects to mark the message read.
        Robolectric.buildActivity(MensagemActivity.class, aberta).setup();

        // Pause then resume so the list screen rebinds on return; the list is laid out again
        // before child 0 is read, because its rows may be new views.
        controle.pause().resume();
        linha = lista(controle.get().findViewById(R.id.rv_mensagens)).getChildAt(0);
        assertEquals(View.INVISIBLE, linha.findViewById(R.id.imageView30).getVisibility());
        // Read back from local storage: index 0, the opened newest message, now has status 1, and
        // index 1 still has 0.
        assertEquals(Integer.valueOf(1), new Mensagem().getMensagens(RuntimeEnvironment.getApplication()).get(0).getStatus());
        assertEquals(Integer.valueOf(0), new Mensagem().getMensagens(RuntimeEnvironment.getApplication()).get(1).getStatus());
    }

    @Test
    public void pushMessagesOpenTheirText() {
        MensagensPushActivity tela = Robolectric.buildActivity(MensagensPushActivity.class).setup().get();
        RecyclerView rv = tela.findViewById(R.id.rekpay_mensages_push_list);
        // The push list is filled from the stub off the main thread, so the test waits for exactly
        // two rows before laying out and inspecting them.
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // newest first; only a push with a hash shows the arrow
        assertEquals(View.GONE, lista(rv).getChildAt(0).findViewById(R.id.img_push_item_next).getVisibility());
        // Row 1 is the older push, the one with a hash, so its arrow is VISIBLE.
        View linha = rv.getChildAt(1);
        assertEquals(View.VISIBLE, linha.findViewById(R.id.img_push_item_next).getVisibility());

        // The click goes to the title view; the started intent carries the Mensagem under the
        // "mensagem" extra.
        linha.findViewById(R.id.txt_push_item_titulo).performClick();
        Mensagem mensagem = (Mensagem) shadowOf(tela).getNextStartedActivity().getSerializableExtra("mensagem");
        assertEquals("Você ganhou um cupom", mensagem.getTitulo());
    }

    @Test
    public void aMessagePushOpensThePushMessagesAfterLogin() {
        // A launcher intent with a google.message_id extra, as when the app is opened from a
        // notification.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("lq.rekpay").putExtra("google.message_id", "0:3");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launcher).setup().get();
        // Advances the main looper one second so the splash delay passes and the splash starts the
        // login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The login screen is built from the splash's own intent, so the push extras reach it.
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText("maria@exemplo.com.br");
        ((EditText) login.findViewById(R.id.editText_login_senha)).setText("senha123");
        login.findViewById(R.id.bt_login_entrar).performClick();
        // The login request finishes asynchronously; the wait ends once an activity has been
        // queued.
        StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, shadowOf(login).getNextStartedActivity()).setup();
        // Home, started from a push login, queues MensagensPushActivity at once; the intent is
        // taken before home is torn down.
        Intent lista = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop().destroy();
        assertEquals(MensagensPushActivity.class.getName(), lista.getComponent().getClassName());

        RecyclerView rv = Robolectric.buildActivity(MensagensPushActivity.class, lista).setup().get().findViewById(R.id.rekpay_mensages_push_list);
        StubBackend.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        // Newest first: the top row is the parking-ending push.
        assertEquals("Seu estacionamento termina em 10 minutos", ((TextView) lista(rv).getChildAt(0).findViewById(R.id.txt_push_item_titulo)).getText().toString());
    }
}
