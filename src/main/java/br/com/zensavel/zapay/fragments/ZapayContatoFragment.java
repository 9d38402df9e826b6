/*
 * Collects the customer's name, CPF, e-mail and mobile number for a vehicle debt lookup, and
 * prefills them from the client, vehicle and owner-document data held by the Zapay singleton. The
 * host ZapayActivity calls inicializar once the view exists, because every view lookup goes
 * through getView(). Continuar validates the form, writes the values back to the singleton and
 * starts a debt search. The search callback then does one of four things: asks for the owner's
 * document in a child activity, shows the result, offers a plate-correction dialog or offers a
 * retry. Request codes 101 and 102 route the owner-document and new-vehicle activities back to
 * onActivityResult, and consultarAutomaticoDebito records whether a finished owner-document entry
 * should rerun the search.
 */
package br.com.zensavel.zapay.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.activities.ZapayDocProprietarioActivity;
import br.com.zensavel.zapay.activities.ZapayNovoVeiculoActivity;
import br.com.zensavel.zapay.callbacks.DebitoCallback;
import br.com.zensavel.zapay.callbacks.PedidosCallback;
import br.com.zensavel.zapay.dialogs.VeiculoNaoEncontradoDialog;
import br.com.zensavel.zapay.models.ZapayCliente;
import br.com.zensavel.zapay.models.ZapayConsulta;
import br.com.zensavel.zapay.models.ZapayError;
import br.com.zensavel.zapay.models.ZapayPedido;
import br.com.zensavel.zapay.models.ZapayVeiculo;
import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.redmadrobot.inputmask.MaskedTextChangedListener;

import java.util.ArrayList;

public class ZapayContatoFragment extends Fragment {

    private EditText nome;
    private MaskedEditText documento;
    private EditText email;
    private MaskedEditText celular;
    private Button continuar;
    private ImageView voltar;
    private TextView placa;
    private TextView apelido;
    private Button btnAlterarVeiculo;

    private TextView documentoProprietario;
    private ConstraintLayout layoutProprietario;
    private Button btnAlterarProprietario;

    /**
     * Holds the progress dialog of whichever request is running; each new request replaces the
     * reference, and each callback dismisses it only if it is still showing.
     */
    private ProgressDialog pDialog;
    /**
     * Set by solicitaDocumentoProprietario and read in onActivityResult: true when a search result
     * asked for the owner document, so the search resumes afterwards; false when the user tapped
     * the change button, so only the owner row is refreshed.
     */
    private boolean consultarAutomaticoDebito = true;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The host must call this after onCreateView has returned, since both steps read getView(),
     * which is null before then.
     */
    public void inicializar() {
        inicializaUI();
        carregaCampos();
    }

