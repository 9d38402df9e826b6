/*
 * Shows the terms-of-use page in a WebView with JavaScript and DOM storage enabled, loading the
 * URL passed in the "url" intent extra. abrirWebView covers the load with a blocking progress
 * dialog that closes when the page finishes or fails. A failure opens an alert that either retries
 * the same URL or closes the screen. A missing or empty URL only shows an error through the Zapay
 * singleton. The close icon finishes without setting a result.
 */
package br.com.zensavel.zapay.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;

public class ZapayTermoActivity extends AppCompatActivity {

    private String urlString = "";
    private ProgressDialog pDialog;
    private WebView webViewTermos;
    private ImageView imgFechar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zapay_termo);

        webViewTermos = findViewById(R.id.zapay_webViewTermos);
        webViewTermos.getSettings().setJavaScriptEnabled(true);
        // DOM storage is turned on here in addition to JavaScript.
        webViewTermos.getSettings().setDomStorageEnabled(true);

        imgFechar = findViewById(R.id.zapay_termos_fechar);
        imgFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle extra = getIntent().getExtras();

        // Defaults to "" so that a missing extras bundle and a missing key both lead to the error
        // branch.
        String url = "";

        if(extra != null){
            url = extra.getString("url", "");
        }

        if(url.isEmpty()){
            Zapay.getInstance().showErro(this, "URL não encontrado", "Não foi possível encontrar URL dos termos de uso e política de privicidade.");
        }
        else{
            abrirWebView(url);
        }
    }

    /**
     * Calling this again, as the retry button does, replaces both the progress dialog and the
     * WebView client before reloading.
     */
    private void abrirWebView(final String urlTermo){

        // The dialog is indeterminate and cannot be cancelled by the user; only onPageFinished or
        // onReceivedError closes it.
        pDialog = ProgressDialog.show( this, "Carregando...", "Por favor, aguarde", true, false );

        webViewTermos.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps navigation inside this WebView; returning true marks the URL as handled
                // here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The guard skips dismissing when there is no dialog or it is already closed,
                // since the error path also dismisses it.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // The message combines the WebView's description and error code; because the alert
                // cannot be cancelled, the user must choose an option.
                new AlertDialog.Builder(ZapayTermoActivity.this)
                        .setTitle("Erro ao carregar rermos!")
                        .setMessage("Erro ao carregar dados: " + description + "(" + errorCode + ")\n\nDeseja tentar novamente?")
                        .setCancelable(false)
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                finish();
                            }
                        })
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int whichButton) {
                                // Restarts the whole load with the same URL, including a new
                                // progress dialog.
                                abrirWebView(urlTermo);
                            }
                        })
                        .show();
            }
        });

        webViewTermos.loadUrl(urlTermo);
    }
}
