/*
 * Shows the terms page in a WebView and keeps the accept button hidden behind a progress bar until
 * a reCAPTCHA tasks client is ready. Each resume fetches a key through RecaptchaWS and stores it
 * in the Onboarding singleton, then asks Recaptcha.getTasksClient for a client and retries on
 * failure. The button appears when the client arrives, or when the retries run out and the key
 * does not require enforcement. Accepting moves to CADASTRO_CELULAR. Failures that block progress
 * show a dialog that either retries the whole key fetch or closes the activity.
 */
package br.com.zensavel.onboarding.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.callbacks.RecaptchaKeyCallback;
import br.com.zensavel.onboarding.models.RecaptchaError;
import br.com.zensavel.onboarding.models.RecaptchaKey;
import br.com.zensavel.onboarding.webservices.RecaptchaWS;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaTasksClient;

public class OnboardingTermosFragment extends OnboardingFragment {
    private ImageView imgFechar;
    private Button btnAceitar;
    /**
     * Counts client creation failures for this fragment instance. Nothing in this class resets it,
     * so later key reloads share the same retry budget.
     */
    private int nroErroLoadCaptchaCliente = 0;
    /**
     * With 3, the client is requested up to four times. The count reaches 1, 2 and 3 with a retry
     * each time, and the fourth failure makes it 4 and ends the retries.
     */
    private int maxTentativaLoadCaptchaCliente = 3;
    private ProgressDialog pDialog;
    private WebView webViewTermos;
    private ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_termos, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.inicializaUi();
        this.inicializaListeners();
        loadRecaptchaKey();
    }

    private void inicializaUi(){
        imgFechar = getView().findViewById(R.id.img_cadastro_termos_fechar);
        btnAceitar = getView().findViewById(R.id.button_cadastro_termos_aceitar);
        webViewTermos = getView().findViewById(R.id.webView_cadastro_termos);
        // The terms page is loaded again on every resume, since inicializaUi runs from onResume.
        webViewTermos.loadUrl(Onboarding.getInstance().getTermosURL());
        progressBar = getView().findViewById(R.id.onboarding_termos_progressbar);
        // The button starts hidden, so the terms cannot be accepted before a client exists or the
        // key allows going on without one.
        hideButton(true);
    }

    /**
     * The button and the progress bar are always toggled in opposite ways: hiding the button shows
     * the spinner, and showing it hides the spinner.
     */
    private void hideButton(boolean hide){
        btnAceitar.setVisibility(hide?View.GONE:View.VISIBLE);
        progressBar.setVisibility(hide?View.VISIBLE:View.GONE);
    }

    private void inicializaListeners(){
        imgFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fecharCadastro();
            }
        });
        btnAceitar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avancar();
            }
        });
    }

    private void fecharCadastro(){
        ((OnboardingActivity)getActivity()).finish();
    }

    private void loadRecaptchaKey(){
        hideButton(true);
        new RecaptchaWS().getKey(getActivity().getApplication(),
                Onboarding.getInstance().getBaseURL(),
                Onboarding.getInstance().getCodigoDispositivo(),
                Onboarding.getInstance().getChave(),
                Onboarding.getInstance().getOrigem(),
                1,
                new RecaptchaKeyCallback() {
            @Override
            public void onSuccess(RecaptchaKey recaptchaKey) {
                // The key is stored before the activity check, so it is kept in the singleton even
                // when the fragment has already been detached.
                Onboarding.getInstance().setRecaptchaKey(recaptchaKey);
                // getActivity() returns null once the fragment is detached, and without this check
                // getApplication() would throw.
                if(getActivity() == null){
                    return;
                }
                initializeRecaptchaClient(recaptchaKey);
            }

            @Override
            public void onError(RecaptchaError recaptchaError) {
                if(getActivity() == null){
                    return;
                }
                // The dialog shows the server's message followed by a connection hint. Retry
                // restarts the whole key fetch, and cancel finishes the activity.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Erro ao obter chave cadastro")
                        .setMessage(recaptchaError.getMensagem()+"\n\nVerifique sua conexão de internet e tente novamente.")
                        .setPositiveButton("TENTAR NOVAMENTE", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadRecaptchaKey();
                            }
                        })
                        .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                fecharCadastro();
                            }
                        })
                        .show();

            }
        });
    }

    private void initializeRecaptchaClient(RecaptchaKey recaptchaKey){
        hideButton(true);
        // Registering the listeners with the activity ties them to its lifecycle, and the Tasks
        // API removes activity-scoped listeners when that activity stops.
        Recaptcha.getTasksClient(getActivity().getApplication(), recaptchaKey.getKey())
                .addOnSuccessListener(getActivity(),
                        new OnSuccessListener<RecaptchaTasksClient>() {
                            @Override
                            public void onSuccess(RecaptchaTasksClient recaptchaTasksClient) {
                                Onboarding.getInstance().setRecaptchaClient(recaptchaTasksClient);
                                hideButton(false);
                            }
                        })
                .addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        nroErroLoadCaptchaCliente++;
                        // Each retry reuses the same key instead of fetching a new one.
                        if(nroErroLoadCaptchaCliente <= maxTentativaLoadCaptchaCliente){
                            initializeRecaptchaClient(recaptchaKey);
                        }else{
                            // Without enforcement the flow continues without a recaptcha client
                            if(recaptchaKey.shouldEnforce()){
                                // With enforcement the user cannot go on without a client, so the
                                // dialog is the only way to retry or leave.
                                errLoadRecaptcha();
                            }else{
                                Onboarding.getInstance().setRecaptchaClient(null);
                                hideButton(false);
                            }
                        }
                    }
                });
    }

    private void errLoadRecaptcha(){
        // Retry fetches a fresh key, but the failure count stays above the limit. The next client
        // failure makes it 5, so it skips the retries and comes straight back here or continues
        // without a client.
        new AlertDialog.Builder(getActivity())
                .setTitle("Erro ao obter recaptcha")
                .setMessage("Verifique sua conexão de internet e tente novamente.")
                .setPositiveButton("TENTAR NOVAMENTE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadRecaptchaKey();
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fecharCadastro();
                    }
                })
                .show();
    }

    /**
     * Reachable only after hideButton(false) has made the button visible.
     */
    private void avancar(){
        ((OnboardingActivity)getActivity()).trocarTela(Onboarding.CADASTRO_CELULAR);
    }

    @Override
    public void initFocus() {

    }
}
