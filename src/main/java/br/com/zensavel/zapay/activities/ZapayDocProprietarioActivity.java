/*
 * Collects a CPF or CNPJ number, using two tab buttons that switch the field label, hint, input
 * mask and highlighted tab between the two kinds. The chosen kind is kept in selecionado. The
 * continue button and the keyboard's Go action both call continuar. continuar checks the text
 * through validar, which uses the Zapay singleton, then stores the trimmed text with
 * setDocumentoProprietario and finishes with RESULT_OK. The close icon finishes with
 * RESULT_CANCELED instead. View lookups and listener setup run in onResume, not onCreate.
 */
package br.com.zensavel.zapay.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.sapereaude.maskedEditText.MaskedEditText;

public class ZapayDocProprietarioActivity extends AppCompatActivity {

    /**
     * The two document kinds: FISICA goes with the CPF label and mask, JURIDICA with the CNPJ
     * label and mask.
     */
    private enum PESSOA{
        FISICA,
        JURIDICA
    }

    private ImageView imgFechar;

    private Button btnPessoaFisica;

    private Button btnPessoaJuridica;

    private TextView lbDocumento;

    private MaskedEditText txtDocumento;

    private Button btnContinuar;

    /**
     * Starts as FISICA, so until the CNPJ tab is tapped the CPF check in validar applies and taps
     * on the CPF tab change nothing.
     */
    private PESSOA selecionado = PESSOA.FISICA;

    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zapay_doc_proprietario);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs every time the screen returns to the foreground, so views are fetched
        // again and each listener is set again; setting a listener replaces the previous one, so
        // handlers do not pile up.
        inicializaUi();

        inicializaListeners();
    }

    private void inicializaUi(){
        this.imgFechar = findViewById(R.id.zapay_proprietario_voltar);
        this.btnPessoaFisica = findViewById(R.id.zapay_proprietario_pf);
        this.btnPessoaJuridica = findViewById(R.id.zapay_proprietario_pj);
        this.lbDocumento = findViewById(R.id.zapay_proprietario_lb_doc);
        this.txtDocumento = findViewById(R.id.zapay_proprietario_doc);
        this.btnContinuar = findViewById(R.id.zapay_proprietario_continuar);
    }

    private void inicializaListeners(){
        imgFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setResult(RESULT_CANCELED);

                finish();
            }
        });

        btnPessoaJuridica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returning early means tapping the already selected tab does not wipe digits the
                // user has typed.
                if(selecionado == PESSOA.JURIDICA)
                    return;

                selecionado = PESSOA.JURIDICA;

                lbDocumento.setText("CNPJ:");
                // The field is cleared before the new mask is applied, so digits typed for the
                // other kind are not kept under the new format.
                txtDocumento.setText("");
                // Fourteen zeros, matching the fourteen digit slots in the CNPJ mask that follows.
                txtDocumento.setHint("00000000000000");
                txtDocumento.setMask("##.###.###/####-##");

                // zapay_btn_tabs marks the active tab and zapay_btn_cancelar the inactive one; the
                // CPF handler below swaps them back.
                btnPessoaJuridica.setBackground(getResources().getDrawable(R.drawable.zapay_btn_tabs));
                btnPessoaFisica.setBackground(getResources().getDrawable(R.drawable.zapay_btn_cancelar));
            }
        });

        btnPessoaFisica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(selecionado == PESSOA.FISICA)
                    return;

                selecionado = PESSOA.FISICA;

                lbDocumento.setText("CPF:");
                txtDocumento.setText("");
                // Eleven zeros, matching the eleven digit slots in the CPF mask.
                txtDocumento.setHint("00000000000");
                txtDocumento.setMask("###.###.###-##");

                btnPessoaJuridica.setBackground(getResources().getDrawable(R.drawable.zapay_btn_cancelar));
                btnPessoaFisica.setBackground(getResources().getDrawable(R.drawable.zapay_btn_tabs));
            }
        });

        btnContinuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                continuar();
            }
        });

        txtDocumento.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // For any action other than Go this returns false, which leaves the default
                // handling to the framework.
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_GO) {

                    handled = true;

                    continuar();
                }

                return handled;
            }
        });
    }

    /**
     * If validar fails it has already shown its own error dialog, so the screen stays open and no
     * result is set.
     */
    private void continuar(){
        if(!validar())
            return;

        // The value saved here is what ZapayNovoVeiculoActivity reads back with
        // getDocumentoProprietario when it saves a vehicle in edit mode.
        Zapay.getInstance().setDocumentoProprietario(txtDocumento.getText().toString().trim());

        setResult(RESULT_OK);

        finish();
    }

    /**
     * Checks run in order: blank text, then the CPF rule if FISICA is selected, then the CNPJ rule
     * if JURIDICA is selected. The first failure shows a message and returns false. The blank
     * check trims the text, but the two rule checks receive it untrimmed.
     */
    private boolean validar(){
        if(txtDocumento.getText().toString().trim().isEmpty()){
            Zapay.getInstance().showErro(this , "CPF/CNPJ inválido","Por favor, preencha o campo: CPF/CNPJ");
            return false;
        }

        // Because selecionado holds one value, at most one of this check and the next can apply.
        if(this.selecionado == PESSOA.FISICA &&  !Zapay.getInstance().isCPF(txtDocumento.getText().toString())){
            Zapay.getInstance().showErro(this , "CPF inválido","Por favor, preencha o campo: CPF");
            return false;
        }

        if(this.selecionado == PESSOA.JURIDICA &&  !Zapay.getInstance().isCNPJ(txtDocumento.getText().toString())){
            Zapay.getInstance().showErro(this , "CNPJ inválido","Por favor, preencha o campo: CNPJ");
            return false;
        }

        return true;
    }
}
