/*
 * Drives the card form. onCreate reads the extras, and initUI either locks the fields to an
 * existing card or watches the number to show its brand. confirm checks number, name, expiry and
 * code in that order and stops at the first failure. When the brand is unknown, it opens the brand
 * list and retries through typeLauncher with the brand the user picked. Saving, changing the main
 * flag and removing each show the progress dialog around a Web Service call and end with the
 * result code CreditCardService reads; a failure shows an alert and keeps the screen open.
 */
package br.com.zensavel.creditcard.form;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.creditcard.CreditCardConfig;
import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.R;
import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.models.CreditCardType;
import br.com.zensavel.creditcard.ws.AddCardWS;
import br.com.zensavel.creditcard.ws.PutCardWS;
import br.com.zensavel.creditcard.ws.RemoveCardWS;
import br.com.zensavel.creditcard.ws.callbacks.CardCallback;
import br.com.zensavel.creditcard.ws.callbacks.ListCardsCallback;
import br.com.zensavel.creditcard.ws.models.Card;
import br.com.zensavel.creditcard.ws.models.Error;
import br.com.zensavel.progressbar.dialog.LiquidProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Card form. A new card ("forceMainCard", "useWS") is saved on the Web Service when useWS is true
 * and returned with result 1000 in "card"; an existing card ("edit") can be made main or not
 * (result 4000, "card") or removed (result 5000, "cards" = the cards left).
 */
public class CreditCardForm extends AppCompatActivity {

    private EditText etNumber, etName, etValid, etCod;
    private ImageView imgCard, imgType;
    private Switch swMain;

    /**
     * Default config used when no "config" extra is given, so the form always has labels and
     * messages to read.
     */
    private CreditCardConfig creditCardConfig = new CreditCardConfig();
    /**
     * When true, a new card is always saved as main and the switch container is hidden.
     */
    private boolean forceMainCard = false;
    /**
     * When false, a new card is returned to the caller without any server call.
     */
    private boolean useWS = false;
    /**
     * Non-null switches the whole screen to edit mode, and it is the only card that PutCardWS and
     * RemoveCardWS act on.
     */
    private CreditCard editCard;

    //Bandeira escolhida pelo usuário quando o número não a revela
    private CreditCardType chosenType;