    /**
     * Binds every view from the inflated layout and wires its listeners; the back arrow casts the
     * activity to ZapayActivity, so the fragment only works inside that activity.
     */
    private void inicializaUI() {
        nome = getView().findViewById(R.id.zapay_contato_nome);
        email = getView().findViewById(R.id.zapay_contato_email);
        documento = getView().findViewById(R.id.zapay_contato_doc);
        celular = getView().findViewById(R.id.zapay_contato_celular);

        continuar = getView().findViewById(R.id.zapay_contato_continuar);
        continuar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                continuar();
            }
        });

        voltar = getView().findViewById(R.id.zapay_contato_voltar);
        voltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ZapayActivity)getActivity()).voltar();
            }
        });

        placa = getView().findViewById(R.id.zapay_contato_placa);
        apelido = getView().findViewById(R.id.zapay_contato_apelido);

        btnAlterarVeiculo = getView().findViewById(R.id.zapay_contato_btn_alterar);
        btnAlterarVeiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alterarVeiculo();
            }
        });

        layoutProprietario = getView().findViewById(R.id.zapay_contato_cl_proprietario);
        documentoProprietario = getView().findViewById(R.id.zapay_contato_proprietario_cpfcnpj);
        btnAlterarProprietario = getView().findViewById(R.id.zapay_contato_btn_proprietario_alterar);
        btnAlterarProprietario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing false means that returning from the owner screen refreshes the displayed
                // document without starting a new search.
                solicitaDocumentoProprietario(false);
            }
        });

        nome.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // The keyboard's Next key moves the focus through nome, documento, email and
                // celular in that order.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    documento.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        documento.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    email.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    celular.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        celular.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Go on the last field submits the form just as the Continuar button does.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    continuar();
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Copies the stored client into the form and skips null fields, so the layout defaults stay.
     * The document and phone are stripped to digits before setText so the masked inputs apply
     * their own formatting; for example "(11) 98765-4321" becomes "11987654321".
     */
    private void carregaCampos() {
        ZapayCliente cliente = Zapay.getInstance().getCliente();
        if (cliente.getNome() != null) {
            nome.setText(cliente.getNome());
        }
        if (cliente.getDocumento() != null) {
            documento.setText(cliente.getDocumento().replaceAll("[^0-9]", ""));
        }
        if (cliente.getEmail() != null) {
            email.setText(cliente.getEmail());
        }
        if (cliente.getTelefone() != null) {
            celular.setText(cliente.getTelefone().replaceAll("[^0-9]", ""));
        }

        carregaCamposVeiculo();
        carregaCamposProprietario();
    }

    /**
     * Shows the formatted plate and the nickname, and leaves the current text when either is null;
     * it runs again after the new-vehicle screen returns with request code 102.
     */
    private void carregaCamposVeiculo() {
        if (Zapay.getInstance().getVeiculo().getPlaca() != null) {
            placa.setText(Zapay.getInstance().getVeiculo().getPlacaFormatada());
        }
        if (Zapay.getInstance().getVeiculo().getApelido() != null) {
            apelido.setText(Zapay.getInstance().getVeiculo().getApelido());
        }
    }

    /**
     * The owner row is visible only while the singleton holds an owner document; this runs again
     * after request 101 returns so that a newly entered document appears.
     */
    private void carregaCamposProprietario() {
        if (Zapay.getInstance().temDocumentoProprietario()) {
            documentoProprietario.setText(Zapay.getInstance().getDocumentoProprietario());
            layoutProprietario.setVisibility(View.VISIBLE);
        } else {
            layoutProprietario.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container; views are bound later in inicializar, not
        // here.
        return inflater.inflate(R.layout.fragment_zapay_contato, container,false);
    }

    /**
     * Nothing is stored or searched unless every check passes. The trimmed values are saved first
     * because pesquisarDebitos reads the client back from the singleton instead of from the form.
     */
    private void continuar() {
        if (validar()) {
            Zapay.getInstance().setClienteNome(nome.getText().toString().trim());
            Zapay.getInstance().setClienteDocumento(documento.getText().toString().trim());
            Zapay.getInstance().setClienteEmail(email.getText().toString().trim());
            Zapay.getInstance().setClienteTelefone(celular.getText().toString().trim());

            pesquisarDebitos();
        }
    }

    /**
     * Checks stop at the first failure and show a single error, in this order: empty name, empty
     * CPF, invalid CPF, empty e-mail, mobile, then e-mail format. So an incomplete mobile is
     * reported before a malformed e-mail.
     */
    private boolean validar() {

        System.out.println("]]]>>> DOC: " + documento.getText().toString().trim());

        if (nome.getText().toString().trim().isEmpty()) {
            Zapay.getInstance().showErro(getActivity(), "Nome inválido", "Por favor, preencha o campo: Nome Completo");
            return false;
        } else if (documento.getText().toString().trim().isEmpty()) {
            Zapay.getInstance().showErro(getActivity(), "CPF inválido", "Por favor, preencha o campo: CPF");
            return false;
        } else if (!Zapay.getInstance().isCPF(documento.getText().toString().trim())) {
            Zapay.getInstance().showErro(getActivity(), "CPF inválido", "Por favor, verifique o campo: CPF");
            return false;
        } else if (email.getText().toString().trim().isEmpty()) {
            Zapay.getInstance().showErro(getActivity(), "E-mail inválido", "Por favor, preencha o campo: E-mail");
            return false;
        } else if (celular.getText().toString().trim().isEmpty() || celular.getText().toString().equals("(99) 99999-9999") || celular.getText().toString().length() != 15) {
            Zapay.getInstance().showErro(getActivity(), "Celular inválido", "Por favor, preencha o campo: Celular");
            return false;
        } else if (!Zapay.getInstance().validaEmail(email.getText().toString().trim())) {
            Zapay.getInstance().showErro(getActivity(), "E-mail inválido", "Por favor, verifique o e-mail informado.");
            return false;
        }

        return true;
    }

    /**
     * Searches debts for the client and vehicle currently stored on the singleton, so the retry
     * paths below pick up any plate or owner document changed since the last attempt.
     */
    private void pesquisarDebitos() {
        ZapayCliente cliente = Zapay.getInstance().getCliente();
        ZapayVeiculo veiculo = Zapay.getInstance().getVeiculo();

        // The dialog is indeterminate and not cancelable, so the user waits until one of the
        // callbacks dismisses it.
        pDialog = ProgressDialog.show(getContext(), "Pesquisando...", "Por favor, aguarde", true, false);
        Zapay.getInstance().debitos(getActivity(), cliente, veiculo, new DebitoCallback() {
            @Override
            public void onSuccess(ZapayConsulta consulta) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                // The callback can arrive after the fragment has left its activity; the steps
                // below need getActivity(), so they are skipped in that case. The dialog is still
                // dismissed first.
                if (ZapayContatoFragment.this.getActivity() == null) {
                    return;
                }

                // When the lookup says the owner's document is needed, the owner screen opens with
                // automatic re-search enabled, and no result is shown yet.
                if (consulta.getPrecisaDocumentoProprietario()) {
                    solicitaDocumentoProprietario(true);
                } else {
                    exibirResultado(consulta);
                }
            }

            @Override
            public void onError(ZapayError error) {
                if (pDialog != null && pDialog.isShowing()) {
                    pDialog.dismiss();
                }

                if (ZapayContatoFragment.this.getActivity() == null) {
                    return;
                }

                // Error code DET.6 goes to exibirResultado with null. DET.99 goes to the plate
                // dialog only when its description, lower-cased, contains the vehicle-not-found
                // text. Any other error offers a retry that repeats the whole search.
                if (error.getCodigo().equals("DET.6")) {
                    exibirResultado(null);
                } else if (error.getCodigo().equals("DET.99") && error.getDescricao().toLowerCase().contains("veículo não encontrado")) {
                    showVeiculoNaoEncontrado();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Erro ao pesquisar!")
                            .setMessage(error.getDescricao() + " (" + error.getCodigo() + ")" + "\n\nDeseja tentar novamente?")
                            .setCancelable(false)
                            .setNegativeButton("Não", null)
                            .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    pesquisarDebitos();
                                }
                            })
                            .show();
                }
            }
        });
    }

    /**
     * The flag is stored before launching because onActivityResult runs only after the owner
     * screen closes and needs it then; request code 101 identifies this screen.
     */
    private void solicitaDocumentoProprietario(boolean consultarAutomaticoDebito) {
        Intent intent = new Intent(getActivity(), ZapayDocProprietarioActivity.class);
        this.consultarAutomaticoDebito = consultarAutomaticoDebito;
        startActivityForResult(intent, 101);
    }

    /**
     * Only RESULT_OK is acted on, so a cancelled owner or vehicle screen leaves the form and the
     * flag unchanged. Code 101 reloads the owner row and repeats the search if the flag is set;
     * code 102 reloads the vehicle fields.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            carregaCamposProprietario();
            if (consultarAutomaticoDebito) {
                pesquisarDebitos();
            }
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            carregaCamposVeiculo();
        }
    }

    /**
     * A null result switches ZapayActivity to screen 6 and stores nothing. Otherwise the
     * consultation is saved on the singleton. A client without a code then goes to screen 8; a
     * client with a code first has an order created from the consultation's protocol and goes to
     * screen 7 on success.
     */
    private void exibirResultado(final ZapayConsulta resultado) {
        if (resultado == null) {
            ((ZapayActivity)getActivity()).trocarTela(6);
        } else {
            Zapay.getInstance().setConsulta(resultado);

            if (Zapay.getInstance().getCliente().getCodigoCliente() == null) {
                ((ZapayActivity)getActivity()).trocarTela(8);
            } else {
                // Reuses the shared pDialog field, whose earlier dialog the search callback has
                // already dismissed.
                pDialog = ProgressDialog.show(getContext(), "Pesquisando...", "Por favor, aguarde", true, false);
                Zapay.getInstance().criarPedido(getActivity(), resultado.getProtocolo(), new PedidosCallback() {
                    @Override
                    public void onSuccess(ArrayList<ZapayPedido> pedidos) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }

                        if (ZapayContatoFragment.this.getActivity() == null) {
                            return;
                        }

                        ((ZapayActivity)getActivity()).trocarTela(7);
                    }

                    @Override
                    public void onError(ZapayError error) {
                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }

                        if (ZapayContatoFragment.this.getActivity() == null) {
                            return;
                        }

                        new AlertDialog.Builder(getActivity())
                                .setTitle("Erro ao iniciar pedido!")
                                .setMessage(error.getDescricao() + " (" + error.getCodigo() + ")" + "\n\nDeseja tentar novamente?")
                                .setCancelable(false)
                                .setNegativeButton("Não", null)
                                .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Retrying calls this method again with the same
                                        // consultation, which stores it again and repeats the
                                        // order creation.
                                        exibirResultado(resultado);
                                    }
                                })
                                .show();
                    }
                });
            }
        }
    }

    /**
     * Builds a custom non-cancelable dialog from its own layout, prefilled with the current
     * formatted plate, so the user can correct the plate and rerun the search. Cancel only closes
     * it; confirm closes it only after valida accepts the plate.
     */
    private void showVeiculoNaoEncontrado() {
        View viewDialog = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.zapay_alert_veiculo_nao_encontrado, null);

        final Dialog dialog = new VeiculoNaoEncontradoDialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewDialog);
        dialog.setCancelable(false);

        final EditText placa = viewDialog.findViewById(R.id.zapay_alert_veiculo_nao_encontrado_placa);

        placa.setText(Zapay.getInstance().getVeiculo().getPlacaFormatada());
        // The mask inserts the dash after the first group; the confirm handler strips it again
        // before storing the plate, and this listener only logs the extracted value.
        MaskedTextChangedListener.Companion.installOn(placa, "[AAA]-[0__0]", new MaskedTextChangedListener.ValueListener() {
            @Override
            public void onTextChanged(boolean maskFilled, String extractedValue, String name) {
                System.out.println("]]]>>> text changed:" + extractedValue);
            }
        });

        ((Button) viewDialog.findViewById(R.id.zapay_alert_veiculo_nao_encontrado_cancelar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final Button btnConfirmar = viewDialog.findViewById(R.id.zapay_alert_veiculo_nao_encontrado_confirmar);
        btnConfirmar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The plate is validated with its dash and stored without it, for example
                // "ABC-1234" becomes "ABC1234", before the search reruns with the updated vehicle.
                if (valida(placa.getText().toString())) {
                    dialog.dismiss();
                    Zapay.getInstance().getVeiculo().setPlaca(placa.getText().toString().replace("-", ""));
                    pesquisarDebitos();
                }
            }
        });

        placa.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Go runs the same validation and confirm path as tapping the button.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    btnConfirmar.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });

        // The window is sized after setContentView and before show, so the dialog spans the screen
        // width and sits centered.
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        dialog.show();
    }

    /**
     * Empty input gets a message asking for the plate, and non-empty input rejected by validaPlaca
     * gets a message asking to check it. Both return false, which keeps the dialog open.
     */
    private boolean valida(String placa) {
        if (placa.isEmpty()) {
            Zapay.getInstance().showErro(getActivity(), "Placa inválida", "Por favor, informe a placa do veículo.");
            return false;
        } else if (!Zapay.getInstance().validaPlaca(placa)) {
            Zapay.getInstance().showErro(getActivity(), "Placa inválida", "Por favor, verifique a placa informada.");
            return false;
        }
        return true;
    }

    /**
     * A vehicle that already has a registration returns through ZapayActivity.voltar. Any other
     * vehicle opens the new-vehicle screen prefilled with its plate and nickname under request
     * code 102, and that screen's result refreshes the vehicle fields.
     */
    private void alterarVeiculo() {
        if (Zapay.getInstance().veiculoSelecionadoTemCadastro()) {
            ((ZapayActivity)getActivity()).voltar();
        } else {
            Intent intent = new Intent(getActivity(), ZapayNovoVeiculoActivity.class);
            intent.putExtra("placa", Zapay.getInstance().getVeiculo().getPlaca());
            intent.putExtra("apelido", Zapay.getInstance().getVeiculo().getApelido());
            startActivityForResult(intent, 102);
        }
    }
}
