/*
 * Shows a password-expiring notice built from the "nroDias" int extra, then closes with a result
 * for the caller. The change button returns RESULT_OK; the later button, the close image and the
 * back key return RESULT_CANCELED, the back key through the default result.
 */
package lq.rekpay.activitys.esqueceusenha;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;

public class SenhaExpirandoActivity extends AppCompatActivity {

    private TextView txtTitulo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senha_expirando);

        txtTitulo = findViewById(R.id.senha_expirando_text);

        Intent bi = getIntent();
        // A missing extra gives 0, and negative values are clamped to 0, so either case shows the
        // generic message.
        int nroDias = 0;
        if(bi != null) {
            nroDias = bi.getIntExtra("nroDias", 0);

            if(nroDias < 0) {
                nroDias = 0;
            }
        }

        String mensagem;
        // Exactly 1 uses the singular, and values above 1 the plural: 3 gives "Sua senha irá
        // expirar em 3 dias". 0 falls through to "em breve".
        if (nroDias == 1) {
            mensagem = "Sua senha irá expirar em " + nroDias + " dia";
        } else if (nroDias > 1) {
            mensagem = "Sua senha irá expirar em " + nroDias + " dias";
        } else {
            mensagem = "Sua senha irá expirar em breve";
        }
        txtTitulo.setText(mensagem);

        Button button = findViewById(R.id.senha_expirando_depois_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelar();
            }
        });

        ImageView imageView = findViewById(R.id.senha_expirando_close_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelar();
            }
        });

        Button alterar = findViewById(R.id.senha_expirando_alterar_btn);
        alterar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alterarSenha();
            }
        });
    }

    /**
     * Shared by the later button and the close image, so the caller cannot tell which one was
     * used.
     */
    private void cancelar() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void alterarSenha() {
        setResult(Activity.RESULT_OK);
        finish();
    }

}
