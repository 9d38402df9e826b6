/*
 * Shows the purchase-confirmation screen, whose only button returns RESULT_OK with an empty intent
 * and closes it.
 */
package br.com.zensavel.pedagio.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.R;

public class PlanoCompraSucessoActivity extends AppCompatActivity {

    private Button btnContinuar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_compra_sucesso);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        btnContinuar = findViewById(R.id.btnContinuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller receives RESULT_OK only through this button. Leaving the screen by
                // other means, such as the back key, gives the default result instead.
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }
}
