/*
 * Shows coupon terms text passed in the "termos" extra, justified where the platform allows, with
 * a back icon that closes the screen.
 */
package lq.rekpay.activitys;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;

public class CupomTermosUsoActivity extends AppCompatActivity {
    private TextView tv_cupom_termos_uso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cupom_termos_uso);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        String termos = getIntent().getStringExtra("termos");
        tv_cupom_termos_uso = findViewById(R.id.tv_cupom_termos_uso);
        // A missing extra leaves whatever text the layout defines.
        if (termos != null) {
            tv_cupom_termos_uso.setText(termos);
        }

        // Inter-word justification exists only from API 26 (O); older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv_cupom_termos_uso.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }

        findViewById(R.id.iv_cupom_termos_uso_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
