/*
 * Shows a list of help questions that the caller puts in the public ajudas list. Tapping a row
 * opens AjudaRespostaActivity, passing that question and its answer as the "pergunta" and
 * "resposta" extras.
 */
package lq.rekpay.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.AjudaRespostaActivity;
import lq.rekpay.classes.Ajuda;

public class AjudaAdapter extends RecyclerView.Adapter<AjudaAdapter.MyViewHolder> {

    static class MyViewHolder extends RecyclerView.ViewHolder {
        CardView card_item;
        TextView pergunta;
        ConstraintLayout cl_itemCompleto;

        public MyViewHolder(View view) {

            super(view);

            pergunta = (TextView) view.findViewById(R.id.textView_ajudaitem_pergunta);
            card_item = (CardView) view.findViewById(R.id.cardView_ajuda_item);
            cl_itemCompleto = (ConstraintLayout) view.findViewById(R.id.cl_itemcomp);


        }
    }

    private Context context;

    public ArrayList<Ajuda> ajudas = new ArrayList<>();

    public AjudaAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is kept for starting the answer screen. It is set when a holder is
        // created, before any bind can attach a listener that uses it.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ajuda_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Ajuda ajuda = ajudas.get(position);
        holder.pergunta.setText(ajuda.getPergunta());

        // The listener is replaced on every bind, so it captures the current item of a recycled
        // row.
        holder.cl_itemCompleto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(context, AjudaRespostaActivity.class);
                i.putExtra("pergunta",ajuda.getPergunta());
                i.putExtra("resposta",ajuda.getResposta());
                context.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        return ajudas.size();
    }
}
