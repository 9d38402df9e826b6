/*
 * Lists PlacaVO entries as text rows, each with a remove icon; tapping the icon reports that row's
 * adapter position to a ListSelect. Unlike the country and phone adapters, setPlacas refreshes the
 * view itself. A null list counts as zero rows, so no row is bound until a list is set.
 */
package br.com.zensavel.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.VOs.PlacaVO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PlacaVOAdapter extends RecyclerView.Adapter<PlacaVOAdapter.PlacaVOHolder> {

    private ArrayList<PlacaVO> placas;
    private ListSelect listSelect;

    public PlacaVOAdapter(ArrayList<PlacaVO> placas, ListSelect listSelect){
        this.placas = placas;
        this.listSelect = listSelect;
    }

    /**
     * Notifies here, so callers only need to pass the new list.
     */
    public void setPlacas(ArrayList<PlacaVO> placas) {
        this.placas = placas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PlacaVOHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.onboarding_placa_item, viewGroup, false);
        return new PlacaVOHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull PlacaVOHolder placaVOHolder, int i) {
        PlacaVO placaVO = placas.get(i);
        placaVOHolder.txt.setText(placaVO.getPlaca(true));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index into it.
        if (placas == null) {
            return 0;
        }
        return placas.size();
    }

    class PlacaVOHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private WeakReference<ListSelect> listenerRef;
        TextView txt;
        ImageView imgRemove;

        public PlacaVOHolder(View itemView, ListSelect listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            txt = (TextView) itemView.findViewById(R.id.onboarding_placa_list_txt);
            imgRemove = (ImageView)itemView.findViewById(R.id.onboarding_placa_remove);
            // Only the remove icon is clickable; a tap elsewhere on the row reports nothing.
            imgRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

}
