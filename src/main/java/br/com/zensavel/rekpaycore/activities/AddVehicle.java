/*
 * Activity where the user types a vehicle plate and a nickname and saves them through RekPayCore;
 * on success it returns the created Veiculo to the caller with RESULT_OK under the extra
 * "veiculo". A switch picks between a split plate (3 letters in one field, 4 characters in a
 * second) and a single free field of up to 10 characters, and initMasks reconfigures the fields
 * each time the mode changes. salvar validates the input, shows a blocking progress dialog and
 * starts the request; the callback closes the dialog before either finishing or showing an error.
 */
package br.com.zensavel.rekpaycore.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.rekpaycore.R;
import br.com.zensavel.rekpaycore.RekPayCore;
import br.com.zensavel.rekpaycore.callbacks.AddVeiculoCallback;
import br.com.zensavel.rekpaycore.models.Veiculo;

public class AddVehicle extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private ImageView imgClose;
    private EditText editPlacaLetras;
    private TextView txtSeparador;
    private EditText editPlacaNumeros;
    private EditText editApelido;
    private Switch switchTipoPlaca;
    private Button btnSalvar;

    /**
     * Kept so initMasks can detach the previous auto-advance watcher before adding a new one;
     * without this, each toggle of the switch would stack another watcher on the letters field.
     */
    private TextWatcher brPlacaLetrasWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rekpaycore_add_vehicle_activity);
        initUI();
    }

    private void initUI() {

        imgClose = findViewById(R.id.rekpay_core_add_veiculo_close);
        imgClose.setOnClickListener(this);

        editPlacaLetras = findViewById(R.id.rekpay_core_add_veiculo_edit_placa1);
        editPlacaLetras.setOnEditorActionListener(this);
        txtSeparador = findViewById(R.id.rekpay_core_add_veiculo_placa_separador);
        editPlacaNumeros = findViewById(R.id.rekpay_core_add_veiculo_edit_placa2);
        editPlacaNumeros.setOnEditorActionListener(this);
        switchTipoPlaca = findViewById(R.id.rekpay_core_add_veiculo_switch_placa);
        switchTipoPlaca.setOnCheckedChangeListener(this);
        editApelido = findViewById(R.id.rekpay_core_add_veiculo_edit_apelido);
        editApelido.setOnEditorActionListener(this);
        btnSalvar = findViewById(R.id.rekpay_core_add_veiculo_salvar_btn);
        btnSalvar.setOnClickListener(this);

        // Starts in split-plate mode; validar later reads the mode from the switch state, not from
        // this argument.
        initMasks(true);
    }

    @Override
    public void onClick(View view) {

        // Only the close image and the save button register this listener, so any other id falls
        // through and does nothing.
        if (view.getId() == R.id.rekpay_core_add_veiculo_close) {
            finish();
            return;
        }

        if (view.getId() == R.id.rekpay_core_add_veiculo_salvar_btn) {
            salvar();
            return;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            // Placa fora do padrão BR: campo único.
            txtSeparador.setVisibility(View.GONE);
            editPlacaNumeros.setVisibility(View.GONE);
        } else {
            // Placa Padrão BR.
            txtSeparador.setVisibility(View.VISIBLE);
            editPlacaNumeros.setVisibility(View.VISIBLE);
        }
        // A checked switch means single-field mode, so the mask flag is the inverse of isChecked;
        // the call also clears both plate fields.
        initMasks(!isChecked);
    }

    /**
     * Clears both plate fields on every call, so changing the mode discards what was typed; the
     * nickname field always gets a 10-character limit and capital letters.
     */
    private void initMasks(boolean isPlacaBR) {

        editPlacaLetras.setText("");
        editPlacaNumeros.setText("");

        // Removed before reconfiguring so that only the watcher created in this call (split mode)
        // stays attached; in single-field mode none remains.
        if (brPlacaLetrasWatcher != null) {
            editPlacaLetras.removeTextChangedListener(brPlacaLetrasWatcher);
        }

        // setFilters replaces the earlier filter array, so repeated calls do not stack length
        // limits.
        editApelido.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(10)
        });

        editApelido.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        if (isPlacaBR) {

            editPlacaLetras.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(3)
            });

            editPlacaLetras.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            editPlacaNumeros.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(4)
            });

            editPlacaNumeros.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

            brPlacaLetrasWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    String letrasStr = editable.toString();
                    // Once the third letter is typed (the LengthFilter stops input at 3), focus
                    // jumps to the numbers field; shorter text, including the cleared field,
                    // leaves focus where it is.
                    if (letrasStr != null && letrasStr.length() == 3) {
                        editPlacaNumeros.requestFocus();
                    }
                }
            };

            editPlacaLetras.addTextChangedListener(brPlacaLetrasWatcher);

        } else {

            // In single-field mode the letters field takes the whole plate of up to 10 characters,
            // and the hidden numbers field was emptied above.
            editPlacaLetras.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(10)
            });

            editPlacaLetras.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        }
    }

    /**
     * Validates, then sends letters and numbers joined with no separator, e.g. "ABC" + "1234"
     * gives "ABC1234"; in single-field mode the numbers part is the emptied hidden field, so the
     * plate is the letters field alone.
     */
    private void salvar() {

        if (!validar()) {
            return;
        }

        String placa = editPlacaLetras.getText().toString() +
                editPlacaNumeros.getText().toString();

        String apelido = editApelido.getText().toString();

        // Indeterminate, non-cancelable dialog stored in pDialog so both callbacks can close it.
        pDialog = ProgressDialog.show(this, "Salvando...", "Por favor, aguarde",
                true, false);

        RekPayCore.getInstance().adicionarVeiculo(this, placa, apelido,
                new AddVeiculoCallback() {
            @Override
            public void onSuccess(Veiculo veiculo) {

                // The progress dialog is closed before the activity returns its result and
                // finishes.
                closeDialog();

                Intent intent = new Intent();
                intent.putExtra("veiculo", veiculo);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(br.com.zensavel.rekpaycore.models.Error error) {

                closeDialog();

                // Default text, replaced only when the returned Error carries a non-empty message.
                String mensagem = "Erro ao salvar dados. Verifique sua conexão " +
                        "e tente novamente em instantes.";

                if (error != null
                        && error.getMensagem() != null
                        && !error.getMensagem().isEmpty()) {
                    mensagem = error.getMensagem();
                }

                RekPayCore.getInstance().showErro(AddVehicle.this,
                        "Erro ao obter dados", mensagem);
            }
        });
    }

    /**
     * In split mode the letters must be exactly 3 characters and the numbers exactly 4;
     * single-field mode rejects only an empty field. Checks stop at the first failure and show one
     * message for it.
     */
    private boolean validar() {

        if (isPlacaBR()) {
            if (editPlacaLetras.getText().toString().isEmpty()
                    || editPlacaLetras.getText().toString().length() != 3) {

                RekPayCore.getInstance().showErro(this,
                        "Placa inválida",
                        "Por favor, informe as letras da placa do seu veículo.");

                return false;
            }

            if (editPlacaNumeros.getText().toString().isEmpty()
                    || editPlacaNumeros.getText().toString().length() != 4) {

                RekPayCore.getInstance().showErro(this,
                        "Placa inválida",
                        "Por favor, informe os números da placa do seu veículo.");

                return false;
            }
        } else {
            if (editPlacaLetras.getText().toString().isEmpty()) {

                RekPayCore.getInstance().showErro(this,
                        "Placa inválida",
                        "Por favor, informe a placa do seu veículo.");

                return false;
            }
        }

        return true;
    }

    private boolean isPlacaBR() {

        // The switch is what decides the mode here: unchecked means split plate.
        return !switchTipoPlaca.isChecked();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        // The IME "next" action from any of the three fields moves focus to the nickname field,
        // "go" saves, and any other action returns false so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            editApelido.requestFocus();
            return true;
        }

        if (actionId == EditorInfo.IME_ACTION_GO) {
            salvar();
            return true;
        }

        return false;
    }

    /**
     * Set in salvar and null until the first save attempt, which closeDialog tolerates.
     */
    private ProgressDialog pDialog;

    private void closeDialog() {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
