/*
 * Lists phone numbers with a delete icon on each row. Only the icon responds to taps: it records
 * that phone as itemClicado and runs the Runnable from setClickRun, which can read the phone
 * through getItemClicado. The adapter does not change its own list, and the public list has no
 * notify call.
 */
package lq.rekpay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Telefone;

public class TelefoneAdapter extends RecyclerView.Adapter<TelefoneAdapter.MyViewHolder> {

    public List<Telefone> telefones = new ArrayList<>();
    /**
     * Starts as an empty Telefone, so getItemClicado does not return null before the first tap.
     */
    private Telefone itemClicado = new Telefone();
    private Runnable run;


    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Telefone getItemClicado() {
        return itemClicado;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_telefone_item_numero;
        ConstraintLayout cl_telefone_item;
        ImageView iv_telefone_item_delete;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cl_telefone_item = itemView.findViewById(R.id.cl_telefone_item);
            iv_telefone_item_delete = itemView.findViewById(R.id.iv_telefone_item_delete);
            tv_telefone_item_numero = itemView.findViewById(R.id.tv_telefone_item_numero);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_telefone_item, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The regex has no anchors and replaces only its first match, e.g. "11912345678"
            // becomes "(11) 9 1234-5678" and "1134567890" becomes "(11) 3 4567-890"; a number with
            // fewer than eight digits in a row is shown as it is.
            Telefone telefone = this.telefones.get(position);
            // Formats the number as "(DD) 9 XXXX-XXXX"
            holder.tv_telefone_item_numero.setText(telefone.getNumero()
                    .replaceFirst("(\\d{2})(\\d{1})(\\d{4})(\\d+)", "($1) $2 $3-$4"));

            // The listener is replaced on each bind, so a recycled row reports the phone it shows
            // now.
            holder.iv_telefone_item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClicado = telefone;
                    if(run != null) {
                        run.run();
                    }
                }
            });
    }

    @Override
    public int getItemCount() {

        // Counts the public list directly; removals made there show only after a notify.
        return this.telefones.size();
    }
}
