/*
 * Displays one help answer: the question and answer texts come from the launching Intent's
 * "pergunta" and "resposta" extras, and the back image returns to the previous screen.
 */
package lq.rekpay.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import lq.rekpay.R;

public class AjudaRespostaActivity extends AppCompatActivity {

    private ImageView                imgvoltar;
    private TextView                 pergunta, resposta;
    private FirebaseAnalytics firebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ajuda_resposta);
        this.getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_ajuda_resposta", null);
        pergunta = findViewById(R.id.textView_ajudaresposta_pergunta);
        resposta = findViewById(R.id.textView_ajudaresposta_resposta);
        imgvoltar = findViewById(R.id.imageView_ajudaresposta_voltar);

        imgvoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // getExtras() returns null when the Intent carries no extras, so this screen must be
        // started with both extras set.
        pergunta.setText(getIntent().getExtras().getString("pergunta"));
        resposta.setText(getIntent().getExtras().getString("resposta"));
    }
}
