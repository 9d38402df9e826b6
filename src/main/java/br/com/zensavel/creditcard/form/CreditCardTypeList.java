/*
 * Lets the user pick a card brand from a list and returns the chosen CreditCardType to the caller,
 * or cancels. The adapter reports a row position, which is used as an index into
 * CreditCardType.values(), so the rows must appear in the enum's declaration order. A
 * CreditCardConfig passed in the config extra supplies the heading text shown above the list.
 */
package br.com.zensavel.creditcard.form;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.CreditCardConfig;
import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.R;
import br.com.zensavel.creditcard.adapters.CreditCardTypeAdapter;
import br.com.zensavel.creditcard.adapters.ListSelect;
import br.com.zensavel.creditcard.models.CreditCardType;

public class CreditCardTypeList extends AppCompatActivity {

    private ImageView imgClose;
    private TextView txtMsg;
    private RecyclerView recycleView;
    private CreditCardTypeAdapter adapter;

    private CreditCardConfig creditCardConfig = new CreditCardConfig();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_type_list);

        initUI();

        configUI();

        initListeners();

    }

    private void initUI() {
        imgClose = findViewById(R.id.liquid_cc_types_img_close);
        txtMsg = findViewById(R.id.liquid_cc_types_list_msg);

        recycleView = findViewById(R.id.liquid_cc_types_list);
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        adapter = new CreditCardTypeAdapter(this, new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                // Positions outside the enum's range are ignored and the screen stays open: with
                // eleven constants, position 11 is rejected and position 10 maps to INVALID. A
                // valid pick is returned in the type extra with REQUEST_CARD_BRAND as the result
                // code.
                if (position < 0 || position >= CreditCardType.values().length) {
                    return;
                }
                CreditCardType type = CreditCardType.values()[position];

                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(CreditCardService.REQUEST_CARD_BRAND, intent);
                finish();
            }
        });

        recycleView.setAdapter(adapter);
    }

    private void configUI() {
        Bundle params = getIntent().getExtras();

        // Must run after initUI because it writes into txtMsg; without a config extra, the default
        // config's selectTypeMessage is shown.
        if (params != null && params.get("config") != null) {
            creditCardConfig = (CreditCardConfig) params.get("config");
        }

        txtMsg.setText(creditCardConfig.selectTypeMessage);
    }

    private void initListeners() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Cancela tela
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });

    }

}
