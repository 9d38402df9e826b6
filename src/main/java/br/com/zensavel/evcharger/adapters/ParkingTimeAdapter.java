/*
 * Shows each Horario as a row with its plural weekday text and a period built from its start and
 * end times. The adapter has no click handling, and the row count follows the size of the list it
 * was given.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.Horario;

import java.util.ArrayList;

public class ParkingTimeAdapter extends RecyclerView.Adapter<ParkingTimeAdapter.ParkingHorarioHolder> {

    /**
     * Stored as given; each bind reads the entry at the requested position.
     */
    private ArrayList<Horario> horarios;

    public ParkingTimeAdapter(ArrayList<Horario> horarios) {
        this.horarios = horarios;
    }

    @NonNull
    @Override
    public ParkingHorarioHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_parking_time_item, parent, false);
        return new ParkingHorarioHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkingHorarioHolder holder, int position) {

        Horario parkHorario = horarios.get(position);
        holder.day.setText(parkHorario.getDiaSemanaPlural());
        // Example: start "08:00" and end "18:00" give "das 08:00 até às 18:00"; any value type is
        // joined through string concatenation.
        holder.period.setText("das " + parkHorario.getHorarioInicio() + " até às " + parkHorario.getHorarioFim());
    }

    @Override
    public int getItemCount() {
        return horarios.size();
    }

    // Holder
    class ParkingHorarioHolder extends RecyclerView.ViewHolder {

        TextView day;
        TextView period;

        public ParkingHorarioHolder(View itemView) {
            super(itemView);
            day = itemView.findViewById(R.id.ev_parking_time_day);
            period = itemView.findViewById(R.id.ev_parking_time_period);
        }
    }

} // ParkingTimeAdapter
