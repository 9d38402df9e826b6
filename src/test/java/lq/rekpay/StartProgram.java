/*
 * Runs the program for display under Robolectric, with native graphics and a fixed screen size. It
 * starts the stub backend, opens the launcher activity from a launcher intent, and uses seguir to
 * follow each screen to the next one it starts. foto draws a window's decor view into a bitmap and
 * writes it as a PNG. The first client in the store supplies the CPF and password typed into the
 * login.
 */
package lq.rekpay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stub.StubServer;

/**
 * The program's start (README: {@code mvn -B test -Dtest=StartProgram}): starts the stub backend of stubs/, launches
 * the manifest's launcher activity under Robolectric as Android would (launcher intent), follows the screens it opens
 * and writes a PNG of each under target/screens/: the login screen, then, after the stub client's CPF and password
 * are typed, the screen the login reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The server is kept so the seed client's credentials can be read from its store below.
        StubServer servidor = StubBackend.start();
        System.out.println("Stub backend on " + StubServer.baseUrl());

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher screen itself is not photographed: seguir waits until it starts another
        // screen and opens that one.
        Activity tela = seguir(abrir(launcher));
        foto(tela, "01-login");

        // The first stored client's cpfCnpj is typed as the user, together with its password.
        JsonObject cliente = servidor.store.list("clientes").get(0).getAsJsonObject();
        ((EditText) tela.findViewById(R.id.editText_login_email_cpf)).setText(cliente.get("cpfCnpj").getAsString());
        ((EditText) tela.findViewById(R.id.editText_login_senha)).setText(cliente.get("senha").getAsString());
        tela.findViewById(R.id.bt_login_entrar).performClick();
        foto(seguir(tela), "02-after-login");
    }

    private static Activity abrir(Intent intent) throws ClassNotFoundException {
        // Resolving through the package manager maps both the launcher intent and the explicit
        // intents screens start to the activity class the manifest declares.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        System.out.println("Screen: " + classe.getName());
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /** Lets time pass until the screen opens the next one (its web calls answered), and opens that one. */
    private static Activity seguir(Activity atual) throws Exception {
        // Gives up after 30 seconds of real time. Each round advances the looper 100 ms of
        // simulated time and sleeps 20 ms of real time so background threads answering the web
        // calls can post their results.
        long fim = System.currentTimeMillis() + 30000;
        while (shadowOf(atual).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > fim) throw new AssertionError(atual.getClass().getName() + " opened no other screen");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return abrir(shadowOf(atual).getNextStartedActivity());
    }

    private static void foto(Activity tela, String nome) throws Exception {
        // Runs pending layout and posted work before drawing, so the picture shows the finished
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        View raiz = tela.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which the Config qualifiers fix; a zero
        // width or height would make createBitmap throw.
        Bitmap imagem = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
        raiz.draw(new Canvas(imagem));
        File arquivo = new File("target/screens/" + nome + "-" + tela.getClass().getSimpleName() + ".png");
        // Creates target/screens on first use. Each file name carries the activity class, so the
        // file tells which screen was shown.
        arquivo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(arquivo)) {
            assertTrue(imagem.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Wrote " + arquivo.getAbsolutePath());
    }
}
