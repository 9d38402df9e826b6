/*
 * Drives Webservice against a StubServer that StubBackend starts for each test. Before each test,
 * a fresh client is written straight into the server's store. The tests then follow the app's own
 * path: login first, then city login or preferences, then the call under test. They read results
 * back from the local model classes and from the server-side balance object. The failing cases
 * check the error code that getCodigoErro leaves behind.
 */
package lq.rekpay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import lq.rekpay.StubBackend;
import lq.rekpay.classes.Area;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.classes.Tabela;
import lq.rekpay.classes.TipoVeiculo;
import lq.rekpay.classes.Veiculo;
import stub.StubServer;

/** The legacy service against the stub: parking charged from the balance, notices paid, and the error codes callers branch on. */
@RunWith(RobolectricTestRunner.class)
public class WebserviceTest {

    /**
     * Application context shared by Webservice and by the model classes that read what the calls
     * saved locally.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();
    private StubServer servidor;
    private String email;
    /**
     * The balance row as held in the store; the tests read the server-side balance from this same
     * object after each call.
     */
    private JsonObject saldo;

    /** A client of its own (vehicle, R$ 5,00 in the seed city, one notice of R$ 4,00), so other tests keep the seed. */
    @Before
    public void novoCliente() {
        StubBackend.novoProcesso();
        servidor = StubBackend.start();
        // The store is locked for the whole insert, so the client's four rows appear together to
        // anything else that locks it.
        synchronized (servidor.store) {
            int codigo = servidor.store.nextId("clientes", "codigoCliente");
            email = "teste" + codigo + "@exemplo.com.br";
            String placa = "TST" + (1000 + codigo);
            Gson g = new Gson();
            // Gson accepts these unquoted keys and single-quoted strings because fromJson reads
            // leniently.
            servidor.store.list("clientes").add(g.fromJson("{codigoCliente:" + codigo + ",nome:'Teste',email:'" + email + "',cpfCnpj:'0000000" + codigo
                    + "',tipoPessoa:'f',senha:'segredo1',codigo:'TESTE" + codigo + "'}", JsonObject.class));
            servidor.store.list("veiculos").add(g.fromJson("{id:" + servidor.store.nextId("veiculos", "id") + ",codigoCliente:" + codigo
                    + ",placa:'" + placa + "',apelido:'',corporativo:0}", JsonObject.class));
            // Company 7 ties the balance to the area used below and to the notice; 5.0 pays for
            // two one-hour tickets of 2.5 each, but not for a third.
            saldo = g.fromJson("{codigoCliente:" + codigo + ",codigoEmpresa:7,saldo:5.0}", JsonObject.class);
            servidor.store.list("saldos").add(saldo);
            // An open notice of 4.0 on the client's plate, which noticesArePaidFromTheBalance
            // pays.
            servidor.store.list("tpus").add(g.fromJson("{nroTicket:'T" + codigo + "',placa:'" + placa
                    + "',empresa:7,area:2,descricaoBox:'41',horaChegada:'2024-04-01 09:00:00',valor:4.0,status:'aberta'}", JsonObject.class));
        }
    }

