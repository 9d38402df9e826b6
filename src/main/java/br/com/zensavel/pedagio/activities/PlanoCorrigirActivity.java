/*
 * Lets the user correct one tag of the current purchase: its plate, recharge value and credit
 * card. The tag is picked by the "idxTag" extra, used as an index into the purchase's tag list in
 * the Pedagio singleton. The tag's value and card are copied into fields and edited there, and
 * they are written back to the tag only when the save button passes the plate check. The plan's
 * tipoRecarga decides whether the value comes from three fixed buttons or from a seek bar over a
 * minimum to maximum range. Card changes arrive through CreditCardService, whose callback replaces
 * the local card and redraws its number and icon.
 */
package br.com.zensavel.pedagio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.creditcard.CreditCardConfig;
import br.com.zensavel.creditcard.CreditCardService;
import br.com.zensavel.creditcard.callbacks.ShowFormCallback;
import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.models.CreditCardType;
import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.models.CompraTag;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PlanoCorrigirActivity extends AppCompatActivity {

    //Dados
    private int         idxTag = 0;
    /**
     * Card that save will store on the tag; it starts as the tag's own card and is replaced only
     * when the card service reports success with a non-null card.
     */
    private CreditCard  creditCard;
    /**
     * Recharge value being edited, set by the fixed buttons or the seek bar and written to the tag
     * only on save; closing without saving discards it.
     */
    double              valorRecarga = 0.0;
    private CreditCardService ccService;

    //UI
    private TextView    nroTextView;
    private EditText    placaEditText;
    private TextView    txtValorMinimoRecarga;
    private TextView    txtValorMaximoRecarga;
    private TextView    txtValorRecargaIntervalo;
    private SeekBar     seekBarValorRecarga;
    private LinearLayout    linearLayoutRecarga;
    private LinearLayout    linearLayoutRecargaIntervalo;
    private Button      btnValor1;
    private Button      btnValor2;
    private Button      btnValor3;
    private Button      btnAlterarCartao;
    private Button      btnSalvarCartao;
    private ImageView   cardImageView;
    private ImageView   voltarImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_corrigir);

        getWindow().setStatusBarColor( getResources().getColor( R.color.pedagioHeader ) );

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            idxTag = extras.getInt("idxTag");
        } else {
            finish();
        }
        valorRecarga = Pedagio.getInstance(this).getCompra().getTags().get(idxTag).getValorRecarga();
        creditCard = Pedagio.getInstance(this).getCompra().getTags().get(idxTag).getCreditCard();

        // The card service is built before the clicks are wired because the change-card button
        // calls it.
        initCreditCardService();

        initUI();
        initClicks();
    }

    private void initUI() {
        //Cria o campo da placa
        placaEditText = findViewById(R.id.placaTextView);
        //Instala um listener para a validação da placa
        MaskedTextChangedListener.Companion.installOn(
                placaEditText,
                "[AAA]-[0_00]",
                null
        );
        // The plate is set after the mask is installed, so the stored text goes through the same
        // mask listener as typed input.
        placaEditText.setText(Pedagio.getInstance(this).getCompra().getTags().get(idxTag).getPlaca());

        nroTextView = findViewById(R.id.nroTextView);
        nroTextView.setText(Pedagio.getInstance(this).getCompra().getTags().get(idxTag).getCreditCard().getNumber(true) );
        cardImageView = findViewById(R.id.cardImageView);
        // A card with no type falls back to CreditCardType.INVALID, so an icon can still be drawn.
        CreditCardType type = CreditCardType.INVALID;
            if  (Pedagio.getInstance(this).getCompra().getTags().get(idxTag).getCreditCard().getType() != null)
        {
            type = Pedagio.getInstance(this).getCompra().getTags().get(idxTag).getCreditCard().getType();
        }
        cardImageView.setImageDrawable( type.getIcon(this));

        //Recarga
        linearLayoutRecarga = findViewById(R.id.linearLayoutRecarga);
        linearLayoutRecargaIntervalo = findViewById(R.id.linearLayoutRecargaIntervalo);
        txtValorMinimoRecarga = findViewById(R.id.txtValorMinimoRecarga);
        txtValorRecargaIntervalo = findViewById(R.id.txtValorRecargaIntervalo);
        txtValorMaximoRecarga = findViewById(R.id.txtValorMaximoRecarga);
        seekBarValorRecarga = findViewById(R.id.seekBarValorRecarga);
        // tipoRecarga 1 means three fixed values, and any other value shows the range. The
        // btnValor fields are looked up only in this branch, and initClicks tests the same
        // condition before touching them.
        if (Pedagio.getInstance(this).getCompra().getPlano().getTipoRecarga() == 1) {
            //Exibe recargas com 3 valores fixos
            linearLayoutRecarga.setVisibility(View.VISIBLE);
            linearLayoutRecargaIntervalo.setVisibility(View.GONE);
            //Recupera os botões de seleção de valores de recarga
            btnValor1 = findViewById(R.id.btnValor1);
            btnValor2 = findViewById(R.id.btnValor2);
            btnValor3 = findViewById(R.id.btnValor3);
            // The current value is matched by exact double equality against the plan's three
            // values; if none matches, this code sets no button background.
            if (valorRecarga == Pedagio.getInstance(this).getCompra().getPlano().getValor1()) {
                btnValor1.setBackgroundResource(R.drawable.pedagio_button_selected);
                btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
            } else if (valorRecarga == Pedagio.getInstance(this).getCompra().getPlano().getValor2()) {
                btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor2.setBackgroundResource(R.drawable.pedagio_button_selected);
                btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
            } else if (valorRecarga == Pedagio.getInstance(this).getCompra().getPlano().getValor3()) {
                btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor3.setBackgroundResource(R.drawable.pedagio_button_selected);
            }
        } else {
            //Exibe recarga com intervalo
            linearLayoutRecarga.setVisibility(View.GONE);
            linearLayoutRecargaIntervalo.setVisibility(View.VISIBLE);
            Locale ptBr = new Locale("pt", "BR");
            txtValorMinimoRecarga.setText(NumberFormat.getCurrencyInstance(ptBr).format(Pedagio.getInstance(this).getCompra().getPlano().getValorMinimoRecarga()));
            txtValorMaximoRecarga.setText(NumberFormat.getCurrencyInstance(ptBr).format(Pedagio.getInstance(this).getCompra().getPlano().getValorMaximoRecarga()));
            txtValorRecargaIntervalo.setText(NumberFormat.getCurrencyInstance(ptBr).format(valorRecarga));
            //Ajusta o SeekBar para o valor correto
            double x = valorRecarga - Pedagio.getInstance(this).getCompra().getPlano().getValorMinimoRecarga();
            x = (x * 100) / (Pedagio.getInstance(this).getCompra().getPlano().getValorMaximoRecarga() - Pedagio.getInstance(this).getCompra().getPlano().getValorMinimoRecarga());
            Float y = new Float(x);
            seekBarValorRecarga.setProgress(Math.round(y) / 10);
        }

        btnAlterarCartao = findViewById(R.id.btnAlterarCartao);
        btnSalvarCartao = findViewById(R.id.btnSalvarCartao);
        voltarImage = findViewById(R.id.pedagio_corrigir_tag_img_fechar);
    }

    private void initClicks() {

        // Closing only finishes, so the tag stays unchanged and the caller gets the default
        // RESULT_CANCELED.
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PlanoCorrigirActivity.this.finish();
            }
        });

        // The seek bar listener is attached here, after initUI has already set the progress, so
        // that initial setProgress does not recompute valorRecarga.
        if (Pedagio.getInstance(this).getCompra().getPlano().getTipoRecarga() == 1) {
            //Recarga fixa
            //Valores
            btnValor1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnValor1.setBackgroundResource(R.drawable.pedagio_button_selected);
                    btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    valorRecarga = Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getPlano().getValor1();
                }
            });
            btnValor2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor2.setBackgroundResource(R.drawable.pedagio_button_selected);
                    btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    valorRecarga = Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getPlano().getValor2();
                }
            });
            btnValor3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor3.setBackgroundResource(R.drawable.pedagio_button_selected);
                    valorRecarga = Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getPlano().getValor3();
                }
            });
        } else {
            //Recarga com intervalo de valor
            //Listener para o SeekBar
            seekBarValorRecarga.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                // Inverse of the mapping in initUI: progress times 10 is the percentage of the
                // range, and Math.round keeps a whole currency unit. Example: minimum 20, maximum
                // 100 and progress 3 give 20 + 80 * 30 / 100 = 44.
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // updated continuously as the user slides the thumb
                    valorRecarga = Math.round(    Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getPlano().getValorMinimoRecarga() + ((Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getPlano().getValorMaximoRecarga()-Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getPlano().getValorMinimoRecarga())*(progress*10)/100.0)   );
                    //Exibe o valor selecionado pelo usuário (formatado)
                    Locale ptBr = new Locale("pt", "BR");
                    // Formatted as Brazilian real currency, the same way as the minimum and
                    // maximum labels.
                    txtValorRecargaIntervalo.setText( NumberFormat.getCurrencyInstance(ptBr).format(valorRecarga) );
                }

                public void onStartTrackingTouch(SeekBar seekBar) {
                    // called when the user first touches the SeekBar
                }

                public void onStopTrackingTouch(SeekBar seekBar) {
                    // called after the user finishes moving the SeekBar
                }
            });
        }

        btnAlterarCartao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the card service's list; the chosen card comes back later through the
                // ShowFormCallback built in initCreditCardService, not as a return value of this
                // call.
                ccService.showList(22, true);
            }
        });

        btnSalvarCartao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Valida a placa
                if ((placaEditText.getText() == null) || (placaEditText.getText().toString().length() != 8)) {
                    Pedagio.getInstance(PlanoCorrigirActivity.this).showErro(PlanoCorrigirActivity.this, "Placa inválida!", "Por favor, verifique a placa informada.");
                    return;
                }

                //Atualiza as informações
                Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getTags().get(idxTag).setPlaca(placaEditText.getText().toString() );
                Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getTags().get(idxTag).setValorRecarga(valorRecarga );
                Pedagio.getInstance(PlanoCorrigirActivity.this).getCompra().getTags().get(idxTag).setCreditCard(creditCard );

                //Fecha a tela de alteração da tag
                Intent i = new Intent();
                // All three fields are already written to the tag in the shared purchase, so the
                // result intent carries no data.
                setResult(RESULT_OK, i);
                PlanoCorrigirActivity.this.finish();
            }
        });
    }

    private void initCreditCardService() {
        //Configurações para o serviço de cartões de crédito
        CreditCardConfig credConfig = new CreditCardConfig(Pedagio.getInstance(this).getConfigWS());
        //Instancia o serviço de Crédito
        ccService = new CreditCardService(this, credConfig, new ShowFormCallback() {
            @Override
            public void onSuccess(@org.jetbrains.annotations.Nullable CreditCard creditCard) {
                System.out.println("]]]>>> addCred = sucesso");
                // A null card is ignored, which leaves the previous card and its display in place.
                if (creditCard != null) {
                    PlanoCorrigirActivity.this.creditCard = creditCard;
                    //Atualiza dados do cartão na tela
                    nroTextView.setText( creditCard.getNumber(true) );
                    CreditCardType type = CreditCardType.INVALID;
                    if (creditCard.getType() != null) {
                        type = creditCard.getType();
                    }
                    cardImageView.setImageDrawable( type.getIcon(PlanoCorrigirActivity.this));
                }
            }

            @Override
            public void onRemove(@org.jetbrains.annotations.Nullable ArrayList<CreditCard> arrayList) {
                // Removals and cancellations are only logged; the card chosen so far stays in
                // creditCard.
                System.out.println("]]]>>> addCred = remove");
            }

            @Override
            public void onCancel() {
                System.out.println("]]]>>> addCred = cancel");
            }
        });
    }
}
