/*
 * Checks the invitation screen that the login fills: the client's code, the text handed to the
 * share chooser, and the terms screen. A second test covers the no-data layout when the login
 * brings no campaign. The @Before login must come before the screen is built. The second test logs
 * in again with an emptied campaign list and restores the list in finally, since the stub serves
 * every test of the run.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.utils.Webservice;
import stub.StubServer;

/** The invitation of the campaign the login brought, with the client's code, shared; its terms. */
@RunWith(RobolectricTestRunner.class)
public class ConvideAmigosActivityTest {

    @Before
    public void entrar() {
        StubBackend.novoProcesso();
        StubBackend.start();
        // The login is asserted so a refused login fails here, not as a missing code on the
        // screen.
        assertTrue(new Webservice(RuntimeEnvironment.getApplication()).login("maria@exemplo.com.br", "senha123"));
    }

    @Test
    public void inviteTextCarriesTheClientsCode() {
        ConvideAmigosActivity convite = Robolectric.buildActivity(ConvideAmigosActivity.class).setup().get();
        assertEquals("MARIA10", ((TextView) convite.findViewById(R.id.tv_convide_amigos_codigo)).getText().toString());

        convite.findViewById(R.id.bt_convide_amigos_compartilhar).performClick();
        // Sharing starts a chooser. The text to share sits inside the chooser's EXTRA_INTENT, as
        // EXTRA_TEXT.
        Intent escolha = shadowOf(convite).getNextStartedActivity();
        String texto = ((Intent) escolha.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(texto, texto.startsWith("Maria da Silva lhe enviou um cupom de R$ "));
        assertTrue(texto, texto.contains("Insira o cupom MARIA10 ou clique no link https://app.example/convite/MARIA10"));

        // The terms link starts CupomTermosUsoActivity with the campaign's terms as the termos
        // extra.
        convite.findViewById(R.id.tv_convide_amigos_termos_uso).performClick();
        Intent termos = shadowOf(convite).getNextStartedActivity();
        assertEquals(CupomTermosUsoActivity.class.getName(), termos.getComponent().getClassName());
        assertTrue(termos.getStringExtra("termos").startsWith("Campanha válida para novos clientes"));
    }

    /** A campaign the server no longer sends is removed at the next login (Campanha.deletar, on table campanha). */
    @Test
    public void endedCampaignLeavesTheNoDataScreen() {
        StubServer servidor = StubBackend.start();
        JsonArray campanhas;
        synchronized (servidor.store) {
            // The campaigns are deep-copied, then the live list is swapped for an empty one while
            // holding the store's lock, so this login receives none.
            campanhas = servidor.store.list("campanhas").deepCopy();
            servidor.store.data.add("campanhas", new JsonArray());
        }
        try {
            assertTrue(new Webservice(RuntimeEnvironment.getApplication()).login("maria@exemplo.com.br", "senha123"));
        } finally {
            synchronized (servidor.store) {
                servidor.store.data.add("campanhas", campanhas);
            }
        }
        ConvideAmigosActivity convite = Robolectric.buildActivity(ConvideAmigosActivity.class).setup().get();
        // With no campaign, the main layout is GONE and the no-data layout is VISIBLE.
        assertEquals(View.GONE, convite.findViewById(R.id.cl_convide_amigos_main).getVisibility());
        assertEquals(View.VISIBLE, convite.findViewById(R.id.cl_convide_amigos_sem_dados).getVisibility());
    }
}
