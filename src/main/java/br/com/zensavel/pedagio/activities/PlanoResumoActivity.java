/*
 * Shows a summary of the purchase held in the shared Pedagio instance: the plan name, the address,
 * the tags and any coupon. The user can edit or remove tags, or drop the coupon, before
 * confirming. On confirmation, ativar clears earlier errors and starts ativarProxima. That method
 * sends one unfinished tag at a time through ativarPlanoCliente and calls itself again from each
 * callback. The tag flags finalizada, removida and erroFinalizacao live on the shared purchase and
 * drive every loop here. When no pending tag is left, the screen either reloads to show the errors
 * or ends through continuar, which reports RESULT_OK to the caller.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.ResumoAdapter;
import br.com.zensavel.pedagio.callbacks.CompraCallback;
import br.com.zensavel.pedagio.callbacks.ResumoClick;
import br.com.zensavel.pedagio.helpers.ui.AutoHeightRecycleView;
import br.com.zensavel.pedagio.models.CompraTag;
import br.com.zensavel.pedagio.models.Cupom;
import br.com.zensavel.pedagio.models.Endereco;

public class PlanoResumoActivity extends AppCompatActivity {

    private TextView nomePlanoTextView;
    private ImageView voltarImage;
    private TextView enderecoEntregaTextView;
    private AutoHeightRecycleView listaTags;
    private ResumoAdapter adapter;
    private ProgressDialog pDialog;
    private Button btnFinalizar;
    private Button btnRemoverCupom;
    private TextView lbCupomPromo;
    private TextView lbCupom;
    private TextView lbCupomMsg;
    private TextView txtFormaEntrega;
    private TextView txtTitleEndereco;
    private int alturaTag = 480;
    private int alturaTagErro = 830;
    private int alturaTagFinalizada = 780;
    /**
     * Set to true when activation starts and never set back to false in this class, so from then
     * on onBackPressed ignores the back key.
     */
    private boolean estaFinalizando = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_resumo);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));
        // initUI must run before load, because load writes into the views and the adapter that
        // initUI creates.
        initUI();
        load();
    }

    private void initUI(){
        nomePlanoTextView = findViewById(R.id.nomePlanoTextView);
        voltarImage = findViewById(R.id.pedagio_resumo_img_voltar);
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        enderecoEntregaTextView = findViewById(R.id.enderecoEntregaTextView);

        listaTags = findViewById(R.id.listaTags);
        listaTags.setLayoutManager( new LinearLayoutManager(this) );
        // The idTag values from the adapter are used as positions in the purchase's tag list:
        // editar forwards the value as "idxTag", and remover calls get(idTag) on that list.
        adapter = new ResumoAdapter(this, new ResumoClick() {
            @Override
            public void onEdit(int idTag) {
                editar(idTag);
            }

            @Override
            public void onRemove(int idTag) {
                System.out.println("]]]>>> ACT remover pos:" + idTag);
                remover(idTag);
            }
        });
        listaTags.setAdapter(adapter);

        btnFinalizar = findViewById(R.id.btnFinalizar);
        btnFinalizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalizar();
            }
        });

        lbCupomPromo = findViewById(R.id.lbCupomPromo);
        lbCupom = findViewById(R.id.lbCupom);
        lbCupomMsg = findViewById(R.id.lbCupomMsg);
        btnRemoverCupom = findViewById(R.id.btnRemoverCupom);
        btnRemoverCupom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removerCupom();
            }
        });
        // Shows or hides the coupon views at start-up, depending on whether Pedagio currently
        // holds a coupon.
        toogleCupom();

        txtFormaEntrega = findViewById(R.id.txt_pedagio_resumo_text_forma_entrega);
        txtTitleEndereco = findViewById(R.id.txt_pedagio_resumo_title_endereco);

        // The choice between pickup and delivery comes from the shared Pedagio state, and only the
        // two labels change; the address block below is filled the same way in both cases.
        if (Pedagio.getInstance(this).isRetirarBase()) {
            txtFormaEntrega.setText("Retirar em um ponto de atendimento Estaciona Modelo");
            txtTitleEndereco.setText("ENDEREÇO DE CONTATO");
        } else {
            txtFormaEntrega.setText("Receber no meu endereço via correios/transportadora");
            txtTitleEndereco.setText("ENDEREÇO DE ENTREGA");
        }

    }

    /**
     * Reads everything again from the shared purchase, so it also refreshes the screen after an
     * edit, a removal or a round of activation with failures.
     */
    private void load(){

        nomePlanoTextView.setText( Pedagio.getInstance(this).getCompra().getPlano().getDescricao() );

        Endereco endereco = Pedagio.getInstance(this).getCompra().getEndereco();

        if (endereco != null) {
            String enderecoTexto = "";
            enderecoTexto += endereco.getLogradouro() + ", " + endereco.getNumero() + "\n";
            // The complement is shown only when it has more than one character, so a null, empty
            // or one-letter complement is left out and the district follows on the same line.
            if (endereco.getComplemento() != null && endereco.getComplemento().length() > 1) {
                enderecoTexto += endereco.getComplemento() + " - ";
            }
            enderecoTexto += "Bairro " + endereco.getBairro() + "\n";
            enderecoTexto += endereco.getCidade() + "/" + endereco.getEstado() + " - CEP " + endereco.getCep();

            enderecoEntregaTextView.setText(enderecoTexto);
        } else {
            enderecoEntregaTextView.setText("ERRO! Endereço não informado");
        }

        // The adapter is given the purchase's own tag list, and notifyDataSetChanged redraws every
        // row, including the removed, finished and error states set elsewhere.
        adapter.setTags( Pedagio.getInstance(this).getCompra().getTags() );
        adapter.notifyDataSetChanged();

    }

    private void finalizar(){
        // Activation starts only from the "Sim" button; "Não" and cancelling just close the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("Assinar plano?")
                .setMessage("Deseja assinar o plano conforme os dados apresentados?")
                .setCancelable(true)
                .setNegativeButton("Não", null)
                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ativar();
                    }
                })
                .show();
    }

    private void ativar(){

        estaFinalizando = true;
        // The label changes because a later tap on the button runs the whole flow again for the
        // tags that failed.
        btnFinalizar.setText("TENTAR NOVAMENTE");
        voltarImage.setVisibility(View.GONE);

        // Hashes for the purchase are generated before any tag is sent.
        Pedagio.getInstance(this).geraCompraHashes();

        // Clears the previous error on each unfinished tag so that ativarProxima picks it up again
        // on a retry. Finished tags are left untouched, so they are not sent twice.
        for (int i=0; i < Pedagio.getInstance(this).getCompra().getTags().size(); i++){
            if (!Pedagio.getInstance(this).getCompra().getTags().get(i).getFinalizada()){
                Pedagio.getInstance(this).getCompra().getTags().get(i).setErroFinalizacao(null);
            }
        }

        // The progress dialog is indeterminate and cannot be cancelled (true, false). It stays up
        // until ativarProxima finds no pending tag.
        pDialog = ProgressDialog.show(PlanoResumoActivity.this,
                "Assinando plano...",
                "Por favor, aguarde",
                true, false
        );

        ativarProxima();
        System.out.println("]]]>>> ativar!!");

    }

    /**
     * Each call sends at most one tag. The success or error callback marks that tag and calls this
     * method again, so the requests run strictly one after another. The chain stops because every
     * pass either finalizes the tag or gives it a non-null error, which excludes it from the next
     * search.
     */
    private void ativarProxima(){

        boolean temFalha = false;
        int index = 0;
        int indexFalha = 0;
        CompraTag tag = null;

        for (int i=0; i < Pedagio.getInstance(this).getCompra().getTags().size(); i++){
            tag = Pedagio.getInstance(this).getCompra().getTags().get(i);
            // A pending tag is one that is not finalized, not removed and has no error from the
            // current round; the first one in list order is chosen.
            if (!tag.getFinalizada() && !tag.getRemovida() && tag.getErroFinalizacao() == null){
                index = i;
                temFalha = true;
                break;
            }
            indexFalha = i;
        }

        if (temFalha) {

            // FALTA ATIVAR ALGUMA TAG

            final int tagPosition = index;

            Pedagio.getInstance(this).ativarPlanoCliente(this, tag, new CompraCallback(){

                @Override
                public void onSuccess() {
                    // tagPosition is captured as a final copy of the index so that the
                    // asynchronous callback updates the same list entry that was sent.
                    Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(tagPosition).setFinalizada(true);

                    System.out.println("]]]>>> TAG " + Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(tagPosition).getPlaca() + " FINALIZADA!");
                    ativarProxima();
                }

                @Override
                public void onError(br.com.zensavel.pedagio.models.Error error) {
                    System.out.println("]]]>>>> TAG " + Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(tagPosition).getPlaca() + " ERR: " + error.getCodigo() + " = " + error.getDescricao());
                    // The error is stored as description plus code, for example "Placa inválida
                    // (42)" for code 42. A non-null value keeps the tag out of later searches in
                    // this round.
                    Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(tagPosition).setErroFinalizacao( error.getDescricao() + " (" + error.getCodigo() + ")" );
                    ativarProxima();
                }

            });

        } else {
            // REMOVIDO OU JÁ FINALIZADO, OU COM ERRO AO FINALIZAR

            if (pDialog != null && pDialog.isShowing()){
                // Reached once no tag is pending, which includes an empty tag list, so the
                // blocking dialog is closed before the screen is updated or left.
                pDialog.dismiss();
            }

            // Succeeds only when every tag is either finalized or removed. Any tag left with an
            // error keeps the user here, and load redraws the list so the error messages are
            // shown.
            boolean todasFinalizadas = true;
            for (int i=0; i < Pedagio.getInstance(this).getCompra().getTags().size(); i++){
                if (!Pedagio.getInstance(this).getCompra().getTags().get(i).getFinalizada()
                    && !Pedagio.getInstance(this).getCompra().getTags().get(i).getRemovida()
                ){
                    todasFinalizadas = false;
                }
            }

            if (todasFinalizadas) {
                continuar();
            } else {
                load();
            }

        }

    }

    @Override
    public void onBackPressed() {
        if (!estaFinalizando) {
            super.onBackPressed();
        }
    }

    /**
     * Opens the correction screen with the tag position. Request code 1 is matched in
     * onActivityResult, which reloads the summary on RESULT_OK.
     */
    private void editar(int idTag){
        System.out.println("]]]>>> ACT editar pos:" + idTag);
        Intent intent = new Intent(this, PlanoCorrigirActivity.class);
        intent.putExtra("idxTag", idTag);
        startActivityForResult(intent, 1);
    }

    /**
     * Removal only sets the removida flag; the tag stays in the list, so positions used by the
     * adapter stay valid.
     */
    private void remover(final int idTag){
        final CompraTag tag = Pedagio.getInstance(this).getCompra().getTags().get(idTag);
        new AlertDialog.Builder(this)
                .setTitle("Remover tag?")
                .setMessage("Deseja realmente remover a tag placa " + tag.getPlaca())
                .setCancelable(true)
                .setNegativeButton("CANCELAR", null)
                .setPositiveButton("REMOVER", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(idTag).setRemovida(true);

                        // The same completion check as in ativarProxima. Removing the last pending
                        // tag ends the flow through continuar without sending anything more.
                        boolean todasFinalizadas = true;
                        for (int i=0; i < Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().size(); i++){
                            if (!Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(i).getFinalizada()
                                    && !Pedagio.getInstance(PlanoResumoActivity.this).getCompra().getTags().get(i).getRemovida()
                            ){
                                todasFinalizadas = false;
                            }
                        }

                        if (!todasFinalizadas) {
                            load();
                        } else {
                            continuar();
                        }

                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("]]]>>> retornou: " + requestCode + " resultCode=" + resultCode);
        // Request 1 is the tag edit and only triggers a reload. PLANO_COMPRAR_REQUEST comes back
        // from the success screen, and its RESULT_OK is passed on to this screen's caller.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            System.out.println("]]]>>> editou!!");
            load();
        } else if (requestCode == Pedagio.PLANO_COMPRAR_REQUEST && resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * The first tag alone decides the path. For example, if tag 0 was removed and tag 1 was
     * finalized, finalizouPelo1 is false and the screen closes with RESULT_OK without showing the
     * success screen. An empty list gives the same result.
     */
    private void continuar(){

        boolean finalizouPelo1 = false;
        if (Pedagio.getInstance(this).getCompra().getTags().size() > 0){
            finalizouPelo1 = Pedagio.getInstance(this).getCompra().getTags().get(0).getFinalizada();
        }

        if (finalizouPelo1){

            Intent intent = new Intent(this, PlanoCompraSucessoActivity.class);
            // The success screen is started for a result, so this activity stays open until that
            // screen returns and onActivityResult closes it.
            startActivityForResult(intent, Pedagio.PLANO_COMPRAR_REQUEST);

        } else {

            setResult(RESULT_OK, new Intent());
            finish();

        }

    }



    private void toogleCupom(){

        // All four coupon views share one visibility state; a null coupon hides them all.
        if (Pedagio.getInstance(this).getCupom() == null) {
            lbCupomPromo.setVisibility(View.GONE);
            lbCupom.setVisibility(View.GONE);
            lbCupomMsg.setVisibility(View.GONE);
            btnRemoverCupom.setVisibility(View.GONE);

        } else {
            carregaCupom();
            lbCupomPromo.setVisibility(View.VISIBLE);
            lbCupom.setVisibility(View.VISIBLE);
            lbCupomMsg.setVisibility(View.VISIBLE);
            btnRemoverCupom.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Expects a non-null coupon; it is only called from the branch of toogleCupom that has already
     * checked this.
     */
    private void carregaCupom(){
        Cupom cupom = Pedagio.getInstance(this).getCupom();
        lbCupom.setText(cupom.getCupom());
        lbCupomMsg.setText(cupom.getMsg());
    }

    private void removerCupom(){
        new AlertDialog.Builder(this)
                .setTitle("Remover cupom?")
                .setMessage("Deseja realmente remover o cupom " + Pedagio.getInstance(this).getCupom().getCupom()  +"?")
                .setNeutralButton("Não", null)
                .setPositiveButton("Remover", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // After removal, toogleCupom finds no coupon and hides the coupon views.
                        Pedagio.getInstance(PlanoResumoActivity.this).removeCupom();
                        toogleCupom();

                    }
                })
                .show();
    }




}
