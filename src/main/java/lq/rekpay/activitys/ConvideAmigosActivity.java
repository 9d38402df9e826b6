/*
 * Shows the invite-friends screen for the campaign returned by Campanha.getCampanha and the client
 * kept in Sessao. onCreate fills the campaign description, rules and the client's code, and builds
 * the share text once into mensagem. Taps are then routed through onClick: the code card copies
 * that text, the share button hands it to a chooser, the terms link opens CupomTermosUsoActivity,
 * and back closes the screen. With no campaign, the main layout is swapped for the empty-state
 * layout.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import lq.rekpay.R;
import lq.rekpay.classes.Campanha;
import lq.rekpay.classes.Cliente;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;

public class ConvideAmigosActivity extends AppCompatActivity implements View.OnClickListener {
    private Campanha campanha;
    /**
     * Written only in onCreate and read by the copy and share clicks; it stays empty when there is
     * no campaign or no client, so both actions then send an empty string.
     */
    private StringBuilder mensagem = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_convide_amigos);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        findViewById(R.id.iv_convide_amigos_back).setOnClickListener(this);

        findViewById(R.id.cv_convide_amigos_codigo).setOnClickListener(this);
        findViewById(R.id.bt_convide_amigos_compartilhar).setOnClickListener(this);
        findViewById(R.id.tv_convide_amigos_termos_uso).setOnClickListener(this);

        // A null result here decides between the filled screen and the empty-state layout at the
        // else branch.
        campanha = new Campanha().getCampanha(this);
        if (campanha != null) {
            Cliente cliente = Sessao.shared(this).getCliente();

            ((TextView) findViewById(R.id.tv_convide_amigos_nome)).setText(campanha.getDescricao());
            ((TextView) findViewById(R.id.tv_convide_amigos_regras)).setText(campanha.getRegras());

            // Without a client the code view keeps its layout text and no message is built.
            if (cliente != null) {
                ((TextView) findViewById(R.id.tv_convide_amigos_codigo)).setText(cliente.getCodigo());

                mensagem.append(cliente.getNome());
                mensagem.append(" lhe enviou um cupom de R$ ");
                // Formats with the device locale, so a bonus of 10.5 becomes "10,50" under a
                // Brazilian Portuguese locale and "10.50" under an English one.
                mensagem.append(String.format(Locale.getDefault(), "%.2f", campanha.getBonusConvidado()));
                mensagem.append(" para experimentar o Rek Pay!");

                mensagem.append(" Insira o cupom ").append(cliente.getCodigo()).append(" ou clique no link ");

                // Appended only when the client was found, since the link carries the client's code.
                mensagem.append(campanha.getLink()).append(cliente.getCodigo());
            }
        } else {
            findViewById(R.id.cl_convide_amigos_main).setVisibility(View.GONE);
            findViewById(R.id.cl_convide_amigos_sem_dados).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_convide_amigos_codigo:
                Utils.copyTextToClipboard(this, mensagem.toString());
                Toast.makeText(this, "Copiado!", Toast.LENGTH_SHORT).show();

                break;
            case R.id.bt_convide_amigos_compartilhar:
                Utils.shareText(this, "Enviar para", mensagem.toString());

                break;
            case R.id.iv_convide_amigos_back:
                finish();

                break;
            case R.id.tv_convide_amigos_termos_uso:
                // The campaign terms travel in the "termos" extra, which CupomTermosUsoActivity
                // reads back under the same key.
                startActivity(new Intent(this, CupomTermosUsoActivity.class).
                        putExtra("termos", campanha.getTermosDeUso()));

                break;
        }
    }
}
