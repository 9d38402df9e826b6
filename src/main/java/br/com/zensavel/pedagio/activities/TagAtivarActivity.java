/*
 * Asks for a tag's serial number and sends it to the server through the Pedagio singleton.
 * onCreate reads the PlanoClienteTag, decides once whether this is an activation or a swap and
 * labels the screen to match. ativar checks the serial, shows a blocking progress dialog and calls
 * ativarTag or substituirTag with one shared callback. Success returns RESULT_OK and closes the
 * screen. A server error is shown in a dialog and leaves the form open for another try.
 */
package br.com.zensavel.pedagio.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.PlanoClienteTagCallback;
import br.com.zensavel.pedagio.models.PlanoClienteTag;

import java.util.ArrayList;

/**
 * Links a received tag to the plate of a client's plan by its serial number. A tag sent to
 * replace an earlier one (it has a source serial) is swapped instead. It expects the
 * PlanoClienteTag under the "tag" extra and finishes with RESULT_OK once the server accepted it.
 */
public class TagAtivarActivity extends AppCompatActivity {

    /**
     * The tag from the "tag" extra; it must be present, since onCreate reads from it right away.
     */
    private PlanoClienteTag tag;
    private EditText serialEditText;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tag_ativar);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));

        tag = (PlanoClienteTag) getIntent().getSerializableExtra("tag");
        // A swap needs both the tag record and its source serial; otherwise the screen activates.
        final boolean troca = tag.getTag() != null && tag.getTag().getSerialTagOrigem() != null;

        ((TextView) findViewById(R.id.txtTitulo)).setText(troca ? "Trocar Tag" : "Ativar Tag");
        ((TextView) findViewById(R.id.placaTextView)).setText(Pedagio.formataPlaca(tag.getPlaca()));
        serialEditText = findViewById(R.id.serialEditText);

        Button btnAtivar = findViewById(R.id.btnAtivar);
        btnAtivar.setText(troca ? "TROCAR" : "ATIVAR");
        btnAtivar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ativar(troca);
            }
        });

        findViewById(R.id.pedagio_ativar_tag_img_voltar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void ativar(boolean troca) {
        // Only surrounding spaces are removed; the serial is not checked further here.
        String serial = serialEditText.getText().toString().trim();
        if (serial.isEmpty()) {
            Pedagio.getInstance(this).showErro(this, "Número de série inválido", "Por favor, informe o número de série impresso na tag.");
            return;
        }

        pDialog = ProgressDialog.show(this, troca ? "Trocando tag" : "Ativando tag", "Por favor, aguarde", true, false);
        // One callback serves both calls; the returned list of tags is not used.
        PlanoClienteTagCallback callback = new PlanoClienteTagCallback() {
            @Override
            public void onSuccess(ArrayList<PlanoClienteTag> tags) {
                // The dialog is dismissed before finish so it does not outlive the activity.
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();
                // The same title is used when a swap fails.
                Pedagio.getInstance(TagAtivarActivity.this).showErro(TagAtivarActivity.this, "Erro ao ativar", error.getDescricao() + " (" + error.getCodigo() + ")");
            }
        };

        if (troca) {
            // The old serial comes from the tag record and the new one from the field.
            Pedagio.getInstance(this).substituirTag(this, tag.getPlaca(), serial, tag.getTag().getSerialTagOrigem(), callback);
        } else {
            Pedagio.getInstance(this).ativarTag(this, tag.getPlaca(), serial, callback);
        }
    }
}
