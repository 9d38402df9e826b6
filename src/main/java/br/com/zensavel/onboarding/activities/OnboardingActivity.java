/*
 * Runs a multi-step sign-up flow inside one activity, giving each step its own FrameLayout and
 * fragment and keeping only the current step's frame visible. trocarTela is the single entry point
 * for moving between steps. It fades out the frame of the step held in etapa, stores the new step,
 * creates and attaches that step's fragment on its first visit, and fades in its frame, calling
 * the fragment's initFocus once the fade ends. Back goes one step back, does nothing on the
 * success and celular steps, and falls to the platform default on the terms step. The step number
 * survives recreation through the saved instance state, and cadastrou or cancelar end the flow
 * with OK or CANCELED.
 */
package br.com.zensavel.onboarding.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.fragments.OnboardingCelularFragment;
import br.com.zensavel.onboarding.fragments.OnboardingDadosFragment;
import br.com.zensavel.onboarding.fragments.OnboardingEmailFragment;
import br.com.zensavel.onboarding.fragments.OnboardingEnderecoFragment;
import br.com.zensavel.onboarding.fragments.OnboardingFragment;
import br.com.zensavel.onboarding.fragments.OnboardingPlacasFragment;
import br.com.zensavel.onboarding.fragments.OnboardingSenhaFragment;
import br.com.zensavel.onboarding.fragments.OnboardingSucessoFragment;
import br.com.zensavel.onboarding.fragments.OnboardingTelefonesFragment;
import br.com.zensavel.onboarding.fragments.OnboardingTermosFragment;

public class OnboardingActivity extends AppCompatActivity {

    /**
     * One container per step; inicializaUi sets every frame except the terms frame to GONE, and
     * trocarTela shows and hides them.
     */
    private FrameLayout termosFrame;
    private FrameLayout celularFrame;
    private FrameLayout dadosFrame;
    private FrameLayout enderecoFrame;
    private FrameLayout telefonesFrame;
    private FrameLayout placasFrame;
    private FrameLayout emailFrame;
    private FrameLayout senhaFrame;
    private FrameLayout sucessoFrame;

    private FragmentTransaction fragmentTransaction;

    /**
     * The terms fragment is built eagerly because the flow starts on that step; the other
     * fragments stay null until trocarTela first reaches their step or onCreate recovers them
     * after recreation.
     */
    private OnboardingTermosFragment termosFragment = new OnboardingTermosFragment();
    private OnboardingCelularFragment celularFragment = null;
    private OnboardingDadosFragment dadosFragment = null;
    private OnboardingEnderecoFragment enderecoFragment = null;
    private OnboardingTelefonesFragment telefonesFragment = null;
    private OnboardingPlacasFragment placasFragment = null;
    private OnboardingEmailFragment emailFragment = null;
    private OnboardingSenhaFragment senhaFragment = null;
    private OnboardingSucessoFragment sucessoFragment = null;

    /**
     * Current step; trocarTela reads the old value to pick the frame to hide before storing the
     * new one, and voltar subtracts 1 from it, so steps are treated as consecutive numbers.
     */
    private int etapa = Onboarding.CADASTRO_TERMOS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        inicializaUi();

