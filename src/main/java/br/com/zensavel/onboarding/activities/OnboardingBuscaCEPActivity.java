/*
 * Shows a CEP address lookup page inside a WebView, with a back icon that finishes the activity.
 */
package br.com.zensavel.onboarding.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.onboarding.R;

public class OnboardingBuscaCEPActivity extends AppCompatActivity {

    private ImageView imgFechar;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_busca_cepactivity);

        imgFechar = (ImageView) findViewById(R.id.img_cadastro_buscacep_voltar);

        imgFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = (WebView) findViewById(R.id.cadastro_buscacep_webview);
        // JavaScript and DOM storage are both turned on for the loaded page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The address is the ws_base_url string resource followed by the lookup path, so that
        // resource has to supply everything before the host, such as the scheme.
        webView.loadUrl(getString(R.string.ws_base_url) + "buscacepinter.correios.com.br/app/endereco/index.php");

    }
}
