/*
 * Shows the vehicles held by the EV singleton in a vertical list, lets the user pick one or add
 * one through the AddVehicle screen, and then moves on to choosing a time. onCreate builds the
 * views and then calls loadData, which fills a fresh adapter and chooses between the list and the
 * empty text. A tap calls next, which stores the choice in EV and, only when EV has a charger,
 * starts EvParkingTime or EvTime under EV.REQUEST_TEMPO. onActivityResult handles two OK results.
 * A vehicle returned by AddVehicle is converted, stored and the list rebuilt. An OK result from
 * the time step closes this screen and passes any identificadorCarregamento back.
 */
package br.com.zensavel.evcharger.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.adapters.ListSelect;
import br.com.zensavel.evcharger.adapters.VehicleAdapter;
import br.com.zensavel.evcharger.classes.Veiculo;
import br.com.zensavel.rekpaycore.RekPayCore;
import br.com.zensavel.rekpaycore.activities.AddVehicle;

public class EvVehicle extends AppCompatActivity implements View.OnClickListener {

    private ImageView imgBack;
    private Button addVehicleBtn;
    private RecyclerView vehicleList;
    private TextView emptyView;
    /**
     * Replaced on every loadData call; the click callback reads this field when the tap happens,
     * so positions always resolve against the adapter most recently set.
     */
    private VehicleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ev_vehicle_activity);

        initUI();
        loadData();
    } // onCreate

    private void initUI() {

        // The status bar takes the R.color.ev_blue colour before any view is bound.
        Window window = EvVehicle.this.getWindow();
        int green = EvVehicle.this.getResources().getColor(R.color.ev_blue);
        window.setStatusBarColor(green);

        imgBack = (ImageView)findViewById(R.id.ev_vehicle_header_back);
        imgBack.setOnClickListener(this);

        vehicleList = (RecyclerView)findViewById(R.id.ev_vehicle_list);
        vehicleList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        emptyView = (TextView)findViewById(R.id.ev_vehicle_list_emptyView);

        addVehicleBtn = (Button)findViewById(R.id.ev_vehicle_list_add_vehicle);
        addVehicleBtn.setOnClickListener(this);

    } // initUI

    private void loadData() {

        // The adapter wraps the list returned by EV.getVeiculos(), and the clicked position goes
        // back through getVehicle on the same adapter, so the Veiculo passed to next is the one
        // shown in that row.
        adapter = new VehicleAdapter(EV.getInstance().getVeiculos(), new ListSelect() {
            @Override
            public void onPositionClicked(int position) {
                next(adapter.getVehicle(position));
            }
        });
        vehicleList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // Exactly one of the list and the empty text is visible: with zero vehicles the list is
        // GONE and emptyView is shown, otherwise the reverse.
        if (adapter.getItemCount() > 0) {
            vehicleList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            vehicleList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }


    } // loadData

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.ev_vehicle_header_back) {

            // No result is set here, so the caller sees the activity's default cancelled result.
            this.finish();

        } else if (v.getId() == R.id.ev_vehicle_list_add_vehicle) {

            // init RekpayCore
            EV.getInstance().initRekpayCore();

            // launch AddVehicle
            Intent intent = new Intent(this, AddVehicle.class);
            // The vehicle that comes back is handled in onActivityResult under the same
            // RekPayCore.REQUEST_ADD_VEHICLE code.
            startActivityForResult(intent, RekPayCore.REQUEST_ADD_VEHICLE);
        }
    } // onClick

    /**
     * The selection is saved in EV before the charger check, so with no charger set the vehicle is
     * still stored and the method returns without navigating.
     */
    private void next(Veiculo veiculo) {

        // save current selected veiculo
        EV.getInstance().setVeiculo(veiculo);

        if (EV.getInstance().getCarregador() == null) {
            return;
        }

        Intent intent;
        // Both destinations share EV.REQUEST_TEMPO, so onActivityResult treats their results in
        // the same way.
        int requestCode = EV.REQUEST_TEMPO;
        // The park of the current charger decides the screen: emHorarioRotativo() true opens
        // EvParkingTime, false opens EvTime.
        if (EV.getInstance().getCarregador().getParque().emHorarioRotativo())  {
            intent = new Intent(this, EvParkingTime.class);
        } else {
            intent = new Intent(this, EvTime.class);
        }
        startActivityForResult(intent, requestCode);
    } // next

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes, so a cancelled child
        // screen leaves this list open and unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RekPayCore.REQUEST_ADD_VEHICLE) {

                System.out.println("]]]>>> VOLTOU PARA EV");
                if (data!=null && data.hasExtra("veiculo")) {
                    System.out.println("]]]>>> TEM EXTRA");
                    Bundle extras = data.getExtras();
                    // The "veiculo" extra holds the rekpaycore model; only its id, placa and
                    // apelido are copied into this module's Veiculo before it goes into EV.
                    br.com.zensavel.rekpaycore.models.Veiculo kVeiculo
                        = (br.com.zensavel.rekpaycore.models.Veiculo)extras.get("veiculo");
                    System.out.println("]]]>>> veiculo = " +kVeiculo.getPlaca());
                    System.out.println("]]]>>> veiculo = " +kVeiculo.getApelido());
                    System.out.println("]]]>>> veiculo = " +kVeiculo.getId());
                    Veiculo veiculo = new Veiculo(kVeiculo.getId(),
                                                  kVeiculo.getPlaca(),
                                                  kVeiculo.getApelido());
                    EV.getInstance().addveiculo(veiculo);
                    // Rebuilding the adapter makes the new vehicle appear and hides the empty text
                    // when this was the first one.
                    loadData();

                    // Example: when the first vehicle is added the list size becomes 1 and next
                    // runs at once without a tap; with two or more the user picks from the list.
                    if (EV.getInstance().getVeiculos().size() == 1) {
                        next(veiculo);
                    }
                }
            } else if (requestCode == EV.REQUEST_TEMPO) {
                // pass the charge identifier back to the caller
                Intent intent = new Intent();
                // Without the extra the returned intent carries no identifier but is still
                // reported as RESULT_OK.
                if (data!=null && data.hasExtra("identificadorCarregamento")) {
                    String identificadorCarregamento = data.getStringExtra("identificadorCarregamento");
                    intent.putExtra("identificadorCarregamento", identificadorCarregamento);
                }
                // setResult must come before finish so the caller receives this intent.
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    } // onActivityResult

} // EvVehicle