    /**
     * One dialog instance serves every Web Service call, and each callback dismisses it before
     * doing anything else.
     */
    private LiquidProgressDialog progressDialog = new LiquidProgressDialog();

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity is started.
     */
    private ActivityResultLauncher<Intent> typeLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_form);

        // Extras are optional: without them the form adds a new card with the default config, no
        // forced main card and no Web Service.
        Bundle params = getIntent().getExtras();
        if (params != null) {
            if (params.get("config") != null) {
                creditCardConfig = (CreditCardConfig) params.get("config");
            }
            forceMainCard = params.getBoolean("forceMainCard", false);
            useWS = params.getBoolean("useWS", false);
            // A missing "edit" extra leaves editCard null, which means new-card mode.
            editCard = (CreditCard) params.getSerializable("edit");
        }

        // The brand list answers 2000 with the chosen type; the save is tried again with it.
        typeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Any other result code, or no data, for example when the user backs out of the list,
            // leaves the form as it was with nothing saved.
            if (result.getResultCode() == CreditCardService.REQUEST_CARD_BRAND && result.getData() != null) {
                chosenType = (CreditCardType) result.getData().getSerializableExtra("type");
                showType(chosenType);
                // confirm reads every field again; since chosenType is now set, brand detection is
                // skipped.
                confirm();
            }
        });

        // Runs after the extras are read, because the layout depends on editCard, forceMainCard
        // and the config.
        initUI();
    }

    private void initUI() {
        imgCard = findViewById(R.id.liquid_cc_form_card);
        imgType = findViewById(R.id.liquid_cc_form_card_type);
        etNumber = findViewById(R.id.liquid_cc_form_number);
        etName = findViewById(R.id.liquid_cc_form_name);
        etValid = findViewById(R.id.liquid_cc_form_valid);
        etCod = findViewById(R.id.liquid_cc_form_cod);
        swMain = findViewById(R.id.liquid_cc_form_main_switch);

        ((TextView) findViewById(R.id.liquid_cc_form_number_label)).setText(creditCardConfig.fieldNumberLabel);
        ((TextView) findViewById(R.id.liquid_cc_form_name_label)).setText(creditCardConfig.fieldNameLabel);
        ((TextView) findViewById(R.id.liquid_cc_form_valid_label)).setText(creditCardConfig.fieldValidLabel);
        ((TextView) findViewById(R.id.liquid_cc_form_cod_label)).setText(creditCardConfig.fieldCodLabel);
        ((TextView) findViewById(R.id.liquid_cc_form_main_title)).setText(creditCardConfig.mainCardTitle);
        ((TextView) findViewById(R.id.liquid_cc_form_main_subtitle)).setText(creditCardConfig.mainCardSubtitle);

        Button btnConfirm = findViewById(R.id.liquid_cc_form_btn_confirm);
        Button btnRemove = findViewById(R.id.liquid_cc_form_btn_remove);
        Button btnCancel = findViewById(R.id.liquid_cc_form_btn_cancel);
        btnConfirm.setText(creditCardConfig.btnConfirm);
        btnRemove.setText(creditCardConfig.btnRemover);
        btnCancel.setText(creditCardConfig.btnCancel);

        // Cancel and the close icon share this listener, which ends with RESULT_CANCELED and no
        // data.
        View.OnClickListener cancel = v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        };
        btnCancel.setOnClickListener(cancel);
        findViewById(R.id.liquid_cc_form_img_close).setOnClickListener(cancel);
        btnConfirm.setOnClickListener(v -> confirm());
        btnRemove.setOnClickListener(v -> remove());

        if (editCard != null) {
            // A stored card keeps its data; only the main flag can change
            etNumber.setText(editCard.getNumber(true));
            etName.setText(editCard.getName());
            etValid.setText(editCard.getValid());
            // A saved code appears only as "***", and the field is empty when none is saved.
            etCod.setText(editCard.isCodeSaved() ? "***" : "");
            // The fields are locked, and in edit mode confirm goes straight to saveMain without
            // reading them.
            etNumber.setEnabled(false);
            etName.setEnabled(false);
            etValid.setEnabled(false);
            etCod.setEnabled(false);
            swMain.setChecked(editCard.isDefault());
            showType(editCard.getType());
        } else {
            // A new card has nothing to remove.
            btnRemove.setVisibility(View.GONE);
            swMain.setChecked(forceMainCard);
            // The switch is hidden when main is forced or the config turns the check off. When
            // forced it is still set on, and confirm also adds forceMainCard.
            if (forceMainCard || !creditCardConfig.showMainCardCheck) {
                findViewById(R.id.liquid_cc_form_main_container).setVisibility(View.GONE);
            }
            // Placeholder images until the typed number reveals a brand.
            showType(CreditCardType.INVALID);
            etNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // Editing the number drops any brand picked from the list, so the changed
                    // number is detected afresh.
                    chosenType = null;
                    showType(CreditCardType.detectType(s.toString()));
                }
            });
        }
    }

    /**
     * Both the background and the icon come from the type, and INVALID supplies the placeholder
     * ones.
     */
    private void showType(CreditCardType type) {
        imgCard.setImageDrawable(type.getBackground(this));
        imgType.setImageDrawable(type.getIcon(this));
    }

    private void confirm() {
        // In edit mode only the main flag is saved.
        if (editCard != null) {
            saveMain();
            return;
        }

        // Keeps digits only, so "4111 1111-1111 1111" becomes 16 digits.
        String number = etNumber.getText().toString().replaceAll("[^\\d]", "");
        String name = etName.getText().toString().trim();
        String cod = etCod.getText().toString().trim();
        int[] valid = parseValid(etValid.getText().toString());

        // Thirteen digits is the minimum accepted; no upper limit or checksum is applied here.
        if (number.length() < 13) {
            etNumber.setError(creditCardConfig.fieldNumberErrMsg);
            return;
        }
        if (name.isEmpty()) {
            etName.setError(creditCardConfig.fieldNameErrMsg);
            return;
        }
        // A null result covers a wrong format, a month outside 1 to 12 and an expiry already past.
        if (valid == null) {
            etValid.setError(creditCardConfig.fieldValidErrMsg);
            return;
        }
        // Any code of three or more characters passes.
        if (cod.length() < 3) {
            etCod.setError(creditCardConfig.fieldCodErrMsg);
            return;
        }

        // A brand picked from the list takes priority over detection from the digits.
        CreditCardType type = (chosenType != null) ? chosenType : CreditCardType.detectType(number);
        // The brand list opens only while neither the number nor a picked brand gives a known
        // type.
        if (type == CreditCardType.INVALID) {
            // The number does not reveal the brand: the user picks it
            Intent intent = new Intent(this, CreditCardTypeList.class);
            intent.putExtra("config", creditCardConfig);
            typeLauncher.launch(intent);
            return;
        }

        // valid[0] is the month and valid[1] the four-digit year from parseValid.
        CreditCard card = new CreditCard(type, number, valid[0], valid[1], cod, name);
        // A forced main card is marked as main whatever the switch shows.
        card.setDefault(forceMainCard || swMain.isChecked());

        // Without the Web Service, the card built here, including its code, goes back in the
        // result intent.
        if (!useWS) {
            finishWithCard(CreditCardService.REQUEST_NEW_CARD, card);
            return;
        }

        // Shown before the call and dismissed in both callbacks.
        progressDialog.show(this, false);
        new AddCardWS(creditCardConfig.getConfigWS()).execute(this, card, new CardCallback() {
            @Override
            public void onSuccess(Card cardWS) {
                progressDialog.dismiss();
                // The caller gets the card as the server returned it, converted by
                // CreditCard.fromWS, not the one typed in.
                finishWithCard(CreditCardService.REQUEST_NEW_CARD, CreditCard.fromWS(cardWS));
            }

            @Override
            public void onError(Error error) {
                progressDialog.dismiss();
                // The screen stays open with the typed data so the user can try again.
                showError(error);
            }
        });
    }

    private void saveMain() {
        // The flag is set on editCard before the call, so after an error the card in memory keeps
        // the new value while the screen stays open.
        editCard.setDefault(swMain.isChecked());
        progressDialog.show(this, false);
        new PutCardWS(creditCardConfig.getConfigWS()).execute(this, editCard, new ListCardsCallback() {
            @Override
            public void onSuccess(ArrayList<Card> cards) {
                progressDialog.dismiss();
                // The server's list is not used; the edited card itself is returned.
                finishWithCard(CreditCardService.REQUEST_EDIT_CARD, editCard);
            }

            @Override
            public void onError(Error error) {
                progressDialog.dismiss();
                showError(error);
            }
        });
    }

    private void remove() {
        progressDialog.show(this, false);
        // Reachable only in edit mode, since the remove button is hidden for a new card, so
        // editCard is set here.
        new RemoveCardWS(creditCardConfig.getConfigWS()).execute(this, editCard, new ListCardsCallback() {
            @Override
            public void onSuccess(ArrayList<Card> result) {
                progressDialog.dismiss();
                ArrayList<CreditCard> cards = new ArrayList<>();
                // A null answer becomes an empty list, so the caller always finds a list under
                // "cards".
                if (result != null) {
                    for (Card c : result) {
                        cards.add(CreditCard.fromWS(c));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("cards", cards);
                setResult(CreditCardService.REQUEST_REMOVE_CARD, intent);
                finish();
            }

            @Override
            public void onError(Error error) {
                progressDialog.dismiss();
                showError(error);
            }
        });
    }

    /**
     * Shared by the new-card and edit results: the card travels as a Serializable extra under
     * "card".
     */
    private void finishWithCard(int resultCode, CreditCard card) {
        Intent intent = new Intent();
        intent.putExtra("card", card);
        setResult(resultCode, intent);
        finish();
    }

    private void showError(Error error) {
        // A null error is replaced by a new Error so the dialog can still read a title and a
        // message.
        if (error == null) {
            error = new Error();
        }
        new AlertDialog.Builder(this)
                .setTitle(error.getCodigo())
                .setMessage(error.getMensagem())
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * "MM/AA" (or "MM/AAAA") of a month not yet past gives {month, four-digit year}; else null.
     */
    private int[] parseValid(String text) {
        // Splitting must give exactly two parts: "0827" gives one and "12/25/1" gives three, both
        // rejected, and "/" gives none.
        String[] parts = text.trim().split("/");
        if (parts.length != 2) {
            return null;
        }
        try {
            int month = Integer.parseInt(parts[0].trim());
            int year = Integer.parseInt(parts[1].trim());
            // Any year below 100 gets 2000 added; a four-digit year is kept as typed.
            if (year < 100) {
                year += 2000;
            }
            Calendar now = Calendar.getInstance();
            // Months are counted as year*12+month, and Calendar.MONTH starts at 0, hence the +1.
            // If now is month 3 of year Y, month 2 of Y gives Y*12+2, which is below Y*12+3 and
            // rejected, while month 3 of Y is equal and accepted.
            int current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
            if (month < 1 || month > 12 || year * 12 + month < current) {
                return null;
            }
            return new int[]{month, year};
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
