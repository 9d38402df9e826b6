/*
 * Shows the customer's toll plans as a horizontally paged list with a page indicator, the combined
 * balance of the companies that share it, and entry points to tag activation, tag management and
 * plan purchase. Views are bound in onCreateView, but nothing is wired or loaded until iniciar is
 * called, and that must happen after the view exists. Plans and balance are fetched asynchronously
 * through the Pedagio singleton. The plans use a blocking dialog and the balance uses an inline
 * progress bar, and both are cleared on success and on error. Results from started activities come
 * back through onActivityResult, which either reloads the plans or hands a chosen plan to
 * viewParent.
 */
package br.com.zensavel.pedagio.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.activities.PlanoTagsActivity;
import br.com.zensavel.pedagio.activities.TipoPlanoActivity;
import br.com.zensavel.pedagio.adapters.PlanoClienteAdapter;
import br.com.zensavel.pedagio.callbacks.EmpresasCallback;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.callbacks.PlanoClienteCallback;
import br.com.zensavel.pedagio.models.Empresa;
import br.com.zensavel.pedagio.models.Plano;
import br.com.zensavel.pedagio.models.PlanoCliente;

import de.markusressel.android.library.pageindicatorview.PageIndicatorView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class MeusPlanosFragment extends Fragment {

    private ConstraintLayout contraintLayoutBaixo;
    private LinearLayout containerAtivarTag;
    private LinearLayout containetGerenciarTags;
    private LinearLayout containerEstacionamento;
    private Button estacionamentoButton;

    private RecyclerView listaPlanos;
    private PlanoClienteAdapter adapter;
    private PageIndicatorView pageIndicator;
    private ProgressBar saldoProgressBar;
    private TextView planoSaldoInteiroTextView;
    private TextView planoSaldoCentavosTextView;
    private ImageView addSaldoPlanoImageView;
    private TextView saldoDisponivelLabel;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; a result for
     * LISTA_TAGS_ATIVAR matches no branch there.
     */
    private final int LISTA_TAGS_ATIVAR = 1;
    private final int LISTA_TAGS_GERENCIAR = 2;
    private final int COMPRAR_TAGS = 3;
    /**
     * Dialog shown by load with cancelable set to false and dismissed from either callback; the
     * isShowing checks keep a dismiss from acting on a dialog that is already closed.
     */
    private ProgressDialog pDialog;

    private ImageView voltarImageView;

    /**
     * Receives credit and purchase requests; it is set from outside after construction, and every
     * use checks it for null, so those taps do nothing while it is unset.
     */
    public PedagioInterface viewParent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, which is
     * why viewParent is assigned as a field rather than passed in here.
     */
    public MeusPlanosFragment() {}

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_meus_planos, container, false);

        contraintLayoutBaixo = v.findViewById(R.id.contraintLayoutBaixo);
        containerAtivarTag = v.findViewById(R.id.containerAtivarTag);
        containetGerenciarTags = v.findViewById(R.id.containetGerenciarTags);
        containerEstacionamento = v.findViewById(R.id.containerEstacionamento);
        estacionamentoButton = v.findViewById(R.id.estacionamentoButton);

        voltarImageView = v.findViewById(R.id.pedagio_meus_planos_img_voltar);

        listaPlanos = v.findViewById(R.id.listaPlanos);
        // Horizontal, non-reversed layout so plans sit side by side; the scroll listener added in
        // load casts this manager back to LinearLayoutManager to find the current page.
        listaPlanos.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new PlanoClienteAdapter(getContext());
        listaPlanos.setAdapter(adapter);

        pageIndicator = v.findViewById(R.id.pageIndicator);

        saldoProgressBar = v.findViewById(R.id.saldoProgressBar);
        planoSaldoInteiroTextView = v.findViewById(R.id.planoSaldoInteiroTextView);
        planoSaldoCentavosTextView = v.findViewById(R.id.planoSaldoCentavosTextView);
        addSaldoPlanoImageView = v.findViewById(R.id.addSaldoPlanoImageView);
        saldoDisponivelLabel = v.findViewById(R.id.saldoDisponivelLabel);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // getHeight is 0 before the view is laid out, so until then the parking container stays
        // visible; it is hidden only once the tag activation container has been laid out shorter
        // than 200 pixels.
        if (containerAtivarTag.getHeight() > 0 && containerAtivarTag.getHeight() < 200) {
            containerEstacionamento.setVisibility(View.GONE);
        } else {
            containerEstacionamento.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires the views bound in onCreateView, since every field used below is set there.
     * Listeners are attached before the two fetches start, and load and atualizaSaldo run
     * independently, so either may finish first.
     */
    public void iniciar() {

        initClickListeners();
        load();
        atualizaSaldo();
    }

    private void initClickListeners() {

        voltarImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back from this screen is delegated to the host activity's own back handling.
                getActivity().onBackPressed();
            }
        });

        containerAtivarTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PlanoTagsActivity.class);
                // One activity serves both activation and management; the extra selects its mode,
                // and the request code decides how its result is handled here.
                intent.putExtra("isAtivacao", true);
                startActivityForResult(intent, LISTA_TAGS_ATIVAR);
            }
        });

        containetGerenciarTags.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PlanoTagsActivity.class);
                intent.putExtra("isAtivacao", false);
                startActivityForResult(intent, LISTA_TAGS_GERENCIAR);
            }
        });

        estacionamentoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TipoPlanoActivity.class);
                // A RESULT_OK from this activity is read in onActivityResult as a Plano stored
                // under "plano".
                startActivityForResult(intent, COMPRAR_TAGS);
            }
        });

        addSaldoPlanoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewParent != null) {
                    viewParent.pedagioAdicionarCredito();
                }
            }
        });

    }

    private void load() {

        // Indeterminate spinner that the user cannot cancel, so the screen waits until one of the
        // callbacks dismisses it.
        pDialog = ProgressDialog.show(getContext(), "Carregando seus planos", "Por favor, aguarde", true, false);

        final Pedagio pedagio = Pedagio.getInstance(getActivity());

        pedagio.fetchPlanosCliente(getContext(),
                new PlanoClienteCallback() {
                    @Override
                    public void onSuccess(final ArrayList<PlanoCliente> result) {
                        System.out.println("]]]>>>> SUCESSO! result=" + result.size());

                        adapter.setPlanos(result);
                        // One indicator page per plan, so three returned plans give three pages.
                        pageIndicator.setPageCount(result.size());
                        pageIndicator.setVisibility(View.VISIBLE);
                        listaPlanos.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

                                // Updated on each scroll-state change rather than on every
                                // scrolled pixel, taking the first item that is even partly
                                // visible as the current page.
                                pageIndicator.setCurrentPage(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition(), false);
                            }
                        });

                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(final br.com.zensavel.pedagio.models.Error error) {
                        System.out.println("]]]>>>> ERRO: " + error.getCodigo() + " = " + error.getDescricao());

                        if (pDialog != null && pDialog.isShowing()) {
                            pDialog.dismiss();
                        }

                        // The fragment may already be detached when the request fails. Without a
                        // context no dialog can be built, so the error is only logged, though the
                        // progress dialog above is still dismissed.
                        if (getContext() == null) {
                            return;
                        }

                        new AlertDialog.Builder(getContext())
                                .setTitle("Erro ao conectar")
                                .setMessage("Não foi possível buscar os planos. Deseja tentar novamente?")
                                .setCancelable(true)
                                .setNegativeButton("NÃO", null)
                                .setPositiveButton("SIM", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // SIM reruns the whole load, including a new progress
                                        // dialog; NÃO just closes the alert.
                                        load();
                                    }
                                })
                                .show();
                    }
                });
    }

    public void atualizaSaldo() {
        // Hides the amounts, the label and the add-credit button and shows the progress bar until
        // either callback calls toggleSaldo(true).
        toggleSaldo(false);

        final Pedagio pedagio = Pedagio.getInstance(getActivity());

        pedagio.fetchEmpresas(getContext(), new EmpresasCallback() {
            @Override
            public void onSuccess(ArrayList<Empresa> result) {
                System.out.println("]]]>>>> SUCESSO! result=" + result.size());

                double saldo = 0;

                // Only companies flagged as sharing their balance are summed, and a null balance
                // is skipped; for example, sharing companies with 10.5 and 2.25 plus a non-sharing
                // one with 100 give 12.75.
                for (Empresa e : result) {
                    if (e.getCompartilhaSaldo()) {
                        if (e.getSaldo() != null) {
                            saldo = (saldo + e.getSaldo());
                        }
                    }
                }

                System.out.println("]]]>>> saldo: " + saldo);

                // Going through String.valueOf builds the BigDecimal from the double's short
                // decimal text rather than its exact binary value, then rounds to cents half up,
                // so 12.345 becomes 12.35.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(saldo)).setScale(2, RoundingMode.HALF_UP);
                // intValue drops the fraction: for 12.35, parteInteira is 12, and the remainder
                // 0.35 times 100 gives 35.00, whose intValue 35 becomes the cents text.
                int parteInteira = bigDecimal.intValue();
                BigDecimal parteFracionaria = bigDecimal.subtract(new BigDecimal(parteInteira));
                parteFracionaria = parteFracionaria.multiply(new BigDecimal(100));

                planoSaldoInteiroTextView.setText("R$ " + parteInteira);

                String div = "" + parteFracionaria.intValue();
                // Single-digit cents are zero padded, so 7.05 shows as "R$ 7" and ",05" instead of
                // ",5".
                if (div.length() == 1) {
                    div = "0" + div;
                }

                planoSaldoCentavosTextView.setText("," + div);
                toggleSaldo(true);
            }

            @Override
            public void onError(br.com.zensavel.pedagio.models.Error error) {
                System.out.println("]]]>>>> ERRO: " + error.getCodigo() + " = " + error.getDescricao());
                // On error the balance views are shown again and keep whatever text they already
                // held.
                toggleSaldo(true);

                if (getContext() == null) {
                    return;
                }

                Toast.makeText(getContext(), "Erro ao obter saldo! Verifique sua conexão de Internet.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * true shows the amounts, label and add-credit button and hides the progress bar; false does
     * the reverse. GONE makes the hidden views take no layout space.
     */
    private void toggleSaldo(boolean exibir) {
        if (exibir) {
            saldoProgressBar.setVisibility(View.GONE);

            planoSaldoInteiroTextView.setVisibility(View.VISIBLE);
            planoSaldoCentavosTextView.setVisibility(View.VISIBLE);
            addSaldoPlanoImageView.setVisibility(View.VISIBLE);
            saldoDisponivelLabel.setVisibility(View.VISIBLE);
        } else {
            saldoProgressBar.setVisibility(View.VISIBLE);

            planoSaldoInteiroTextView.setVisibility(View.GONE);
            planoSaldoCentavosTextView.setVisibility(View.GONE);
            addSaldoPlanoImageView.setVisibility(View.GONE);
            saldoDisponivelLabel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is acted on, so a cancelled management screen leaves the list as it is.
        if (requestCode == LISTA_TAGS_GERENCIAR && resultCode == Activity.RESULT_OK) {
            load();
        }
        else if (requestCode == COMPRAR_TAGS && resultCode == Activity.RESULT_OK) {

            System.out.println("]]]>>> cliente quer comprar mais plano!!");
            // Precondition: a RESULT_OK for COMPRAR_TAGS must come with a non-null Intent holding
            // a Plano under "plano", because both are dereferenced without checks.
            final Plano plano = (Plano) data.getSerializableExtra("plano");

            System.out.println("]]]>>> PLANO: " + plano.getDescricao());

            comprarMaisTags(plano);
        }
    }

    /**
     * Purchase is delegated to viewParent; when no parent is set, the chosen plan is dropped.
     */
    private void comprarMaisTags(Plano plano) {
        if (viewParent != null) {
            viewParent.pedagioComprar(plano);
        }
    }

}
