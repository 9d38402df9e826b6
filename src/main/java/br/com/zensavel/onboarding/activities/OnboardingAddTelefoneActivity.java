/*
 * Full-screen form for entering one phone number. NumberMaskWatcher's celular formatter acts on
 * the field as the user types, and the field takes focus with the keyboard opened shortly after.
 * Saving by button or the keyboard's Go action passes the field text to Onboarding.addTelefone. A
 * valid number closes the screen, and a rejected one shows the exception message through
 * Onboarding.showErro.
 */
package br.com.zensavel.onboarding.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.exceptions.InvalidTelefoneException;
import br.com.zensavel.onboarding.masks.NumberMaskWatcher;

public class OnboardingAddTelefoneActivity extends AppCompatActivity {

    private ImageView imgClose;
    private Button btnAdd;
    private EditText etxtNumero;
    private NumberMaskWatcher numberMaskWatcher;

    //region --- Lifecycle ---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_add_telefone);

        initUI();

        initClickListeners();
    }

    private void initUI() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.onboardingDarkBlue));
        imgClose = (ImageView) findViewById(R.id.img_cadastro_telefone_fechar);
        btnAdd = (Button) findViewById(R.id.button_cadastro_celular);
        etxtNumero = (EditText) findViewById(R.id.editText_cadastro_telefone);
        // The watcher reformats the text on each change, so the value read on save is the
        // formatted text.
        numberMaskWatcher = NumberMaskWatcher.buildCelular();
        etxtNumero.addTextChangedListener(numberMaskWatcher);
        etxtNumero.requestFocus();
        // Delayed 300 ms so the field is on screen and focused when the keyboard is requested.
        etxtNumero.postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etxtNumero, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);

    }

    private void initClickListeners() {

        // Closing discards whatever was typed without calling addTelefone.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                salvar();
            }
        });

        // Go saves like the button; any other action returns false and keeps its default handling.
        etxtNumero.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                if (i == EditorInfo.IME_ACTION_GO) {
                    salvar();
                    handled = true;
                }
                return handled;
            }
        });

    }

    //endregion

    //region --- PRIVATE METHODS ---

    private void salvar() {
        // The screen closes only if addTelefone accepts the number; otherwise it stays open so the
        // user can correct it.
        try {
            Onboarding.getInstance().addTelefone(etxtNumero.getText().toString());
            finish();
        } catch (InvalidTelefoneException e) {
            Onboarding.getInstance().showErro(this, "Número inválido", e.getMessage());
        }
    }

    //endregion

}
