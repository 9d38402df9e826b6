/*
 * Lets the user choose how many tags a toll plan purchase will include and fill each one in, then
 * passes the checked tags on to the coupon step. onCreate builds the views, wires the buttons and
 * then loads the plan from the purchase held by the Pedagio singleton. This order matters because
 * carregaPlano may call addTag, which needs the counter view and the adapter already in place. The
 * plus and minus buttons keep nroTags and the adapter's list in step. continuar checks every tag
 * before storing them in the shared purchase, and a successful result from the coupon step clears
 * the purchase and closes this screen with RESULT_OK.
 */
package br.com.zensavel.pedagio.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.CompraTagAdapter;
import br.com.zensavel.pedagio.helpers.ui.AutoHeightRecycleView;
import br.com.zensavel.pedagio.models.CompraTag;
import br.com.zensavel.pedagio.models.Plano;

import java.util.ArrayList;

public class PlanoConfigActivity extends AppCompatActivity {

    //UI
    private TextView        nomePlanoTextView;
    private ImageView       voltarImage;
    private TextView        txtQuantidadeTags;
    private AutoHeightRecycleView listaTags;
    private Button          btnMais;
    private Button          btnMenos;
    private Button          btnContinuar;
    private TextView        termosTextView;
    private TextView        lbTituloQtdTags;
    private TextView        lbSubtituloQtdTags;

