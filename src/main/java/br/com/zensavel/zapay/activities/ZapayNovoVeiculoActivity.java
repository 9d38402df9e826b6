/*
 * Form for a vehicle's plate and an optional nickname, used for a new vehicle or for editing one.
 * When the launching intent has extras, the fields are prefilled and isEditing is set. The add
 * button calls valida, then opens a ConfirmaPlacaDialog. Confirming calls salvar, which builds a
 * ZapayVeiculo, passes it to the Zapay singleton with setVeiculo and finishes with RESULT_OK.
 * Cancelling puts focus back on the plate field. The close icon finishes with RESULT_CANCELED.
 */
package br.com.zensavel.zapay.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.callbacks.ConfirmaPlacaCallback;
import br.com.zensavel.zapay.dialogs.ConfirmaPlacaDialog;
import br.com.zensavel.zapay.models.ZapayVeiculo;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

public class ZapayNovoVeiculoActivity extends AppCompatActivity {

    private EditText placa;
    private EditText apelido;
    private ImageView imgClose;
    private Button btnAdicionar;
    private ConfirmaPlacaDialog confirmaPlacaDialog;
    /**
     * Set to true whenever the intent has any extras bundle, even one with neither the "placa" nor
     * the "apelido" key.
     */
    private boolean isEditing = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zapay_novo_veiculo);

        inicializarUI();

        Bundle bundle = this.getIntent().getExtras();
        if(bundle != null){
            // getString with a default gives "" for a missing key, so the fields never receive
            // null.
            placa.setText(bundle.getString("placa",""));
            apelido.setText(bundle.getString("apelido",""));
            isEditing = true;
        }

        placa.requestFocus();
    }

    private void inicializarUI(){
        placa = findViewById(R.id.zapay_novo_veiculo_placa);
        apelido = findViewById(R.id.zapay_novo_veiculo_apelido);

        // The mask reformats the plate as it is typed and inserts a literal dash between the two
        // blocks; salvar removes that dash before storing. The value listener only prints each
        // change to standard output.
        MaskedTextChangedListener.Companion.installOn(
                placa,
                "[AAA]-[0__0]",
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean b, String s, String s1) {
                        System.out.println("]]]>>> text changed:" +s);
                    }
                }
        );

        imgClose = findViewById(R.id.zapay_novo_veiculo_voltar);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setResult(RESULT_CANCELED);

                finish();
            }
        });

        btnAdicionar = findViewById(R.id.zapay_novo_veiculo_btn);
        btnAdicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showConfirmacaoPlaca();
            }
        });
    }

    private boolean valida(){

        // Blank input is checked before validaPlaca so that it gets its own message.
        if(placa.getText().toString().isEmpty()){
            Zapay.getInstance().showErro(this, "Placa inválida", "Por favor, informe a placa do veículo.");
            return false;
        }

        // validaPlaca receives the masked text with the dash still in it.
        if(!Zapay.getInstance().validaPlaca(placa.getText().toString())){
            Zapay.getInstance().showErro(this, "Placa inválida", "Por favor, verifique a placa informada.");
            return false;
        }

        return true;
    }

    private void showConfirmacaoPlaca(){

        if(!valida())
            return;

        // The dialog is kept in a field so both callbacks can dismiss it; only onConfirmar goes on
        // to save.
        confirmaPlacaDialog = new ConfirmaPlacaDialog(placa.getText().toString(), new ConfirmaPlacaCallback() {
            @Override
            public void onCancelar() {
                confirmaPlacaDialog.dismiss();
                placa.requestFocus();
            }

            @Override
            public void onConfirmar() {
                confirmaPlacaDialog.dismiss();
                salvar();
            }
        });

        // Not cancelable, so the dialog can only end through its two callbacks and the user must
        // confirm or cancel.
        confirmaPlacaDialog.setCancelable(false);
        confirmaPlacaDialog.show(getSupportFragmentManager(), "CONFIRMA_PLACA");
    }

    private void salvar(){

        ZapayVeiculo veiculo = new ZapayVeiculo();

        // For example, "ABC-1234" is stored as "ABC1234".
        veiculo.setPlaca(placa.getText().toString().replace("-",""));

        // A blank or whitespace-only nickname falls back to the plate as shown, dash included, so
        // "ABC-1234" becomes the nickname.
        if(apelido.getText().toString().trim().isEmpty()){
            veiculo.setApelido(placa.getText().toString());
        }
        else{
            veiculo.setApelido(apelido.getText().toString());
        }

        // Only the edit path copies the owner document already held by the singleton, so a new
        // vehicle is saved without one.
        if(isEditing)
            veiculo.setDocumentoProprietario(Zapay.getInstance().getDocumentoProprietario());

        Zapay.getInstance().setVeiculo(veiculo);

        setResult(RESULT_OK);

        finish();
    }
}
