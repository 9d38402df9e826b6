/*
 * Lists the vehicles held in the Zapay singleton. The user either picks one after confirming its
 * plate in a ConfirmaPlacaDialog, or adds a new one through ZapayNovoVeiculoActivity. Both paths
 * end in continuar, which stores the vehicle as the singleton's current vehicle and switches the
 * host to screen 4. The host calls inicializar once the view exists, and when there are no
 * vehicles it opens the new-vehicle screen right away. A newly added vehicle is read from the
 * singleton in onActivityResult, not from the result intent.
 */
package br.com.zensavel.zapay.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.Zapay;
import br.com.zensavel.zapay.activities.ZapayActivity;
import br.com.zensavel.zapay.activities.ZapayNovoVeiculoActivity;
import br.com.zensavel.zapay.adapters.ListSelect;
import br.com.zensavel.zapay.adapters.VeiculosAdapter;
import br.com.zensavel.zapay.callbacks.ConfirmaPlacaCallback;
import br.com.zensavel.zapay.dialogs.ConfirmaPlacaDialog;
import br.com.zensavel.zapay.models.ZapayVeiculo;

import java.util.ArrayList;

public class ZapayVeiculosFragment extends Fragment {

    private RecyclerView lista;
    private VeiculosAdapter veiculoAdapter;
    private ImageView voltarImage;
    private Button btnNovoVeiculo;

    /**
     * Kept in a field because the cancel and confirm callbacks are created inside the dialog's
     * constructor call and need this reference to dismiss it.
     */
    private ConfirmaPlacaDialog confirmaPlacaDialog;
    private TextView emptyView;

    public ZapayVeiculosFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void inicializar() {

        inicializaUi();
        // loadVeiculos never returns null, so a null list counts as empty; with 0 vehicles the
        // new-vehicle screen opens immediately.
        ArrayList<ZapayVeiculo> veiculos = loadVeiculos();
        if (veiculos.size() <= 0) {
            novoVeiculo();
        }
    }

    private void inicializaUi() {

        voltarImage = (ImageView) getView().findViewById(R.id.zapay_veiculos_voltar);
        voltarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ZapayActivity)getActivity()).voltar();
            }
        });

        btnNovoVeiculo = (Button) getView().findViewById(R.id.zapay_veiculos_novo);
        btnNovoVeiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                novoVeiculo();
            }
        });

        lista = (RecyclerView) getView().findViewById(R.id.zapay_veiculos_lista);
        lista.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Taps resolve the vehicle through the adapter's getVeiculo, since this method keeps no
        // list reference of its own.
        veiculoAdapter = new VeiculosAdapter(getActivity(), loadVeiculos(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {

                System.out.println("]]]>>> clicked: " + position);

                showConfirmacao(veiculoAdapter.getVeiculo(position));
            }
        });
        lista.setAdapter(veiculoAdapter);

        emptyView = (TextView) getView().findViewById(R.id.zapay_veiculos_emptyView);

        // Visibility is chosen once, from the adapter's item count at build time.
        if(veiculoAdapter.getItemCount() > 0) {
            lista.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            lista.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the singleton's list, or a new empty list when it is null, so callers can call
     * size() without a null check.
     */
    private ArrayList<ZapayVeiculo> loadVeiculos() {
        if(Zapay.getInstance().getVeiculos() != null) {
            return Zapay.getInstance().getVeiculos();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_zapay_veiculos, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the request code novoVeiculo passes to startActivityForResult; because this
        // fragment started the activity, the result is delivered here.
        if(requestCode == 100) { // novo veiculo

            if(resultCode == Activity.RESULT_OK) {

                // On RESULT_OK the vehicle is taken from the singleton's current vehicle and the
                // data intent is ignored; any other result leaves the list screen unchanged.
                continuar(Zapay.getInstance().getVeiculo());

            }

        }

    }

    private void continuar(ZapayVeiculo veiculo) {

        // On the new-vehicle path this stores back the same object that was just read from the
        // singleton.
        Zapay.getInstance().setVeiculo(veiculo);

        ((ZapayActivity)getActivity()).trocarTela(4);
    }

    private void showConfirmacao(final ZapayVeiculo veiculo) {

        confirmaPlacaDialog = new ConfirmaPlacaDialog(veiculo.getPlaca(), new ConfirmaPlacaCallback() {
            @Override
            public void onCancelar() {

                confirmaPlacaDialog.dismiss();
            }

            @Override
            public void onConfirmar() {

                confirmaPlacaDialog.dismiss();

                continuar(veiculo);
            }
        });
        // Not cancelable, so the dialog closes only through its two callbacks, and each of them
        // dismisses it.
        confirmaPlacaDialog.setCancelable(false);
        // The "CONFIRMA_PLACA" tag identifies this dialog in the activity's support fragment
        // manager.
        confirmaPlacaDialog.show(getActivity().getSupportFragmentManager(), "CONFIRMA_PLACA");
    }

    private void novoVeiculo() {

        System.out.println("]]]>>> NOVO VEICULO!");
        Intent intentNovoVeiculo = new Intent(getActivity(), ZapayNovoVeiculoActivity.class);
        startActivityForResult(intentNovoVeiculo, 100);
    }
}
