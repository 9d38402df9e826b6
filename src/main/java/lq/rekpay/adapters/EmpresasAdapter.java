/*
 * Lists Empresa items from the public empresas list, showing each one's apelido. A tap stores that
 * row's Empresa in itemClicado before running the click runnable, so the runnable reads the choice
 * through getItemClicado. The caller fills empresas and notifies the adapter itself.
 */
package lq.rekpay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.classes.Empresa;

/**
 * City (empresa) list; a tap keeps the row's Empresa as the clicked item and runs the click runnable.
 */
public class EmpresasAdapter extends RecyclerView.Adapter<EmpresasAdapter.MyViewHolder> {

    private Runnable run;
    /**
     * Last tapped Empresa. It is null until the first tap and is not cleared when the list
     * changes.
     */
    private Empresa itemClicado;

    public List<Empresa> empresas = new ArrayList<>();

    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Empresa getItemClicado() {
        return itemClicado;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cidade_item;

        public MyViewHolder(View view) {
            super(view);
            tv_cidade_item = view.findViewById(R.id.tv_cidade_item);
        }
    }

    public EmpresasAdapter() {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_listagem_empresas_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        final Empresa empresa = empresas.get(position);
        holder.tv_cidade_item.setText(empresa.getApelido());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before run.run() so the callback sees this row's choice. The Empresa is
                // captured at bind time, and a recycled holder gets a new listener when it is
                // rebound.
                itemClicado = empresa;
                // With no runnable set, a tap only records the item.
                if(run!=null) run.run();
            }
        });
    }

    @Override
    public int getItemCount() {
        return empresas.size();
    }

}
