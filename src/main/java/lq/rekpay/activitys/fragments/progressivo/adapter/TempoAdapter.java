/*
 * Shows Tabela entries in a RecyclerView, one estac_prog_tabela row per entry with its time
 * description and its value formatted through Utils. Row taps are forwarded to a ListSelect as
 * positions. The constructor's listener is handed to every holder, which keeps it weakly and calls
 * onPositionClicked with its adapter position when the row container is tapped. The receiver
 * resolves that index with getTabelas.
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
import lq.rekpay.activitys.fragments.progressivo.models.Tabela;
import lq.rekpay.utils.Utils;

public class TempoAdapter extends RecyclerView.Adapter<TempoAdapter.TempoHolder> {

    private ArrayList<Tabela> tabelas;
    /**
     * Strong reference shared by all holders, so their weak references stay valid while the
     * adapter is alive.
     */
    private ListSelect listSelect;

    public TempoAdapter(ArrayList<Tabela> tabelas, ListSelect listSelect) {
        this.tabelas = tabelas;
        this.listSelect = listSelect;
    }

    /**
     * The live list the adapter binds from; edits through it change what the rows display.
     */
    public ArrayList<Tabela> getTabelas() {
        return this.tabelas;
    }

    @NonNull
    @Override
    public TempoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estac_prog_tabela,parent, false);
        return new TempoHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull TempoHolder holder, int position) {

        Tabela tabela = tabelas.get(position);

        holder.tempo.setText(tabela.getDescricaoTempo());
        // getValor is turned into display text by the shared Utils instance rather than by the
        // model itself.
        holder.preco.setText(Utils.getInstance().convertDoubleToReais(tabela.getValor()));

    }

    @Override
    public int getItemCount() {
        return this.tabelas.size();
    }

    /**
     * The click listener sits on the container layout found by id, so the row layout must define
     * estac_prog_tempo_item_container or setOnClickListener fails on null.
     */
    class TempoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private WeakReference<ListSelect> listenerRef;
        TextView tempo;
        TextView preco;
        ConstraintLayout container;

        public TempoHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);

            listenerRef = new WeakReference<>(listSelect);
            tempo = itemView.findViewById(R.id.estac_prog_tempo_item_tempo);
            preco = itemView.findViewById(R.id.estac_prog_tempo_item_valor);
            container = itemView.findViewById(R.id.estac_prog_tempo_item_container);
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Sends the holder's current adapter position, the same index used to read tabelas in
            // onBindViewHolder.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
