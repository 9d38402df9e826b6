/*
 * Shows suggestions as toggle buttons. Selected suggestions are kept in one HashSet for the whole
 * adapter, so a button's drawable follows set membership even after its row is recycled. Each tap
 * flips membership, redraws that one button and then runs the Runnable, with the tapped suggestion
 * available from getItemClicado. Because membership uses a HashSet, Sugestao's equals and hashCode
 * decide whether two entries are the same selection.
 */
package lq.rekpay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lq.rekpay.R;
import lq.rekpay.classes.Sugestao;

public class SugestoesAdapter extends RecyclerView.Adapter<SugestoesAdapter.MyViewHolder> {

    /**
     * Starts as a new empty Sugestao, so getItemClicado does not return null before the first tap.
     */
    private Sugestao itemClicado = new Sugestao();
    public List<Sugestao> sugestoes = new ArrayList<>();
    /**
     * Survives rebinding and recycling; rows with equal Sugestao objects share one selection
     * state.
     */
    private Set<Sugestao> selecionadas = new HashSet<>();
    private Runnable run;


    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Sugestao getItemClicado() {
        return itemClicado;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button bt_dialog_item;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            bt_dialog_item = itemView.findViewById(R.id.bt_dialog_item);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_sugestoes, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // Each bind gives the button a new listener that captures this position's suggestion
            // and holder.
            Sugestao sugestao = this.sugestoes.get(position);
            holder.bt_dialog_item.setText(sugestao.getSugestao());
            // The selected suggestions decide the button's look, also on a reused row
            holder.bt_dialog_item.setBackgroundResource(selecionadas.contains(sugestao) ? R.drawable.button_selected : R.drawable.button_not_selected);
            holder.bt_dialog_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // remove returns true only when the suggestion was present, so one call both
                    // tests and unselects; otherwise it is added.
                    if (selecionadas.remove(sugestao)) {
                        holder.bt_dialog_item.setBackgroundResource(R.drawable.button_not_selected);
                    } else {
                        selecionadas.add(sugestao);
                        holder.bt_dialog_item.setBackgroundResource(R.drawable.button_selected);
                    }
                    // Set on both select and unselect taps, so the callback must keep its own
                    // state to know which.
                    itemClicado = sugestao;

                    if(run != null) {
                        run.run();
                    }

                }
            });

    }

    @Override
    public int getItemCount() {

        // Counts the public list directly, so any change made through that field shows only after
        // a notify.
        return this.sugestoes.size();
    }
}
