/*
 * Shows a fixed confirmation layout whose only button closes the screen.
 */
package br.com.zensavel.pedagio.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.R;

/**
 * Confirmation shown after a tag was activated or swapped.
 */
public class TagAtivadaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_ativada);
        // The status bar is tinted with the toll header colour, like the other toll screens.
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        findViewById(R.id.btnContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is set, so a caller waiting for one gets RESULT_CANCELED.
                finish();
            }
        });
    }
}
