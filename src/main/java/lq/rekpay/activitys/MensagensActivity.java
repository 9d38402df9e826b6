/*
 * The adapter's list is the state the screen shares: onResume replaces it from storage and the tap
 * handler indexes into it, so a position always refers to the last list loaded.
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

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.adapters.MensagemAdapter;
import lq.rekpay.classes.Mensagem;

/**
 * The client's messages still in their date window (received at login, kept in table mensagens); a tap opens the
 * message in MensagemActivity and marks it read (status 1).
 */
public class MensagensActivity extends AppCompatActivity implements ListSelect {

    private MensagemAdapter mensagemAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mensagens);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        findViewById(R.id.iv_mensagens_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Hidden at once: the messages are read from local storage in the same call, so nothing
        // loads in the background.
        findViewById(R.id.pb_mensagens).setVisibility(View.GONE);

        mensagemAdapter = new MensagemAdapter(this);
        RecyclerView lista = findViewById(R.id.rv_mensagens);
        lista.setLayoutManager(new LinearLayoutManager(this));
        lista.setAdapter(mensagemAdapter);
    }

    /** Read again on every return, so a message just opened shows as read. */
    @Override
    protected void onResume() {
        super.onResume();
        mensagemAdapter.mensagens = new Mensagem().getMensagens(this);
        mensagemAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.textView42)).setText(mensagemAdapter.mensagens.isEmpty() ? "Nenhuma mensagem" : "");
    }

    @Override
    public void onPositionClicked(int position) {
        // A tap during a layout change can report NO_POSITION (-1), which get would reject.
        if (position == RecyclerView.NO_POSITION) return;
        Mensagem mensagem = mensagemAdapter.mensagens.get(position);
        // Both the stored status and the object's field are set, so the message passed in the
        // extra already carries status 1.
        mensagem.atualizaStatus(this, 1);
        mensagem.setStatus(1);
        startActivity(new Intent(this, MensagemActivity.class).putExtra("mensagem", mensagem));
    }
}
