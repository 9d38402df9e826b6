/*
 * Asks the server once, in onCreate, for the client's push messages, using the e-mail and the
 * stored token, and hands them to the adapter. The adapter's list then serves the taps. A tap
 * copies the title and text into a Mensagem, so the same message screen serves local and push
 * messages. Nothing is kept between visits, so each new screen asks the server again.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.adapters.MensagemPushAdapter;
import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Mensagem;
import lq.rekpay.classes.Push;
import lq.rekpay.rest.Webservice;
import lq.rekpay.rest.callbacks.ListaMensageriaCallback;
import lq.rekpay.rest.models.Error;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;

/**
 * The push messages sent to the client (cliente/listar_mensagerias_cliente); a tap shows the message in
 * MensagemActivity.
 */
public class MensagensPushActivity extends AppCompatActivity implements ListSelect {

    private MensagemPushAdapter mensagemPushAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensagens_push);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        ((TextView) findViewById(R.id.rekpay_mensagens_push_txtTitulo)).setText("Mensagens");
        findViewById(R.id.rekpay_push_fechar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mensagemPushAdapter = new MensagemPushAdapter(this, this);
        RecyclerView lista = findViewById(R.id.rekpay_mensages_push_list);
        lista.setLayoutManager(new LinearLayoutManager(this));
        lista.setAdapter(mensagemPushAdapter);

        Cliente cliente = Sessao.shared(this).getCliente();
        new Webservice(getString(R.string.ws_base_url), getResources().getInteger(R.integer.ws_codigo_dispositivo), getString(R.string.ws_chave))
                .listarMensageriasCliente(this, cliente.getEmail(), cliente.getPreferencia("token", this), new ListaMensageriaCallback() {
                    @Override
                    public void onSuccess(ArrayList<Push> mensagens) {
                        // Until this answer arrives the list stays as the adapter starts.
                        mensagemPushAdapter.setMensagens(mensagens);
                    }

                    @Override
                    public void onError(Error error) {
                        // A null error is replaced by a default one so the alert still has a code
                        // and a message.
                        if (error == null) error = new Error();
                        // The answer can come after the user closed the screen; no alert is shown
                        // on a finishing activity.
                        if (!isFinishing()) Utils.alerta(MensagensPushActivity.this, error.getCodigo(), error.getMensagem());
                    }
                });
    }

    @Override
    public void onPositionClicked(int position) {
        // NO_POSITION (-1) comes from a tap during a layout change and would be out of range.
        if (position == RecyclerView.NO_POSITION) return;
        Push push = mensagemPushAdapter.getMensagens().get(position);
        // Only the title and text are carried; the push's other fields do not reach the message
        // screen.
        Mensagem mensagem = new Mensagem();
        mensagem.setTitulo(push.getTitulo());
        mensagem.setTexto(push.getMensagem());
        startActivity(new Intent(this, MensagemActivity.class).putExtra("mensagem", mensagem));
    }
}
