/*
 * Lists the PlacaVO items held in the Onboarding singleton, and shows a no-data text instead when
 * there are none. Adding opens OnboardingAddPlacaActivity. Since onResume calls loadData, the list
 * is read again from the singleton when the user comes back. Clicking a row removes that item from
 * the singleton and reloads the screen. The back header returns to the phones step and skip moves
 * on to the e-mail step.
 */
package br.com.zensavel.onboarding.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.VOs.PlacaVO;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.activities.OnboardingAddPlacaActivity;
import br.com.zensavel.onboarding.adapters.ListSelect;
import br.com.zensavel.onboarding.adapters.PlacaVOAdapter;

public class OnboardingPlacasFragment extends OnboardingFragment {

    // Views.
    private PlacaVOAdapter adapter;
    private ConstraintLayout clVoltar;
    private Button btnAdd;
    private Button btnSkip;
    private TextView txtNoData;
    private RecyclerView recyclerView;

    /**
     * No focus is set for this screen.
     */
    @Override
    public void initFocus() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_placas, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning from OnboardingAddPlacaActivity shows any item added
        // there. The views are looked up again because the fragment's view may have been
        // recreated.
        inicializaUi();
        inicializaListeners();
        loadData();
    }


    // ------------------------------------------------------------------------------------
    // Private methods.
    // ------------------------------------------------------------------------------------
    private void inicializaUi() {
        clVoltar = (ConstraintLayout) getView().findViewById(R.id.cl_cadastro_placas_header_voltar);
        btnAdd = (Button) getView().findViewById(R.id.onboarding_placas_add_button);
        btnSkip = (Button) getView().findViewById(R.id.onboarding_placas_skip_button);
        txtNoData = (TextView) getView().findViewById(R.id.onboarding_placas_no_data);
        recyclerView = (RecyclerView) getView().findViewById(R.id.onboarding_placas_recyclerview);
    }

    private void inicializaListeners() {
        // Botão Voltar.
        clVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Voltar para tela anterior.
                ((OnboardingActivity)getContext()).trocarTela(Onboarding.CADASTRO_TELEFONES);
            }
        });

        // Listener para clique no botão "skip".
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip();
            }
        });

        // Listener para clique no botão "adicionar placa".
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addPlaca();
            }
        });
    }

    private void loadData() {
        // A null list and an empty list are handled the same way: the no-data text is shown and
        // the list is hidden.
        if (Onboarding.getInstance().getPlacas() == null || Onboarding.getInstance().getPlacas().size() == 0) {
            txtNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            txtNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            // The adapter is created once with its layout manager; later loads hand it the current
            // list and attach it, with a layout manager, to a recreated RecyclerView.
            if (adapter == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

                // The adapter receives the singleton's list and a callback that passes the clicked
                // position on to removePlaca.
                adapter = new PlacaVOAdapter(Onboarding.getInstance().getPlacas(), new ListSelect() {
                    @Override
                    public void onPositionClicked(int position) {
                        System.out.println("]]]>>> remove position = " + position);

                        removePlaca(position);
                    }
                });

                recyclerView.setAdapter(adapter);
            } else {
                adapter.setPlacas(Onboarding.getInstance().getPlacas());
                // A recreated RecyclerView has no adapter, so the kept adapter is attached again
                // with a fresh layout manager. If the adapter is still attached, only its list is
                // replaced.
                if (recyclerView.getAdapter() != adapter) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                }
            }
        }

    }

    private void addPlaca() {
        // This is a plain startActivity. A new item reaches this list only through the singleton,
        // when onResume calls loadData.
        Intent intent = new Intent(getActivity(), OnboardingAddPlacaActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * Any items already added stay in the singleton when this step is skipped.
     */
    private void skip() {
        // Avançar sem cadastrar placas.
        ((OnboardingActivity)getActivity()).trocarTela(Onboarding.CADASTRO_EMAIL);
    }

    private void removePlaca(int position) {
        // Positions past the end are ignored. For example, with two items, position 2 returns
        // without changes.
        if (position >= Onboarding.getInstance().getPlacas().size()) {
            return;
        }

        // The item is looked up by position, removed by value through the singleton, and then
        // loadData refreshes the screen, showing the no-data text if the last item was removed.
        PlacaVO vo = Onboarding.getInstance().getPlacas().get(position);

        // Remover da lista temporária.
        Onboarding.getInstance().removePlaca(vo);

        loadData();
    }
}
