/*
 * Logs in once per test through the login form against the stub backend, then opens the free-spot
 * and pins-map screens and checks what they show and which screen they start next. Helpers build
 * an activity from a captured intent after checking its target, lay out a RecyclerView so its rows
 * exist, fetch a GoogleMap by idling the main looper, and read or find markers. Because the
 * screens are built one by one, each captured intent is fed to the next build, and results are
 * delivered by hand with receiveResult. Several tests change the session's company map type before
 * opening a screen, which sets the drawing mode they expect.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.StubBackend;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.mapas.MapaActivity;
import lq.rekpay.activitys.mapas.MapaAreaActivity;
import lq.rekpay.activitys.mapas.MapaFiltroActivity;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Sessao;

/** Free spots (areas, intro, map of boxes, points of sale and meters) and the pins map with its filter, against the stub. */
@RunWith(RobolectricTestRunner.class)
public class MapasTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * A completed login is needed first, since the screens read the stored client and company
     * session. Consuming the home intent here keeps it from showing up as the first started
     * activity in a test.
     */
    @Before
    public void entrar() {
        StubBackend.novoProcesso();
        StubBackend.start();
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        ((EditText) login.findViewById(R.id.editText_login_email_cpf)).setText("maria@exemplo.com.br");
        ((EditText) login.findViewById(R.id.editText_login_senha)).setText("senha123");
        login.findViewById(R.id.bt_login_entrar).performClick();
        StubBackend.waitFor(() -> shadowOf(login).getNextStartedActivity() != null);   // home
    }

    /**
     * Asserts that the intent targets the expected class before building from it, so a wrong
     * navigation fails here and not later.
     */
    private static <T extends Activity> T abrir(Class<T> classe, Intent intent) {
        assertEquals(classe.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(classe, intent).setup().get();
    }

    /**
     * Rows only get view holders after measure and layout. The width is fixed at 1080 px and the
     * height is unspecified, so every row is laid out. An unlaid position would give a null
     * holder.
     */
    private static View linha(RecyclerView lista, int posicao) {
        lista.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        lista.layout(0, 0, 1080, lista.getMeasuredHeight());
        return lista.findViewHolderForAdapterPosition(posicao).itemView;
    }

    /**
     * getMapAsync reports through a callback, so the map is caught in a one-element array the
     * lambda can write to. Idling the main looper runs the callback before the method returns.
     */
    private static GoogleMap mapa(FragmentActivity tela, int id) {
        GoogleMap[] mapa = new GoogleMap[1];
        ((SupportMapFragment) tela.getSupportFragmentManager().findFragmentById(id)).getMapAsync(m -> mapa[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return mapa[0];
    }

    private static List<String> textos(GoogleMap mapa, boolean titulos) {
        List<String> textos = new ArrayList<>();
        for (Marker m : mapa.getMarkers()) textos.add(titulos ? m.getTitle() : m.getSnippet());
        return textos;
    }

    /**
     * Finds the marker by its snippet, failing the test if there is none.
     */
    private static Marker marcador(GoogleMap mapa, String snippet) {
        for (Marker m : mapa.getMarkers()) if (snippet.equals(m.getSnippet())) return m;
        throw new AssertionError("no marker " + snippet);
    }

    /**
     * On the first visit the free-spots screen is expected to start the intro with tela set to
     * vagas_livres. After the intro is dismissed, a second build must start nothing, so the visit
     * is remembered between builds.
     */
    @Test
    public void firstVisitShowsTheIntroOnce() {
        VagasLivresActivity vagas = Robolectric.buildActivity(VagasLivresActivity.class).setup().get();
        Intent intro = shadowOf(vagas).getNextStartedActivity();
        assertEquals("vagas_livres", intro.getStringExtra("tela"));

        IntroActivity slides = abrir(IntroActivity.class, intro);
        ViewPager pager = slides.findViewById(R.id.vp_intro);
        assertEquals(3, pager.getAdapter().getCount());
        // The next button advances the three-page pager from page 0 to page 1.
        slides.findViewById(R.id.ib_intro_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        slides.findViewById(R.id.bt_intro_ok).performClick();
        assertTrue(slides.isFinishing());

        VagasLivresActivity outraVez = Robolectric.buildActivity(VagasLivresActivity.class).setup().get();
        assertNull(shadowOf(outraVez).getNextStartedActivity());
    }

    @Test
    public void theChosenAreasMapHasItsBoxesMetersAndABoxParksInItsSpace() {
        VagasLivresActivity vagas = Robolectric.buildActivity(VagasLivresActivity.class).setup().get();
        // Drops the intro intent so the next getNextStartedActivity returns the map intent.
        shadowOf(vagas).getNextStartedActivity();   // the intro
        linha(vagas.findViewById(R.id.rv_areas_vagas_livres), 1).findViewById(R.id.cl_area).performClick();   // "Orla"
        vagas.findViewById(R.id.cl_vagas_livres_footer).performClick();

        MapsActivity maps = abrir(MapsActivity.class, shadowOf(vagas).getNextStartedActivity());
        GoogleMap mapa = mapa(maps, R.id.map_cluster_box);
        // Markers arrive asynchronously. The two boxes carry the snippets 40 and 41.
        StubBackend.waitFor(() -> mapa.getMarkers().size() == 2);
        assertTrue(textos(mapa, false).containsAll(List.of("40", "41")));

        // the meters' icons come from the stub through the web setting's host
        CheckBox pas = maps.findViewById(R.id.cb_pas);
        // The meter checkbox stays disabled until its data has loaded, so clicking earlier would
        // do nothing.
        StubBackend.waitFor(pas::isEnabled);
        pas.performClick();
        assertTrue(textos(mapa, true).containsAll(List.of("PA12", "PA31")));
        for (Marker m : mapa.getMarkers()) if (m.getTitle().startsWith("PA")) assertNotNull(m.getIcon().getBitmap());

        // Tapping box 41 opens a sheet whose park action starts EstacionarActivity with that box
        // as the "vaga" extra.
        mapa.clickMarker(marcador(mapa, "41"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Box 41", ((TextView) sheet.findViewById(R.id.tv_box)).getText().toString());
        sheet.findViewById(R.id.cl_estacionar).performClick();
        Intent estacionar = shadowOf(maps).getNextStartedActivity();
        assertEquals(EstacionarActivity.class.getName(), estacionar.getComponent().getClassName());
        assertEquals("41", estacionar.getStringExtra("vaga"));
    }

    @Test
    public void aPointOfSaleOpensItsDialogAndAHeatMapCityGetsTheBoxesAsHeat() {
        Empresa empresa = Sessao.shared(ctx).getEmpresa();
        // With map type 2 the test expects the boxes drawn as a heat-map tile overlay of 3 points
        // and no markers.
        empresa.setTipoMapa(2);
        // Opens the map directly with area 1 instead of going through the area list.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, new Intent(ctx, MapsActivity.class).putExtra("area", 1)).setup().get();
        GoogleMap mapa = mapa(maps, R.id.map_cluster_box);
        StubBackend.waitFor(() -> !mapa.getTileOverlays().isEmpty());
        assertTrue(mapa.getMarkers().isEmpty());
        assertEquals(3, ((com.google.maps.android.heatmaps.HeatmapTileProvider) mapa.getTileOverlays().get(0).getTileProvider()).getData().size());

        // Turning on points of sale adds their markers. One is found by its snippet and its dialog
        // shows the shop's name.
        maps.findViewById(R.id.cb_pdvs).performClick();
        mapa.clickMarker(marcador(mapa, "8332220000"));
        Dialog pdv = ShadowDialog.getLatestDialog();
        assertEquals("Banca do Ponto Cem Réis", ((TextView) pdv.findViewById(R.id.tv_lojista_nome)).getText().toString());
    }

    @Test
    public void thePinsMapFilterHidesAPinTypeAndAPinParksInItsSpace() {
        Empresa empresa = Sessao.shared(ctx).getEmpresa();
        empresa.setTipoMapa(9);   // a city whose map shows the occupied spaces
        Cliente cliente = new Cliente().getCliente(ctx);
        // The progressive-parking singleton is set up before the area screen is built. It takes
        // the web service settings from resources and the logged-in client's e-mail and token.
        EstacionamentoProgressivo.getInstance().init(ctx.getString(R.string.ws_base_url), ctx.getResources().getInteger(R.integer.ws_codigo_dispositivo),
                ctx.getString(R.string.ws_chave), cliente.getEmail(), cliente.getPreferencia("token", ctx), 7, empresa);
        MapaAreaActivity areas = Robolectric.buildActivity(MapaAreaActivity.class).setup().get();
        RecyclerView listaAreas = areas.findViewById(R.id.mapa_area_header_recycleview);
        StubBackend.waitFor(() -> listaAreas.getAdapter().getItemCount() == 2);
        // Row 0 is the area "Centro", whose name must reach the map screen's header.
        linha(listaAreas, 0).findViewById(R.id.estac_prog_area_item_container).performClick();   // "Centro"

        MapaActivity tela = abrir(MapaActivity.class, shadowOf(areas).getNextStartedActivity());
        assertEquals("Centro", ((TextView) tela.findViewById(R.id.mapa_header_title)).getText().toString());
        GoogleMap mapa = mapa(tela, R.id.mapa_map);
        StubBackend.waitFor(() -> mapa.getMarkers().size() == 4);   // 10, 11 (occupied), 12, EV1

        tela.findViewById(R.id.mapa_header_config).performClick();
        Intent pedido = shadowOf(tela).getNextStartedActivity();
        MapaFiltroActivity filtro = abrir(MapaFiltroActivity.class, pedido);
        RecyclerView lista = filtro.findViewById(R.id.mapa_filtro_lista);
        assertEquals(4, lista.getAdapter().getItemCount());   // three pin types and "Vagas ocupadas"
        View vagaLivre = linha(lista, 1);
        assertEquals("Vaga livre", ((TextView) vagaLivre.findViewById(R.id.list_pintype_name)).getText().toString());
        // Turns off the "Vaga livre" pin type. Going back then sets the filter's result.
        vagaLivre.findViewById(R.id.list_pintype_switch).performClick();
        filtro.onBackPressed();
        // The screens were built separately, so the filter's result code and intent are handed
        // back to the map screen by hand.
        shadowOf(tela).receiveResult(pedido, shadowOf(filtro).getResultCode(), shadowOf(filtro).getResultIntent());

        assertFalse(textos(mapa, true).contains("Vaga livre"));
        // Hiding that type removes two of the four pins, leaving 2 on the map.
        assertEquals(2, mapa.getMarkers().size());

        // The pin is found by its street snippet. Its dialog shows spot 12, and confirming starts
        // EstacionarActivity with "vaga" set to 12.
        mapa.clickMarker(marcador(mapa, "Rua Duque de Caxias"));
        Dialog pin = ShadowDialog.getLatestDialog();
        assertEquals("12", ((TextView) pin.findViewById(R.id.dialog_map_pin_vaga)).getText().toString());
        pin.findViewById(R.id.dialog_map_pin_confirmar).performClick();
        Intent estacionar = shadowOf(tela).getNextStartedActivity();
        assertEquals(EstacionarActivity.class.getName(), estacionar.getComponent().getClassName());
        assertEquals("12", estacionar.getStringExtra("vaga"));
    }
}
