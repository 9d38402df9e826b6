/*
 * Collects the coupon and delivery choice for the purchase held by the Pedagio singleton, then
 * opens PlanoEnderecoActivity. onCreate fills the form from the host's push coupon or the coupon
 * already on the purchase. togglePontosAtendimento shows and loads the service points while
 * pick-up is chosen. continuar stores the delivery choice, then either clears the coupon or
 * validates it on the server and stores it before moving on. A RESULT_OK returned by the address
 * step is passed up and closes this screen.
 */
package br.com.zensavel.pedagio.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.EmpresaPontoAtendimentoAdapter;
import br.com.zensavel.pedagio.callbacks.CupomCallback;
import br.com.zensavel.pedagio.callbacks.EmpresasCallback;
import br.com.zensavel.pedagio.models.Cupom;
import br.com.zensavel.pedagio.models.Empresa;

import java.util.ArrayList;

/**
 * Purchase step between the tags and the address: an optional discount coupon (pre-filled with the
 * one the host received by push) and the delivery choice, by post or picked up at a service point.
 * A coupon the server refuses, or one that fits none of the tags' top-ups, stops the purchase here.
 */
public class CupomActivity extends AppCompatActivity {

    private EditText cupomEditText;
    private RadioButton rbRetirarBase;
    private RecyclerView listaPontosAtendimento;
    private ProgressDialog pDialog;
    /**
     * The host's push coupon, kept so the host can be told to drop it once that same code is
     * accepted.
     */
    private String cupomPush;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_cupom);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        cupomEditText = findViewById(R.id.cupomEditText);
        rbRetirarBase = findViewById(R.id.rbRetirarBase);
        listaPontosAtendimento = findViewById(R.id.listaPontosAtendimento);
        listaPontosAtendimento.setLayoutManager(new LinearLayoutManager(this));

        Pedagio pedagio = Pedagio.getInstance(this);
        // The host interface may be unset, in which case there is no push coupon.
        if (pedagio.pedagioInterface != null) {
            cupomPush = pedagio.pedagioInterface.getCupomPush();
        }
        // A push coupon takes precedence over the coupon already stored on the purchase.
        if (cupomPush != null) {
            cupomEditText.setText(cupomPush);
        } else if (pedagio.getCupom() != null) {
            cupomEditText.setText(pedagio.getCupom().getCupom());
        }

        // Set before the listener is attached, so the explicit toggle call that follows is what
        // syncs the list with the saved choice.
        rbRetirarBase.setChecked(pedagio.isRetirarBase());
        togglePontosAtendimento();
        ((RadioGroup) findViewById(R.id.rgFormaEntrega)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                togglePontosAtendimento();
            }
        });

        findViewById(R.id.btnContinuar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continuar();
            }
        });
        findViewById(R.id.pedagio_cupom_img_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /** The service points are listed only while picking up is chosen; they are fetched once. */
    private void togglePontosAtendimento() {
        // Only the visibility changes when pick-up is off; an already loaded list is kept.
        if (!rbRetirarBase.isChecked()) {
            listaPontosAtendimento.setVisibility(View.GONE);
            return;
        }
        listaPontosAtendimento.setVisibility(View.VISIBLE);
        // The adapter doubles as the "already fetched" mark. A failed fetch leaves it null, so
        // choosing pick-up again retries.
        if (listaPontosAtendimento.getAdapter() != null) {
            return;
        }
        Pedagio.getInstance(this).fetchEmpresasVisiveisApp(this, new EmpresasCallback() {
            @Override
            public void onSuccess(ArrayList<Empresa> empresas) {
                listaPontosAtendimento.setAdapter(new EmpresaPontoAtendimentoAdapter(CupomActivity.this, empresas));
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                Toast.makeText(CupomActivity.this, "Não foi possível buscar os pontos de atendimento.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void continuar() {
        // Saved first, so the choice sticks even when the coupon is then refused.
        Pedagio.getInstance(this).getCompra().setRetirarBase(rbRetirarBase.isChecked());

        // Trimmed and upper-cased, so " abc10 " is sent as "ABC10"; an empty field means no
        // coupon.
        final String codigo = cupomEditText.getText().toString().trim().toUpperCase();
        if (codigo.isEmpty()) {
            // Clears any coupon kept from an earlier visit before moving on.
            Pedagio.getInstance(this).removeCupom();
            abrirEndereco();
            return;
        }

        // Not cancelable, so the user cannot dismiss it while the check runs.
        pDialog = ProgressDialog.show(this, "Validando cupom", "Por favor, aguarde", true, false);
        Pedagio.getInstance(this).validarCupom(this, codigo, new CupomCallback() {
            @Override
            public void onSuccess(Cupom cupom) {
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
                try {
                    // If setCupom throws, the purchase cannot take this coupon. Its message
                    // becomes the dialog text and the screen stays open.
                    Pedagio.getInstance(CupomActivity.this).getCompra().setCupom(cupom);
                } catch (Exception e) {
                    Pedagio.getInstance(CupomActivity.this).showErro(CupomActivity.this, "Cupom inválido", e.getMessage());
                    return;
                }
                Pedagio pedagio = Pedagio.getInstance(CupomActivity.this);
                // codigo was upper-cased, so the comparison ignores case. The host drops the push
                // coupon only after it was accepted.
                if (codigo.equalsIgnoreCase(cupomPush) && pedagio.pedagioInterface != null) {
                    pedagio.pedagioInterface.removeCupomPush(cupomPush);
                }
                abrirEndereco();
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
                // The server's description is followed by its code in parentheses.
                Pedagio.getInstance(CupomActivity.this).showErro(CupomActivity.this, "Cupom inválido", error.getDescricao() + " (" + error.getCodigo() + ")");
            }
        });
    }

    private void abrirEndereco() {
        // Started for a result so the address step's outcome comes back to onActivityResult.
        startActivityForResult(new Intent(this, PlanoEnderecoActivity.class), Pedagio.PLANO_COMPRAR_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished purchase passes RESULT_OK up to the tags screen, which closes the flow.
        if (requestCode == Pedagio.PLANO_COMPRAR_REQUEST && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
    }
}
