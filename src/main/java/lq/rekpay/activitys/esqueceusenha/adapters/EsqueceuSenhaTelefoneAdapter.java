/*
 * Shows phone entries in a RecyclerView, one row per TelefonePessoa, and reports which row the
 * user tapped. setTelefones replaces the whole list and redraws every row. Each holder made in
 * onCreateViewHolder gets the same ListSelectTelefones listener. A tap on either the number text
 * or the image sends that row's position to the listener.
 */
package lq.rekpay.activitys.esqueceusenha.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import lq.rekpay.R;
import lq.rekpay.activitys.esqueceusenha.callbacks.ListSelectTelefones;
import lq.rekpay.activitys.esqueceusenha.model.TelefonePessoa;

public class EsqueceuSenhaTelefoneAdapter extends RecyclerView.Adapter<EsqueceuSenhaTelefoneAdapter.TelefoneHolder> {

    private Context context;
    /**
     * Starts empty, so the view shows no rows until setTelefones is called.
     */
    private ArrayList<TelefonePessoa> telefones = new ArrayList<>();
    private ListSelectTelefones listSelect;

    public EsqueceuSenhaTelefoneAdapter(Context context, ListSelectTelefones listSelect) {
        this.context = context;
        this.listSelect = listSelect;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, and it must not be null because
     * getItemCount calls size on it.
     */
    public void setTelefones(ArrayList<TelefonePessoa> telefones) {
        this.telefones = telefones;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TelefoneHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_telefone_pessoa, parent, false);
        return new TelefoneHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull TelefoneHolder holder, int position) {
        // The position indexes telefones directly, so rows follow list order. Only the number text
        // is filled; the image keeps what the layout gives it.
        TelefonePessoa pessoa = telefones.get(position);
        holder.txtTelefone.setText(pessoa.getTelefone());
    }

    @Override
    public int getItemCount() {
        return telefones.size();
    }

    public class TelefoneHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * A weak reference, so the holder does not keep the listener alive.
         */
        private WeakReference<ListSelectTelefones> listenerRef;

        TextView txtTelefone;
        ImageView imageView;

        public TelefoneHolder(View itemView, ListSelectTelefones listener) {
            super(itemView);

            listenerRef = new WeakReference<>(listener);

            txtTelefone = itemView.findViewById(R.id.txt_list_item_telefone_pessoas);
            imageView = itemView.findViewById(R.id.img_list_item_telefone_pessoas);
            txtTelefone.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            System.out.println("]]]>>> clicked: " + getAdapterPosition());
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
