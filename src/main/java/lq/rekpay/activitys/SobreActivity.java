/*
 * Fills the title and the version in onCreate and routes all four buttons through one onClick that
 * branches on the view id.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.R;
import lq.rekpay.utils.HelpDialog;

/**
 * About the app (activity_sobre): its version, the terms of use, the privacy policy and the support contacts.
 */
public class SobreActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        ((TextView) findViewById(R.id.rekpay_sobre_txtTitulo)).setText("Sobre");
        // The app's own package info; if it cannot be read, the version text keeps what the layout
        // holds.
        try {
            ((TextView) findViewById(R.id.rekpay_sobre_versao)).setText("Versão " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        findViewById(R.id.rekpay_sobre_fechar).setOnClickListener(this);
        findViewById(R.id.btnTermos).setOnClickListener(this);
        findViewById(R.id.btnPolPrivacidade).setOnClickListener(this);
        findViewById(R.id.rekpay_sobre_btn_contatos).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rekpay_sobre_fechar) {
            finish();
        } else if (id == R.id.btnTermos) {
            startActivity(new Intent(this, TermosUsoActivity.class));
        } else if (id == R.id.btnPolPrivacidade) {
            // The privacy page is built by appending its path to the web service's base URL, and
            // the screen's title goes in its own extra.
            startActivity(new Intent(this, TermosPoliticaActivity.class)
                    .putExtra("url", getString(R.string.ws_base_url) + "ws/docs/politica-de-privacidade.php")
                    .putExtra("title", "Política de Privacidade"));
        } else if (id == R.id.rekpay_sobre_btn_contatos) {
            // Contacts open the same help dialog as the login's help icon.
            HelpDialog.show(this);
        }
    }
}
