/*
 * Shows each Terminal as a row with an icon drawn from its bitmap and its name as the text. The
 * adapter has no click handling, and the row count follows the size of the list it was given.
 */
package br.com.zensavel.evcharger.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.evcharger.R;
import br.com.zensavel.evcharger.classes.Terminal;

import java.util.ArrayList;

public class TerminalAdapter extends RecyclerView.Adapter<TerminalAdapter.TerminalHolder> {

    /**
     * Stored as given; binds and the count read it directly.
     */
    private ArrayList<Terminal> terminals;

    public TerminalAdapter(ArrayList<Terminal> terminals) {
        this.terminals = terminals;
    }

    @NonNull
    @Override
    public TerminalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ev_connector_item, parent, false);
        return new TerminalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalHolder holder, int position) {

        Terminal terminal = terminals.get(position);
        // The icon comes from the bitmap the Terminal holds, not from a resource id.
        holder.icon.setImageBitmap(terminal.getImage());
        holder.type.setText(terminal.getNome());
    }

    @Override
    public int getItemCount() {
        return terminals.size();
    }

    // Holder
    class TerminalHolder extends RecyclerView.ViewHolder {

        TextView type;
        ImageView icon;

        public TerminalHolder(View itemView) {
            super(itemView);
            // The name text goes to the view called type, and the bitmap to the ImageView called
            // icon.
            type = itemView.findViewById(R.id.ev_connector_item_type);
            icon = itemView.findViewById(R.id.ev_connector_item_img);
        }
    }

} // TerminalAdapter
