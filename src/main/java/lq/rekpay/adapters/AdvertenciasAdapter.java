/*
 * Lists parking records as warnings. Each row shows the plate, ticket number, value, company
 * nickname, arrival time, area and box. The caller fills the public estacionamentos list. A row
 * tap stores that record in itemClicado and then runs the Runnable from setClickRun, which can
 * read the record back through getItemClicado.
 */
package lq.rekpay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Estacionamento;

public class AdvertenciasAdapter extends RecyclerView.Adapter<AdvertenciasAdapter.MyViewHolder> {

    private Runnable run;
    /**
     * Starts as an empty Estacionamento rather than null, so getItemClicado returns an object even
     * before any tap.
     */
    private Estacionamento itemClicado = new Estacionamento();
    public List<Estacionamento> estacionamentos = new ArrayList<>();

    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Estacionamento getItemClicado() {
        return itemClicado;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_placa_advertencia_item, tv_valor_advertencia_item, tv_nro_ticket_advertencia_item,
                tv_data_ocorrido_advertencia_item, tv_nome_empresa_advertencia_item,
                tv_area_advertencia_item, tv_box_advertencia_item;
        ConstraintLayout cl_advertencia_item;

        public MyViewHolder(View view) {
            super(view);
            cl_advertencia_item = view.findViewById(R.id.cl_advertencia_item);
            tv_placa_advertencia_item = view.findViewById(R.id.tv_placa_advertencia_item);
            tv_valor_advertencia_item = view.findViewById(R.id.tv_valor_advertencia_item);
            tv_nro_ticket_advertencia_item = view.findViewById(R.id.tv_nro_ticket_advertencia_item);
            tv_data_ocorrido_advertencia_item = view.findViewById(R.id.tv_data_ocorrido_advertencia_item);
            tv_nome_empresa_advertencia_item = view.findViewById(R.id.tv_nome_empresa_advertencia_item);
            tv_area_advertencia_item = view.findViewById(R.id.tv_area_advertencia_item);
            tv_box_advertencia_item = view.findViewById(R.id.tv_box_advertencia_item);

        }
    }

    public AdvertenciasAdapter() {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_listagem_advertencias_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Estacionamento advertencia = estacionamentos.get(position);
        holder.tv_placa_advertencia_item.setText(advertencia.getPlaca());
        holder.tv_nro_ticket_advertencia_item.setText(advertencia.getNroTicket());
        // Formats with two decimals in the device's default locale, so 12.5 becomes "R$ 12.50" or
        // "R$ 12,50" depending on that locale.
        holder.tv_valor_advertencia_item.setText("R$ " + String.format("%.2f", advertencia.getValor()));
        holder.tv_nome_empresa_advertencia_item.setText(advertencia.getEmpresa().getApelido());
        holder.tv_data_ocorrido_advertencia_item.setText(advertencia.getHoraChegada());
        holder.tv_area_advertencia_item.setText(advertencia.getDescArea());
        holder.tv_box_advertencia_item.setText(advertencia.getDescricaoBox());

        // A new listener is set on every bind and captures this row's record, so a recycled view
        // reports the item it shows now.
        holder.cl_advertencia_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is stored before the callback runs, so the callback reads the row
                // that was tapped.
                itemClicado = advertencia;
                if(run!=null) run.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return estacionamentos.size();
    }

}
