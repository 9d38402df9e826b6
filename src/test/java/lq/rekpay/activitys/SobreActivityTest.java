/*
 * Checks that the about screen's privacy and terms buttons open screens whose WebViews load pages
 * under the host in R.string.ws_base_url, and that the policy screen falls back to the
 * terms-of-use page when it gets no url.
 */
package lq.rekpay.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import lq.rekpay.R;

/** The about screen's terms links; the pages load from the web setting's host. */
@RunWith(RobolectricTestRunner.class)
public class SobreActivityTest {

    @Test
    public void termsPagesComeFromTheSettingsHost() {
        SobreActivity sobre = Robolectric.buildActivity(SobreActivity.class).setup().get();
        // The expected URLs are built from the resource, so they follow whatever host the build
        // sets.
        String base = sobre.getString(R.string.ws_base_url);

        sobre.findViewById(R.id.btnPolPrivacidade).performClick();
        // Started activities are only recorded, so the policy screen is built by hand from the
        // queued intent.
        TermosPoliticaActivity politica = Robolectric.buildActivity(TermosPoliticaActivity.class, shadowOf(sobre).getNextStartedActivity()).setup().get();
        assertEquals("Política de Privacidade", ((TextView) politica.findViewById(R.id.rekpay_termos_txtTitulo)).getText().toString());
        // The shadow WebView records the last URL passed to loadUrl.
        assertEquals(base + "ws/docs/politica-de-privacidade.php", shadowOf((WebView) politica.findViewById(R.id.webViewTermosPolitica)).getLastLoadedUrl());

        sobre.findViewById(R.id.btnTermos).performClick();
        TermosUsoActivity uso = Robolectric.buildActivity(TermosUsoActivity.class, shadowOf(sobre).getNextStartedActivity()).setup().get();
        // The terms page path has no docs/ segment, unlike the other two.
        assertEquals(base + "ws/termos-de-servico.php", shadowOf((WebView) uso.findViewById(R.id.wv_termos_uso)).getLastLoadedUrl());

        // without a url the policy screen shows the terms of use
        TermosPoliticaActivity padrao = Robolectric.buildActivity(TermosPoliticaActivity.class, new Intent().putExtra("title", "Termos")).setup().get();
        // Only a "title" extra is given, so the default page is the terms of use under docs/.
        assertEquals(base + "ws/docs/termos-de-uso.php", shadowOf((WebView) padrao.findViewById(R.id.webViewTermosPolitica)).getLastLoadedUrl());
    }
}
