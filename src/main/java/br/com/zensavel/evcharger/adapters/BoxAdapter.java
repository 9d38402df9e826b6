/*
 * Adapter that shows Terminal entries as rows labelled with their vaga and numero. Every holder
 * gets the ListSelect passed to the constructor. A tap on a row's container reports the row's
 * adapter position to that listener, and getTerminal maps the position back to its Terminal.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.Terminal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BoxAdapter extends RecyclerView.Adapter<BoxAdapter.TerminalHolder> {

    /**
     * getItemCount reads this list's size on every call, so changes others make to the list show
     * only after the adapter is notified.
     */
    private ArrayList<Terminal> terminals;
    private ListSelect listSelect;

    public BoxAdapter(ArrayList<Terminal> terminals, ListSelect listSelect) {
        this.terminals = terminals;
        this.listSelect = listSelect;
    }

    @NonNull
    @Override
    public TerminalHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_box_item, parent, false);
        return new TerminalHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalHolder holder, int position) {
        Terminal terminal = terminals.get(position);
        // The "Vaga " and "Conector " prefixes are added here; the Terminal supplies only the
        // values.
        holder.box.setText("Vaga " + terminal.getVaga());
        holder.terminal.setText("Conector " + terminal.getNumero());
    }

    @Override
    public int getItemCount() {
        return terminals.size();
    }

    public Terminal getTerminal(int position) {
        return terminals.get(position);
    }

    // Holder
    class TerminalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView box, terminal;
        ConstraintLayout container;

        /**
         * A WeakReference keeps the holder from holding the listener alive; the strong reference
         * stays in the adapter's listSelect field.
         */
        private WeakReference<ListSelect> listenerRef;

        public TerminalHolder(View itemView, ListSelect listSelect) {
            super(itemView);
            listenerRef = new WeakReference<>(listSelect);

            box = itemView.findViewById(R.id.ev_box_item_box);
            terminal = itemView.findViewById(R.id.ev_box_item_terminal);
            container = itemView.findViewById(R.id.ev_box_item_container);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's position at click time, which can differ from the
            // position it was bound at.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

} // BoxAdapter
