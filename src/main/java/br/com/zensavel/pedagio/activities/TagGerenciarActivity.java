/*
 * Lets the user change the recharge value of a toll tag's client plan and returns whether the
 * change was saved. onCreate reads the "tag" extra, binds the views and calls loadPlano. loadPlano
 * fetches the client's plans and keeps the one whose id matches the tag's client plan. loadTag
 * then fills the screen in one of two modes: three fixed-value buttons, or a seek bar between a
 * minimum and a maximum. The save button checks valorRecarga and cartao, asks for confirmation and
 * calls alterar, which writes both onto planoCliente and sends the update. Success finishes with
 * RESULT_OK.
 */
package br.com.zensavel.pedagio.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.PlanoClienteCallback;
import br.com.zensavel.pedagio.models.Cartao;
import br.com.zensavel.pedagio.models.PlanoCliente;
import br.com.zensavel.pedagio.models.PlanoClienteTag;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class TagGerenciarActivity extends AppCompatActivity {

    private ImageView voltarImage;
    private TextView nomePlanoTextView, placaTextView, txtValorMinimoRecarga, txtValorMaximoRecarga, txtValorRecargaIntervalo;
    private Button btnValor1, btnValor2, btnValor3, btnSalvarCartao;
    private ProgressDialog pDialog;
    /**
     * Tag handed in by the caller; its client plan id selects planoCliente and its placa is shown
     * on screen.
     */
    private PlanoClienteTag tag;
    private PlanoCliente planoCliente;
    private SeekBar seekBarValorRecarga;
    private LinearLayout linearLayoutRecarga, linearLayoutRecargaIntervalo;
    /**
     * Recharge value currently chosen; loadTag, the value buttons and the seek bar write it, save
     * requires it to be above zero, and alterar copies it into planoCliente.
     */
    private double valorRecarga = 0;
    /**
     * Card taken from the loaded plan in loadTag; save is refused while it is null.
     */
    private Cartao cartao = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_gerenciar);

        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        /* recebe o elemento que será alterado */
        Intent intent = getIntent();
        // Precondition: the caller must supply this extra, because loadPlano and loadTag both
        // dereference tag.
        tag = (PlanoClienteTag) intent.getSerializableExtra("tag");

        /* botao sair */
        voltarImage = (ImageView) findViewById(R.id.pedagio_gerenciar_tag_img_voltar);
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /* identifica os elementos do layout */
        nomePlanoTextView = (TextView) findViewById(R.id.nomePlanoTextView);
        placaTextView = (TextView) findViewById(R.id.placaTextView);
        btnValor1 = (Button) findViewById(R.id.btnValor1);
        btnValor2 = (Button) findViewById(R.id.btnValor2);
        btnValor3 = (Button) findViewById(R.id.btnValor3);
        btnSalvarCartao = (Button) findViewById(R.id.btnSalvarCartao);
        linearLayoutRecarga = (LinearLayout) findViewById(R.id.linearLayoutRecarga);
        linearLayoutRecargaIntervalo = (LinearLayout) findViewById(R.id.linearLayoutRecargaIntervalo);
        txtValorMinimoRecarga = (TextView) findViewById(R.id.txtValorMinimoRecarga);
        txtValorRecargaIntervalo = (TextView) findViewById(R.id.txtValorRecargaIntervalo);
        txtValorMaximoRecarga = (TextView) findViewById(R.id.txtValorMaximoRecarga);
        seekBarValorRecarga = (SeekBar) findViewById(R.id.seekBarValorRecarga);

        /* carrega o objeto plano cliente */
        loadPlano();

    } // onCreate

    private void loadPlano() {

        // mostra progressDialog enquanto carrega as informações
        pDialog = ProgressDialog.show(this, "Buscando dados do plano", "Por favor, aguarde", true, false);

        // carrega a lista de planos
        Pedagio.getInstance(this).fetchPlanosCliente(this, new PlanoClienteCallback() {
            @Override
            public void onSuccess(ArrayList<PlanoCliente> result) {

                System.out.println("]]]>>>> SUCESSO! result="+result.size());

                if (pDialog != null && pDialog.isShowing()) { pDialog.dismiss(); }

                boolean encontrouPlanoTag = false;
                // No break, so if several plans share the id the last one wins; plans with a null
                // id, or a tag with no client plan, never match and lead to the error toast.
                for (PlanoCliente pc : result) {
                    if (pc.getId() != null &&
                            tag.getClientePlano() != null &&
                            pc.getId().intValue() == tag.getClientePlano().intValue()) {
                        planoCliente = pc;
                        encontrouPlanoTag = true;
                    }
                }

                if (!encontrouPlanoTag) {
                    Toast.makeText(TagGerenciarActivity.this,"Erro ao localizar plano",Toast.LENGTH_LONG).show();
                    // Finishing without setResult gives the caller the default RESULT_CANCELED.
                    finish();
                }
                else {
                    // Runs only after planoCliente has been assigned, which loadTag relies on.
                    loadTag();
                }

            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {

                System.out.println("]]]>>>> ERRO: "+error.getCodigo()+" = "+error.getDescricao());

                if (pDialog != null && pDialog.isShowing()) { pDialog.dismiss(); }

                AlertDialog alerta = new AlertDialog.Builder(TagGerenciarActivity.this)
                        .setTitle("Erro ao conectar")
                        .setMessage("Não foi possível buscar seus planos. Deseja tentar novamente?")
                        .setCancelable(true)
                        .setNegativeButton("NÃO", null)
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Retrying shows a new progress dialog and repeats the whole fetch
                                // and match.
                                loadPlano();
                            }
                        }).show();

            }
        });

    }

    /**
     * Requires planoCliente to be set by loadPlano.
     */
    private void loadTag() {

        nomePlanoTextView.setText(planoCliente.getPlano().getDescricao());
        // Starting from the stored value lets the user save without touching any control and
        // resend the current amount.
        valorRecarga = planoCliente.getValorRecarga();
        cartao = planoCliente.getClienteCartao();
        placaTextView.setText(Pedagio.formataPlaca(tag.getPlaca()));

        // Type 1 selects the fixed three-value mode; any other value selects the min/max interval
        // mode.
        if (planoCliente.getPlano().getTipoRecarga() == 1) {

            linearLayoutRecarga.setVisibility(View.VISIBLE);
            linearLayoutRecargaIntervalo.setVisibility(View.GONE);

            /*
             * btns valores
             */
            if (planoCliente.getValorRecarga().doubleValue() == planoCliente.getPlano().getValor1().doubleValue()){
                // Exact double equality; if the stored value matches none of the three plan
                // values, no button is highlighted here.
                btnValor1.setBackgroundResource(R.drawable.pedagio_button_selected);
                btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
            }else if (planoCliente.getValorRecarga().doubleValue() == planoCliente.getPlano().getValor2().doubleValue()){
                btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor2.setBackgroundResource(R.drawable.pedagio_button_selected);
                btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
            }else if (planoCliente.getValorRecarga().doubleValue() == planoCliente.getPlano().getValor3().doubleValue()){
                btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                btnValor3.setBackgroundResource(R.drawable.pedagio_button_selected);
            }

            btnValor1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnValor1.setBackgroundResource(R.drawable.pedagio_button_selected);
                    btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    // Only this tap changes valorRecarga; highlighting alone would not affect what
                    // is saved.
                    valorRecarga = planoCliente.getPlano().getValor1();
                }
            });

            btnValor2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor2.setBackgroundResource(R.drawable.pedagio_button_selected);
                    btnValor3.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    valorRecarga = planoCliente.getPlano().getValor2();
                }
            });

            btnValor3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btnValor1.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor2.setBackgroundResource(R.drawable.pedagio_button_not_selected);
                    btnValor3.setBackgroundResource(R.drawable.pedagio_button_selected);
                    valorRecarga = planoCliente.getPlano().getValor3();
                }
            });

        } else {
            /*
             * Modelo por Recarga Intervalo
             */
            linearLayoutRecarga.setVisibility(View.GONE);
            linearLayoutRecargaIntervalo.setVisibility(View.VISIBLE);

            // Currency text is formatted in Brazilian Portuguese for all three labels.
            Locale ptBr = new Locale("pt", "BR");
            txtValorMinimoRecarga.setText(NumberFormat.getCurrencyInstance(ptBr).format(planoCliente.getPlano().getValorMinimoRecarga()));
            txtValorMaximoRecarga.setText(NumberFormat.getCurrencyInstance(ptBr).format(planoCliente.getPlano().getValorMaximoRecarga()));
            txtValorRecargaIntervalo.setText(NumberFormat.getCurrencyInstance(ptBr).format(this.valorRecarga));
            //SEEKBAR
            double seekbarDouble = ((this.valorRecarga - planoCliente.getPlano().getValorMinimoRecarga())*100) / (planoCliente.getPlano().getValorMaximoRecarga() - planoCliente.getPlano().getValorMinimoRecarga());
            Float seekbarFloat = new Float(seekbarDouble);
            // The value is turned into a percentage of the min–max range, rounded, then
            // integer-divided by 10, so each progress step is ten percent. Example: min 50, max
            // 500, value 200 gives 150*100/450 = 33.33, round 33, progress 3.
            seekBarValorRecarga.setProgress(Math.round(seekbarFloat)/10);

            // Registered after setProgress, so the initial position does not fire it; valorRecarga
            // keeps the plan's exact value until the user moves the bar.
            seekBarValorRecarga.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Inverse of the mapping above, rounded to a whole amount. Example: min 50,
                    // max 500, progress 3 gives 50 + 450*30/100 = 185, not the original 200.
                    valorRecarga = Math.round(planoCliente.getPlano().getValorMinimoRecarga() + (( ( planoCliente.getPlano().getValorMaximoRecarga() - planoCliente.getPlano().getValorMinimoRecarga() ) * (progress * 10)) / 100.0) );
                    Locale ptBr = new Locale("pt", "BR");
                    txtValorRecargaIntervalo.setText(NumberFormat.getCurrencyInstance(ptBr).format(valorRecarga));
                }
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });

        }

        /*
         * Salvar Alterações
         */
        btnSalvarCartao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // validação
                if (valorRecarga <= 0) {
                    // Value is checked before card, so with both invalid only the value error is
                    // shown.
                    Pedagio.getInstance(TagGerenciarActivity.this).showErro(TagGerenciarActivity.this,"Valor inválido","Por favor, selecione um valor de recarga.");
                } else if (cartao==null) {
                    Pedagio.getInstance(TagGerenciarActivity.this).showErro(TagGerenciarActivity.this,"Cartão inválido","Por favor, informe um cartão de crédito.");
                } else {
                    AlertDialog alerta = new AlertDialog.Builder(TagGerenciarActivity.this)
                            .setTitle("Alterar dados?")
                            .setMessage("Deseja realmente alterar os dados da sua tag?")
                            .setCancelable(true)
                            .setNegativeButton("NÃO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // cancelar
                                    setResult(RESULT_CANCELED);
                                    // Answering no leaves the screen with RESULT_CANCELED rather
                                    // than just closing the dialog.
                                    finish();
                                }
                            })
                            .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The update is sent only after explicit confirmation.
                                    alterar();
                                }
                            }).show();
                }
            } // onClick
        });


    }

    /**
     * planoCliente is changed before the server answers, so after an error the in-memory plan
     * already holds the new values while the screen stays open for another try.
     */
    private void alterar() {

        planoCliente.setClienteCartao(cartao);
        planoCliente.setValorRecarga(valorRecarga);

        Pedagio.getInstance(this).atualizarClientePlano(TagGerenciarActivity.this, planoCliente, new PlanoClienteCallback() {
            @Override
            public void onSuccess(ArrayList<PlanoCliente> result) {
                // fechar atividade com resultado positivo
                setResult(RESULT_OK);
                // RESULT_OK tells the caller the plan was updated.
                finish();
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                System.out.println("]]]>>>> ERRO: "+error.getCodigo()+" = "+error.getDescricao());
                if (pDialog != null && pDialog.isShowing()) { pDialog.dismiss(); }
                // The activity stays open and shows the server's description and code.
                Pedagio.getInstance(TagGerenciarActivity.this).showErro(TagGerenciarActivity.this,"Erro ao atualizar", error.getDescricao()+" ("+error.getCodigo()+")");
            }
        }); // atualizarClientePlano

    }

}
