/*
 * Shows vehicle types as rows, each with an icon picked from its description and the description
 * as its label. Tapping a row saves that type for getItemClicado and then runs the callback set
 * with setClickRun.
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
import lq.rekpay.classes.TipoVeiculo;

public class TiposVeiculosAdapter extends RecyclerView.Adapter<TiposVeiculosAdapter.MyViewHolder> {

    private Runnable run;
    /**
     * Starts as an empty TipoVeiculo rather than null, so getItemClicado never returns null before
     * the first tap.
     */
    private TipoVeiculo itemClicado = new TipoVeiculo();
    /**
     * Rows follow this list directly; a caller that changes it must notify the adapter.
     */
    public List<TipoVeiculo> tipos = new ArrayList<>();

    public TiposVeiculosAdapter() {

    }

    public void setClickRun(Runnable r) {
        this.run = r;
    }

    public TipoVeiculo getItemClicado() {
        return this.itemClicado;
    }

    @Override
    public TiposVeiculosAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_tiposveiculos_item, parent, false);

        return new TiposVeiculosAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TiposVeiculosAdapter.MyViewHolder holder, int position) {
        final TipoVeiculo tipoVeiculo = tipos.get(position);

        // Only the exact uppercase descriptions "MOTO", "CARRO" and "CAMINHAO" get specific icons,
        // and any other text gets the generic one. A null description throws NullPointerException
        // in a String switch.
        switch (tipoVeiculo.getDescricao()) {
            case "MOTO": {
                holder.image_tipoveiculo.setImageResource(R.drawable.ic_motorbyke_white);
                break;
            }
            case "CARRO": {
                holder.image_tipoveiculo.setImageResource(R.drawable.ic_directions_car_white_48dp);
                break;
            }
            case "CAMINHAO": {
                holder.image_tipoveiculo.setImageResource(R.drawable.ic_truck_white);
                break;
            }
            default: {
                holder.image_tipoveiculo.setImageResource(R.drawable.ic_more_horiz_white_24dp);
            }
        }

        holder.tv_nome_tipoveiculo.setText(tipoVeiculo.getDescricao());

        holder.cl_tipoveiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is stored before the callback runs, so the callback can read it through
                // getItemClicado.
                itemClicado = tipoVeiculo;
                if (run != null) {
                    run.run();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return tipos.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image_tipoveiculo;
        TextView tv_nome_tipoveiculo;
        ConstraintLayout cl_tipoveiculo;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            cl_tipoveiculo = itemView.findViewById(R.id.cl_tipoveiculo);
            image_tipoveiculo = itemView.findViewById(R.id.image_tipoveiculo);
            tv_nome_tipoveiculo = itemView.findViewById(R.id.tv_nome_tipoveiculo);

        }
    }
}
