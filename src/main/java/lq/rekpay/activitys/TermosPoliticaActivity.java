/*
 * Displays a web page in a WebView under a title, both taken from the "url" and "title" extras,
 * with defaults pointing at the terms-of-use document under ws_base_url. The close icon finishes
 * the activity.
 */
package lq.rekpay.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;

public class TermosPoliticaActivity extends AppCompatActivity {

    private WebView webViewTermosPolitica;
    private ImageView imageView_addcc_header_voltar;

    private TextView txtTitulo;
    private String urlString;
    private String titulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termos_politica);

        txtTitulo = findViewById(R.id.rekpay_termos_txtTitulo);


        Bundle b = getIntent().getExtras();

        // The defaults apply only when the intent has extras; with no extras both urlString and
        // titulo stay null.
        if (b != null)
        {
            urlString = b.getString("url", getString(R.string.ws_base_url) + "ws/docs/termos-de-uso.php");
            titulo =  b.getString("title", "Termos de Uso");
        }

        txtTitulo.setText(titulo);

        webViewTermosPolitica = findViewById(R.id.webViewTermosPolitica);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // an external browser.
        webViewTermosPolitica.setWebViewClient(new WebViewClient());
        // JavaScript and DOM storage are turned on for pages that rely on scripts or localStorage.
        webViewTermosPolitica.getSettings().setJavaScriptEnabled(true);
        webViewTermosPolitica.getSettings().setDomStorageEnabled(true);
        webViewTermosPolitica.loadUrl(urlString);

        imageView_addcc_header_voltar = findViewById(R.id.rekpay_termos_fechar);

        imageView_addcc_header_voltar.setOnClickListener(new View.OnClickListener()  {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
