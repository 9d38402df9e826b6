/*
 * Shows an order page in a WebView with JavaScript enabled, loading the URL passed in the
 * "pedidoURL" intent extra. A blocking progress dialog covers the load until the page finishes or
 * fails. On failure, an alert offers to retry, which calls abrirWebView again, or to close the
 * screen. A missing or empty URL shows an error through the Zapay singleton and nothing is loaded.
 * The close icon finishes without setting a result.
 */
package br.com.zensavel.zapay.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;

public class ZapayPedidoActivity extends AppCompatActivity {
    private ImageView imgClose;
    private WebView webView;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zapay_pedido);

        // Keeps the soft keyboard hidden when this screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        imgClose = findViewById(R.id.zapay_pedido_voltar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        webView = findViewById(R.id.zapay_pedido_webview);
        webView.getSettings().setJavaScriptEnabled(true);

        Bundle extra = getIntent().getExtras();

        // Starts as "" so the isEmpty check below also covers an intent that has no extras at all.
        String pedidoURL = "";

        if(extra != null){
            pedidoURL = extra.getString("pedidoURL", "");
        }

        if(pedidoURL.isEmpty()){
            Zapay.getInstance().showErro(this, "URL não encontrado", "Não foi possível encontrar URL do seu pedido.");
        }
        else{
            abrirWebView(pedidoURL);
        }
    }

    /**
     * Each call shows a new progress dialog, installs a new client and starts a fresh load, so a
     * retry goes through the same steps as the first attempt.
     */
    private void abrirWebView(final String pedidoURL){

        // Indeterminate and not cancelable, so the user cannot dismiss it; only the client
        // callbacks below close it.
        pDialog = ProgressDialog.show(this, "Pesquisando pedido...", "Por favor, aguarde", true, false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView, and returning true tells the WebView
                // the navigation has been handled.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The null and isShowing checks stop a second dismiss when both this callback and
                // onReceivedError run for one load.
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // The alert cannot be cancelled, so the user must pick retry or close; it includes
                // the WebView's description and error code.
                new AlertDialog.Builder(ZapayPedidoActivity.this)
                        .setTitle("Erro ao buscar pedido!")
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
                                // Retries with the same URL that was captured in the final
                                // parameter.
                                abrirWebView(pedidoURL);
                            }
                        })
                        .show();
            }
        });

        webView.loadUrl(pedidoURL);
    }
}
