/*
 * Binds StatusDados entries to rows showing a title and a value. Each holder keeps a weak
 * reference to the ListSelect, and its onClick passes the current adapter position to that
 * listener. setDados swaps the list without notifying, so the rows refresh only after the caller
 * notifies the adapter.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.StatusDados;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusDadoHolder> {

    private ArrayList<StatusDados> dados;
    private ListSelect listSelect;

    public StatusAdapter(ArrayList<StatusDados> dados, ListSelect listSelect) {
        this.dados = dados;
        this.listSelect = listSelect;
    }

    /**
     * Only the reference changes; the caller has to notify the adapter for the rows to change.
     */
    public void setDados(ArrayList<StatusDados> dados) {
        this.dados = dados;
    }

    @NonNull
    @Override
    public StatusDadoHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_status_dados_item, parent, false);
        return new StatusDadoHolder(view, this.listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusDadoHolder holder, int position) {
        StatusDados dado = this.dados.get(position);

        holder.title.setText(dado.getTitle());
        holder.value.setText(dado.getValue());
    }

    @Override
    public int getItemCount() {
        // The count follows whatever list was set last, either by the constructor or by setDados.
        return this.dados.size();
    }

    // Holder
    class StatusDadoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title, value;

        /**
         * A weak reference, so the holder does not keep the listener alive; the adapter's
         * listSelect field holds the strong one.
         */
        private WeakReference<ListSelect> listenerRef;

        public StatusDadoHolder(View itemView, ListSelect listSelect) {
            super(itemView);
            listenerRef = new WeakReference<>(listSelect);

            title = itemView.findViewById(R.id.ev_status_dados_title);
            value = itemView.findViewById(R.id.ev_status_dados_value);
        }

        @Override
        public void onClick(View v) {
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }


} // StatusAdapter
