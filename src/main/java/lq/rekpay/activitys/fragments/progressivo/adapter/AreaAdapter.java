/*
 * Shows a list of Area items in a RecyclerView, one estac_prog_area row per item with the area's
 * description, and reports row taps to a ListSelect as positions. The adapter keeps the list and
 * listener from its constructor. Each holder made in onCreateViewHolder gets that listener and
 * calls it with its adapter position when its container is tapped. The receiver can map that index
 * back to an Area through getAreas.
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
import lq.rekpay.activitys.fragments.progressivo.models.Area;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaHolder> {

    private ArrayList<Area> areas;
    /**
     * Passed to every holder; this strong reference keeps the weakly held listener reachable while
     * the adapter lives.
     */
    private ListSelect listSelect;

    public AreaAdapter(ArrayList<Area> areas, ListSelect listSelect) {
        this.areas = areas;
        this.listSelect = listSelect;
    }

    /**
     * Returns the same list the adapter binds from, not a copy, so changes made through it change
     * what rows show.
     */
    public ArrayList<Area> getAreas() {
        return areas;
    }

    @NonNull
    @Override
    public AreaHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estac_prog_area,parent, false);
        return new AreaHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull AreaHolder holder, int position) {

        Area area = areas.get(position);

        holder.area.setText(area.getDescricao());

    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * Keeps the listener only through a WeakReference; the adapter's listSelect field holds the
     * strong one.
     */
    class AreaHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private WeakReference<ListSelect> listenerRef;
        TextView area;
        ConstraintLayout container;

        public AreaHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);

            listenerRef = new WeakReference<>(listSelect);
            area = itemView.findViewById(R.id.estac_prog_area_nome);
            container = itemView.findViewById(R.id.estac_prog_area_item_container);
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current index in the adapter's list, matching the
            // index into getAreas.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
