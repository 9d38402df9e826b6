/*
 * Builds a WebView as the whole screen, reads the three intent extras once and loads the page with
 * the given headers. The WebViewClient then decides, for each link followed, whether an outside
 * app or this view opens it.
 */
package br.com.midalix.banners.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a banner's link (extra "url") in a WebView, sending the extra "headers" with the request.
 * With "allowOpenBrowser" a link to another page opens in the browser; otherwise it stays here.
 */
public class BannerWebViewAct extends AppCompatActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);

        String url = getIntent().getStringExtra("url");
        // The cast expects the extra to have been put as a HashMap. A missing extra is replaced by
        // an empty map when the page is loaded.
        Map<String, String> headers = (HashMap<String, String>) getIntent().getSerializableExtra("headers");
        boolean allowOpenBrowser = getIntent().getBooleanExtra("allowOpenBrowser", false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels the load here after handing the URL to an ACTION_VIEW
                // intent. Returning false lets this WebView load the link itself.
                if (allowOpenBrowser) {
                    startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    return true;
                }
                return false;
            }
        });
        // Without a url the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url, headers != null ? headers : new HashMap<>());
        }
    }
}
