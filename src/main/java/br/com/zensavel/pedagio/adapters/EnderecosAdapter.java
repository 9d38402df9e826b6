/*
 * Shows a list of addresses in a RecyclerView and reports row taps back through a ListSelect.
 * setEnderecos swaps in the list and redraws every row. Each row shows the street and number, then
 * the complement and neighborhood, then the city, state and postal code. A tap on any of the three
 * texts or the selection image reports the holder's current adapter position to the listener.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.R;
import br.com.zensavel.creditcard.adapters.ListSelect;
import br.com.zensavel.pedagio.models.Endereco;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class EnderecosAdapter extends RecyclerView.Adapter<EnderecosAdapter.EnderecoHolder> {

    /**
     * Starts empty, so the count is 0 until setEnderecos runs. The setter keeps the caller's list,
     * and getEnderecos returns that same list.
     */
    private ArrayList<Endereco> enderecos = new ArrayList<>();
    private Context context;
    private ListSelect listSelect;

    public EnderecosAdapter(Context context, ListSelect listSelect) {
        this.context = context;
        this.listSelect = listSelect;
    }

    public void setEnderecos(ArrayList<Endereco> enderecos) {
        this.enderecos = enderecos;
        this.notifyDataSetChanged();
    }

    public ArrayList<Endereco> getEnderecos() {
        return enderecos;
    }

    @Override
    public EnderecoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_enderecos, parent, false);
        EnderecoHolder enderecoHolder = new EnderecoHolder(view, this.listSelect);

        return enderecoHolder;
    }

    @Override
    public void onBindViewHolder(EnderecoHolder holder, int position) {

        Endereco endereco = enderecos.get(position);

        holder.logardouroTextView.setText(endereco.getLogradouro() + ", " + endereco.getNumero());
        String bairro = "";
        // A complement is shown only when it is longer than one character, followed by a dash
        // before the neighborhood. For example, "Apto 12" and "Centro" give "Apto 12 - Centro";
        // otherwise only the neighborhood appears.
        if(endereco.getComplemento() != null && endereco.getComplemento().length() > 1) {
            bairro += endereco.getComplemento() + " - ";
        }
        bairro += endereco.getBairro();
        holder.complementoBairroTextView.setText(bairro);
        // Formats the last line as city/state - postal code.
        holder.cidadeCepTextView.setText(endereco.getCidade() + "/" +endereco.getEstado()+ " - " + endereco.getCep());
    }

    @Override
    public int getItemCount() {
        return enderecos.size();
    }

    public class EnderecoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * A weak reference, so the holder alone does not keep the listener reachable; the
         * adapter's listSelect field still holds it strongly.
         */
        private WeakReference<ListSelect> listenerRef;

        TextView logardouroTextView;
        TextView complementoBairroTextView;
        TextView cidadeCepTextView;
        ImageView imageView;

        public EnderecoHolder(View itemView, ListSelect listSelect) {
            super(itemView);

            this.listenerRef = new WeakReference<>(listSelect);
            // Uses the same view IDs as the card list row, looked up inside list_item_enderecos.
            logardouroTextView = itemView.findViewById(R.id.tagPlacaTextView);
            complementoBairroTextView = itemView.findViewById(R.id.tagStatusTextView);
            cidadeCepTextView = itemView.findViewById(R.id.validadeText);
            imageView = itemView.findViewById(R.id.imgSelect);

            logardouroTextView.setOnClickListener(this);
            complementoBairroTextView.setOnClickListener(this);
            cidadeCepTextView.setOnClickListener(this);
            cidadeCepTextView.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.out.println("]]]>>> clicked: " + getAdapterPosition());
            // The position is read when the click happens, so a row moved by a later change still
            // reports its current index.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
