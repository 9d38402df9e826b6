/*
 * Lists service-point companies, showing each one's address as a city-and-state title, a street
 * line and a neighborhood line. Rows are built only from the list passed to the constructor, with
 * placeholder text for missing parts.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.models.Empresa;
import br.com.zensavel.pedagio.models.Endereco;

import java.util.ArrayList;

public class EmpresaPontoAtendimentoAdapter extends RecyclerView.Adapter<EmpresaPontoAtendimentoAdapter.PontoAtendimentoViewHolder> {

    private Context context;
    /**
     * Held as given and may be null, which getItemCount treats as an empty list.
     */
    private ArrayList<Empresa> empresas;

    public EmpresaPontoAtendimentoAdapter(Context context, ArrayList<Empresa> empresas) {
        this.context = context;
        this.empresas = empresas;
    }

    @Override
    public PontoAtendimentoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.pedagio_list_item_ponto_atendimento, parent, false);

        PontoAtendimentoViewHolder pontoAtendimentoViewHolder = new PontoAtendimentoViewHolder(itemView);

        return pontoAtendimentoViewHolder;
    }

    @Override
    public void onBindViewHolder(PontoAtendimentoViewHolder holder, int position) {

        Empresa empresa = this.empresas.get(position);
        Endereco endereco = empresa.getEndereco();

        // These defaults apply when the company has no address: the title and street show N/A and
        // the neighborhood line stays blank.
        String titulo = "N/A";
        String endereco1 = "N/A";
        String endereco2 = "";
        // The title needs both city and state; for example, Campinas and SP give "Campinas - SP".
        // If either is missing, the title falls back to N/A, and a missing street does the same
        // for the street line.
        if (endereco != null) {

            // Cidade - Estado
            titulo = (empresa.getEndereco().getCidade() != null
                    && empresa.getEndereco().getEstado() != null)
                        ? empresa.getEndereco().getCidade() + " - " + empresa.getEndereco().getEstado()
                        : "N/A";

            // Logradouro, numero - complemento
            endereco1 = empresa.getEndereco().getLogradouro() != null
                    ? empresa.getEndereco().getLogradouro() + ", " + empresa.getEndereco().getNumero()
                    : "N/A";

            // The complement is appended even when the street line fell back to N/A, so a lone
            // complement "Sala 3" yields "N/A - Sala 3". A null or empty complement adds nothing.
            endereco1 += (empresa.getEndereco().getComplemento() != null && !empresa.getEndereco().getComplemento().isEmpty())
                    ? " - " + empresa.getEndereco().getComplemento()
                    : "";

            // Bairro
            endereco2 = empresa.getEndereco().getBairro() != null
                    ? "Bairro " + empresa.getEndereco().getBairro()
                    : "";
        }

        holder.txtTitle.setText(titulo);
        holder.txtEndereco1.setText(endereco1);
        holder.txtEndereco2.setText(endereco2);
    }

    @Override
    public int getItemCount() {
        // The count is null-safe, so a null list just shows no rows and onBindViewHolder is never
        // reached.
        return (this.empresas != null) ? this.empresas.size() : 0;
    }

    public class PontoAtendimentoViewHolder extends RecyclerView.ViewHolder {

        TextView  txtTitle;
        TextView  txtEndereco1;
        TextView  txtEndereco2;

        public PontoAtendimentoViewHolder(View view) {
            super(view);

            txtTitle = view.findViewById(R.id.txt_ponto_atendimento_item_titulo);
            txtEndereco1 = view.findViewById(R.id.txt_ponto_atendimento_item_endereco1);
            txtEndereco2 = view.findViewById(R.id.txt_ponto_atendimento_item_endereco2);
        }
    }
}
