/*
 * Shows one Mensagem, passed as the serializable extra "mensagem", by loading its text as HTML in
 * a WebView; the back icon closes the screen.
 */
package lq.rekpay.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;
import lq.rekpay.classes.Mensagem;

public class MensagemActivity extends AppCompatActivity {

    private WebView wvMensagens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensagem);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        wvMensagens = findViewById(R.id.wv_mensagem);

        findViewById(R.id.iv_mensagem_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Bundle parametros = getIntent().getExtras();
        if (parametros != null) {
            Mensagem mensagem = (Mensagem) parametros.getSerializable("mensagem");
            if (mensagem != null) {
                // With a null base URL the text is loaded as inline UTF-8 HTML.
                wvMensagens.loadDataWithBaseURL(null, mensagem.getTexto(), "text/html", "UTF-8", null);
            } else {
                // Closes when the extra is missing; with no extras at all the screen stays open
                // with an empty WebView.
                finish();
            }
        }
    }
}
