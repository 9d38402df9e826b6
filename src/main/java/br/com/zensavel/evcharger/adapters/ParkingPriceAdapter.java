/*
 * Shows each Tabela as a row with its duration in minutes and its price formatted by
 * EV.double2reais. The adapter has no click handling, and the row count follows the size of the
 * list it was given.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.Tabela;

import java.util.ArrayList;

public class ParkingPriceAdapter extends RecyclerView.Adapter<ParkingPriceAdapter.ParkingPriceHolder> {

    /**
     * The list is stored as given and read on each bind and count.
     */
    private ArrayList<Tabela> tabelas;

    public ParkingPriceAdapter(ArrayList<Tabela> tabelas) {
        this.tabelas = tabelas;
    }

    @NonNull
    @Override
    public ParkingPriceHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_parking_price_list, parent, false);
        return new ParkingPriceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingPriceHolder holder, int position) {
        Tabela tabela = tabelas.get(position);
        // Example: a Tabela with getTempo 30 shows "30min"; the value is joined with the suffix
        // and not converted.
        holder.time.setText(tabela.getTempo() + "min");
        // The price text comes from EV.double2reais called with false for every row.
        holder.price.setText(EV.double2reais(tabela.getValor(), false));
    }

    @Override
    public int getItemCount() {
        return tabelas.size();
    }

    // Holder
    class ParkingPriceHolder extends RecyclerView.ViewHolder {

        TextView time, price;

        public ParkingPriceHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.ev_parking_list_time);
            price = itemView.findViewById(R.id.ev_parking_list_price);
        }
    }

} // ParkingPriceAdapter
