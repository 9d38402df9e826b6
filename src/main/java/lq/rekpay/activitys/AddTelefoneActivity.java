/*
 * Adds a phone number to the logged-in client. The number field is masked as (##) #####-####, and
 * the button strips everything but digits. At least 10 digits (area code plus number) are required
 * before adicionar runs. adicionar sends the number to the server on a background thread while a
 * progress dialog blocks the screen. The result comes back to the UI thread, which either finishes
 * the screen with a toast or shows the server's error code and message.
 */
package lq.rekpay.activitys;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lq.rekpay.classes.Cliente;
import lq.rekpay.classes.Telefone;
import lq.rekpay.databinding.ActivityAddTelefoneBinding;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

/**
 * Adds a phone (DDD + number) to the logged-in client through Webservice.atualizarPessoa, from the phones tab of my
 * data, which lists it again on return.
 */
public class AddTelefoneActivity extends AppCompatActivity {

    private ActivityAddTelefoneBinding b;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityAddTelefoneBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        // The mask only shapes what is typed, and the click handler strips it again. A full entry
        // gives 11 digits, for example "(11) 98765-4321" becomes 11987654321.
        b.etNumeroTelefone.addTextChangedListener(Utils.MaskEditUtil.mask(b.etNumeroTelefone, "(##) #####-####"));
        b.ivAddTelefoneVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        b.btAddTelefone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every non-digit is removed, so "(11) 3456-7890" yields 1134567890 (10 digits,
                // accepted), while "(11) 98765" yields 1198765 (7 digits, rejected).
                final String numero = b.etNumeroTelefone.getText().toString().replaceAll("\\D", "");
                // Ten digits is the shortest DDD-plus-number accepted: two digits of area code and
                // eight of number. Anything shorter keeps the screen open with the error on the
                // field.
                if (numero.length() < 10) {
                    b.etNumeroTelefone.setError("Informe o DDD e o número");
                    return;
                }
                adicionar(numero);
            }
        });
    }

    private void adicionar(final String numero) {
        Utils.hideKeyboard(this);
        // The dialog cannot be cancelled (last argument false), so the user cannot act again until
        // the background call ends and the dialog is dismissed.
        pDialog = ProgressDialog.show(this, "Adicionando telefone", "Por favor, aguarde", true, false);
        // The web call runs off the main thread. Android forbids network work on the UI thread.
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(AddTelefoneActivity.this);
                Cliente cliente = new Cliente().getCliente(AddTelefoneActivity.this);
                // The client's own e-mail is passed back unchanged with the new Telefone, so only
                // the phone is added. The call returns false on failure, and the error details
                // then stay in ws.
                final boolean resultado = ws.atualizarPessoa(cliente, new Telefone(numero), cliente.getEmail());
                // Dismissing the dialog, showing toasts and finishing must happen on the UI
                // thread, so the result is handed back here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pDialog.dismiss();
                        if (resultado) {
                            Toast.makeText(AddTelefoneActivity.this, "Telefone adicionado com sucesso", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            // The same Webservice instance that failed still holds the code and
                            // message of its last error.
                            Utils.alerta(AddTelefoneActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                        }
                    }
                });
            }
        }.start();
    }
}
