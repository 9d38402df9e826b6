/*
 * Lists the user's saved credit cards and lets them pick one, or add a new one, to pay for a plan
 * purchase. onCreate sets up the adapter and the CreditCardService, then loadCartoes fetches the
 * cards and updateAdapter switches between the list and the empty view. Choosing a card goes
 * through continuar. If the card's security code is not saved, pedirCVV asks for it and salvarCVV
 * stores it, then calls continuar again. Otherwise the card is set on the shared Pedagio purchase
 * and PlanoResumoActivity is started for a result, and a RESULT_OK from it is passed back to this
 * screen's caller.
 */
package br.com.zensavel.pedagio.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.CreditCardConfig;
import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.callbacks.CreditCardListCallback;
import br.com.zensavel.creditcard.callbacks.ShowFormCallback;
import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.CartoesAdapter;
import br.com.zensavel.pedagio.callbacks.CartoesCallback;
import br.com.zensavel.creditcard.adapters.ListSelect;
import br.com.zensavel.pedagio.models.Cartao;

import java.util.ArrayList;

public class PlanoCartoesActivity extends AppCompatActivity {

    private ImageView voltarImage;
    private RecyclerView listCartoes;
    private CartoesAdapter adapter;
    private TextView emptyView;
    private Button btnNovoCartao;
    private ProgressDialog pDialog;

