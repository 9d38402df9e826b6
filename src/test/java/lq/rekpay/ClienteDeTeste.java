/*
 * Creates a fresh client straight in the stub server's store: a client record, one vehicle and a
 * balance row. It then logs in with that client through Login2Activity and keeps the intent of the
 * screen the login opened. The ids come from the store's nextId, so the e-mail and plate derived
 * from them differ for each instance. The writes, and the read of movements, hold the store's
 * lock. The static login and entrar helpers also serve other tests.
 */
package lq.rekpay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.activitys.Login2Activity;
import stub.StubServer;

/** Test helper: a client of its own in the stub (one vehicle, a balance in a city, the seed city unless given), logged in through the login screen. */
public final class ClienteDeTeste {
    public final String email, placa;
    public final int codigo;
    /** The home screen the login opened. */
    public final Intent home;
    public final JsonObject saldo;
    private final StubServer servidor;

    public ClienteDeTeste(StubServer servidor, double saldoInicial) {
        this(servidor, 7, saldoInicial);
    }

    public ClienteDeTeste(StubServer servidor, int codigoEmpresa, double saldoInicial) {
        this.servidor = servidor;
        Gson g = new Gson();
        synchronized (servidor.store) {
            // The whole block holds the store's lock, so the id taken here cannot be handed out
            // again before its record is added. For example, id 42 gives plate PRK1042.
            codigo = servidor.store.nextId("clientes", "codigoCliente");
            email = "park" + codigo + "@exemplo.com.br";
            placa = "PRK" + (1000 + codigo);
            servidor.store.list("clientes").add(g.fromJson("{codigoCliente:" + codigo + ",nome:'Teste',email:'" + email + "',cpfCnpj:'1000000" + codigo
                    + "',tipoPessoa:'f',senha:'segredo1',codigo:'PARK" + codigo + "'}", JsonObject.class));
            servidor.store.list("veiculos").add(g.fromJson("{id:" + servidor.store.nextId("veiculos", "id") + ",codigoCliente:" + codigo
                    + ",placa:'" + placa + "',apelido:'Carro',corporativo:0}", JsonObject.class));
            // This same object goes into the saldos list, so saldoNoServidor reads its current
            // value, including later changes made to this object in the store.
            saldo = g.fromJson("{codigoCliente:" + codigo + ",codigoEmpresa:" + codigoEmpresa + ",saldo:" + saldoInicial + "}", JsonObject.class);
            servidor.store.list("saldos").add(saldo);
        }
        // Logs in with the fixed password written into the client record above.
        home = entrar(Robolectric.buildActivity(Login2Activity.class, new Intent()).setup().get(), email, "segredo1");
    }

    /** The login screen as the program reaches it: the manifest's launcher activity started as Android would, its delay let pass. */
    public static Login2Activity login() {
        // Resolving the launcher intent finds whichever activity the manifest marks as launcher,
        // so no splash class is named here.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("lq.rekpay");
        Activity splash;
        try {
            String classe = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo.name;
            splash = Robolectric.buildActivity(Class.forName(classe).asSubclass(Activity.class), launcher).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Moves the looper clock one second ahead so the launcher's delayed start runs; the login
        // is then built from the intent it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Robolectric.buildActivity(Login2Activity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Types the CPF or e-mail and the password on the login screen and taps "Entrar"; the screen the login opens. */
    public static Intent entrar(Login2Activity login, String usuario, String senha) {
        while (shadowOf(login).getNextStartedActivity() != null) ;  // screens started before are none of the login's
        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText(usuario);
        ((EditText) login.findViewById(R.id.editText_login_senha)).setText(senha);
        login.findViewById(R.id.bt_login_entrar).performClick();
        // The login's answer comes back asynchronously, so this waits until a screen is started;
        // the loop above drained earlier screens so this one is the login's.
        StubBackend.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    public double saldoNoServidor() {
        return saldo.get("saldo").getAsDouble();
    }

    /** The client's movements in the stub, oldest first, as "tipo valor" ("Estacionamento -2.5"). */
    public List<String> movimentacoes() {
        List<String> m = new ArrayList<>();
        synchronized (servidor.store) {
            // where filters the movimentacoes list by codigoCliente; each row becomes its tipo and
            // valor joined by a space.
            for (JsonObject o : servidor.store.where("movimentacoes", "codigoCliente", codigo)) m.add(o.get("tipo").getAsString() + " " + o.get("valor").getAsDouble());
        }
        return m;
    }
}
