/*
 * Shows ZapayPedido entries in a RecyclerView, one row per entry, with plate, protocol, status
 * message and creation date. RecyclerView calls onCreateViewHolder to inflate a row into a
 * PedidoHolder, then onBindViewHolder to fill it from the entry at that position. The ListSelect
 * given to the constructor is handed to every holder, which keeps it through a weak reference. A
 * tap on any of the row's four text fields reports the row's current adapter position to that
 * listener. The list is kept by reference, so getPedidos and setPedidos share the same object with
 * the caller.
 */
package br.com.zensavel.zapay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.zapay.R;
import br.com.zensavel.zapay.models.ZapayPedido;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PedidosAdapter extends RecyclerView.Adapter<PedidosAdapter.PedidoHolder> {

    private Context context;
    /**
     * Held by reference, not copied; a null list yields zero rows through getItemCount.
     */
    private ArrayList<ZapayPedido> pedidos;
    private ListSelect listSelect;

    public PedidosAdapter(ArrayList<ZapayPedido> pedidos, Context context, ListSelect listSelect) {
        this.pedidos = pedidos;
        this.context = context;
        this.listSelect = listSelect;
    }

    public ArrayList<ZapayPedido> getPedidos() {
        return pedidos;
    }

    public void setPedidos(ArrayList<ZapayPedido> pedidos) {
        // Only swaps the reference; nothing here tells RecyclerView to rebind rows.
        this.pedidos = pedidos;
    }

    @NonNull
    @Override
    public PedidoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        int layout = R.layout.zapay_list_pedido;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layout, parent, false);

        return new PedidoHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull PedidoHolder holder, int position) {
        ZapayPedido p = pedidos.get(position);
        // A plate value X is shown as "PLACA X"; the protocol line gets a "Protocolo: " prefix the
        // same way.
        holder.placa.setText("PLACA " + p.getVeiculo().getPlaca());
        holder.protocolo.setText("Protocolo: " + p.getConsulta().getProtocolo());
        holder.status.setText(p.getStatus().getMensagem());

        // Two-digit day and month and four-digit year, separated by slashes, in the default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        holder.data.setText(sdf.format(p.getDataCriacao()));
    }

    @Override
    public int getItemCount() {
        // Returning 0 for a null list means RecyclerView asks for no rows, so onBindViewHolder
        // never indexes into null.
        if (pedidos == null) {
            return 0;
        }
        return pedidos.size();
    }


    public class PedidoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView placa;
        TextView protocolo;
        TextView status;
        TextView data;
        /**
         * Holds the shared listener without keeping it reachable on its own.
         */
        private WeakReference<ListSelect> listenerRef;
        public PedidoHolder(@NonNull View itemView, ListSelect listenerRef) {
            super(itemView);
            this.listenerRef = new WeakReference<>(listenerRef);

            placa = itemView.findViewById(R.id.zapay_pedido_placa);
            // All four fields use this holder as their listener, so a tap on any of them reports
            // the same row.
            placa.setOnClickListener(this);
            protocolo = itemView.findViewById(R.id.zapay_pedido_protocolo);
            protocolo.setOnClickListener(this);
            status = itemView.findViewById(R.id.zapay_pedido_status);
            status.setOnClickListener(this);
            data = itemView.findViewById(R.id.zapay_pedido_data);
            data.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.out.println("]]]>>> clicked: " + getAdapterPosition());
            // getAdapterPosition reflects the row's position at click time, which can differ from
            // the position it was bound at after the data changes.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
