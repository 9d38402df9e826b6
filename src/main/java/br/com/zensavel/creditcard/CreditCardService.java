package br.com.zensavel.creditcard;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.creditcard.callbacks.CreditCardCallback;
import br.com.zensavel.creditcard.callbacks.CreditCardListCallback;
import br.com.zensavel.creditcard.callbacks.ShowFormCallback;
import br.com.zensavel.creditcard.form.CreditCardForm;
import br.com.zensavel.creditcard.form.CreditCardList;
import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.ws.ListCardsWS;
import br.com.zensavel.creditcard.ws.callbacks.ListCardsCallback;
import br.com.zensavel.creditcard.ws.models.Card;
import br.com.zensavel.progressbar.dialog.LiquidProgressDialog;

import java.util.ArrayList;

/**
 Serviço para mostrar a tela de formulário de cartão de crédito
 */

public class CreditCardService {

    //region CONSTANTES

    //Resultados
    public static final int REQUEST_NEW_CARD        = 1000;
    /**
     * These codes are matched against the result code the launched screen returns, not a request
     * code, so the screens must finish with exactly these values.
     */
    public static final int REQUEST_CARD_BRAND      = 2000;
    public static final int REQUEST_SELECT_CARD     = 3000;
    public static final int REQUEST_EDIT_CARD       = 4000;
    public static final int REQUEST_REMOVE_CARD     = 5000;

    //endregion

    //region VARIÁVEIS

    private AppCompatActivity activity;
    private CreditCardConfig creditCardConfig;
    private ActivityResultLauncher<Intent> launcher;
    private ShowFormCallback callback;

    //endregion

    //region CONSTRUTOR

