/*
 * Logs an analytics event and loads the terms-of-service page from ws_base_url into a WebView. The
 * WebView stays hidden behind a progress bar until the page finishes loading. The header close
 * icon, routed through onClick, finishes the activity.
 */
package lq.rekpay.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import lq.rekpay.R;

public class TermosUsoActivity extends AppCompatActivity implements View.OnClickListener {

    private WebView webView;
    private ProgressBar pb_termos_uso;

    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termos_uso);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //***firebase
        firebaseAnalytics.logEvent("acess_termos_de_uso", null);

        findViewById(R.id.iv_termos_uso_header_cloese).setOnClickListener(this);

        pb_termos_uso = findViewById(R.id.pb_termos_uso);

        webView = findViewById(R.id.wv_termos_uso);
        // INVISIBLE rather than GONE keeps the WebView's space in the layout while the progress
        // bar is showing.
        webView.setVisibility(View.INVISIBLE);

        // Renders the WebView with a software layer instead of hardware acceleration.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                pb_termos_uso.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }


        });
        webView.loadUrl(getString(R.string.ws_base_url) + "ws/termos-de-servico.php");
    }

    @Override
    public void onClick(View view) {

        // Only the close icon is registered with this listener, so every other id is ignored.
        if (view.getId() == R.id.iv_termos_uso_header_cloese)
        {
            finish();
        }
    }
}
