/*
 * Lists the user's vehicles, each with an icon for corporate or private use, its nickname and its
 * plate. Touching a row, or tapping its edit icon, saves that vehicle in itemClicado and runs the
 * callback set with setClickRun. The edit icon is hidden for corporate vehicles and whenever the
 * adapter was built with editing disabled.
 */
package lq.rekpay.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.classes.Veiculo;

public class VeiculoAdapter extends RecyclerView.Adapter<VeiculoAdapter.ViewHolder> {

    public ArrayList<Veiculo> veiculos = new ArrayList<>();
    private Veiculo itemClicado = null;
    private ProgressDialog pDialog;
    private final int CHAMADA = 200;
    private Runnable run;
    private boolean permiteEdicao = true;

    private Context context;

    /**
     * permiteEdicao is unboxed here, so a null argument throws NullPointerException.
     */
    public VeiculoAdapter(Context context, Boolean permiteEdicao) {
        this.context = context;
        this.permiteEdicao = permiteEdicao;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the list's own. onBindViewHolder loads the icon
        // drawables through it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_veiculos_item, parent, false);
        return new ViewHolder(view);
    }

    public Veiculo getItemClicado() {
        return itemClicado;
    }

    public void setClickRun(Runnable r) {
        this.run = r;
    }

    public void addString(Veiculo item) {
        veiculos.add(item);
    }

    /**
     * The list is swapped by reference without a notify call, so the caller must refresh the
     * adapter.
     */
    public void setVeiculos(ArrayList<Veiculo> v) {
        this.veiculos = v;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final Veiculo item = veiculos.get(position);
        if (item.isCorporativo()) {
            holder.imgIconVeiculo.setImageDrawable(context.getDrawable(R.drawable.veiculo_corporativo));
        } else {
            holder.imgIconVeiculo.setImageDrawable(context.getDrawable(R.drawable.veiculo_particular));
        }
        holder.veiculoID = item.getId();
        holder.txtApelido.setText(item.getApelido());
        holder.placa.setText(item.getPlaca());
        // Corporate vehicles never show the edit icon. Private ones show it only when
        // permiteEdicao is true.
        if (item.isCorporativo()) {
            holder.image_edit_veiculos_item.setVisibility(View.GONE);
        } else {
            if (permiteEdicao) {
                holder.image_edit_veiculos_item.setVisibility(View.VISIBLE);
            } else {
                holder.image_edit_veiculos_item.setVisibility(View.GONE);
            }
        }
        // ACTION_DOWN records the vehicle and ACTION_UP runs the callback. Returning true consumes
        // every event, so this row gets no separate click handling.
        holder.cl_item.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        itemClicado = item;
                        break;
                    case MotionEvent.ACTION_UP:

                        if (run != null) {
                            run.run();
                        }

                        break;
                }
                return true;
            }
        });


        // Sets the same itemClicado and runs the same callback as a row touch.
        holder.image_edit_veiculos_item.setOnClickListener((View.OnClickListener) view -> {
            System.out.println("]]]>>> EDIT: " + holder.veiculoID);
            itemClicado = item;
            if (run != null) {
                run.run();
            }
        });

    }

    @Override
    public int getItemCount() {
        return veiculos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtApelido;
        TextView placa;
        ConstraintLayout cl_item;
        ImageView image_edit_veiculos_item;
        ImageView imgIconVeiculo;
        /**
         * Copied from the bound vehicle and used only in the edit log line.
         */
        int veiculoID = 0;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtApelido = itemView.findViewById(R.id.txtApelido);
            placa = itemView.findViewById(R.id.textView_veiculo_item_placa);
            cl_item = itemView.findViewById(R.id.cl_veiculo_item);
            image_edit_veiculos_item = itemView.findViewById(R.id.image_edit_veiculos_item);
            imgIconVeiculo = itemView.findViewById(R.id.imgIconVeiculo);
        }
    }

}
