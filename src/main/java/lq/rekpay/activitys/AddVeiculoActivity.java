/*
 * Lets the user add a vehicle plate with an optional nickname, edit an existing one, or remove it,
 * using a Brazilian 3+4 layout or a single free-form foreign field. onCreate reads an optional
 * "veiculo" extra, which switches the screen to edit mode, wires the views, and posts a runnable
 * that fills the fields and attaches listeners once layout has run. Saving flows from salvar
 * (validation) to salvarVeiculo, which calls Webservice on a background thread and returns to the
 * UI thread to finish or report an error. The veiculoEdit, pDialog and default_width fields are
 * shared across these steps.
 */
package lq.rekpay.activitys;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.firebase.analytics.FirebaseAnalytics;

import lq.rekpay.R;
import lq.rekpay.classes.Veiculo;
import lq.rekpay.layout.ResizeAnimation;
import lq.rekpay.utils.Sessao;
import lq.rekpay.utils.Utils;
import lq.rekpay.utils.Webservice;

public class AddVeiculoActivity extends AppCompatActivity {

    private FirebaseAnalytics firebaseAnalytics;//FirebaseAnalytics

    // Elementos do layout
    private ImageView header_voltar;
    private Switch switch_placaEstrangeira;
    private EditText txt_placaString, txt_placaNmr, txtApelido;
    private TextView txt_tracinho;
    private Button bt_add_veiculo,btnRemoverVeiculo;
    private ProgressDialog pDialog;
    /**
     * Width of the first plate field, captured on the first changeTipoPlaca call; 0 means not
     * captured yet. It is the target width when the field shrinks back to Brazilian mode.
     */
    private int default_width = 0;
    private TextView txtTitulo;
    /**
     * Request code for the login screen opened after error APP.34; onActivityResult matches it to
     * retry the save.
     */
    private final int CHAMADA = 100;
    /**
     * Null means add mode; otherwise the labels change, the fields are prefilled, the remove
     * button is shown, and saving updates this vehicle by its id.
     */
    private Veiculo veiculoEdit = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_veiculo);
        //Cor do Statusbar
        this.getWindow().setStatusBarColor(Color.parseColor("#f7ad1b"));
        //FirebaseAnalytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.logEvent("acess_add_veiculo", null);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            if(bundle.containsKey("veiculo")){
                // The extra must be a Veiculo; any other stored type makes this cast throw
                // ClassCastException.
                veiculoEdit = (Veiculo) bundle.get("veiculo");
            }
        }

        // Definindo elementos
        header_voltar = (ImageView) findViewById(R.id.imageView_addveiculo_header_voltar);
        switch_placaEstrangeira = (Switch) findViewById(R.id.switch_addveiculo_placaestrangeira);
        txt_placaString = (EditText) findViewById(R.id.editText_addveiculo_placa1);
        txt_placaNmr = (EditText) findViewById(R.id.editText_addveiculo_placa2);
        txt_tracinho = (TextView) findViewById(R.id.textView_addveiculo_tracinho);
        txtApelido = (EditText) findViewById(R.id.txtApelido);
        bt_add_veiculo = (Button) findViewById(R.id.button_add_veiculo);
        txtTitulo = (TextView) findViewById(R.id.zapay_txtTitulo);
        if(veiculoEdit!=null){
            bt_add_veiculo.setText("Atualizar");
            txtTitulo.setText("Alterar Veículo");
        }

        header_voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Both plate parts get the same width from Utils.getPerc2PxAXIS with 35 on the 'x' axis;
        // default_width is later read from this laid-out width.
        txt_placaNmr.getLayoutParams().width = Math.round(Utils.getInstance().getPerc2PxAXIS(this, 35, 'x'));
        txt_placaString.getLayoutParams().width = Math.round(Utils.getInstance().getPerc2PxAXIS(this, 35, 'x'));
        txt_placaString.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        txt_placaNmr.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);

        bt_add_veiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salvar();
            }
        });


        // The nickname is forced to uppercase and capped at 10 characters as it is typed.
        txtApelido.setFilters(new InputFilter[] {new InputFilter.AllCaps(),new InputFilter.LengthFilter(10) });
        txtApelido.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                System.out.println("]]]>>> CLICK TxtApelido");
                // Only the Done action saves; returning false for other actions leaves them to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    salvar();
                    return true;
                }
                return false;
            }
        });

        // Executado depois do layout, quando as larguras dos campos já estão definidas
        txt_placaString.post(new Runnable() {
            @Override
            public void run() {

                if(veiculoEdit!=null){
                    txt_placaNmr.clearFocus();
                    txt_placaString.clearFocus();
                    txtApelido.clearFocus();

                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

                    // limpar is false so the fields are not cleared; this first call also captures
                    // default_width, which is valid only because layout has run.
                    changeTipoPlaca(veiculoEdit.isPlacaBR(), false);
                    // The switch is set before its listener is registered below, so this
                    // programmatic change does not fire changeTipoPlaca with limpar true and wipe
                    // the prefilled text.
                    switch_placaEstrangeira.setChecked(!veiculoEdit.isPlacaBR());
                    if(veiculoEdit.isPlacaBR()){
                        System.out.println("]]]>>> PLACA IS BR!");
                        // placa BR
                        txt_placaString.setText(veiculoEdit.getPlaca().substring(0,3));
                        txt_placaNmr.setText(veiculoEdit.getPlaca().substring(3,7));
                    }else{
                        System.out.println("]]]>>> PLACA IS NOT BR!");
                        // These setText calls run before the TextWatcher is attached, so
                        // prefilling does not trigger the automatic jump to the number field.
                        txt_placaString.setText(veiculoEdit.getPlaca());
                    }
                    txtApelido.setText(veiculoEdit.getApelido());

                }else{
                    txt_placaString.requestFocus();
                }

                // Listener do switch
                switch_placaEstrangeira.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Checked means foreign, hence the negation; limpar is true, so a user
                        // toggle clears the plate fields.
                        changeTipoPlaca(!isChecked,true);
                    }
                });
                // Logica do editText

                txt_placaString.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // When the text is not uppercase, setText re-enters afterTextChanged once;
                        // on that pass the text is already uppercase, so there is no loop. The
                        // cursor is moved to the end because setText resets it.
                        String placaString = editable.toString();
                        if(!placaString.equals(placaString.toUpperCase())) {
                            placaString = placaString.toUpperCase();
                            txt_placaString.setText(placaString);
                            txt_placaString.setSelection(placaString.length());
                        }

                        // In Brazilian mode LengthFilter(3) caps this field, so reaching 3
                        // characters means it is full and focus moves to the number part.
                        if (placaString.length() == 3) {
                            if ((switch_placaEstrangeira.isChecked()) == false) {
                                txt_placaNmr.requestFocus();
                            }
                        }
                    }
                });
            }
        });


        btnRemoverVeiculo = findViewById(R.id.btnRemoverVeiculo);
        // Removal only makes sense for an existing vehicle, so in add mode the button is hidden
        // and gets no listener.
        if(veiculoEdit == null){
            btnRemoverVeiculo.setVisibility(View.GONE);
        }else{
            btnRemoverVeiculo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removerVeiculo(veiculoEdit);
                }
            });
        }
    }




    /**
     * Switches the first plate field between Brazilian mode (3 characters, dash and number field
     * visible, width restored) and foreign mode (20 characters, field widened, dash and number
     * field faded out). limpar clears the affected text and focuses the first field.
     */
    private void changeTipoPlaca(boolean placaBR, boolean limpar){

        System.out.println("]]]>>> changeTipoPlaca: " + placaBR+" -> "+limpar);

        // Captured only once, before any resize animation has run, so later calls always shrink
        // back to the laid-out width.
        if (default_width == 0) {
            default_width = txt_placaString.getWidth();

            System.out.println("]]]>>> default_width: "+ default_width);

        }
        if (placaBR == true) {
            // Placas Brasileiras
            txt_placaString.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
            txt_placaString.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            if(limpar) {
                txt_placaString.setText("");
                txt_placaNmr.setText("");
                txt_placaString.requestFocus();
            }

            // Animates from the current width back to default_width over 200 ms; if the field is
            // already at that width, nothing visibly changes.
            Animation a = new ResizeAnimation(txt_placaString, txt_placaString.getWidth(), default_width);
            a.setInterpolator(new FastOutSlowInInterpolator());
            a.setDuration(200);//in milliseconds
            txt_placaString.setAnimation(a);
            txt_placaString.startAnimation(a);

            // The dash and the number field fade back in over 140 ms, shorter than the 200 ms
            // resize.
            txt_tracinho.animate().setDuration(140).alpha(1).start();
            txt_placaNmr.animate().setDuration(140).alpha(1).start();
        } else {
            // Qualquer placa
            txt_placaString.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            txt_placaString.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            if(limpar) {
                txt_placaString.setText("");
                txt_placaString.requestFocus();
            }
            // The target is 2.3 times the current width, e.g. 300 px becomes 690 px, rounded to an
            // int.
            Animation a = new ResizeAnimation(txt_placaString, txt_placaString.getWidth(), (int) Math.round((double) txt_placaString.getWidth() * 2.3));

            a.setInterpolator(new FastOutSlowInInterpolator());
            a.setDuration(200);//in milliseconds
            txt_placaString.setAnimation(a);
            txt_placaString.startAnimation(a);

            // Alpha 0 only hides these views visually; they stay in the layout.
            txt_tracinho.animate().setDuration(140).alpha(0).start();
            txt_placaNmr.animate().setDuration(140).alpha(0).start();
        }
    }

    /**
     * Validates according to the switch state and hands a dash-free plate plus nickname to
     * salvarVeiculo; invalid input only shows a toast. The keyboard is hidden first so the toast
     * or progress dialog is not covered.
     */
    private void salvar(){
        Utils.hideKeyboard(this);
        if (switch_placaEstrangeira.isChecked()==true) {

            String placa = txt_placaString.getText().toString();
            String apelido = txtApelido.getText().toString();

            // Foreign plates are only checked for emptiness; any text up to 20 characters is
            // accepted.
            if (placa == null || placa.equals("")) {
                Toast.makeText(this, "Por favor preencha a placa", Toast.LENGTH_SHORT).show();
            } else {
                salvarVeiculo(placa,apelido);
            }
        } else {
            String placa_String = txt_placaString.getText().toString();
            String placa_Numero = txt_placaNmr.getText().toString();

            // Both parts must be full, e.g. "ABC" and "1234" give "ABC1234"; "AB" with "1234" is
            // rejected. The nickname may be empty.
            if (placa_String.length() == 3 && placa_Numero.length() == 4) {

                String placa = placa_String + placa_Numero;
                String apelido = txtApelido.getText().toString();

                salvarVeiculo(placa,apelido);

            } else {
                Toast.makeText(this, "Por favor preencha uma placa válida", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows a modal progress dialog, runs the network call on a new thread so the UI thread is not
     * blocked, and posts the outcome back with runOnUiThread, because views and dialogs may only
     * be touched on the UI thread.
     */
    private void salvarVeiculo(final String placa, final String apelido) {

        final String msgCarregamento = veiculoEdit!=null?"Atualizando Veículo":"Salvando Veículo";
        // Built before the thread starts, so it shows the plate exactly as submitted.
        final String msgSucesso = "Veículo "+placa+" registrado com sucesso";

        // Indeterminate and not cancelable, so the user cannot act again until a result branch
        // dismisses it.
        pDialog = ProgressDialog.show(this, msgCarregamento, "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(AddVeiculoActivity.this);
                boolean sucesso;
                // Edit mode updates by the existing vehicle id; add mode registers a new vehicle.
                if(veiculoEdit!=null){
                    sucesso = ws.atualizarVeiculo(veiculoEdit.getId(),placa,apelido);
                }else{
                    sucesso = ws.registrarVeiculo(placa,apelido);
                }

                if (sucesso) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pDialog.dismiss();
                            // The caller receives the saved plate under "placa" with RESULT_OK
                            // before this screen finishes.
                            Intent it = new Intent();
                            it.putExtra("placa",placa);
                            AddVeiculoActivity.this.setResult(RESULT_OK,it);
                            finish();
                            Toast.makeText(AddVeiculoActivity.this, msgSucesso, Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // For APP.34 the dialog cannot be dismissed without OK, which opens
                            // Login2Activity with "referencia" set to "true". A RESULT_OK return
                            // is handled in onActivityResult.
                            if (ws.getCodigoErro().equals("APP.34")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(AddVeiculoActivity.this)
                                        .setTitle(getString(R.string.alert_title_app34))
                                        .setMessage(getString(R.string.alert_messenge_app34))
                                        .setCancelable(false)
                                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent it = new Intent(AddVeiculoActivity.this, Login2Activity.class);
                                                it.putExtra("referencia", "true");
                                                startActivityForResult(it, CHAMADA);
                                            }
                                        });
                                builder.show();
                            } else {
                                // Any other failure shows the server's error code and message.
                                Utils.alerta(AddVeiculoActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            }
                            // Reached in both error branches, so the progress dialog closes
                            // whichever alert is shown.
                            pDialog.dismiss();
                        }
                    });
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHAMADA && resultCode == RESULT_OK) {
            // Retries the save by simulating a tap on the save button, which runs salvar again
            // with whatever the fields currently hold.
            bt_add_veiculo.callOnClick();
        }
    }

    /**
     * Asks for confirmation first; only SIM leads to doRemoverVeiculo, while CANCELAR or a cancel
     * by touching outside just closes the dialog.
     */
    private void removerVeiculo(final Veiculo veiculo){

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        // Set the alert dialog title
        builder.setTitle("Remover veículo");

        // Display a message on alert dialog
        builder.setCancelable(true);
        // The nickname and plate are shown as stored, so an empty nickname leaves just the
        // surrounding text.
        builder.setMessage("Você realmente deseja remover este veículo "+veiculo.getApelido()+" - placa "+veiculo.getPlaca()+"?");

        // Set a positive button and its click listener on alert dialog
        builder.setPositiveButton("SIM", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doRemoverVeiculo(veiculo);
            }
        });


        // Display a negative button on alert dialog
        builder.setNegativeButton("CANCELAR", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        androidx.appcompat.app.AlertDialog alerta = builder.create();
        alerta.show();
    }

    /**
     * Removes the vehicle on the server by plate on a background thread, then deletes it locally
     * on the UI thread. Only when both steps succeed does the screen finish with RESULT_OK.
     */
    private void doRemoverVeiculo(final Veiculo veiculo){
        pDialog = ProgressDialog.show(this, "Removendo veículo", "Por favor, aguarde", true, false);
        new Thread() {
            @Override
            public void run() {
                final Webservice ws = new Webservice(AddVeiculoActivity.this);

                if (ws.removerVeiculo(veiculo.getPlaca())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A server success followed by a failed local delete only shows a
                            // toast and leaves the screen open.
                            if(veiculo.deletar(AddVeiculoActivity.this)) {
                                Toast.makeText(AddVeiculoActivity.this, "Veículo " + veiculo.getPlaca() + " removido com sucesso", Toast.LENGTH_LONG).show();
                                pDialog.dismiss();
                                // After a successful removal, all timers held by the Sessao shared
                                // instance are finished before returning.
                                Sessao.shared(AddVeiculoActivity.this).finishAllTimers();
                                Intent it = new Intent();
                                // RESULT_OK is returned with an empty intent, unlike saving, which
                                // adds "placa".
                                AddVeiculoActivity.this.setResult(RESULT_OK, it);
                                finish();
                            } else {
                                pDialog.dismiss();
                                Toast.makeText(AddVeiculoActivity.this, "Não foi possível remover o veículo " + veiculo.getPlaca(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Server failure shows its error code and message; the local record is
                            // not touched.
                            Utils.alerta(AddVeiculoActivity.this, "Erro " + ws.getCodigoErro(), ws.getMensagemErro());
                            pDialog.dismiss();
                        }
                    });
                }
            }
        }.start();
    }
}
