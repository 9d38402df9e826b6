/*
 * Binds a list of vehicles to ev_vehicle_item rows, showing plate and nickname, and passes a click
 * on a row's container to the ListSelect as the holder's adapter position. The adapter keeps the
 * list reference it was given, so getVehicle maps a reported position back to its vehicle and
 * changes to that list show here after a notify.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.Veiculo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Lists the user's vehicles as plate and nickname; a null list counts as empty. Clicks report the
 * adapter position to the ListSelect.
 */
public class VehicleAdapter extends RecyclerView.Adapter<VehicleAdapter.VehicleHolder> {

    private ArrayList<Veiculo> veiculos;
    private ListSelect listSelect;

    public VehicleAdapter(ArrayList<Veiculo> veiculos, ListSelect listSelect) {
        this.veiculos = veiculos;
        this.listSelect = listSelect;
    }

    @NonNull
    @Override
    public VehicleHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_vehicle_item, parent, false);
        return new VehicleHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull VehicleHolder holder, int position) {
        Veiculo veiculo = veiculos.get(position);
        holder.placa.setText(veiculo.getPlaca());
        holder.apelido.setText(veiculo.getApelido());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder is never asked for a position.
        return veiculos == null ? 0 : veiculos.size();
    }

    public Veiculo getVehicle(int position) {
        return veiculos.get(position);
    }

    // Holder
    class VehicleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView placa, apelido;
        ConstraintLayout container;

        /**
         * Held weakly, so a holder kept by the RecyclerView does not keep the listener alive.
         */
        private WeakReference<ListSelect> listenerRef;

        public VehicleHolder(View itemView, ListSelect listSelect) {
            super(itemView);
            listenerRef = new WeakReference<>(listSelect);

            placa = itemView.findViewById(R.id.ev_vehicle_item_placa);
            apelido = itemView.findViewById(R.id.ev_vehicle_item_apelido);
            container = itemView.findViewById(R.id.ev_vehicle_item_container);
            // Clicks are taken from the container view, not from the whole item view.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it follows moves; during an adapter update it
            // can be RecyclerView.NO_POSITION.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

} // VehicleAdapter
