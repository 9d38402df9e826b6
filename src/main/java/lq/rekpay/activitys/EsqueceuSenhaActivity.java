/*
 * Password-reset screen: it logs an analytics event on open, prefills the email from the "email"
 * extra, and on send checks the input, shows a blocking progress dialog and calls
 * Webservice.esqueceuSenha on a worker thread. Success clears the field and shows a toast. The
 * error code "APP.29" offers to open CadastroActivity with the typed email and close this screen;
 * any other error goes to the Utils alert. onDestroy dismisses a dialog still open.
 */
package lq.rekpay.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import lq.rekpay.R;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class EsqueceuSenhaActivity extends AppCompatActivity {

    private FirebaseAnalytics firebaseAnalytics;

    private Button button_enviar_email_senha;
    private EditText editText_email_esqueceu_senha;
    private ImageView imageView_esqueceu_senha_header_close;
    private ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_esqueceu_senha);

        // Keeps the keyboard closed when the screen opens, even though the email field may hold
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        firebaseAnalytics.logEvent("acess_equeceu_senha", null);

        button_enviar_email_senha = (Button) findViewById(R.id.button_enviar_email_senha);
        editText_email_esqueceu_senha = (EditText) findViewById(R.id.editText_email_esqueceu_senha);
        imageView_esqueceu_senha_header_close = (ImageView) findViewById(R.id.imageView_esqueceu_senha_header_close);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // An absent "email" key gives null, which leaves the field empty.
            editText_email_esqueceu_senha.setText(extras.getString("email"));
        }

        button_enviar_email_senha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Captured as final so the worker thread and the registration dialog use the email
                // as it was when tapped.
                final String email=editText_email_esqueceu_senha.getText().toString();

                // Only a length check: "ab" is rejected while "a@b" or any three characters pass
                // on to the server.
                if(email.length() < 3) {
                    Toast.makeText(EsqueceuSenhaActivity.this, "Por favor, preencha o email",
                            Toast.LENGTH_SHORT).show();
                } else {

                    pDialog = pDialog = pDialog = ProgressDialog.show(EsqueceuSenhaActivity.this,
                            "Enviando email",
                            "Por favor, aguarde",
                            true,
                            false);

                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            final Webservice ws = new Webservice(EsqueceuSenhaActivity.this);

                            // Both branches post their view work to the UI thread and then dismiss
                            // the progress dialog.
                            if (ws.esqueceuSenha(email)) {
                                EsqueceuSenhaActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editText_email_esqueceu_senha.setText("");
                                        Toast.makeText(EsqueceuSenhaActivity.this, "O email será enviado dentro de alguns instantes", Toast.LENGTH_LONG).show();
                                    }
                                });

                                pDialog.dismiss();
                            } else {
                                EsqueceuSenhaActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A dialog needs a live window, so nothing is shown once
                                        // the screen is finishing or destroyed.
                                        if (isFinishing() || isDestroyed()) return;
                                        // Only this error code leads to the offer to register;
                                        // every other code falls to the generic alert.
                                        if (ws.getCodigoErro().equals("APP.29")) {
                                            new AlertDialog.Builder(EsqueceuSenhaActivity.this).
                                                    setTitle("Email inválido").
                                                    setMessage("Email \"" + email + "\" não foi cadastrado até o momento, gostaria de cadastra-lo?").
                                                    setCancelable(true).
                                                    setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            // Passes the typed email under the same "email" key
                                                            // this screen reads for its own prefill.
                                                            startActivity(new Intent(EsqueceuSenhaActivity.this, CadastroActivity.class).
                                                                    putExtra("email", email));
                                                            // Closing here means back from the registration
                                                            // screen does not return to the reset form.
                                                            finish();
                                                        }
                                                    }).
                                                    setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
                                                        // Does nothing beyond the dialog closing itself.
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    }).show();
                                        } else {
                                            // The server's own code and message are shown as they
                                            // arrive.
                                            Utils.getInstance().alerta(EsqueceuSenhaActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                                        }
                                    }
                                });

                                pDialog.dismiss();
                            }
                        }
                    };
                    thread.start();
                }
            }
        });

        imageView_esqueceu_senha_header_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without a request; a dialog left open is handled in onDestroy.
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        // the progress dialog of a request still running closes with the screen
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }
}