        // After recreation the fragment manager has already reattached any fragment that was
        // added, so the references are looked up rather than rebuilt; a step never visited stays
        // null and trocarTela creates it later.
        if (savedInstanceState != null) {
            celularFragment = (OnboardingCelularFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroCelular);
            dadosFragment = (OnboardingDadosFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroDados);
            enderecoFragment = (OnboardingEnderecoFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroEndereco);
            telefonesFragment = (OnboardingTelefonesFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroTelefones);
            placasFragment = (OnboardingPlacasFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroPlacas);
            emailFragment = (OnboardingEmailFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroEmail);
            senhaFragment = (OnboardingSenhaFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroSenha);
            sucessoFragment = (OnboardingSucessoFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroSucesso);
            // The saved step is reapplied only when it is not the terms step, since inicializaUi
            // has just left the terms step as the shown one.
            int etapaSalva = savedInstanceState.getInt("etapa", Onboarding.CADASTRO_TERMOS);
            if (etapaSalva != Onboarding.CADASTRO_TERMOS) {
                // Here etapa is still the terms step, so this hides the terms frame and fades in
                // the saved step's frame.
                trocarTela(etapaSalva);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "etapa" key that onCreate reads back.
        outState.putInt("etapa", this.etapa);
    }

    /**
     * Binds every step frame, attaches or reuses the terms fragment and hides all other frames; it
     * must run before trocarTela, which uses these fields.
     */
    private void inicializaUi() {

        getWindow().setStatusBarColor(getResources().getColor(R.color.onboardingDarkBlue));
        termosFrame = (FrameLayout) findViewById(R.id.frameCadastroTermos);
        celularFrame = (FrameLayout) findViewById(R.id.frameCadastroCelular);
        dadosFrame = (FrameLayout) findViewById(R.id.frameCadastroDados);
        enderecoFrame = (FrameLayout) findViewById(R.id.frameCadastroEndereco);
        telefonesFrame = (FrameLayout) findViewById(R.id.frameCadastroTelefones);
        placasFrame = (FrameLayout) findViewById(R.id.frameCadastroPlacas);
        emailFrame = (FrameLayout) findViewById(R.id.frameCadastroEmail);
        senhaFrame = (FrameLayout) findViewById(R.id.frameCadastroSenha);
        sucessoFrame = (FrameLayout) findViewById(R.id.frameCadastroSucesso);

        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // On recreation the terms fragment is already attached to its frame, so that instance is
        // reused instead of replacing it with the one made by the field initializer.
        if (getSupportFragmentManager().findFragmentById(R.id.frameCadastroTermos) instanceof OnboardingTermosFragment) {
            termosFragment = (OnboardingTermosFragment) getSupportFragmentManager().findFragmentById(R.id.frameCadastroTermos);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroTermos, termosFragment).commit();
        }
        // Every step but terms starts hidden; only trocarTela makes them visible.
        celularFrame.setVisibility(View.GONE);
        dadosFrame.setVisibility(View.GONE);
        enderecoFrame.setVisibility(View.GONE);
        telefonesFrame.setVisibility(View.GONE);
        placasFrame.setVisibility(View.GONE);
        emailFrame.setVisibility(View.GONE);
        senhaFrame.setVisibility(View.GONE);
        sucessoFrame.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The switch runs before the range check, so the two listed steps swallow back even though
        // they come after terms.
        switch (this.etapa) {
            // On the success and celular steps back is ignored, so the user cannot return from
            // them by going back.
            case Onboarding.CADASTRO_SUCESSO:
            case Onboarding.CADASTRO_CELULAR:
                break;

            default: {
                // Any step after terms moves one step back; on terms the default back handling
                // runs instead.
                if(this.etapa > Onboarding.CADASTRO_TERMOS)
                    voltar();
                else {
                    super.onBackPressed();
                }
            }
        }
    }

    private void voltar() {
        // Moves to the previous step through the same hide-and-show path as forward moves.
        trocarTela(this.etapa - 1);
    }

