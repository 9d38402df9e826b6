/*
 * Lists price table entries with their time and value, with the entry last tapped drawn as
 * selected. A tap sets itemClicado and runs the Runnable but redraws no row, so the tapped row and
 * the one selected before keep their backgrounds until the caller rebinds. Selection is checked
 * with Tabela's equals, starting from an empty Tabela.
 */
package lq.rekpay.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Tabela;

public class TabelasAdapter extends RecyclerView.Adapter<TabelasAdapter.MyViewHolder> {

    public List<Tabela> tabelas = new ArrayList<>();
    private Context context;
    private Runnable run;
    /**
     * Non-null from the start, so the equals call in onBindViewHolder works before any tap.
     */
    private Tabela itemClicado = new Tabela();

    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Tabela getItemClicado() {
        return itemClicado;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time_time, tv_time_value;
        ConstraintLayout cl_tabela;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_time_time = itemView.findViewById(R.id.tv_time_time);
            tv_time_value = itemView.findViewById(R.id.tv_time_value);
            cl_tabela = itemView.findViewById(R.id.cl_tabela);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_tabela_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            Tabela tabela = this.tabelas.get(position);
            holder.tv_time_time.setText(tabela.getTempo());
            // "%.2f" uses the default locale, e.g. 5.5 shows as "R$ 5.50" or "R$ 5,50" depending
            // on the device settings.
            holder.tv_time_value.setText("R$ " + String.format("%.2f",tabela.getValor()));
            // Decided by Tabela's equals, so an equal copy of the tapped entry is also drawn as
            // selected.
            if (this.getItemClicado().equals(tabela))
                holder.cl_tabela.setBackgroundResource(R.drawable.button_selected);
            else
                holder.cl_tabela.setBackgroundResource(R.drawable.button_not_selected);

        // Each bind sets a new listener bound to this position's entry.
        holder.cl_tabela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the stored selection changes here; the selected background appears when
                    // the caller rebinds the rows.
                    itemClicado = tabela;

                    if(run != null) {
                        run.run();
                    }

                }
            });
    }

    @Override
    public int getItemCount() {

        return this.tabelas.size();
    }
}
