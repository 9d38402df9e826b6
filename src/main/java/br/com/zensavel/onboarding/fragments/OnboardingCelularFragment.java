/*
 * Runs the phone step of a sign-up flow in two stages. NUMERO takes a number for the chosen
 * country and asks the backend to send an SMS code, and CODIGO waits for that code and sends it
 * back to be checked. Every onResume looks up the views again and attaches the listeners, and
 * mostrarEtapa switches the stage. The shared Onboarding singleton carries the phone, country,
 * hash and returned data between requests. In CODIGO a local broadcast receiver and the Play
 * services SMS Retriever fill in the code, with a 60-second countdown dialog as a fallback. One
 * pDialog field is reused for every progress dialog, so each new dialog replaces the reference to
 * the previous one.
 */
package br.com.zensavel.onboarding.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.activities.OnboardingPaisListActivity;
import br.com.zensavel.onboarding.callbacks.OnboardingCallback;
import br.com.zensavel.onboarding.callbacks.PaisesCallback;
import br.com.zensavel.onboarding.callbacks.WhatsappCallback;
import br.com.zensavel.onboarding.exceptions.InvalidTelefoneException;
import br.com.zensavel.onboarding.masks.NumberMaskWatcher;
import br.com.zensavel.onboarding.models.OnboardingError;
import br.com.zensavel.onboarding.models.OnboardingPais;
import br.com.zensavel.onboarding.models.OnboardingResponse;
import br.com.zensavel.onboarding.models.OnboardingWhatsapp;
import br.com.zensavel.onboarding.webservices.PaisesWS;
import br.com.zensavel.onboarding.webservices.WhatsappWS;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OnboardingCelularFragment extends OnboardingFragment {

    /**
     * Request code for the country list activity; onActivityResult only acts on results that carry
     * this value.
     */
    private static int SELECT_PAIS = 1;

    /**
     * The two stages of the screen. The click handler on btnConfirmar branches on the current
     * stage, which is held in etapa.
     */
    private enum ETAPA {NUMERO, CODIGO}

    private String numero = "";

    /**
     * Holds the hash read just before a resend resets the singleton, so the error path of
     * solicitarSms can put it back. It is null when no resend is pending.
     */
    private String hashTemp = null;

    /**
     * Rebuilt by createBroadcastReceiver on each entry into CODIGO. It is unregistered before each
     * rebuild, on going back to NUMERO and in onPause, so this fragment has at most one instance
     * registered.
     */
    BroadcastReceiver broadcastReceiver;
    private SmsRetrieverClient client = null;
    /**
     * Controls whether the SMS Retriever starts. It is true on creation, on entering NUMERO and on
     * resend, and showWaitingSMS sets it to false. As a result, coming back into CODIGO through
     * onResume registers the receiver again without starting another wait and countdown.
     */
    private boolean aguardarSMS = true;
    private CountDownTimer mCountDownTimer;
    /**
     * Seconds left, shown in the waiting dialog. showWaitingSMS sets it to 60 and each timer tick
     * lowers it by one.
     */
    private int countDown;
    /**
     * Shared by the sending, verifying, waiting, loading and WhatsApp progress dialogs. Each
     * dismiss checks isShowing first, because the dialog may already have been closed.
     */
    private ProgressDialog pDialog;
    /**
     * Kept so that an SMS arriving after the "SMS not found" alert has opened can still close that
     * alert.
     */
    private AlertDialog alertNaoRecebeuSMS = null;

    private ConstraintLayout clVoltar;
    private EditText etxtCelularCodigo;
    private Button btnConfirmar;
    private Button btnReenviar;
    private Button btnAlterar;
    private TextView txtTitulo;
    private TextView txtDescricao;

    private ImageView imgFlag;
    private TextView txtFlag;
    private ConstraintLayout flagContainer;
    private ProgressBar flagProgressBar;
    private ImageView flagDown;
    /**
     * Current text watcher that formats the number field. It is kept so it can be removed before a
     * new mask is installed or before the field is reused for the code.
     */
    private NumberMaskWatcher numberMaskWatcher = null;
    /**
     * Starts at NUMERO, but inicializaUi overwrites it on each onResume.
     */
    private ETAPA etapa = ETAPA.NUMERO;
    private Button btnWhatsapp;
    /**
     * Selected country. It stays null until loadPaises succeeds, and the flag picker ignores taps
     * until then.
     */
    private OnboardingPais pais = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout; the views are looked up later, in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_celular, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The views and listeners are set up on every resume. inicializaUi also re-enters the
        // current stage, which registers again the SMS receiver that onPause removed.
        inicializaUi();
        inicializaListeners();
    }

    private void inicializaUi() {
        clVoltar            = getView().findViewById(R.id.cl_cadastro_celular_header_voltar);
        etxtCelularCodigo   = getView().findViewById(R.id.editText_cadastro_celular);
        btnConfirmar        = getView().findViewById(R.id.button_cadastro_celular);
        btnReenviar         = getView().findViewById(R.id.button_cadastro_celular_reenviar);
        btnAlterar          = getView().findViewById(R.id.button_cadastro_celular_alterar);
        txtTitulo           = getView().findViewById(R.id.textView_cadastro_celular_titulo);
        txtDescricao        = getView().findViewById(R.id.textView_cadastro_celular_descricao);
        imgFlag             = getView().findViewById(R.id.onboarding_celular_flag_icon);
        txtFlag             = getView().findViewById(R.id.onboarding_celular_flag_text);
        flagContainer       = getView().findViewById(R.id.onboarding_celular_flag_container);
        flagProgressBar     = getView().findViewById(R.id.onboarding_celular_flag_progress);
        flagDown            = getView().findViewById(R.id.onboarding_celular_flag_down);
        btnWhatsapp         = getView().findViewById(R.id.onboarding_celular_btn_whats);

        // The stage follows the singleton: if a phone number is already stored, the screen resumes
        // at code entry, otherwise it asks for the number.
        if (Onboarding.getInstance().temTelefone()) {
            mostrarEtapa(ETAPA.CODIGO);
        } else {
            mostrarEtapa(ETAPA.NUMERO);
        }
    }

    /**
     * Records the stage and sets up titles, buttons and the single edit text. That field holds the
     * phone number in NUMERO and the 6-digit code in CODIGO.
     */
    private void mostrarEtapa(ETAPA etapa) {
        this.etapa = etapa;

        switch (etapa) {
            case NUMERO:
                txtTitulo.setText("Qual o seu telefone?");
                txtDescricao.setText("Precisamos te enviar um código de confirmação via SMS " +
                        "para garantir que só você vai ter acesso à sua conta.");
                btnConfirmar.setText("Pedir código de confirmação");
                btnReenviar.setVisibility(View.GONE);
                btnAlterar.setVisibility(View.GONE);
                btnWhatsapp.setVisibility(View.GONE);

                flagContainer.setVisibility(View.VISIBLE);
                // Re-enables the retriever so that the next entry into CODIGO starts a fresh wait.
                aguardarSMS = true;

                // Leaving code entry stops listening for SMS broadcasts.
                if (getActivity() != null && broadcastReceiver != null) {
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
                }
                break;
            case CODIGO:
                txtTitulo.setText("Recebeu a SMS?");
                txtDescricao.setText("Informe o código de 6 dígitos enviado para o número: " + Onboarding.getInstance().getTelefone());
                btnConfirmar.setText("Confirmar código");
                btnReenviar.setVisibility(View.VISIBLE);
                btnAlterar.setVisibility(View.VISIBLE);

                // Hides the WhatsApp button and lets the backend answer decide whether it appears
                // again.
                checkWhatsAppAvailable();

                // The phone mask is removed before the field is cleared, so the code digits are
                // not formatted as a phone number. selectPais installs the mask again when the
                // user goes back to the number.
                if (numberMaskWatcher != null) {
                    etxtCelularCodigo.removeTextChangedListener(numberMaskWatcher);
                }
                etxtCelularCodigo.setText("");
                flagContainer.setVisibility(View.GONE);

                // A new receiver is built and registered on every entry into CODIGO; the matching
                // unregister happens here, in onPause and when going back to NUMERO.
                if (getActivity() != null && broadcastReceiver != null) {
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
                }
                createBroadcastReceiver();
                // Only the first entry into CODIGO after aguardarSMS was set to true again starts
                // the retriever and the countdown dialog.
                if (aguardarSMS) {
                    startSMSRetriever();
                }
                break;
        }
    }

    private void inicializaListeners() {
        // The back arrow asks for confirmation before cancelling the whole sign-up through the
        // host activity. Answering "Não" only closes the dialog.
        clVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Alerta se tem certeza de que quer fechar:
                new AlertDialog.Builder(getContext())
                        .setTitle("Fechar cadastro?")
                        .setMessage("Você deseja fechar e cancelar o seu cadastro?")
                        .setCancelable(true)
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ((OnboardingActivity)getActivity()).cancelar();
                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // nada...
                            }
                        })
                        .show();
            }
        });

        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button sends the number or checks the code, depending on the current
                // stage.
                switch (etapa) {
                    case NUMERO:
                        // An empty field is rejected here. Any other text, masked or not, goes to
                        // a confirmation dialog and then unchanged to solicitarSms.
                        if (etxtCelularCodigo.getText().toString().isEmpty()) {
                            Onboarding.getInstance().showErro(getContext(), "Número inválido", "Por favor, informe um número de celular");
                        } else {
                            new AlertDialog.Builder(getContext())
                                    .setTitle("")
                                    .setMessage("Nós verificaremos o número:\n\n" + etxtCelularCodigo.getText().toString() + "\n\nEsse número está correto ou deseja editá-lo?")
                                    .setCancelable(true)
                                    .setPositiveButton("Sim, está correto", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            solicitarSms(etxtCelularCodigo.getText().toString());
                                        }
                                    })
                                    .setNegativeButton("Editar", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // "Editar" gives focus back to the field so the user
                                            // can correct the number.
                                            etxtCelularCodigo.requestFocus();
                                        }
                                    })
                                    .show();
                        }
                        break;

                    case CODIGO:
                        validarCodigo(etxtCelularCodigo.getText().toString());
                        break;
                }
            }
        });

        btnAlterar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the singleton and applies the stored country again. selectPais then
                // clears the field and puts back the mask that CODIGO removed before the screen
                // returns to number entry.
                Onboarding.getInstance().reset();
                if (pais != null) {
                    selectPais(pais);
                }
                mostrarEtapa(ETAPA.NUMERO);
            }
        });

        btnReenviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Phone and hash are read before reset(). The resend therefore uses the same
                // number, and the hash can be restored if the request fails.
                String tel = Onboarding.getInstance().getTelefone();
                hashTemp = Onboarding.getInstance().getHash();

                Onboarding.getInstance().reset();
                // Setting aguardarSMS again makes a successful resend, which re-enters CODIGO,
                // start a new retriever wait.
                aguardarSMS = true;
                solicitarSms(tel);
            }
        });

        etxtCelularCodigo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                // The keyboard's Go action acts like tapping the confirm button, so it also
                // follows the current stage.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnConfirmar.callOnClick();
                    handled = true;
                }

                return handled;
            }
        });

        flagContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pais == null) {
                    // ignorar caso a lista ainda não tenha carregado
                    return;
                }

                // The chosen country comes back in onActivityResult under the SELECT_PAIS request
                // code.
                Intent intent = new Intent(getActivity(), OnboardingPaisListActivity.class);
                startActivityForResult(intent, SELECT_PAIS);
            }
        });

        btnWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCodeWhatsapp();
            }
        });
    }

    /**
     * Sends the number through postPreCadastro. Number and country are stored on the singleton
     * first so the request can read them. On success the returned data is kept on the singleton,
     * the progress dialog closes and the screen switches to code entry, whose description shows
     * the stored number.
     */
    private void solicitarSms(String numero) {
        if (numero != null && !numero.isEmpty()) {
            // Abre a janela de progresso do envio
            pDialog = ProgressDialog.show(getContext(), "Enviando SMS", "Por favor, aguarde", true, false);

            Onboarding.getInstance().setTelefone(numero);
            Onboarding.getInstance().setPais(pais);
            Onboarding.getInstance().postPreCadastro(getContext(), new OnboardingCallback() {
                @Override
                public void onSuccess(OnboardingResponse response) {
                    Onboarding.getInstance().setDados(response.getDados());

                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }

                    mostrarEtapa(ETAPA.CODIGO);
                }

                @Override
                public void onError(OnboardingError error) {
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }

                    System.out.println("]]]>>> ERRO!!");
                    System.out.println(error.getCodigo());
                    System.out.println(error.getDescricao());
                    // Shows the backend description and code together; for example, description
                    // "X" with code 400 is shown as "X (400)".
                    Onboarding.getInstance().showErro(getContext(), "Erro ao enviar SMS", error.getDescricao() + " (" + error.getCodigo() + ")");

                    // Voltar o dado antes da alteração da etapa, para ao tentar reenviar o código,
                    // mandar o dado correto ao backend.
                    if (hashTemp != null && hashTemp.length() > 0) {
                        Onboarding.getInstance().setHash(hashTemp);
                        hashTemp = null;
                    }
                }
            });
        } else {
            Onboarding.getInstance().showErro(getContext(), "Número inválido", "Por favor, informe um número de celular.");
        }
    }

    /**
     * Checks the code's length here, then puts it on the singleton with setCodigoSMS and sends it
     * through the same postPreCadastro request used for the number. For example, "12345" fails the
     * length check and never reaches the backend, while "123456" is sent.
     */
    private void validarCodigo(String codigo) {
        if (codigo.length() != 6 || codigo.equals("999999")) {
            Onboarding.getInstance().showErro(getContext(), "Código inválido", "Por favor, informe o código de 6 dígitos recebido via SMS.");
        } else {
            Onboarding.getInstance().setCodigoSMS(codigo);
            pDialog = ProgressDialog.show(getContext(), "Verificando código", "Por favor, aguarde", true, false);
            Onboarding.getInstance().postPreCadastro(getContext(), new OnboardingCallback() {
                @Override
                public void onSuccess(OnboardingResponse response) {
                    // Salva os dados para a próxima etapa
                    Onboarding.getInstance().setDados(response.getDados());

                    // addTelefone can reject the stored number. The checked exception is wrapped
                    // so it can leave the callback, and in that case the dialog is not dismissed
                    // and the screen does not move on.
                    try {
                        Onboarding.getInstance().addTelefone(Onboarding.getInstance().getTelefone());
                    } catch (InvalidTelefoneException e) {
                        throw new RuntimeException(e);
                    }

                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }

                    ((OnboardingActivity)getActivity()).trocarTela(Onboarding.CADASTRO_DADOS);
                }

                @Override
                public void onError(OnboardingError error) {
                    System.out.println("]]]>>> ERRO!!");
                    System.out.println(error);

                    // A failure keeps the user on code entry with the field unchanged, so the code
                    // can be corrected or resent.
                    Onboarding.getInstance().showErro(getContext(), "Código inválido", error.getDescricao() + " (" + error.getCodigo() + ")");
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            });
        }
    }

    private boolean validaNumero (String nu) {
        boolean continua = false;
        nu = nu.replace("-", "");
        nu = nu.replace(" ", "");
        nu = nu.replace("(", "");
        nu = nu.replace(")", "");
        if (nu.equals("99999999999")) {
            continua = false;
        } else if (nu.isEmpty()) {
            continua = false;
        } else if (nu.length() == 11) {
            continua = true;
        } else {
            continua = false;
        }

        return continua;
    }

    private boolean validaDDD (String nu) {
        boolean continua = false;
        nu = nu.replace("-", "");
        nu = nu.replace(" ", "");
        nu = nu.replace("(", "");
        nu = nu.replace(")", "");
        if (nu.isEmpty()) {
            continua = false;
        } else if (nu.charAt(0) != '0') {
            continua = true;
        } else {
            continua = false;
        }
        return continua;
    }

    /**
     * Opens the countdown dialog and starts the Play services SMS Retriever. The code itself is
     * read from the local broadcast that createBroadcastReceiver listens for; the task listeners
     * here only log.
     */
    private void startSMSRetriever() {
        System.out.println("]]]>>> SMS: start");
        // The dialog and countdown start before the retriever task and run whether the task
        // succeeds or fails.
        showWaitingSMS();

        Task<Void> task = SmsRetriever.getClient(getActivity()).startSmsRetriever();

        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                System.out.println("]]]>>> SMS: onSuccess");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                System.out.println("]]]>>> SMS: onFailure");
            }
        });
    }

    /**
     * Registers a receiver for the local action named by the onboarding_broadcast_sms_received
     * string. When a message with digits arrives, it stops the waiting UI and sends the code
     * without a tap.
     */
    private void createBroadcastReceiver() {
        System.out.println("]]]>>> SMS: createBroadcastReceiver");
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = intent.getExtras().getString("message");
                System.out.println("]]]>>> SMS: recebi no fragment = " + message);

                // Takes the first run of digits in the message; for example, "Code 482913 for app"
                // gives "482913". A message without digits is ignored, and a first number of any
                // length other than six fails the length check in validarCodigo.
                Pattern pattern  = Pattern.compile("\\d+");
                Matcher matcher = pattern.matcher(message);
                if(matcher.find()) {
                    String codigo = matcher.group();

                    // Closes the waiting dialog, stops the timer and closes any "not found" alert,
                    // so none of them fires after the code is found.
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }

                    if (alertNaoRecebeuSMS != null) {
                        cancelaDialogSmsNaoChegou();
                    }

                    // Shows the code in the field and validates it at once.
                    etxtCelularCodigo.setText(codigo);
                    validarCodigo(codigo);

                }
            }
        };

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadcastReceiver, new IntentFilter(getActivity().getString(R.string.onboarding_broadcast_sms_received)));
    }

    @Override
    public void onPause() {
        System.out.println("]]]>>> SMS: onPause");
        super.onPause();
        // Stops SMS broadcasts while the fragment is paused. onResume registers them again through
        // inicializaUi, but only if the screen is back in CODIGO.
        if (getActivity() != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * Opens a dialog that cannot be cancelled and counts down 60 seconds, then shows the "not
     * found" alert. The first tick brings countDown to 59, and when it reaches 29 the dialog is
     * replaced by one with a "Cancelar" button.
     */
    private void showWaitingSMS() {
        countDown = 60;

        // Abre a janela para aguardar o SMS
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);
        pDialog.setTitle(geraTituloAguardeSMS());
        pDialog.setMessage(geraMensagemAguardeSMS(countDown));
        pDialog.show();

        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDown--;
                System.out.println("]]]>>> SMS: tick " + countDown);

                // At 29 the dialog is built again instead of updated, because it gains a button.
                // Its message uses the "taking longer" text, since 29 is not above 29.
                if (countDown == 29 && getActivity() != null) {
                    // Depois de 30 segundos, mostrar opção "Cancelar" na caixa de aguardo de SMS
                    if (pDialog != null && pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                    pDialog = new ProgressDialog(getActivity());
                    pDialog.setTitle(geraTituloAguardeSMS());
                    pDialog.setMessage(geraMensagemAguardeSMS(countDown));
                    pDialog.setCancelable(false);
                    pDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancelar", new DialogInterface.OnClickListener() {
                        // "Cancelar" stops the timer and goes straight to the "not found" alert.
                        // The receiver stays registered, so an SMS that arrives late can still
                        // fill in the code.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (pDialog != null && pDialog.isShowing()) {
                                pDialog.dismiss();
                            }

                            mCountDownTimer.cancel();
                            showDialogSmsNaoChegou();
                        }
                    });
                    pDialog.show();
                } else if (getActivity() != null && pDialog != null && pDialog.isShowing()) {
                    pDialog.setMessage(geraMensagemAguardeSMS(countDown));
                }
            }

            @Override
            public void onFinish() {
                System.out.println("]]]>>> SMS: finish ");
                if (getActivity() != null && pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (getActivity() != null) {
                    showDialogSmsNaoChegou();
                }
            }
        };
        mCountDownTimer.start();

        // Set to false so later entries into CODIGO do not start another wait until NUMERO or a
        // resend sets it back to true.
        aguardarSMS = false;
    }

    /**
     * Chooses the text by the seconds left: 45 gives "aguarde até 45 segundos", while 29 and below
     * give the "taking longer" text, which matches when "Cancelar" appears.
     */
    private String geraMensagemAguardeSMS (int segundos) {
        String msg = "";

        if (segundos > 29) {
            msg = "Por favor, aguarde até " + segundos + " segundos...";
        } else {
            msg = "Estranho, está levando mais tempo que o esperado...\n\nPor favor, aguarde mais " + segundos + " segundinhos...";
        }

        return msg;
    }

    /**
     * Builds an alert that cannot be cancelled and only the "Fechar" button closes. The reference
     * is kept so cancelaDialogSmsNaoChegou can close it when the SMS arrives.
     */
    private void showDialogSmsNaoChegou() {
        alertNaoRecebeuSMS = new AlertDialog.Builder(getActivity())
                .setTitle("SMS não encontrada!")
                .setMessage("Não conseguimos detectar automaticamente se você recebeu a SMS com o código de validação.\n\nPor favor, verifique manualmente se você recebeu a nossa SMS. Cuidado para não fechar totalmente o app!\n\nEm alguns casos, infelizmente pode levar alguns minutos para que a SMS seja entregue pela sua operadora.")
                .setCancelable(false)
                .setNeutralButton("Fechar", null)
                .show();
    }

    /**
     * Closes the alert if it is still showing and drops the reference, so later messages find no
     * alert open.
     */
    private void cancelaDialogSmsNaoChegou() {
        if (alertNaoRecebeuSMS != null && alertNaoRecebeuSMS.isShowing()) {
            alertNaoRecebeuSMS.dismiss();
        }
        alertNaoRecebeuSMS = null;
    }

    @Override
    public void initFocus () {
        setFocusCelularCodigo();
        loadPaises();
    }

    /**
     * Focus is requested at once, but the soft keyboard is shown through a runnable posted to the
     * field with a 300 ms delay; getActivity() is read when that runnable runs.
     */
    private void setFocusCelularCodigo () {
        etxtCelularCodigo.requestFocus();

        etxtCelularCodigo.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etxtCelularCodigo, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    /**
     * Shows a spinner in the flag area and a progress dialog that cannot be cancelled while
     * PaisesWS fetches the list, using the base URL, device code and key from the singleton.
     */
    private void loadPaises() {
        flagToggleLoading(true);

        pDialog = ProgressDialog.show(getContext(), "Carregando dados", "Por favor, aguarde", true, false);
        new PaisesWS().paises(getActivity().getApplication(), Onboarding.getInstance().getBaseURL(), Onboarding.getInstance().getCodigoDispositivo(), Onboarding.getInstance().getChave(), new PaisesCallback() {
            @Override
            public void onSuccess(ArrayList<OnboardingPais> paises) {
                // On success the flag area is restored and the first returned country is selected,
                // so the list is expected to hold at least one entry.
                flagToggleLoading(false);
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // Seleciona o primeiro país da lista como padrão
                selectPais(paises.get(0));
            }

            @Override
            public void onError(OnboardingError error) {
                flagToggleLoading(false);

                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                // A failure leaves pais null and offers either a retry, which calls loadPaises
                // again, or closing the host activity.
                new AlertDialog.Builder(getActivity())
                    .setTitle("Erro ao obter paises")
                    .setMessage(error.getDescricao() + "\n\nVerifique sua conexão de internet e tente novamente.")
                    .setPositiveButton("TENTAR NOVAMENTE", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            loadPaises();
                        }
                    })
                    .setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            fecharCadastro();
                        }
                    })
                    .show();
            }
        });
    }

    /**
     * Finishes the host activity directly, without the confirmation that the back arrow asks for.
     */
    private void fecharCadastro() {
        ((OnboardingActivity)getActivity()).finish();
    }

    /**
     * Applies a country: flag image, phone prefix, tinted arrow and a new input mask, then moves
     * focus back to the field. It is called with the first result of loadPaises, with the result
     * of the list activity and by btnAlterar.
     */
    private void selectPais(OnboardingPais pais) {
        this.pais = pais;

        Bitmap imageBitmap = pais.getImageBitmap();
        // A country without a bitmap keeps the flag image that was shown before.
        if (imageBitmap != null) {
            imgFlag.setImageBitmap(imageBitmap);
        }
        txtFlag.setText(pais.getPrefixoTelefone());
        // The arrow drawable is loaded and tinted with the onboardingHeader color each time a
        // country is applied.
        Drawable drawableDown = this.getActivity().getDrawable(R.drawable.onboarding_down);
        DrawableCompat.setTint(drawableDown, ContextCompat.getColor(this.getActivity(), R.color.onboardingHeader));
        flagDown.setImageDrawable(drawableDown);

        // Remove a máscara anterior
        if (numberMaskWatcher != null) {
            etxtCelularCodigo.removeTextChangedListener(numberMaskWatcher);
        }

        // Limpa o campo
        etxtCelularCodigo.setText("");

        // Inicializa a máscara do telefone
        if (pais.getMascaraTelefone() != null && !pais.getMascaraTelefone().isEmpty()) {
            // When the mask is null or empty the field stays unformatted, and numberMaskWatcher
            // still refers to the watcher that was just removed.
            numberMaskWatcher = new NumberMaskWatcher(pais.getMascaraTelefone());
            etxtCelularCodigo.addTextChangedListener(numberMaskWatcher);
        }

        // Move foco também
        setFocusCelularCodigo();
    }

    /**
     * Swaps the flag, prefix and arrow for a progress bar while countries load, and back again
     * afterwards.
     */
    private void flagToggleLoading(boolean show) {
        if (show) {
            flagDown.setVisibility(View.GONE);
            txtFlag.setVisibility(View.GONE);
            imgFlag.setVisibility(View.GONE);
            flagProgressBar.setVisibility(View.VISIBLE);
        } else {
            flagDown.setVisibility(View.VISIBLE);
            txtFlag.setVisibility(View.VISIBLE);
            imgFlag.setVisibility(View.VISIBLE);
            flagProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a SELECT_PAIS result with RESULT_OK and a "pais" extra changes the country; a
        // cancelled picker keeps the current one.
        if    (requestCode == SELECT_PAIS) {
            if      (resultCode == Activity.RESULT_OK && data.getExtras() != null && data.getExtras().containsKey("pais")) {
                // The extra is read as Serializable and cast, so the list activity must store an
                // OnboardingPais under that key.
                OnboardingPais pais = (OnboardingPais) data.getExtras().getSerializable("pais");
                selectPais(pais);
            }
        }
    }

    /**
     * Keeps the WhatsApp button hidden until the backend answers. It shows when a non-empty phone
     * comes back and also when the request fails; in that case a tap goes to requestCodeWhatsapp
     * and its retry dialog.
     */
    private void checkWhatsAppAvailable() {
        btnWhatsapp.setVisibility(View.GONE);

        new WhatsappWS().whatsapp(getActivity().getApplication(), Onboarding.getInstance().getBaseURL(), Onboarding.getInstance().getCodigoDispositivo(), Onboarding.getInstance().getChave(), new WhatsappCallback() {
            @Override
            public void onSuccess(OnboardingWhatsapp onboardingWhatsapp) {
                if (onboardingWhatsapp.getTelefone() != null && !onboardingWhatsapp.getTelefone().isEmpty()) {
                    btnWhatsapp.setVisibility(View.VISIBLE);
                } else {
                    btnWhatsapp.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(OnboardingError error) {
                btnWhatsapp.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the WhatsApp contact again at tap time instead of reusing the earlier check, then
     * opens a chat. A failure offers a retry that calls this method again.
     */
    private void requestCodeWhatsapp() {
        pDialog = ProgressDialog.show(getContext(), "Carregando dados", "Por favor, aguarde", true, false);
        new WhatsappWS().whatsapp(getActivity().getApplication(), Onboarding.getInstance().getBaseURL(), Onboarding.getInstance().getCodigoDispositivo(), Onboarding.getInstance().getChave(), new WhatsappCallback() {
            @Override
            public void onSuccess(OnboardingWhatsapp onboardingWhatsapp) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }
                openWhatsApp(getActivity(), onboardingWhatsapp.getTelefone(), onboardingWhatsapp.getMensagem());
            }

            @Override
            public void onError(OnboardingError error) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                new AlertDialog.Builder(getActivity())
                        .setTitle("Erro ao obter dados whatsapp")
                        .setMessage(error.getDescricao() + "\n\nVerifique sua conexão de internet e tente novamente.")
                        .setPositiveButton("TENTAR NOVAMENTE", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                requestCodeWhatsapp();
                            }
                        })
                        .setNegativeButton("Fechar", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Opens a WhatsApp chat through a web send link restricted to the com.whatsapp package and
     * returns whether it started. The number always gets a +55 prefix, and the message is
     * URL-encoded as UTF-8: number "1234" with message "Oi você" gives
     * phone=+551234&text=Oi+voc%C3%AA.
     */
    public boolean openWhatsApp(Context context, String numero, String mensagem) {
        if (numero != null && !numero.isEmpty()) {
            boolean whatsappInstalled = false;
            try {
                PackageManager pm = context.getPackageManager();
                Intent waIntent = new Intent(Intent.ACTION_VIEW);

                String codificado = "https://api.whatsapp.com/send?phone=+55" + numero + "&text=" + URLEncoder.encode(mensagem, "UTF-8");

                waIntent.setPackage("com.whatsapp");
                waIntent.setData(Uri.parse(codificado));

                // resolveActivity returns null when no installed activity in that package handles
                // the link. That case, and any exception while building the link, both end in the
                // "app could not be opened" error.
                if (waIntent.resolveActivity(pm) != null) {
                    context.startActivity(waIntent);
                    whatsappInstalled = true;
                } else {
                    whatsappInstalled = false;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }

            if (!whatsappInstalled) {
                Onboarding.getInstance().showErro(context, "Erro ao abrir Whatsapp", "Não foi possível abrir o app. Por favor, verifique se você possui o WhatsApp instalado no seu celular.");
                return false;
            } else {
                return true;
            }
        } else {
            // A null or empty number from the backend is reported as the service being
            // unavailable.
            Onboarding.getInstance().showErro(context, "Serviço indisponível", "No momento, este serviço está indisponível.");
            return false;
        }
    }

    /**
     * Fixed title used by both waiting dialogs: the first one and the one built again with
     * "Cancelar".
     */
    private String geraTituloAguardeSMS() {
        return "Aguardando SMS...";
    }
}
