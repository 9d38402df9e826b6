/*
 * Collects a new address in two stages and saves it for the customer. At first only the CEP field
 * and search button show. consultaCEP validates the CEP and looks it up through EnderecoWS; on
 * success it fills street, district, city and state before revealing the remaining fields, while a
 * failed lookup reveals them unchanged for manual entry. salvar then runs valida, builds an
 * Endereco from the fields and sends it through the Pedagio singleton, returning RESULT_OK and
 * closing on success. The keyboard's Go action and the search button share one path, and a
 * separate label opens a CEP search screen.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.onboarding.activities.OnboardingBuscaCEPActivity;
import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.EnderecosCallback;
import br.com.zensavel.pedagio.callbacks.ViaCEPCallback;
import br.com.zensavel.pedagio.models.Endereco;
import br.com.zensavel.pedagio.models.ViaCEP;
import br.com.zensavel.pedagio.webservices.EnderecoWS;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;

public class PlanoEnderecoAddActivity extends AppCompatActivity {

    private ImageView voltarImage;
    private EditText cepEditText, logradouroEditText, numeroEditText, complementoEditText, bairroEditText, cidadeEditText, UFEditText;
    private Button btnBuscar, btnSalvar;
    private TextView buscaCepLabel;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plano_endereco_add);
        getWindow().setStatusBarColor(getResources().getColor(R.color.pedagioHeader));
        initUI();

        // Address fields and the save button stay hidden until a CEP lookup finishes, successfully
        // or not.
        toggleEndereco(View.GONE);
        initClickListeners();
    }

    private void initUI() {
        voltarImage = findViewById(R.id.pedagio_add_endereco_img_fechar);
        cepEditText = findViewById(R.id.cepEditText);
        logradouroEditText = findViewById(R.id.logradouroEditText);
        numeroEditText = findViewById(R.id.numeroEditText);
        complementoEditText = findViewById(R.id.complementoEditText);
        bairroEditText = findViewById(R.id.bairroEditText);
        cidadeEditText = findViewById(R.id.cidadeEditText);
        UFEditText = findViewById(R.id.UFEditText);
        btnBuscar = findViewById(R.id.btnBuscar);
        btnSalvar = findViewById(R.id.btnSalvar);

        // The mask "[00000]-[000]" allows five digits, a hyphen and three digits, so typed text
        // looks like 12345-678. The listener only logs the digits it extracts.
        MaskedTextChangedListener.Companion.installOn(cepEditText, "[00000]-[000]",
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull final String extractedValue, @NonNull final String formattedValue) {
                        System.out.println("]]]>>> text changed:" + extractedValue);
                    }
                }
        );

        // "[AA]" limits the state field to two letters, matching the exact length of 2 that valida
        // requires.
        MaskedTextChangedListener.Companion.installOn(UFEditText, "[AA]",
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull final String extractedValue, @NonNull final String formattedValue) {
                        System.out.println("]]]>>> text changed:" + extractedValue);
                    }
                }
        );

        buscaCepLabel = findViewById(R.id.buscaCepLabel);
    }

    /**
     * Shows or hides every field except the CEP field, plus the save button, all together. The
     * form is therefore either collapsed to the CEP step or fully open.
     */
    private void toggleEndereco(int visibility) {
        logradouroEditText.setVisibility(visibility);
        numeroEditText.setVisibility(visibility);
        complementoEditText.setVisibility(visibility);
        bairroEditText.setVisibility(visibility);
        cidadeEditText.setVisibility(visibility);
        UFEditText.setVisibility(visibility);

        btnSalvar.setVisibility(visibility);
    }

    private void initClickListeners() {
        btnBuscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                consultaCEP(cepEditText.getText().toString());
            }
        });

        btnSalvar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                salvar();
            }
        });

        buscaCepLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PlanoEnderecoAddActivity.this, OnboardingBuscaCEPActivity.class));
            }
        });

        cepEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent event) {
                boolean handled = false;

                // Only the Go key triggers a search, reusing the button's click handler so
                // validation and the progress dialog apply the same way. Returning true consumes
                // that action, while other actions return false and keep their default handling.
                if (action == EditorInfo.IME_ACTION_GO) {
                    btnBuscar.callOnClick();
                    handled = true;
                }

                return handled;
            }
        });

        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Strips everything but letters and digits and accepts exactly eight characters. For example,
     * "12345-678" becomes "12345678" and passes, "1234-5" becomes "12345" and fails, and null or
     * empty input fails. Letters are kept, so eight letters also pass this check.
     */
    private boolean validaCEP(String cep) {
        if (cep == null) {
            return false;
        }

        cep = cep.replaceAll("[^a-zA-Z0-9]", "");

        return cep.length() == 8;
    }

    private void consultaCEP(final String _cep) {
        if (!validaCEP(_cep)) {
            Pedagio.getInstance(this).showErro(this, "CEP inválido", "Por favor, informe o CEP do seu endereço.");
            return;
        }

        // The cleaned value is recomputed because validaCEP returns only a boolean; the lookup
        // receives the eight-character form without the hyphen.
        final String cep = _cep.replaceAll("[^a-zA-Z0-9]", "");

        // Indeterminate and not cancelable; both callbacks dismiss it.
        pDialog = ProgressDialog.show(this, "Pesquisando CEP", "Por favor, aguarde", true, false);
        EnderecoWS enderecoWS = new EnderecoWS();
        enderecoWS.pesquisaCEP(this, cep, new ViaCEPCallback() {
            @Override
            public void onSuccess(ViaCEP viaCEP) {
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();

                System.out.println("]]]>>> cep result=" + viaCEP);

                logradouroEditText.setText(viaCEP.getLogradouro());
                // Number and complement are cleared because the lookup result supplies neither, so
                // a value from an earlier search cannot carry over.
                numeroEditText.setText("");
                complementoEditText.setText("");
                bairroEditText.setText(viaCEP.getBairro());
                cidadeEditText.setText(viaCEP.getLocalidade());
                UFEditText.setText(viaCEP.getUf());

                toggleEndereco(View.VISIBLE);
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();

                // A failed lookup shows no message and leaves the fields holding whatever they
                // already had, so the user can type the address by hand.
                toggleEndereco(View.VISIBLE);
            }
        });
    }

    private void salvar() {
        // validar dados
        if (!valida()) {
            return;
        }

        final String logradouro = logradouroEditText.getText().toString();
        final String numero = numeroEditText.getText().toString();
        // The complement is not checked by valida and may be saved empty.
        String complemento = complementoEditText.getText().toString();
        final String bairro = bairroEditText.getText().toString();
        final String cidade = cidadeEditText.getText().toString();
        final String uf = UFEditText.getText().toString();

        Endereco endereco = new Endereco();
        endereco.setLogradouro(logradouro);
        endereco.setNumero(numero);
        endereco.setComplemento(complemento);
        endereco.setBairro(bairro);
        endereco.setCidade(cidade);
        endereco.setEstado(uf);
        endereco.setTipo("e");
        // The CEP is stored in the same stripped form used for the lookup; for example,
        // "12345-678" is saved as "12345678".
        endereco.setCep(cepEditText.getText().toString().replaceAll("[^a-zA-Z0-9]", ""));

        pDialog = ProgressDialog.show(this, "Salvando endereço", "Por favor, aguarde", true, false);
        // The returned list is not used here. PlanoEnderecoActivity receives this RESULT_OK in
        // onActivityResult under request code 1.
        Pedagio.getInstance(this).salvarEnderecosCliente(this, endereco, new EnderecosCallback() {
            @Override
            public void onSuccess(ArrayList<Endereco> enderecos) {
                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();

                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error e) {
                System.out.println("]]]>>>> ERRO: " + e.getCodigo() + " = " + e.getDescricao());

                if (pDialog != null && pDialog.isShowing()) pDialog.dismiss();

                // The error keeps the user on this screen with the typed fields intact, showing
                // the service description followed by its code in parentheses.
                Pedagio.getInstance(PlanoEnderecoAddActivity.this).showErro(PlanoEnderecoAddActivity.this, "Erro ao salvar", e.getDescricao() + " (" + e.getCodigo() + ")");
            }
        });
    }

    /**
     * Checks run in order (CEP, street, number, district, city, state) and stop at the first
     * failure, so only one error dialog appears per attempt. Fields are not trimmed, so text made
     * only of spaces counts as filled. The state must be exactly two characters.
     */
    private boolean valida() {
        if (!validaCEP(cepEditText.getText().toString())) {
            Pedagio.getInstance(this).showErro(this, "CEP inválido!", "Por favor, informe o CEP do seu endereço.");
            return false;
        }

        final String logradouro = logradouroEditText.getText().toString();
        final String numero = numeroEditText.getText().toString();
        final String bairro = bairroEditText.getText().toString();
        final String cidade = cidadeEditText.getText().toString();
        final String uf = UFEditText.getText().toString();

        if (logradouro.length() <= 0) {
            Pedagio.getInstance(this).showErro(this, "Endereço inválido!", "Por favor, informe o logradouro.");
            return false;
        }

        if (numero.length() <= 0) {
            Pedagio.getInstance(this).showErro(this, "Número inválido!", "Por favor, informe o número do endereço.");
            return false;
        }

        if (bairro.length() <= 0) {
            Pedagio.getInstance(this).showErro(this, "Bairro inválido!", "Por favor, informe o bairro do endereço.");
            return false;
        }

        if (cidade.length() <= 0) {
            Pedagio.getInstance(this).showErro(this, "Cidade inválida!", "Por favor, informe a cidade do endereço.");
            return false;
        }

        if (uf.length() != 2) {
            Pedagio.getInstance(this).showErro(this, "UF inválido!", "Por favor, informe o UF do endereço com dois caracteres.");
            return false;
        }

        return true;
    }
}
