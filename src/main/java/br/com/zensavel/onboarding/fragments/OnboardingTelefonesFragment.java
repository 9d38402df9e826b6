/*
 * Lists the phone numbers held by the Onboarding singleton and lets the user remove them, add more
 * or skip the step. Each resume looks up the views, wires the buttons and reloads the list from
 * Onboarding.getInstance().getTelefones(), so a number added in OnboardingAddTelefoneActivity
 * shows up when the user returns. Removal goes through the adapter's click callback, which deletes
 * the item from the singleton and reloads the list. Back leads to CADASTRO_ENDERECO and skip leads
 * to CADASTRO_PLACAS through OnboardingActivity.trocarTela.
 */
package br.com.zensavel.onboarding.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.onboarding.Onboarding;
import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.VOs.TelefoneVO;
import br.com.zensavel.onboarding.activities.OnboardingActivity;
import br.com.zensavel.onboarding.activities.OnboardingAddTelefoneActivity;
import br.com.zensavel.onboarding.adapters.ListSelect;
import br.com.zensavel.onboarding.adapters.TelefoneVOAdapter;

public class OnboardingTelefonesFragment extends OnboardingFragment {
    private RecyclerView recyclerView;
    private ConstraintLayout clVoltar;
    private Button btnAdd, btnSkip;

    /**
     * Created on the first load and kept across resumes, so loadTelefones refreshes its list
     * instead of building a new adapter.
     */
    private TelefoneVOAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_telefones, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        this.inicializaUi();
        this.inicializaListeners();
        // This must come after inicializaUi, because loadTelefones uses recyclerView.
        loadTelefones();
    }

    private void inicializaUi(){
        clVoltar = getView().findViewById(R.id.cl_cadastro_telefones_header_voltar);
        btnAdd = getView().findViewById(R.id.onboarding_telefones_add_button);
        btnSkip = getView().findViewById(R.id.onboarding_telefones_skip_button);
        recyclerView = getView().findViewById(R.id.onboarding_telefones_recyclerview);
    }

    private void inicializaListeners(){
        clVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OnboardingActivity)getContext()).trocarTela(Onboarding.CADASTRO_ENDERECO);
            }
        });
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skip();
            }
        });
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTelefone();
            }
        });
    }

    private void loadTelefones(){
        System.out.println("]]]>>> load telefones: "+Onboarding.getInstance().getTelefones().size());
        // A new vertical layout manager is set on every load and replaces the one set before.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));

        if(adapter == null){
            // The callback receives the clicked row's position, and removeTelefone checks it
            // against the current list size.
            adapter = new TelefoneVOAdapter(Onboarding.getInstance().getTelefones(), new ListSelect() {
                @Override
                public void onPositionClicked(int position) {
                    System.out.println("]]]>>> remove position = "+position);
                    removeTelefone(position);
                }
            });
            recyclerView.setAdapter(adapter);
        }else{
            // The adapter is kept, but it may belong to an earlier RecyclerView, so it is
            // attached again when the view was recreated.
            adapter.setTelefones(Onboarding.getInstance().getTelefones());
            if(recyclerView.getAdapter() != adapter){
                recyclerView.setAdapter(adapter);
            }
        }
        // Both branches end in a full refresh, so removals and phones added elsewhere show without
        // per-item notifications.
        adapter.notifyDataSetChanged();
    }

    private void skip(){
        ((OnboardingActivity)getActivity()).trocarTela(Onboarding.CADASTRO_PLACAS);
    }

    private void addTelefone(){
        Intent intent = new Intent(getActivity(), OnboardingAddTelefoneActivity.class);
        // Starting the activity pauses this fragment, and when the user comes back onResume
        // reloads the list with any new phone.
        getActivity().startActivity(intent);
    }

    /**
     * An index below zero or at or past the end is ignored. The list can shrink between binding and click.
     */
    private void removeTelefone(int position){
        if(position < 0 || position >= Onboarding.getInstance().getTelefones().size()){
            return;
        }
        // The cast assumes every item in getTelefones() is a TelefoneVO.
        TelefoneVO telefoneVO = (TelefoneVO) Onboarding.getInstance().getTelefones().get(position);
        Onboarding.getInstance().removeTelefone(telefoneVO);
        // The reload re-reads the singleton list. For example, removing position 1 of three phones
        // leaves two rows, and the adapter is refreshed.
        loadTelefones();
    }

    @Override
    public void initFocus() {

    }
}
