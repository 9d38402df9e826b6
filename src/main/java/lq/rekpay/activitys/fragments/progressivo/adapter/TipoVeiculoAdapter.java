/*
 * Shows TipoVeiculo entries in a RecyclerView, one estac_prog_tipo_veiculo_item row each with the
 * type's description. Taps are reported to a ListSelect as positions. The listener from the
 * constructor is stored in the adapter and given to each holder at creation. The holder keeps it
 * weakly and calls onPositionClicked with its adapter position when the container is tapped. The
 * receiver looks the entry up with getTiposVeiculos.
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
import lq.rekpay.activitys.fragments.progressivo.models.TipoVeiculo;

public class TipoVeiculoAdapter extends RecyclerView.Adapter<TipoVeiculoAdapter.TipoVeiculoHolder> {

    private ArrayList<TipoVeiculo> tiposVeiculos;
    /**
     * Held strongly here so the WeakReference in each holder keeps resolving while the adapter
     * exists.
     */
    private ListSelect listSelect;

    public TipoVeiculoAdapter(ArrayList<TipoVeiculo> tiposVeiculos, ListSelect listSelect) {
        this.tiposVeiculos = tiposVeiculos;
        this.listSelect = listSelect;
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public ArrayList<TipoVeiculo> getTiposVeiculos() {
        return tiposVeiculos;
    }

    @NonNull
    @Override
    public TipoVeiculoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached (false), since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estac_prog_tipo_veiculo_item,parent, false);
        return new TipoVeiculoHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull TipoVeiculoHolder holder, int position) {

        TipoVeiculo tipoVeiculo = tiposVeiculos.get(position);

        holder.tipoVeiculo.setText(tipoVeiculo.getDescricao());

    }

    @Override
    public int getItemCount() {
        return tiposVeiculos.size();
    }


    /**
     * The container id must exist in the row layout; findViewById would return null and the
     * listener setup would fail.
     */
    class TipoVeiculoHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private WeakReference<ListSelect> listenerRef;
        TextView tipoVeiculo;
        ConstraintLayout container;

        public TipoVeiculoHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);

            listenerRef = new WeakReference<>(listSelect);
            tipoVeiculo = itemView.findViewById(R.id.estac_prog_tipo_veiculo);
            container = itemView.findViewById(R.id.estac_prog_tipo_veiculo_item_container);
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The position passed is the index into tiposVeiculos that onBindViewHolder used for
            // this row.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
