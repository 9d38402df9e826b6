/*
 * Binds a list of PinType to rows with an icon, a name and a switch, and reports switch changes.
 * Each holder's listener writes the new state into the item at its adapter position. It then
 * forwards that position and state to the PinTypeToggle given to the constructor. The list is used
 * as passed in, so the changes land in the caller's PinType objects.
 */
package lq.rekpay.activitys.mapas.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.models.PinType;

public class PinTypeAdapter extends RecyclerView.Adapter<PinTypeAdapter.PinTypeHolder> {
    private ArrayList<PinType> lista;
    private PinTypeToggle pinTypeToggle;

    class PinTypeHolder extends RecyclerView.ViewHolder{
        ImageView icon;
        TextView name;
        Switch enableSwitch;
        /**
         * Held weakly. The adapter's own field keeps the same toggle strongly reachable for as
         * long as the adapter lives.
         */
        private WeakReference<PinTypeToggle> pinTypeToggle;

        public PinTypeHolder(@NonNull View itemView, PinTypeToggle pinTypeToggle) {
            super(itemView);
            this.pinTypeToggle = new WeakReference<>(pinTypeToggle);
            this.icon = itemView.findViewById(R.id.list_pintype_img);
            this.name = itemView.findViewById(R.id.list_pintype_name);
            this.enableSwitch = itemView.findViewById(R.id.list_pintype_switch);

            this.enableSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position is read when the change happens, so the listener set once in
                    // the constructor follows whatever item the recycled holder currently shows.
                    PinType pinType = lista.get(getAdapterPosition());
                    pinType.setSelected(isChecked);

                    PinTypeHolder.this.pinTypeToggle.get().onChange(PinTypeHolder.this.getAdapterPosition(), isChecked);
                }
            });
        }
    }

    public PinTypeAdapter(ArrayList<PinType> pinTypes, PinTypeToggle pinTypeToggle){
        this.lista = pinTypes;
        this.pinTypeToggle = pinTypeToggle;
    }

    @NonNull
    @Override
    public PinTypeAdapter.PinTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pintype, parent, false);

        return new PinTypeHolder(view, this.pinTypeToggle);
    }

    @Override
    public void onBindViewHolder(@NonNull PinTypeHolder holder, int position) {
        PinType pinType = lista.get(position);

        holder.icon.setImageBitmap(pinType.getImage());
        holder.name.setText(pinType.getName());

        // The switch is restored from the model on each bind, so a recycled row does not keep the
        // previous item's state.
        holder.enableSwitch.setChecked(pinType.getSelected());
    }

    @Override
    public int getItemCount() {
        return this.lista.size();
    }
}