    public void trocarTela(int novaEtapa) {
        // The keyboard is closed first so it does not stay open over the next step's frame.
        hideKeyboard();
        // A value matching no case hides nothing.
        switch (this.etapa) {
            case Onboarding.CADASTRO_TERMOS:
                esconder(this.termosFrame);
                break;
            case Onboarding.CADASTRO_CELULAR:
                esconder(this.celularFrame);
                break;
            case Onboarding.CADASTRO_DADOS:
                esconder(this.dadosFrame);
                break;
            case Onboarding.CADASTRO_ENDERECO:
                esconder(this.enderecoFrame);
                break;
            case Onboarding.CADASTRO_TELEFONES:
                esconder(this.telefonesFrame);
                break;
            case Onboarding.CADASTRO_PLACAS:
                esconder(this.placasFrame);
                break;
            case Onboarding.CADASTRO_EMAIL:
                esconder(this.emailFrame);
                break;
            case Onboarding.CADASTRO_SENHA:
                esconder(this.senhaFrame);
                break;
            case Onboarding.CADASTRO_SUCESSO:
                esconder(this.sucessoFrame);
                break;

        }

        // Updated between the two switches: the first used the old value, the second uses the new
        // one.
        this.etapa = novaEtapa;

        // A value matching no case shows nothing, which would leave no frame visible.
        switch (this.etapa) {
            case Onboarding.CADASTRO_TERMOS:
                mostrar(this.termosFrame, this.termosFragment);
                break;
            case Onboarding.CADASTRO_CELULAR:
                // The fragment is created and attached only on the first visit; later visits reuse
                // it, and it stays attached while its frame is hidden.
                if(this.celularFragment == null) {
                    celularFragment = new OnboardingCelularFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroCelular, celularFragment).commit();
                }
                mostrar(this.celularFrame, this.celularFragment);
                break;
            case Onboarding.CADASTRO_DADOS:
                if(this.dadosFragment == null) {
                    dadosFragment = new OnboardingDadosFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroDados, dadosFragment).commit();
                }
                mostrar(this.dadosFrame, this.dadosFragment);
                break;
            case Onboarding.CADASTRO_ENDERECO:
                if(this.enderecoFragment == null) {
                    enderecoFragment = new OnboardingEnderecoFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroEndereco, enderecoFragment).commit();
                }
                mostrar(this.enderecoFrame, this.enderecoFragment);
                break;
            case Onboarding.CADASTRO_TELEFONES:
                if(this.telefonesFragment == null) {
                    telefonesFragment = new OnboardingTelefonesFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroTelefones, telefonesFragment).commit();
                }
                mostrar(this.telefonesFrame, this.telefonesFragment);
                break;
            case Onboarding.CADASTRO_PLACAS:
                if(this.placasFragment == null) {
                    placasFragment = new OnboardingPlacasFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroPlacas, placasFragment).commit();
                }
                mostrar(this.placasFrame, this.placasFragment);
                break;
            case Onboarding.CADASTRO_EMAIL:
                if(this.emailFragment == null) {
                    emailFragment = new OnboardingEmailFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroEmail, emailFragment).commit();
                }
                mostrar(this.emailFrame, this.emailFragment);
                break;
            case Onboarding.CADASTRO_SENHA:
                if(this.senhaFragment == null) {
                    senhaFragment = new OnboardingSenhaFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroSenha, senhaFragment).commit();
                }
                mostrar(this.senhaFrame, this.senhaFragment);
                break;
            case Onboarding.CADASTRO_SUCESSO:
                if(this.sucessoFragment == null) {
                    sucessoFragment = new OnboardingSucessoFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.frameCadastroSucesso, sucessoFragment).commit();
                }
                mostrar(this.sucessoFrame, this.sucessoFragment);
                break;
        }

    }

    /**
     * Fades the view from opaque to transparent over 200 ms and runs at the same time as mostrar,
     * so the two steps cross-fade.
     */
    private void esconder(final View view) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alpha = new AlphaAnimation(1, 0);
                alpha.setDuration(200);
                alpha.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // GONE is set only after the fade, so the view stays visible while the
                        // fade plays out.
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(alpha);
            }
        });
    }

    /**
     * Fades the view in over 200 ms, making it VISIBLE as the animation starts and handing focus
     * to the fragment once the fade has finished.
     */
    private void mostrar(final View view, final OnboardingFragment fragment) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alpha = new AlphaAnimation(0, 1);
                alpha.setDuration(200);
                alpha.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Null is allowed, and initFocus is then skipped.
                        if (fragment != null) {
                            fragment.initFocus();
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                view.startAnimation(alpha);
            }
        });
    }

    /**
     * Ends the flow by reporting RESULT_OK with an empty intent to whoever started this activity.
     */
    public void cadastrou() {
        setResult(Activity.RESULT_OK, new Intent());
        this.finish();
    }

    /**
     * Same as cadastrou, but reports RESULT_CANCELED.
     */
    public void cancelar() {
        setResult(Activity.RESULT_CANCELED, new Intent());
        this.finish();
    }

    /**
     * Closes the soft keyboard using the window token of the focused view; trocarTela calls it
     * before every step change.
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = this.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Any touch closes the keyboard when a view has focus, and the event is then passed on
     * unchanged so views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService( Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent( event );
    }
}