    /**
    @param activity
    @param config
    @param callback
    */
    public CreditCardService(AppCompatActivity activity, CreditCardConfig config, ShowFormCallback callback){
        this.activity = activity;
        this.creditCardConfig = config;
        config.configure(activity);
        this.callback = callback;
        // registerForActivityResult must run before the activity reaches STARTED, so build this
        // service during the activity's creation.
        launcher = activity.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                System.out.println("]]]>>> SERVICES: voltou!");
                // A new, selected or edited card comes back under "card"; a removal returns the
                // remaining list under "cards". Any other code, or a missing extra, is reported as
                // a cancel.
                switch (result.getResultCode()){
                    case REQUEST_NEW_CARD:
                    case REQUEST_SELECT_CARD:
                    case REQUEST_EDIT_CARD:
                        if(result.getData() != null && result.getData().hasExtra("card")) {
                            CreditCard card  = (CreditCard) result.getData().getSerializableExtra("card");
                            callback.onSuccess(card);
                        }else{
                            callback.onCancel();
                        }
                        break;

                    case REQUEST_REMOVE_CARD:
                        if(result.getData() != null && result.getData().hasExtra("cards")) {
                            // Unchecked cast: the removing screen must put an ArrayList of
                            // CreditCard under "cards".
                            ArrayList<CreditCard> cards  = (ArrayList<CreditCard>) result.getData().getSerializableExtra("cards");
                            callback.onRemove(cards);
                        }else{
                            callback.onCancel();
                        }
                        break;

                    default:
                        callback.onCancel();
                        break;
                }
            }
        });
    }

    //endregion

    //region SHOW FORM

    /**
    Altera o código da empresa e exibe o formulário

    @param empresa          Código da empresa (se usar Web Service)
    @param forceMainCard    Força o cartão de crédito a ser o principal
    @param saveOnWS         Se verdadeiro, salva o cartão no Web Service
    */
    public void showForm(int empresa, boolean forceMainCard, boolean saveOnWS){
        // The company code is written into the shared config before launch, so later calls also
        // use this code.
        creditCardConfig.setCodigoEmpresa(empresa);
        showForm(forceMainCard, saveOnWS);
    }

    /**
    Exibe o formulário com um novo cartão de crédito

    @param forceMainCard    Força o cartão de crédito a ser o principal
    @param saveOnWS         Se verdadeiro, salva o cartão no Web Service
    */
    public void showForm(boolean forceMainCard, boolean saveOnWS){
        Intent intent = new Intent(activity, CreditCardForm.class);
        // The config is serialized into the Intent, so the launched screen gets its own copy and
        // changes there do not return here.
        intent.putExtra("config", creditCardConfig);
        intent.putExtra("forceMainCard", forceMainCard);
        intent.putExtra("useWS", saveOnWS);
        launcher.launch(intent);
    }

    /**
    Exibe o formulário com um cartão de crédito existente para edição

    @param card     Cartão de crédito
    */
    public void editForm(CreditCard card){
        Intent intent = new Intent(activity, CreditCardForm.class);
        intent.putExtra("config", creditCardConfig);
        // No "forceMainCard" or "useWS" extras are sent in edit mode.
        intent.putExtra("edit", card);
        launcher.launch(intent);
    }

    //endregion

    //region SHOW LIST

    /**
    Altera o código da empresa e exibe a lista de cartões de crédito

    @param empresa      Código da empresa (se usar Web Service)
    @param selectCard   Seleciona o cartão e retorna para o chamador
    */
    public void showList(int empresa, boolean selectCard){
        creditCardConfig.setCodigoEmpresa(empresa);
        showList(selectCard);
    }

    /**
    Exibe a lista de cartões de crédito

    @param selectCard   Seleciona o cartão e retorna para o chamador
    */
    public void showList(boolean selectCard){
        Intent intent = new Intent(activity, CreditCardList.class);
        intent.putExtra("config", creditCardConfig);
        intent.putExtra("selectCard", selectCard);
        launcher.launch(intent);
    }

    //endregion

    //region WEB SERVICE

    /**
    Procura o cartão principal ou recente utilizado
    @param context
    @param callback
    */
    public void getMainOrRecentCard(Context context, CreditCardCallback callback){

        // The dialog is dismissed on both success and error so it never stays open.
        LiquidProgressDialog dialog = new LiquidProgressDialog();
        dialog.show(context, false);

        ListCardsWS ws = new ListCardsWS(creditCardConfig.getConfigWS());

        ws.execute(context, new ListCardsCallback() {

            @Override
            public void onSuccess(ArrayList<Card> arrayCards) {
                dialog.dismiss();

                CreditCard card = null;

                // An empty or null list is reported as success with a null card, not as an error.
                if(arrayCards == null || arrayCards.size() == 0){
                    callback.onSuccess(null);

                }else {

                    // The first card marked principal wins; if none is, the last card in the list
                    // is used, e.g. three cards with none principal gives the third.
                    for(int x = 0; x < arrayCards.size(); x++){
                        if(arrayCards.get(x).isPrincipal()){
                            card = CreditCard.fromWS(arrayCards.get(x));
                            break;
                        }
                    }

                    if(card == null){
                        card = CreditCard.fromWS(arrayCards.get(arrayCards.size() - 1));
                    }

                    callback.onSuccess(card);
                }
            }

            @Override
            public void onError(br.com.zensavel.creditcard.ws.models.Error error) {
                dialog.dismiss();
                callback.onError(error);
            }
        });
    }

    /**
    Carrega a lista de cartões de crédito
    @param context
    @param callback
    */
    public void getCreditCardList(Context context, CreditCardListCallback callback){

        LiquidProgressDialog dialog = new LiquidProgressDialog();
        dialog.show(context, false);

        ListCardsWS ws = new ListCardsWS(creditCardConfig.getConfigWS());

        ws.execute(context, new ListCardsCallback() {

            @Override
            public void onSuccess(ArrayList<Card> arrayCards) {
                dialog.dismiss();

                ArrayList<CreditCard> cards = new ArrayList<>();

                // A null or empty response gives an empty list, never null.
                if(arrayCards != null && arrayCards.size() > 0){
                    for(int x = 0; x < arrayCards.size(); x++){
                        cards.add(CreditCard.fromWS(arrayCards.get(x)));
                    }
                }

                callback.onSuccess(cards);
            }

            @Override
            public void onError(br.com.zensavel.creditcard.ws.models.Error error) {
                dialog.dismiss();
                callback.onError(error);
            }
        });
    }

    //endregion
}
