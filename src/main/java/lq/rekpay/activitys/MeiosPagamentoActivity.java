/*
 * Shows the payment-methods screen: a status-bar color, a card tile that opens
 * ListagemCartoesActivity, and a label with how many cards Cartao returns, counted once in
 * onCreate.
 */
package lq.rekpay.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import lq.rekpay.R;
import lq.rekpay.classes.Cartao;

public class MeiosPagamentoActivity extends AppCompatActivity {

    private ImageView header_voltar;
    private TextView textView_numero_cartao_item;
    private CardView cardView_cartao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meios_pagamento);

        getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));

        header_voltar = findViewById(R.id.imageView_meiospagamentos_header_voltar);
        textView_numero_cartao_item = findViewById(R.id.textView_numero_cartao_item);
        cardView_cartao = findViewById(R.id.cardView_list_listagem_cartoes_item);

        cardView_cartao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MeiosPagamentoActivity.this, ListagemCartoesActivity.class));
            }
        });

        // With zero cards the label keeps its layout text; 1 gives the singular, and 3 gives "3
        // cartões adicionados".
        int qtd = new Cartao().getCartoes(this).size();
        if(qtd == 1){
            textView_numero_cartao_item.setText(qtd + " cartão adicionado");
        } else if(qtd > 1){
            textView_numero_cartao_item.setText(qtd + " cartões adicionados");
        }

        header_voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back arrow behaves like the system back button.
                onBackPressed();
            }
        });
    }
}
