/*
 * Lists the user's vehicles, advances once one is picked, and lets the user add a vehicle through
 * the AddVehicle activity of RekPayCore. iniciar binds the back and add buttons and a list that
 * reads its vehicles from the shared EstacionamentoProgressivo instance. A successful AddVehicle
 * result is copied into the app's own Veiculo and added to that instance. dataChanged then
 * refreshes the list and switches between it and the empty view.
 */
package lq.rekpay.activitys.fragments.progressivo;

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

import br.com.zensavel.rekpaycore.RekPayCore;
import br.com.zensavel.rekpaycore.activities.AddVehicle;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.activitys.fragments.progressivo.adapter.VeiculoAdapter;
import lq.rekpay.classes.Veiculo;

public class VeiculoFragment extends Fragment {


    public EstacProgInterface estacProgInterface;
    private ImageView imgBack;
    private RecyclerView vehicleList;
    private TextView emptyView;
    private VeiculoAdapter adapter;
    private Button btnAddVeiculo;


    public VeiculoFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_veiculo, container, false);
    }


    /**
     * Relies on getView(), so it can only run once onCreateView has returned the layout.
     */
    public void iniciar() {

        imgBack = (ImageView) getView().findViewById(R.id.estac_prog_veiculo_img);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                estacProgInterface.estacProgVolta();
            }
        });

        emptyView = (TextView) getView().findViewById(R.id.estac_prog_veiculo_emptyView);

        btnAddVeiculo = (Button) getView().findViewById(R.id.estac_prog_veiculo_novo);

        btnAddVeiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initRekpayCore runs before AddVehicle starts. Calling startActivityForResult on
                // this fragment delivers the result to its onActivityResult under
                // REQUEST_ADD_VEHICLE.
                EstacionamentoProgressivo.getInstance().initRekpayCore();
                startActivityForResult(new Intent(getParentFragment().getActivity(), AddVehicle.class), RekPayCore.REQUEST_ADD_VEHICLE);
            }
        });

        vehicleList = (RecyclerView) getView().findViewById(R.id.estac_prog_veiculo_recycleview);
        vehicleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        adapter = new VeiculoAdapter(EstacionamentoProgressivo.getInstance().getVeiculos(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                System.out.println("]]]>>> select pos = " + position);
                Veiculo veiculo = adapter.getVeiculos().get(position);
                // The vehicle is stored before advancing; both later fragments read it through
                // getSelectedVeiculo.
                EstacionamentoProgressivo.getInstance().selectVeiculo(veiculo);
                estacProgInterface.estacProgAvanca();
            }
        });

        vehicleList.setAdapter(adapter);
        dataChanged();

    }

    /**
     * Notifies the adapter, then toggles views by its count: with 0 items the list is hidden and
     * emptyView shown, and with 1 or more it is the reverse.
     */
    private void dataChanged() {
        adapter.notifyDataSetChanged();
        int itemCount = adapter.getItemCount();
        if (itemCount > 0) {
            vehicleList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            vehicleList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        System.out.println("]]]>>> voltou!!");

        // Only a RESULT_OK for REQUEST_ADD_VEHICLE that carries a "veiculo" extra changes
        // anything; every other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RekPayCore.REQUEST_ADD_VEHICLE) {
                System.out.println("]]]>>> VOLTOU PARA FRAGMENT");

                if (data != null && data.hasExtra("veiculo")) {

                    System.out.println("]]]>>> TEM EXTRA");

                    br.com.zensavel.rekpaycore.models.Veiculo veiculoCore = (br.com.zensavel.rekpaycore.models.Veiculo) data.getExtras().get("veiculo");
                    System.out.println("]]]>>> veiculo = " + veiculoCore.getPlaca());
                    System.out.println("]]]>>> veiculo = " + veiculoCore.getApelido());
                    System.out.println("]]]>>> veiculo = " + veiculoCore.getId());

                    // Only id, plate and nickname are copied from the library's vehicle into the
                    // app's Veiculo.
                    Veiculo veiculo = new Veiculo();
                    veiculo.setId(veiculoCore.getId());
                    veiculo.setPlaca(veiculoCore.getPlaca());
                    veiculo.setApelido(veiculoCore.getApelido());

                    EstacionamentoProgressivo.getInstance().addVeiculo(veiculo);

                    // Re-checks the adapter's count after the add, so the empty view hides once
                    // the list has items.
                    dataChanged();
                }
            }
        }

    }

}
