/*
 * Shows a web page in the activity under a title. The title and the URL come from the intent
 * extras, with defaults when they are absent. The WebView stays hidden behind a progress bar until
 * the page finishes loading.
 */
package br.com.zensavel.pedagio.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.R;

public class PlanoSaibaMaisActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private WebView webView;
    private TextView txtTitulo;
    private ImageView voltarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_saiba_mais);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        txtTitulo = findViewById(R.id.txtTitulo);
        voltarImage = findViewById(R.id.pedagio_saiba_mais_img_fechar);

        // Recebe o bundle para título e URL
        Bundle extras = getIntent().getExtras();
        // Used when the intent has no extras. When extras exist but lack "url", the default passed
        // to getString gives the same address.
        String url = "https://www.pedagio-info.example";

        if(extras != null) {
            txtTitulo.setText(extras.getString("titulo", "Saiba Mais"));
            url = extras.getString("url", "https://www.pedagio-info.example");
        }

        WebSettings settings = webView.getSettings();
        // The client set here is later replaced by the one that overrides onPageFinished, so only
        // that later client is in effect.
        webView.setWebViewClient(new WebViewClient());
        // JavaScript and DOM storage are enabled on the same settings object; reading getSettings
        // again returns that object.
        webView.getSettings().setJavaScriptEnabled(true);
        settings = webView.getSettings();
        settings.setDomStorageEnabled(true);

        //WebView oculto até completar o loading
        webView.setVisibility(View.INVISIBLE);
        // The WebView is drawn with a software layer instead of hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //Configurando WebView
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //url carregada
                progressBar.setVisibility(View.GONE);
                // The page becomes visible only after loading finishes; before that the user sees
                // only the progress bar.
                webView.setVisibility(View.VISIBLE);
            }
        });
        this.webView.loadUrl(url);

        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
