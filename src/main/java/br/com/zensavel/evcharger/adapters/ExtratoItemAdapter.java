/*
 * Binds ExtratoItem records to rows showing the start date split into day, month and year, the
 * vehicle plate looked up in EV by id, and the park name. Finished items show the duration and
 * total with the status text hidden. Other items show the status text and hide the two icons, the
 * time and the money. A tap on any of a row's child views reports its adapter position to the
 * ListSelect, and getItem maps it back. setItems only swaps the list; rows refresh once the caller
 * notifies the adapter.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.EV;
import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.ExtratoItem;
import br.com.zensavel.evcharger.classes.Veiculo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ExtratoItemAdapter extends RecyclerView.Adapter<ExtratoItemAdapter.ExtratoItemHolder> {

    private ArrayList<ExtratoItem> items;
    private ListSelect listSelect;

    public ExtratoItemAdapter(ArrayList<ExtratoItem> items, ListSelect listSelect) {
        this.items = items;
        this.listSelect = listSelect;
    }

    public ExtratoItem getItem(int position) {
        return items.get(position);
    }

    @NonNull
    @Override
    public ExtratoItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_extrato_list_item, parent, false);
        return new ExtratoItemHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull ExtratoItemHolder holder, int position) {

        // object model
        ExtratoItem item = items.get(position);

        // date and time
        holder.day.setText(item.getDataHoraInicioFormatada("dd"));
        // Each part comes from the same start time formatted with its own pattern, so the three
        // views always show one date.
        holder.month.setText(item.getDataHoraInicioFormatada("MMM"));
        holder.year.setText(item.getDataHoraInicioFormatada("yyyy"));

        // plate
        String plate = "N/A";
        // A null id, a vehicle removed from the local list or a vehicle without a plate shows
        // "N/A".
        Integer veiculoId = item.getVeiculoId();
        // The lookup runs on every bind, so the plate reflects EV's vehicle list at that moment.
        Veiculo veiculo = veiculoId != null ? EV.getInstance().getVeiculoByID(veiculoId) : null;
        if (veiculo != null && veiculo.getPlaca() != null) {
            plate = veiculo.getPlaca();
        }
        holder.plate.setText(plate);

        // park
        holder.park.setText(item.getParqueNome());

        // finalizado success
        if (item.isFinalizado()) {
            // Both branches set the visibility of the same six views because holders are recycled;
            // without this, a row reused from a finished item would keep showing its old time and
            // money.
            holder.status.setVisibility(View.GONE);
            holder.imgClock.setVisibility(View.VISIBLE);
            holder.imgTime.setVisibility(View.VISIBLE);
            holder.time.setVisibility(View.VISIBLE);
            holder.money.setVisibility(View.VISIBLE);
            holder.time.setText(item.getTempoTotalFormatado());
            holder.money.setText(EV.double2reais(item.getTotal(), false));
        } else {
            holder.status.setVisibility(View.VISIBLE);
            holder.status.setText(item.getStatusText());
            holder.imgClock.setVisibility(View.GONE);
            holder.imgTime.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            holder.money.setVisibility(View.GONE);
        }
   }

    @Override
    public int getItemCount() { return items.size(); }

    /**
     * The reference is replaced without a notify call, so the rows change only after the caller
     * notifies the adapter.
     */
    public void setItems(ArrayList<ExtratoItem> items) {
        this.items = items;
    }

    // holder
    class ExtratoItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView day;
        TextView month;
        TextView year;
        TextView plate;
        TextView park;
        ImageView imgClock;
        ImageView imgTime;
        TextView time;
        TextView money;
        TextView status;
        ImageView imgNext;

        private WeakReference<ListSelect> listenerRef;
        public ExtratoItemHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);
            listenerRef = new WeakReference<>(listSelect);

            day = itemView.findViewById(R.id.ev_extrato_list_item_day);
            month = itemView.findViewById(R.id.ev_extrato_list_item_month);
            year = itemView.findViewById(R.id.ev_extrato_list_item_year);
            plate = itemView.findViewById(R.id.ev_extrato_list_item_plate);
            park = itemView.findViewById(R.id.ev_extrato_list_item_park);
            imgClock = itemView.findViewById(R.id.ev_extrato_list_item_clock);
            imgTime = itemView.findViewById(R.id.ev_extrato_list_item_money);
            time = itemView.findViewById(R.id.ev_extrato_list_item_time);
            money = itemView.findViewById(R.id.ev_extrato_list_item_value);
            status = itemView.findViewById(R.id.ev_extrato_list_item_status);
            imgNext = itemView.findViewById(R.id.ev_extrato_list_item_next);

            // All eleven child views share this listener, so a tap on any of them reports the row;
            // the root itemView gets no listener of its own.
            day.setOnClickListener(this);
            month.setOnClickListener(this);
            year.setOnClickListener(this);
            plate.setOnClickListener(this);
            park.setOnClickListener(this);
            imgTime.setOnClickListener(this);
            time.setOnClickListener(this);
            imgClock.setOnClickListener(this);
            money.setOnClickListener(this);
            status.setOnClickListener(this);
            imgNext.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it matches the current order of items.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
