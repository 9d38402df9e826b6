/*
 * Lists boletos with the company nickname, value, due date, and a status icon and label. Each bind
 * sets every field and writes empty text when a value is null. This is needed because holders are
 * recycled and would otherwise keep text from the boleto they showed before. A tap stores the
 * boleto in itemClicado and runs the Runnable from setClickRun, which can read it through
 * getItemClicado.
 */
package lq.rekpay.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lq.rekpay.R;
import lq.rekpay.classes.Boleto;
import lq.rekpay.utils.Utils;

public class BoletosAdapter extends RecyclerView.Adapter<BoletosAdapter.MyViewHolder> {

    private Runnable run;
    /**
     * Starts as an empty Boleto, so getItemClicado returns an object even before any tap.
     */
    private Boleto itemClicado = new Boleto();
    public List<Boleto> boletos = new ArrayList<>();

    public void setClickRun(Runnable run) {
        this.run = run;
    }

    public Boleto getItemClicado() {
        return itemClicado;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image_boleto_item;
        TextView textView_status_boleto_item, textView_data_vencimento_boleto_item,
                textView_nome_empresa_boleto_item, textView_valor_boleto_item;
        ConstraintLayout cl_boleto_item;



        public MyViewHolder(View view) {

            super(view);
            cl_boleto_item = view.findViewById(R.id.cl_boleto_item);
            image_boleto_item = view.findViewById(R.id.image_boleto_item);
            textView_status_boleto_item = view.findViewById(R.id.textView_status_boleto_item);
            textView_data_vencimento_boleto_item = view.findViewById(R.id.textView_data_vencimento_boleto_item);
            textView_nome_empresa_boleto_item = view.findViewById(R.id.textView_nome_empresa_boleto_item);
            textView_valor_boleto_item = view.findViewById(R.id.textView_valor_boleto_item);
        }
    }

    public BoletosAdapter() {

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_listagem_boletos_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final Boleto boleto = boletos.get(position);

        // apelido da empresa
        if(boleto.getApelidoEmpresa() != null){
            holder.textView_nome_empresa_boleto_item.setText(boleto.getApelidoEmpresa());
        } else {
            holder.textView_nome_empresa_boleto_item.setText("");
        }

        // valor
        if(boleto.getValor() != null) {
            // Uses Brazilian currency format with comma decimals, so 1234.5 becomes "R$ 1.234,50".
            NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("pt","BR"));
            String formatado = nf.format(boleto.getValor());
            holder.textView_valor_boleto_item.setText(formatado);
        } else {
            holder.textView_valor_boleto_item.setText("");
        }

        // data vencimento
        if(boleto.getDataVencimento() != null) {
            holder.textView_data_vencimento_boleto_item.setText(Utils.getInstance().convertDataToString(boleto.getDataVencimento()));
        } else {
            holder.textView_data_vencimento_boleto_item.setText("");
        }

        // status boleto e cor textView
        // a = pendente, q = quitado, b = anulado
        holder.image_boleto_item.setImageResource(R.drawable.ic_decoracao);
        holder.textView_status_boleto_item.setText("");
        holder.textView_status_boleto_item.setTextColor(holder.textView_status_boleto_item.getResources().getColor(R.color.placeholder_text));
        if(boleto.getStatus() != null) {
            // Any other status code, like a null one, keeps the layout defaults set above.
            switch (boleto.getStatus()) {
                case "a":
                    holder.image_boleto_item.setImageResource(R.drawable.ic_receipt_yellow_48dp);
                    holder.textView_status_boleto_item.setText("Pendente");
                    holder.textView_status_boleto_item.setTextColor(Color.parseColor("#F7AD1B"));
                    break;
                case "q":
                    holder.image_boleto_item.setImageResource(R.drawable.ic_receipt_green_48dp);
                    holder.textView_status_boleto_item.setText("Quitado");
                    holder.textView_status_boleto_item.setTextColor(Color.parseColor("#339900"));
                    break;
                case "b":
                    holder.image_boleto_item.setImageResource(R.drawable.ic_receipt_red_48dp);
                    holder.textView_status_boleto_item.setText("Anulado");
                    holder.textView_status_boleto_item.setTextColor(Color.parseColor("#ff0000"));
                    break;
            }
        }


        // The listener is set again on every bind, so it captures this bind's boleto rather than
        // the one the recycled row showed earlier.
        holder.cl_boleto_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boleto is stored before the callback runs, so the callback reads the row
                // that was tapped.
                itemClicado = boleto;
                if(run!=null) run.run();
            }
        });
    }


    @Override
    public int getItemCount() {
        return boletos.size();
    }

}
