/*
 * Lists the plans available for purchase, keeping only those whose person type equals the one held
 * by the Pedagio singleton, and shows an empty-state text when none remain. Views are looked up
 * and the list is loaded only when iniciar runs, which requires the fragment's view to exist
 * already. A plan picked in the adapter comes back through onClickCallback and is forwarded to
 * viewParent, as is the back tap. A failed fetch offers a retry that reruns load.
 */
package br.com.zensavel.pedagio.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.adapters.PlanosAdapter;
import br.com.zensavel.pedagio.adapters.PlanosAdapterCallback;
import br.com.zensavel.pedagio.callbacks.PedagioInterface;
import br.com.zensavel.pedagio.callbacks.PlanoCallback;
import br.com.zensavel.pedagio.models.Plano;

import java.util.ArrayList;

public class PlanosFragment extends Fragment implements PlanosAdapterCallback {

    private RecyclerView planosRecycleView;
    private PlanosAdapter adapter;
    private ProgressDialog pDialog;
    private TextView emptyView;

    private ImageView voltarImage;

    /**
     * The no-argument constructor leaves this null; both uses check it, so taps are ignored until
     * it is set.
     */
    public PedagioInterface viewParent;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public PlanosFragment() {

    }

    public PlanosFragment(PedagioInterface parent) {
        this.viewParent = parent;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_planos, container, false);

        return v;
    }

    /**
     * getView() returns the view only after onCreateView has returned, so calling this earlier
     * fails. Each call looks the views up again, installs a fresh adapter and starts a new load.
     */
    public void iniciar() {

        voltarImage = (ImageView) getView().findViewById(R.id.pedagio_frag_planos_img_voltar);
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (viewParent != null) {
                    viewParent.pedagioUI2back();
                }
            }
        });

        planosRecycleView = (RecyclerView) getView().findViewById(R.id.planosRecycleView);
        planosRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Passing this fragment as the PlanosAdapterCallback routes selections in the list to
        // onClickCallback.
        adapter = new PlanosAdapter(getContext(), this);
        planosRecycleView.setAdapter(adapter);

        emptyView = (TextView) getView().findViewById(R.id.emptyView);

        load();
    }

    private void load() {

        // The spinner cannot be cancelled by the user and stays up until one of the callbacks
        // dismisses it.
        pDialog = ProgressDialog.show(getContext(), "Carregando planos", "Por favor, aguarde", true, false);

        final Pedagio pedagio = Pedagio.getInstance(getActivity());

        pedagio.fetchPlanosDisponiveis(getContext(),
                new PlanoCallback() {
                    @Override
                    public void onSuccess(final ArrayList<Plano> result) {
                        // A null result leaves this list empty, which shows the empty view instead
                        // of failing.
                        ArrayList<Plano> torRet = new ArrayList<>();

                        if (result != null) {
                            for (int i = 0; i < result.size(); i++) {
                                String tipoPessoa = result.get(i).getTipoPessoa();

                                // Each plan is compared with the singleton's tipoPessoa; if 2 of 5
                                // returned plans match, the list shows those 2 in their original
                                // order.
                                if (tipoPessoa.equals(br.com.zensavel.pedagio.Pedagio.getInstance(getActivity()).getTipoPessoa())) {
                                    torRet.add(result.get(i));
                                }
                            }
                        }

                        adapter.setPlanos(torRet);
                        // Requests a full redraw after the adapter's list has been replaced.
                        adapter.notifyDataSetChanged();

                        // Exactly one of the list and the empty text is visible at any time.
                        if (torRet.size() > 0) {
                            planosRecycleView.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        } else {
                            planosRecycleView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                        }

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

                        // When detached there is no context for the alert, so the failure is only
                        // logged after the dialog is closed.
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
                                        // Retrying reruns the whole fetch, including a new
                                        // progress dialog.
                                        load();
                                    }
                                })
                                .show();
                    }
                });
    }

    /**
     * Receives the plan chosen in the list and forwards it to viewParent.pedagioComprar.
     */
    @Override
    public void onClickCallback(final Plano p) {
        System.out.println("]]]>>> selecionou: " + p.getDescricao());

        // Like the back button, this checks viewParent for null.
        if (viewParent != null) {
            viewParent.pedagioComprar(p);
        }
    }

}