    /**
     * Assigned only in initCreditCardService, which onCreate must run before loadCartoes and
     * before the new-card button can be used.
     */
    private CreditCardService ccService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_cartoes);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        emptyView = findViewById(R.id.emptyView);
        listCartoes = findViewById(R.id.listCartoes);

        // The clicked position indexes the list last given to setCartoes, so the list and the
        // adapter rows must stay in step.
        adapter = new CartoesAdapter(this, new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                System.out.println("]]]>>> selecionou cartao pos: " + position);
                continuar(adapter.getCartoes().get(position));
            }
        });
        listCartoes.setLayoutManager(new LinearLayoutManager(this));
        listCartoes.setAdapter(adapter);

        voltarImage = findViewById(R.id.pedagio_cartoes_img_voltar);
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnNovoCartao = findViewById(R.id.btnNovoCartao);
        btnNovoCartao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new card does not come back here but through the ShowFormCallback registered
                // in initCreditCardService.
                ccService.showForm(22, true, true);
            }
        });

        // This order is required because loadCartoes dereferences ccService, which would still be
        // null if the two calls were swapped.
        initCreditCardService();
        loadCartoes();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows from the in-memory list without fetching again, so changes made in
        // place, such as the saved-code flag set in salvarCVV, become visible.
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches asynchronously. On error, a dialog's negative button closes the screen and its
     * positive button calls loadCartoes again, so retries continue until a fetch succeeds or the
     * user leaves.
     */
    private void loadCartoes() {
        ccService.getCreditCardList(this, new CreditCardListCallback() {
            @Override
            public void onSuccess(ArrayList<CreditCard> creditCards) {
                updateAdapter(creditCards);
            }

            @Override
            public void onError(br.com.zensavel.creditcard.ws.models.Error error) {
                new AlertDialog.Builder(PlanoCartoesActivity.this)
                        .setTitle("Erro ao obter cartões")
                        .setMessage(error.getMensagem())
                        .setCancelable(true)
                        .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadCartoes();
                            }
                        })
                        .show();

            }
        });
    }

    /**
     * The adapter receives the list even when it is null or empty. Zero cards hide the
     * RecyclerView and show emptyView, and one or more cards do the reverse.
     */
    private void updateAdapter(ArrayList<CreditCard> creditCards) {
        adapter.setCartoes(creditCards);
        if (creditCards == null || creditCards.size() == 0) {
            listCartoes.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        else {
            listCartoes.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for the purchase request closes this screen with RESULT_OK. A cancel or
        // another request code leaves the card list open so the user can pick again.
        if (requestCode == Pedagio.PLANO_COMPRAR_REQUEST &&
                resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    private void continuar(CreditCard cartao) {
        // After salvarCVV marks the card as saved, the second call to continuar takes the else
        // branch and moves on to the summary.
        if (!cartao.isCodeSaved()) {
            pedirCVV(cartao);
        }
        else {
            // The chosen card is stored on the Pedagio singleton's purchase before the summary
            // starts, so the summary screen can read it from there.
            Pedagio.getInstance(this).getCompra().setCreditCard(cartao);
            Intent intent = new Intent(this, PlanoResumoActivity.class);
            startActivityForResult(intent, Pedagio.PLANO_COMPRAR_REQUEST);
        }
    }

    private void pedirCVV(CreditCard creditCard) {

        final Dialog dlg = new Dialog(this);
        dlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dlg.getWindow().setTitle("Código de segurança");
        dlg.setContentView(R.layout.pedagio_dialog_secure_code);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ConstraintLayout cl_dialog_sc_main = (ConstraintLayout) dlg.findViewById(R.id.cl_dialog_sc_main);
        cl_dialog_sc_main.setBackground(getResources().getDrawable(R.drawable.bg_dialog_cvv));

        final EditText et_dialog_sc = (EditText) dlg.findViewById(R.id.et_dialog_sc);
        Button bt_dialog_sc_prosseguir = (Button) dlg.findViewById(R.id.bt_dialog_sc_prosseguir);
        
        bt_dialog_sc_prosseguir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sc = et_dialog_sc.getText().toString();
                // Input must be at least 3 characters. For example "12" shows a toast and keeps
                // the dialog open, while "123" closes it and starts saving.
                if (sc.length() > 2) {
                    dlg.dismiss();
                    salvarCVV(creditCard, sc);
                } else {
                    Toast.makeText(PlanoCartoesActivity.this,"Código de segurança inválido",Toast.LENGTH_SHORT).show();
                }

            }
        });

        dlg.show();


    }

    private void salvarCVV(CreditCard creditCard, String cvv) {

        // The progress dialog is indeterminate and cannot be cancelled by the user, so each
        // callback below must dismiss it.
        pDialog = ProgressDialog.show(this, "Salvando cartão", "Por favor, aguarde", true, false);
        Pedagio.getInstance(this).salvarCodigoSeguranca(this, creditCard.getIntegrationID(), cvv, new CartoesCallback() {
            public void onSuccess(ArrayList<Cartao> cartoes) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // The returned Cartao list is not used. Instead, the entry with the same
                // integration ID in the adapter's list gets the code and the saved flag, and
                // continuar then goes on to the summary. If no entry matches, nothing further
                // happens.
                for (int i = 0; i < adapter.getCartoes().size(); i++) {
                    if (adapter.getCartoes().get(i).getIntegrationID() == creditCard.getIntegrationID()) {
                        adapter.getCartoes().get(i).setCode(cvv);
                        adapter.getCartoes().get(i).setSavedCode(true);
                        continuar(adapter.getCartoes().get(i));
                        break;
                    }
                }

            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                System.out.println("]]]>>>> ERRO: " + error.getCodigo() + " = " + error.getDescricao());
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // The error dialog shows the description followed by the code in parentheses.
                Pedagio.getInstance(PlanoCartoesActivity.this).showErro(PlanoCartoesActivity.this, "Erro ao salvar", error.getDescricao() + " (" + error.getCodigo() + ")");
            }
        });

    }

    private void initCreditCardService() {

        // The card service is built from the same web-service configuration that the Pedagio
        // singleton holds.
        CreditCardConfig creditCardConfig = new CreditCardConfig(Pedagio.getInstance(this).getConfigWS());

        ccService = new CreditCardService(this, creditCardConfig, new ShowFormCallback() {
            @Override
            public void onSuccess(CreditCard creditCard) {

                // A null card from the form does nothing. Otherwise the card is appended to the
                // adapter's list, or to a new list if there is none, the view is refreshed, and
                // the purchase continues at once with that card, which may first prompt for its
                // CVV.
                if (creditCard != null) {

                    ArrayList<CreditCard> cartoes = adapter.getCartoes();
                    if (cartoes == null) cartoes = new ArrayList<>();
                    cartoes.add(creditCard);
                    updateAdapter(cartoes);
                    continuar(creditCard);

                }

            }

            // Cancelling the form and removing cards are ignored, so a removal does not refresh
            // the list shown here.
            @Override
            public void onCancel() {}

            @Override
            public void onRemove(ArrayList<CreditCard> creditCardList) {}
        });

    }

}