    @Test
    public void parkingIsChargedAndStoredAndExtendedUntilTheBalanceRunsShort() {
        Webservice ws = new Webservice(ctx);
        // Login comes first; the vehicle and company read next come from local storage after it.
        assertTrue(ws.login(email, "segredo1"));
        Veiculo veiculo = new Veiculo().getVeiculos(ctx).get(0);
        assertTrue(ws.loginCidade(new Empresa().getEmpresas(ctx).get(0)));
        Area centro = new Area().getAreasByEmpresa(ctx, 7).get(0);
        TipoVeiculo carro = new TipoVeiculo().getTipoVeiculoByDescricao("CARRO", ctx);
        // Index 1 is taken as the one-hour table, which the 3600 s check below confirms.
        Tabela umaHora = new Tabela().getTabelas(ctx, carro.getCodigoTipoVeiculo(), centro.getCodigoArea()).get(1);

        Estacionamento ticket = ws.estacionar(centro, carro, veiculo, umaHora, "", null);
        // First purchase: 2.5 is charged for one hour from arrival to exit, and the balance goes
        // from 5.0 to 2.5.
        assertEquals(2.5, ticket.getValor(), 0.001);
        assertEquals(3600, Utils.getInstance().obterDiferencaDeHoras(ticket.getHoraChegada(), ticket.getHoraSaida()));
        // The ticket is stored locally as active for this company, vehicle and area.
        List<Estacionamento> ativos = new Estacionamento().getEstacionamentosAtivosEmpresaVeiculoArea(ctx, 7, veiculo.getId(), centro.getCodigoArea());
        assertEquals(ticket.getCodigoEstacionamento(), ativos.get(0).getCodigoEstacionamento());

        // Buying again for the same parked vehicle extends the same ticket to 7200 s and takes the
        // balance from 2.5 to 0.0.
        Estacionamento estendido = ws.estacionar(centro, carro, veiculo, umaHora, "", null);
        assertEquals(ticket.getCodigoEstacionamento(), estendido.getCodigoEstacionamento());
        assertEquals(7200, Utils.getInstance().obterDiferencaDeHoras(estendido.getHoraChegada(), estendido.getHoraSaida()));
        assertEquals(0.0, saldo.get("saldo").getAsDouble(), 0.001);

        // A third hour costs 2.5 against a balance of 0.0, so the call returns null and leaves
        // APP.54.
        assertNull(ws.estacionar(centro, carro, veiculo, umaHora, "", null));
        assertEquals("APP.54", ws.getCodigoErro());
    }

    @Test
    public void noticesArePaidFromTheBalance() {
        Webservice ws = new Webservice(ctx);
        assertTrue(ws.login(email, "segredo1"));
        // Stores the city under the preference key "empresa" before the notice query runs.
        new Cliente().salvarPreferencia("JOAO PESSOA", "empresa", ctx);
        // The login saved the count of open notices, here the one seeded for this client.
        assertEquals("1", new Cliente().getPreferencia("quantidadesAi", ctx));
        List<Estacionamento> tpus = ws.consultarAi("", "", "");
        assertEquals(1, tpus.size());
        Estacionamento tpu = tpus.get(0);

        // The payment request lists the notice's ticket, plate and value in XML.
        String pedido = "<xml><ais><ai><ticket>" + tpu.getNroTicket() + "</ticket><placa>" + tpu.getPlaca() + "</placa><valor>" + tpu.getValor() + "</valor></ai></ais></xml>";
        assertTrue(ws.quitarAi(pedido));
        // The paid ticket shows up under multas in the sync data, and the balance drops from 5.0
        // by the notice's 4.0 to 1.0.
        assertEquals(tpu.getNroTicket(), ws.getSincronizacao().getMultas().get(0).getTicket());
        assertEquals(1.0, saldo.get("saldo").getAsDouble(), 0.001);
        // Once paid, the notice no longer comes back from the query, and the same payment request
        // is refused.
        assertTrue(ws.consultarAi("", "", "").isEmpty());
        assertFalse(ws.quitarAi(pedido));
    }

    @Test
    public void anUnknownEmailIsApp29AndAnExpiredSessionApp34() {
        Webservice ws = new Webservice(ctx);
        // An address with no client fails with APP.29, even before any login.
        assertFalse(ws.esqueceuSenha("ninguem@exemplo.com.br"));
        assertEquals("APP.29", ws.getCodigoErro());

        assertTrue(ws.login(email, "segredo1"));
        // Overwrites the saved session token so that the next call sends one the stub refuses,
        // which gives APP.34.
        new Cliente().salvarPreferencia("vencido", "token", ctx);
        assertFalse(ws.listarVeiculos());
        assertEquals("APP.34", ws.getCodigoErro());
    }
}
