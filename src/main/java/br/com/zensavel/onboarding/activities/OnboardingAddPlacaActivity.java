/*
 * Full-screen form for entering one vehicle plate. The input takes focus with the keyboard opened
 * shortly after, and an input-mask listener formats typing. The format is a domestic plate pattern
 * by default, or a looser foreign pattern while the switch is on. Saving by button or the
 * keyboard's Go action passes the field text to Onboarding.addPlaca, which closes the screen on
 * success or shows the exception's message when the plate is rejected.
 */
package br.com.zensavel.onboarding.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.exceptions.InvalidPlacaException;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

public class OnboardingAddPlacaActivity extends AppCompatActivity {

    private ImageView imgClose;
    private Button btnAdd;
    private EditText etxtPlaca;
    private Switch switchPlacaEstrangeira;

    /**
     * Kept so setMask can remove the current listener before installing the next one.
     */
    private MaskedTextChangedListener maskListener;

    //region --- Constants ---

    private final String defaultMask = "[AAA]-[0_00]";
    /**
     * Six required letters or digits and one optional one, with no hyphen added.
     */
    private final String estrangeiroMask = "[______-]";

    //endregion

    //region --- Lifecycle ---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_add_placa);

        initUI();

        initClickListeners();
    }

    private void initUI() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.onboardingDarkBlue));
        imgClose = (ImageView) findViewById(R.id.img_cadastro_placa_fechar);
        btnAdd = (Button) findViewById(R.id.button_cadastro_placa);
        etxtPlaca = (EditText) findViewById(R.id.editText_cadastro_placa);
        // The keyboard request is delayed 300 ms so the field is on screen and focused when it
        // runs.
        etxtPlaca.requestFocus();
        etxtPlaca.postDelayed(new Runnable() {
            public void run() {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etxtPlaca, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);

        switchPlacaEstrangeira = (Switch) findViewById(R.id.switch_cadastro_placa);

        // The form opens with the domestic pattern, matching the switch's off state.
        setMask(false);
    }

    private void initClickListeners() {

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

        // The keyboard's Go action saves like the button; other actions return false and keep
        // their default handling.
        etxtPlaca.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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

        // Each toggle reinstalls the mask for the new state, which also clears the field.
        switchPlacaEstrangeira.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setMask(b);
            }
        });

    }

    //endregion

    //region --- PRIVATE METHODS ---

    private void setMask(boolean isForeign) {

        // Cleared first so text formatted for one pattern is not carried into the other.
        etxtPlaca.setText("");

        // The old listener is detached so two masks never act on the field at once.
        if (maskListener != null) {
            etxtPlaca.removeTextChangedListener(maskListener);
            maskListener = null;
        }

        String mask = isForeign
                ? estrangeiroMask
                : defaultMask;

        // installOn attaches the new listener to the field and returns it; its value callback only
        // prints the typed value.
        maskListener = MaskedTextChangedListener.Companion.installOn(
                etxtPlaca,
                mask,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean b, @NonNull String s, @Nullable String s1) {
                        System.out.println("]]]>>> text changed:" + s);
                    }
                }
        );

    }

    /**
     * Passes the text as displayed, mask hyphen included; success closes the screen, while a
     * rejected plate keeps it open with the error shown.
     */
    private void salvar() {
        try{
            Onboarding.getInstance().addPlaca(etxtPlaca.getText().toString());
            finish();
        }catch (InvalidPlacaException e) {
            Onboarding.getInstance().showErro(this, "Placa inválida", e.getLocalizedMessage());
        }

    }

    //endregion

}
