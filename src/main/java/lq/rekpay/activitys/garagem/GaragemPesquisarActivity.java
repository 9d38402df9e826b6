/*
 * Takes a ticket number from the user, looks it up and opens GaragemDadosActivity with the result.
 * Both the keyboard GO action and the continue button call pesquisar. pesquisar rejects empty
 * input, shows a blocking progress dialog, and passes the number and the company held by the
 * EstacionamentoProgressivo singleton to consultarTPU. Each callback closes the dialog first, then
 * either forwards the TPU under the key "tpu" and finishes, or shows an error message.
 */
package lq.rekpay.activitys.garagem;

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

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.EstacionamentoProgressivo;
import lq.rekpay.activitys.fragments.progressivo.callbacks.ConsultarTPUCallback;
import lq.rekpay.activitys.fragments.progressivo.models.Erro;
import lq.rekpay.activitys.fragments.progressivo.models.TPU;
import lq.rekpay.classes.Empresa;
import lq.rekpay.utils.Utils;

public class GaragemPesquisarActivity extends AppCompatActivity {

    private ImageView imgBack;
    private EditText nroTicketText;
    private Button btnContinuar;

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garagem_pesquisar);
        initUI();
    }

    private void initUI() {

        imgBack = (ImageView) findViewById(R.id.garagem_box_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        nroTicketText = (EditText) findViewById(R.id.garagem_box_edittext);
        nroTicketText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning false for any other action lets the system handle it as usual.
                boolean handled = false;
                if (i == EditorInfo.IME_ACTION_GO) {
                    pesquisar();
                    handled = true;
                }
                return handled;
            }
        });

        btnContinuar = (Button) findViewById(R.id.garagem_btn_continuar);
        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pesquisar();
            }
        });


        // Focus starts in the ticket field so the user can type at once.
        nroTicketText.requestFocus();

    }

    private void pesquisar() {
        // validate has already shown its own error message, so nothing more is needed here.
        if (!validate()) {
            return;
        }

        pDialog = ProgressDialog.show(this, "Pesquisando...", "Por favor, aguarde", true, false);

        Empresa empresa = EstacionamentoProgressivo.getInstance().getEmpresa();
        // The text is sent exactly as typed, with no trimming.
        EstacionamentoProgressivo.getInstance().consultarTPU(this, empresa, nroTicketText.getText().toString(), new ConsultarTPUCallback() {
            @Override
            public void onSuccess(TPU tpu) {
                closeDialog();
                // A null TPU on success only closes the dialog; the user stays on this screen with
                // no message.
                if (tpu != null) {
                    Intent intent = new Intent(GaragemPesquisarActivity.this, GaragemDadosActivity.class);
                    intent.putExtra("tpu", tpu);
                    startActivity(intent);
                    // Finishing removes the search screen, so going back from the data screen
                    // skips it.
                    finish();
                }
            }

            @Override
            public void onErro(Erro erro) {
                closeDialog();
                // This default message is kept when erro is null or its message is null or empty.
                String msg = "Erro ao buscar áreas de estacionamento. Verique sua conexão e tente novamente em instantes.";
                if (erro != null && erro.getMensagem() != null && !erro.getMensagem().isEmpty()) {
                    msg = erro.getMensagem();
                }
                Utils.getInstance().showErro(GaragemPesquisarActivity.this, "Ops!", msg);
            }
        });

    }

    private boolean validate() {
        // Only emptiness is checked, so input made of spaces passes.
        if (nroTicketText.getText() == null || nroTicketText.getText().toString().isEmpty()) {
            Utils.getInstance().showErro(this, "Número inválido", "Por favor, informe o número do ticket");
            return false;
        }
        return true;
    }

    private void closeDialog() {
        // The check lets closeDialog run safely when no dialog was created or it is already
        // closed.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

}
