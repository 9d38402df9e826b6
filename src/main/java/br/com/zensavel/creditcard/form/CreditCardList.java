/*
 * Shows the user's saved cards in a vertical list fetched from the web service. From it the user
 * can edit a card, add a new one or, when the screen is opened with the selectCard extra set, pick
 * a card and return it to the caller. onCreate builds the views, reads the launch extras into
 * creditCardConfig and enableSelectCard, and wires the buttons before calling loadData, which
 * needs that config. Card lists reach the adapter only through setData, either from a fresh fetch
 * or from the list the CreditCardService form callback hands back after a removal. The screen ends
 * either with a chosen card or with RESULT_CANCELED.
 */
package br.com.zensavel.creditcard.form;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.CreditCardConfig;
import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.R;
import br.com.zensavel.creditcard.adapters.CreditCardAdapter;
import br.com.zensavel.creditcard.callbacks.CreditCardListClickListener;
import br.com.zensavel.creditcard.callbacks.ShowFormCallback;
import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.ws.ListCardsWS;
import br.com.zensavel.creditcard.ws.callbacks.ListCardsCallback;
import br.com.zensavel.creditcard.ws.models.Card;
import br.com.zensavel.progressbar.dialog.LiquidProgressDialog;

import java.util.ArrayList;

public class CreditCardList extends AppCompatActivity {

    private ImageView imgClose;
    private Button btnNew;
    private RecyclerView recyclerView;
    /**
     * Created in initUI and used by every list path, so setData must not run before initUI has
     * run.
     */
    private CreditCardAdapter ccAdapter;

    private CreditCardService creditCardService;
    private CreditCardConfig creditCardConfig = new CreditCardConfig();

    private LiquidProgressDialog progressDialog = new LiquidProgressDialog();
    /**
     * Stays false unless the launching intent sets the selectCard extra; it gates selectCard and
     * decides what happens after a form is saved.
     */
    private boolean enableSelectCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_list);

        // The views and the adapter must exist before the listeners are set and before loadData
        // fills the adapter, and the service and config must be set up before loadData reads
        // creditCardConfig.
        initUI();

        configCreditCardService();

        initClickListeners();

        loadData();
    }

    private void initUI() {

        getWindow().setStatusBarColor(getResources().getColor(R.color.cc_black));

        imgClose = findViewById(R.id.liquid_cc_list_img_close);
        btnNew = findViewById(R.id.liquid_cc_list_new_btn);

        recyclerView = findViewById(R.id.liquid_cc_list_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        // The adapter reports a tap as a group and child position; each is turned back into a card
        // through getCard, and a null result is ignored.
        ccAdapter = new CreditCardAdapter(this, new CreditCardListClickListener() {
            @Override
            public void edit(int groupPosition, int childPosition) {
                CreditCard cc = ccAdapter.getCard(groupPosition, childPosition);
                if (cc != null) {
                    editCard(cc);
                }
            }

            @Override
            public void select(int groupPosition, int childPosition) {
                CreditCard cc = ccAdapter.getCard(groupPosition, childPosition);
                if (cc != null) {
                    selectCard(cc);
                }
            }
        });
        recyclerView.setAdapter(ccAdapter);
    }

    private void editCard(CreditCard card) {
        creditCardService.editForm(card);
    }

    /**
     * In plain list mode a tap on a card does nothing. In select mode the card goes back in the
     * card extra, with REQUEST_SELECT_CARD as the result code, and the screen closes.
     */
    private void selectCard(CreditCard card) {
        if (!enableSelectCard) {
            return;
        }

        System.out.println("]]]>>> select!!");
        Intent intent = new Intent();
        intent.putExtra("card", card);
        setResult(CreditCardService.REQUEST_SELECT_CARD, intent);
        finish();
    }

    private void newCard() {
        // The first argument is true when the list is empty, meaning there is no adapter or
        // getItemTotal is zero or less.
        creditCardService.showForm(ccAdapter == null || ccAdapter.getItemTotal() <= 0, true);
    }

    private void configCreditCardService() {

        // Both extras are optional: with no extras the default CreditCardConfig stays in place and
        // the screen runs in list mode.
        Bundle params = getIntent().getExtras();

        if (params != null) {
            if (params.get("config") != null) {
                creditCardConfig = (CreditCardConfig) params.get("config");
            }
            enableSelectCard = params.getBoolean("selectCard", false);
        }

        creditCardService = new CreditCardService(this, creditCardConfig, new ShowFormCallback() {

            @Override
            public void onSuccess(CreditCard card) {
                // After a save, select mode returns the saved card to the caller at once, while
                // list mode fetches the whole list again so the new or edited card shows.
                if (enableSelectCard) {
                    selectCard(card);
                } else {
                    loadData();
                }
            }

            @Override
            public void onRemove(ArrayList<CreditCard> cards) {

                // A removal hands back the updated list, so the adapter is refreshed directly
                // without a new fetch.
                setData(cards);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void initClickListeners() {
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCard();
            }
        });
    }

    private void loadData() {
        // Both callbacks dismiss this dialog first, so it is closed whether the fetch succeeds or
        // fails.
        progressDialog.show(this, false);

        // ListCardsWS is built from the web-service part of creditCardConfig, so a config passed
        // in the extras applies here.
        new ListCardsWS(creditCardConfig.getConfigWS()).execute(this, new ListCardsCallback() {
            @Override
            public void onSuccess(ArrayList<Card> result) {
                CreditCardList.this.progressDialog.dismiss();

                // Each web service Card is turned into a CreditCard by fromWS, in the order the
                // server returned them.
                ArrayList<CreditCard> cards = new ArrayList<>();

                for (int i = 0; i < result.size(); i++) {
                    cards.add(CreditCard.fromWS(result.get(i)));
                }

                setData(cards);
            }

            @Override
            public void onError(br.com.zensavel.creditcard.ws.models.Error error) {
                CreditCardList.this.progressDialog.dismiss();

                // Offers a retry. The positive button calls loadData again, which shows the
                // progress dialog anew, and the negative button closes the screen as cancelled.
                new AlertDialog.Builder(CreditCardList.this)
                        .setTitle("Erro ao buscar cartões")
                        .setMessage("Não foi possível obter lista. Deseja tentar novamente?")
                        .setCancelable(true)
                        .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                cancel();
                            }
                        })
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadData();
                            }
                        })
                        .show();
            }
        });
    }

    private void setData(ArrayList<CreditCard> cards) {
        // The whole list is replaced, and notifyDataSetChanged redraws every row because no finer
        // change is known.
        ccAdapter.setCards(cards);
        ccAdapter.notifyDataSetChanged();
    }

    /**
     * Used by the close icon and by the error dialog; the caller gets RESULT_CANCELED with no
     * data.
     */
    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

}