    /**
     * Count of tags currently in the adapter; it starts at 0, so the first addTag brings it to 1,
     * and removeTag never brings it below 1.
     */
    private int             nroTags = 0;
    /**
     * Upper limit for nroTags, replaced by the plan's value in carregaPlano; until then it allows
     * one tag.
     */
    private int             nroMaximoTags = 1;
    private CompraTagAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_config);

        getWindow().setStatusBarColor( getResources().getColor( R.color.pedagioHeader ) );
        initUI();
        initClickListeners();
        carregaPlano();
    }

    private void initUI() {
        nomePlanoTextView = findViewById(R.id.nomePlanoTextView);
        txtQuantidadeTags = findViewById(R.id.txtQuantidadeTags);
        btnMenos = findViewById(R.id.btnMenos);
        btnMais = findViewById(R.id.btnMais);
        listaTags = findViewById(R.id.listaTags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listaTags.setLayoutManager(layoutManager);
        adapter = new CompraTagAdapter(this);
        listaTags.setAdapter(adapter);
        btnContinuar = findViewById(R.id.btnFinalizar);
        // Continue and the terms link stay hidden until addTag has run at least once, so a
        // purchase can't go forward before a tag exists.
        btnContinuar.setVisibility(View.GONE);
        voltarImage = findViewById(R.id.pedagio_config_plano_img_fechar);
        termosTextView = findViewById(R.id.termosTextView);
        termosTextView.setVisibility(View.GONE);
        lbTituloQtdTags = findViewById(R.id.lbTituloQtdTags);
        lbSubtituloQtdTags = findViewById(R.id.lbSubtituloQtdTags);
    }

    private void initClickListeners() {
        btnMenos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeTag();
            }
        });
        btnMais.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTag();
            }
        });
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continuar();
            }
        });
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PlanoConfigActivity.this);
                builder.setTitle("Cancelar o pedido?")
                        .setMessage("Se você sair agora, seus dados serão perdidos. Deseja sair?")
                        .setCancelable(true)
                        .setNegativeButton("NÃO", null)
                        .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                            // Confirming clears the reseller code held in the singleton before
                            // closing; the negative button has no listener and only dismisses the
                            // dialog.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Remove o código do revendedor (caso tenha sido iniciado)
                                Pedagio.getInstance(PlanoConfigActivity.this).setCodigoRevendedor(null);
                                PlanoConfigActivity.this.finish();
                            }
                        }).show();
            }
        });
        termosTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The terms link opens the first service of the plan that has a non-empty
                // termoUso; if no service has one, url stays empty and nothing is opened.
                String url = "";
                Plano plano = Pedagio.getInstance(PlanoConfigActivity.this).getCompra().getPlano();
                if (plano.getServicos() != null && plano.getServicos().size() > 0) {
                    for (int i = 0; i < plano.getServicos().size(); i++) {
                        if (plano.getServicos().get(i).getTermoUso() != null && plano.getServicos().get(i).getTermoUso().length() > 0) {
                            url = plano.getServicos().get(i).getTermoUso();
                            break;
                        }
                    }
                }
                if (url.length() > 0) {
                    System.out.println("]]]>>> URL: "+url);
                    Intent i = new Intent(PlanoConfigActivity.this, PlanosTermosActivity.class);
                    i.putExtra("url", url);
                    startActivity(i);
                } else {
                    System.out.println("]]]>>> sem URL!");
                }
            }
        });
    }

    private void continuar() {
        if (!valida()) {
            return;
        }
        // The tags are copied into the shared purchase only after validation passes, so the coupon
        // step gets the list that was just checked; its result comes back in onActivityResult
        // under PLANO_COMPRAR_REQUEST.
        Pedagio.getInstance(PlanoConfigActivity.this).getCompra().setTags(adapter.getTags());
        Intent i = new Intent(PlanoConfigActivity.this, CupomActivity.class);
        startActivityForResult(i, Pedagio.PLANO_COMPRAR_REQUEST);
    }

    /**
     * Valida dados da compra antes de continuar para o pagamento
     */
    private boolean valida() {
        //----------------------------------------------
        // Valida as Tags
        //----------------------------------------------
        ArrayList<CompraTag> tags = adapter.getTags();
        // Checks run in a fixed order and stop at the first failure: no tags, a missing plate, a
        // plate rejected by Pedagio.validaPlaca, a recharge value that is null or not above zero,
        // then repeated plates. Messages number tags from 1, so the first tag in the list is
        // reported as Tag 1.
        boolean isVazio = tags == null || tags.size() <= 0;
        if (isVazio) {
            Pedagio.getInstance(this).showErro(this, "Tags não encontrada!", "Por favor, adicione ao menos uma tag ao plano");
            return false;
        }
        //Valida placas informadas
        for (int n=0; n<tags.size(); n++) {
            if (tags.get(n).getPlaca() == null) {
                Pedagio.getInstance(this).showErro(this, "Placa inválida!", "Por favor, informe a placa para a Tag "+(n+1));
                return false;
            }
            if (!Pedagio.validaPlaca(tags.get(n).getPlaca())) {
                Pedagio.getInstance(this).showErro(this, "Placa inválida!", "Por favor, verifique a placa para a Tag "+(n+1));
                return false;
            }
            //Valida valor de recarga informado
            if (tags.get(n).getValorRecarga() == null || tags.get(n).getValorRecarga() <= 0) {
                Pedagio.getInstance(this).showErro(this, "Valor de recarga inválido!", "Por favor, selecione um valor de recarga para a Tag "+(n+1));
                return false;
            }
        }
        //Valida placas repetidas (caso seja mais de 1 Tag)
        if (tags.size() > 1) {
            // Duplicates are found with ArrayList.contains, which uses String.equals, so plates
            // count as repeated only when they match exactly, including case; null plates were
            // already rejected above.
            ArrayList<String> lst = new ArrayList<>();
            for (int x = 0; x < tags.size(); x++) {
                if (lst.contains(tags.get(x).getPlaca())) {
                    Pedagio.getInstance(this).showErro(this, "Placa repetida!", "Por favor, verifique as placas informadas.");
                    return false;
                } else {
                    lst.add(tags.get(x).getPlaca());
                }
            }
        }
        return true;
    }

    private void carregaPlano() {
        // Without a purchase or a plan in the singleton there is nothing to configure, so the
        // screen closes at once.
        if ((Pedagio.getInstance(this).getCompra() == null) || (Pedagio.getInstance(this).getCompra().getPlano() == null)) {
            this.finish();
            return;
        }
        nomePlanoTextView.setText(Pedagio.getInstance(this).getCompra().getPlano().getDescricao());
        nroMaximoTags = Pedagio.getInstance(this).getCompra().getPlano().getNroMaximoTags();
        System.out.println("]]]>>> nroMaxTags = "+nroMaximoTags);
        // A plan limited to one tag gets that tag added right away and the quantity controls
        // hidden, so the user only fills it in.
        if (nroMaximoTags == 1) {
            addTag();
            ocultarQuantidadeTags();
        }
    }

    private void addTag() {
        System.out.println("]]]>>> addTag");
        // For example, with nroMaximoTags 3, three taps give 1, 2 and 3 tags; a fourth tap adds
        // nothing but still runs the visibility lines below.
        if (nroTags < nroMaximoTags) {
            nroTags++;
            txtQuantidadeTags.setText(""+nroTags);
            adapter.addTag(new CompraTag());
        }
        btnContinuar.setVisibility(View.VISIBLE);
        termosTextView.setVisibility(View.VISIBLE);
    }

    private void removeTag() {
        System.out.println("]]]>>> removeTag");
        // Stops at one tag, so the last remaining tag can't be removed; the adapter drops its last
        // entry to match the counter.
        if (nroTags > 1) {
            nroTags--;
            txtQuantidadeTags.setText(""+nroTags);
            adapter.removeLastTag();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, leaves the purchase as it is and keeps
        // this screen open.
        if ((requestCode == Pedagio.PLANO_COMPRAR_REQUEST) && (resultCode == RESULT_OK)) {
            //Compra efetuada!!!
            Pedagio.getInstance(this).resetCompra();
            //Fecha a tela de compra (Pedagio)
            Intent i = new Intent();
            setResult(RESULT_OK, i);
            finish();
        }
    }

    // Oculta o Keyboard
    public void hideKeyboard () {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // With nothing focused, a fresh View is used so there is still a view to read a window
        // token from.
        if ( v == null) {
            v = new View(this);
        }
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    // Oculta Keyboard ao tocar fora
    @Override
    public boolean dispatchTouchEvent ( MotionEvent ev){
        // Runs on every touch before the normal dispatch and always passes the event on, so
        // tapping anywhere closes the keyboard while the touch still reaches its target view.
        if (getCurrentFocus() != null)  {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void ocultarQuantidadeTags() {
        txtQuantidadeTags.setVisibility(View.GONE);
        btnMenos.setVisibility(View.GONE);
        btnMais.setVisibility(View.GONE);
        lbTituloQtdTags.setVisibility(View.GONE);
        lbSubtituloQtdTags.setVisibility(View.GONE);
    }
}
