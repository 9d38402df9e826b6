/*
 * Lists parking records as warning rows with ticket number, plate and arrival time. It reuses the
 * row layout of MultasAdvertenciaAdapter but fills only three of its views, so the others keep
 * what the layout sets. Data comes through the public list, and no notify call is made here.
 */
package lq.rekpay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Estacionamento;
import lq.rekpay.utils.Utils;

public class TicketAdvertenciaAdapter extends RecyclerView.Adapter<TicketAdvertenciaAdapter.MyViewHolder> {

    /**
     * Replaced or changed by callers directly; the RecyclerView must be notified after any change.
     */
    public List<Estacionamento> advertencias = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_nro_ticket_advs, tv_placa_ticket_advs, tv_dt_ocorrido_ticket_advs;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_nro_ticket_advs = itemView.findViewById(R.id.tv_nro_ticket_advs);
            tv_placa_ticket_advs = itemView.findViewById(R.id.tv_placa_ticket_advs);
            tv_dt_ocorrido_ticket_advs = itemView.findViewById(R.id.tv_dt_ocorrido_ticket_advs);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_advertencias_item_ticket, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Estacionamento est = this.advertencias.get(position);
            holder.tv_nro_ticket_advs.setText(est.getNroTicket());
            holder.tv_placa_ticket_advs.setText(est.getPlaca());
            // The arrival time goes through the same Utils date formatter that
            // MultasAdvertenciaAdapter uses for fine dates.
            holder.tv_dt_ocorrido_ticket_advs.setText(Utils.formatDataHoraToString(est.getHoraChegada()));
    }

    @Override
    public int getItemCount() {

        // Counts the current list object, so a list swapped through the public field is used on
        // the next layout.
        return this.advertencias.size();
    }
}
