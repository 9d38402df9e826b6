/*
 * Binds a list of PlanoCliente records into rows of the list_item_planos_cliente layout for a
 * RecyclerView. setPlanos swaps the whole backing list and triggers a full redraw.
 * onBindViewHolder then reads one record per position and writes four texts into the views the
 * holder looked up once, at creation. Each text starts as "N/A" and is replaced only when the data
 * it needs is present, so a row with no plan, no tag or no recharge value still fills every field.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.models.Plano;
import br.com.zensavel.pedagio.models.PlanoCliente;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PlanoClienteAdapter
        extends RecyclerView.Adapter<PlanoClienteAdapter.PlanoClienteHolder>
{
    private Context context;
    private ArrayList<PlanoCliente> planos = new ArrayList<>();

    public PlanoClienteAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the list the adapter reads from, not a copy, so changes made through it do not
     * appear until the adapter is notified.
     */
    public ArrayList<PlanoCliente> getPlanos() {
        return planos;
    }

    public void setPlanos(ArrayList<PlanoCliente> planos) {
        this.planos = planos;
        notifyDataSetChanged();
    }

    @Override
    public PlanoClienteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_planos_cliente, parent, false);
        return new PlanoClienteHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlanoClienteHolder holder, final int position) {
        final PlanoCliente plano = planos.get(position);
        Plano planoAtivo = plano.getPlano();
        Locale locale = new Locale("pt", "BR");
        // A null recharge value counts as 0, and 0 keeps both the recharge and the minimum texts
        // at "N/A".
        double planoValorRecarga = plano.getValorRecarga() != null ? plano.getValorRecarga() : 0;
        String planoValorMinimo = "N/A";
        String planoNome = "N/A";
        String planoTag = plano.getClientePlanoTags() != null ? Pedagio.formataPlaca(plano.getClientePlanoTags().getPlaca()) : "N/A";
        String planoRecarga = "N/A";
        // Stays 0 when there is no active plan or the plan has no minimum percentage, which leaves
        // the minimum at "N/A".
        Double percMinAtivo = 0.0d;
        if (planoAtivo != null) {
            planoNome = planoAtivo.getDescricao();
           if (planoAtivo.getPercentualMinimoConta() != null) {
                percMinAtivo = planoAtivo.getPercentualMinimoConta();
           }
        }

        // The minimum is a percentage of the recharge: with 10 percent and a recharge of 50.0, 10
        // * 50.0 / 100 = 5.0, which is formatted in Brazilian reais as R$ 5,00.
        if ((percMinAtivo > 0) && (planoValorRecarga > 0)) {
            planoValorMinimo = "Valor mínimo " + NumberFormat.getCurrencyInstance(locale).format(percMinAtivo * planoValorRecarga / 100);
        }

        if (planoValorRecarga > 0) {
            planoRecarga = "Recarga automática " + NumberFormat.getCurrencyInstance(locale).format(planoValorRecarga);
        }
        // Every text view is set on each bind because recycled holders would otherwise keep the
        // previous row's values.
        holder.nomePlanoClienteTextView.setText(planoNome);
        holder.planoPlanoTextView.setText(planoTag);
        holder.recargaPlanoTextView.setText(planoRecarga);
        holder.valorMinimoTextView.setText(planoValorMinimo);
    }

    @Override
    public int getItemCount() {
        return planos.size();
    }

    public class PlanoClienteHolder extends RecyclerView.ViewHolder {
        private TextView nomePlanoClienteTextView;
        private TextView planoPlanoTextView;
        private TextView recargaPlanoTextView;
        private TextView valorMinimoTextView;
        private ImageView addSaldoPlanoImageView;
        private TextView planoSaldoInteiroTextView;
        private TextView planoSaldoCentavosTextView;

        public PlanoClienteHolder(View itemView) {
            super(itemView);
            nomePlanoClienteTextView = (TextView) itemView.findViewById(R.id.nomePlanoClienteTextView);
            planoPlanoTextView = (TextView) itemView.findViewById(R.id.planoPlanoTextView);
            recargaPlanoTextView = (TextView) itemView.findViewById(R.id.recargaPlanoTextView);
            valorMinimoTextView = (TextView) itemView.findViewById(R.id.valorMinimoTextView);
            addSaldoPlanoImageView = (ImageView) itemView.findViewById(R.id.addSaldoPlanoImageView);
            planoSaldoInteiroTextView = (TextView) itemView.findViewById(R.id.planoSaldoInteiroTextView);
            planoSaldoCentavosTextView = (TextView) itemView.findViewById(R.id.planoSaldoCentavosTextView);
        }
    }
}
