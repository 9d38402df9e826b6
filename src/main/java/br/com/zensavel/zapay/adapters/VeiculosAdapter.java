/*
 * Shows ZapayVeiculo entries in a RecyclerView, one row per vehicle, with formatted plate and
 * nickname. onCreateViewHolder inflates a row into a VeiculoHolder, and onBindViewHolder fills its
 * two text fields from the vehicle at that position. Each holder keeps the shared ListSelect
 * through a weak reference. Taps on the plate, nickname, icon or select image all report the row's
 * adapter position. The caller can then map that position back to a vehicle with getVeiculo.
 */
package br.com.zensavel.zapay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.models.ZapayVeiculo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class VeiculosAdapter extends RecyclerView.Adapter<VeiculosAdapter.VeiculoHolder>  {

    private Context context;
    /**
     * Kept by reference; getItemCount reads its size directly.
     */
    private ArrayList<ZapayVeiculo> veiculos;
    private ListSelect listSelect;

    public VeiculosAdapter(Context context, ArrayList<ZapayVeiculo> veiculos, ListSelect listSelect) {
        this.context = context;
        this.veiculos = veiculos;
        this.listSelect = listSelect;
    }

    @NonNull
    @Override
    public VeiculosAdapter.VeiculoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = R.layout.zapay_list_veiculo;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, parent, false);

        return new VeiculoHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull VeiculosAdapter.VeiculoHolder holder, int position) {
        ZapayVeiculo v = veiculos.get(position);
        // The displayed plate text comes from the model's formatted form, not the raw plate.
        holder.placa.setText(v.getPlacaFormatada());
        holder.apelido.setText(v.getApelido());
    }

    @Override
    public int getItemCount() {
        return veiculos.size();
    }

    public void setVeiculos(ArrayList<ZapayVeiculo> veiculos) {
        // Only swaps the reference; nothing here tells RecyclerView to rebind rows.
        this.veiculos = veiculos;
    }

    public ZapayVeiculo getVeiculo(int position) {
        // Lets a ListSelect receiver turn a clicked position back into its vehicle.
        return veiculos.get(position);
    }

    public class VeiculoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView placa;
        TextView apelido;
        ImageView icone;
        /**
         * The icon and select images are not set in onBindViewHolder and only serve as extra tap
         * targets.
         */
        ImageView next;

        /**
         * Holds the shared listener without keeping it reachable on its own.
         */
        private WeakReference<ListSelect> listenerRef;

        public VeiculoHolder(@NonNull View itemView, ListSelect listenerRef) {
            super(itemView);
            this.listenerRef = new WeakReference<>(listenerRef);

            placa = itemView.findViewById(R.id.zapay_veiculo_placa);
            apelido = itemView.findViewById(R.id.zapay_veiculo_apelido);
            icone = itemView.findViewById(R.id.zapay_veiculo_icone);
            next = itemView.findViewById(R.id.zapay_veiculo_imgSelect);

            // All four views route to this holder's onClick, so a tap on any of them reports the
            // same row.
            placa.setOnClickListener(this);
            apelido.setOnClickListener(this);
            icone.setOnClickListener(this);
            next.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.out.println("]]]>>> clicked: " + getAdapterPosition());
            // getAdapterPosition is read at click time, so it follows the row after the data
            // changes.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
