/*
 * Shows Veiculo entries in a RecyclerView, one estac_prog_veiculo_item row each with the plate and
 * a nickname line. When a vehicle has no nickname, the nickname line shows the plate instead. Taps
 * reach a ListSelect as positions through each holder's weakly held copy of the adapter's
 * listener. Vehicles can be appended with addVeiculo, and getVeiculos returns the same list for
 * looking up a tapped position.
 */
package lq.rekpay.activitys.fragments.progressivo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.classes.Veiculo;

public class VeiculoAdapter extends RecyclerView.Adapter<VeiculoAdapter.VeiculoHolder> {

    private ArrayList<Veiculo> veiculos;
    /**
     * Strong reference kept for the adapter's lifetime, keeping each holder's weak reference
     * resolvable.
     */
    private ListSelect listSelect;

    public VeiculoAdapter(ArrayList<Veiculo> veiculos, ListSelect listSelect) {
        this.veiculos = veiculos;
        this.listSelect = listSelect;
    }

    /**
     * Returns the live list, the same one addVeiculo appends to.
     */
    public ArrayList<Veiculo> getVeiculos() {
        return veiculos;
    }

    /**
     * Creates the list on first use if it is null, then appends. The new row appears only after
     * the caller notifies the adapter, as RecyclerView needs for any data change.
     */
    public void addVeiculo(Veiculo veiculo) {
        if(veiculos == null) {
            veiculos = new ArrayList<>();
        }

        veiculos.add(veiculo);
    }

    @NonNull
    @Override
    public VeiculoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estac_prog_veiculo_item,parent, false);
        return new VeiculoHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull VeiculoHolder holder, int position) {

        Veiculo veiculo = veiculos.get(position);

        holder.plate.setText(veiculo.getPlaca());

        // A null or empty nickname falls back to the plate. For example, plate ABC1234 with
        // nickname "" shows ABC1234 on both text views.
        if(veiculo.getApelido() != null && !veiculo.getApelido().isEmpty()) {
            holder.apelido.setText(veiculo.getApelido());
        } else {
            holder.apelido.setText(veiculo.getPlaca());
        }
    }

    @Override
    public int getItemCount() {
        return veiculos.size();
    }

    /**
     * Needs the placa, apelido and container ids in the row layout; the listener is attached to
     * the container.
     */
    class VeiculoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private WeakReference<ListSelect> listenerRef;
        TextView plate;
        TextView apelido;
        ConstraintLayout container;

        public VeiculoHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);

            listenerRef = new WeakReference<>(listSelect);
            plate = itemView.findViewById(R.id.estac_prog_veiculo_item_placa);
            apelido = itemView.findViewById(R.id.estac_prog_veiculo_item_apelido);
            container = itemView.findViewById(R.id.estac_prog_veiculo_item_container);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports getAdapterPosition, the index into veiculos for the tapped row.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
