/*
 * Collects a reseller code typed in two fields and looks up its plan. The parts are trimmed,
 * upper-cased and joined with a hyphen, then sent to Pedagio.fetchPlanoCodigoRevendedor. The first
 * plan found and the joined code go back to the caller as the extras "plano" and
 * "codigoRevendedor" with RESULT_OK. The close icon returns RESULT_CANCELED. The keyboard's Next
 * action moves to the second field and its Go action submits, the same as the button.
 */
package br.com.zensavel.pedagio.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.PlanoCallback;
import br.com.zensavel.pedagio.models.Plano;

import java.util.ArrayList;

public class PlanoCodigoRevendedor extends AppCompatActivity {
    private EditText editTextCodigoParte1;
    private EditText editTextCodigoParte2;
    private Button btnContinuar;
    private ImageView imgClose;
    private ProgressDialog pDialog;

    /**
     * Built in doContinuar and read later in the asynchronous success callback, which is why it is
     * a field rather than a local variable.
     */
    String codigoRevendedor = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_codigo_revendedor);

        initUI();

    }

    private void initUI() {

        editTextCodigoParte1 = findViewById(R.id.pedagio_codigo_revendedor_1);
        editTextCodigoParte1.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Next action is consumed. Returning false for any other action leaves it
                // to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    System.out.println("]]]>>> NEXT NEXT !!!");
                    editTextCodigoParte2.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        editTextCodigoParte2 = findViewById(R.id.pedagio_codigo_revendedor_2);
        editTextCodigoParte2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Go on the second field runs the same path as the continue button, so both submit
                // identically.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    doContinuar();
                    handled = true;
                }
                return handled;
            }
        });

        imgClose = findViewById(R.id.pedagio_img_close_outros_planos);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            }
        });

        btnContinuar = findViewById(R.id.pedagio_btn_continuar_codigo_revendedor);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doContinuar();
            }
        });

        // Focus starts on the first part so that typing and Next follow the field order.
        editTextCodigoParte1.requestFocus();

    }

    private void doContinuar() {

        // Nothing is sent, and no progress dialog appears, unless both parts are non-blank.
        if (!validar()) return;

        // For example, "ab " and " x1" become "AB-X1".
        codigoRevendedor = editTextCodigoParte1.getText().toString().trim().toUpperCase();
        codigoRevendedor += "-";
        codigoRevendedor += editTextCodigoParte2.getText().toString().trim().toUpperCase();

        pDialog = ProgressDialog.show(this, "Pesquisando planos", "Por favor, aguarde", true, false);
        Pedagio.getInstance(this).fetchPlanoCodigoRevendedor(this, codigoRevendedor, new PlanoCallback() {
            public void onSuccess(ArrayList<Plano> planos) {

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // A null result and an empty list show the same message, with suffixes (1) and (2)
                // so the two cases can be told apart.
                if (planos == null) {
                    Pedagio.getInstance(PlanoCodigoRevendedor.this).showErro(PlanoCodigoRevendedor.this, "Plano não encontrado", "Por favor, verifique o código digitado e tente novamente (1).");
                    return;
                }

                for (int i = 0; i < planos.size(); i++) {
                    System.out.println("]]]>>> " + planos.get(i).getDescricao());
                }

                // Only the first plan is returned to the caller. Any other plans are only printed.
                if (planos.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("plano", planos.get(0));
                    intent.putExtra("codigoRevendedor", codigoRevendedor);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                else {
                    Pedagio.getInstance(PlanoCodigoRevendedor.this).showErro(PlanoCodigoRevendedor.this, "Plano não encontrado", "Por favor, verifique o código digitado e tente novamente (2).");
                }

            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                System.out.println("]]]>>>> ERRO: " + error.getCodigo() + " = " + error.getDescricao());
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                Pedagio.getInstance(PlanoCodigoRevendedor.this).showErro(PlanoCodigoRevendedor.this, "Código inválido", error.getDescricao() + " (" + error.getCodigo() + ")");
            }
        });

    }


    /**
     * The fields are checked in order after trimming, and the method stops at the first blank one,
     * so at most one error is shown per attempt.
     */
    private boolean validar() {

        if (editTextCodigoParte1.getText().toString().trim().isEmpty()) {
            Pedagio.getInstance(PlanoCodigoRevendedor.this).showErro(PlanoCodigoRevendedor.this, "Código inválido", "Por favor, informe a primeira parte do código.");
            return false;
        }

        if (editTextCodigoParte2.getText().toString().trim().isEmpty()) {
            Pedagio.getInstance(PlanoCodigoRevendedor.this).showErro(PlanoCodigoRevendedor.this, "Código inválido", "Por favor, informe a segunda parte do código.");
            return false;
        }

        return true;
    }

}
