/*
 * Shows Mensagem items from the public mensagens list, each with its title, formatted start date
 * and a marker when unread. The click listener is wired once per holder in its constructor. It
 * forwards the holder's current adapter position to the ListSelect, which must look the message up
 * in mensagens itself.
 */
package lq.rekpay.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lq.rekpay.R;
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.classes.Mensagem;
import lq.rekpay.utils.Utils;

/**
 * The client's messages (row list_listagem_mensagens_item): date and title, with the mark of an unread one
 * (status other than 1); a tap goes to ListSelect by position.
 */
public class MensagemAdapter extends RecyclerView.Adapter<MensagemAdapter.MensagemHolder> {

    public List<Mensagem> mensagens = new ArrayList<>();

    /**
     * Called on every row tap with the tapped position.
     */
    private final ListSelect listSelect;

    public MensagemAdapter(ListSelect listSelect) {
        this.listSelect = listSelect;
    }

    class MensagemHolder extends RecyclerView.ViewHolder {
        TextView titulo, data;
        View naoLida;

        MensagemHolder(View view) {
            super(view);
            titulo = view.findViewById(R.id.tv_mensagem_titulo_item);
            data = view.findViewById(R.id.tv_mensagem_data_item);
            naoLida = view.findViewById(R.id.imageView30);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays correct after rows move. It
                    // can be RecyclerView.NO_POSITION while a row is being removed, and that value
                    // is passed on as is.
                    listSelect.onPositionClicked(getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public MensagemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MensagemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_listagem_mensagens_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MensagemHolder holder, int position) {
        Mensagem mensagem = mensagens.get(position);
        holder.titulo.setText(mensagem.getTitulo());
        holder.data.setText(Utils.formatDataHoraToString(mensagem.getDataInicio()));
        // Comparing through Integer.valueOf(1).equals avoids unboxing, so a null status counts as
        // unread instead of throwing. Status 1 hides the marker; 0 or null shows it. INVISIBLE
        // keeps the marker's space so rows stay aligned.
        holder.naoLida.setVisibility(Integer.valueOf(1).equals(mensagem.getStatus()) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mensagens.size();
    }
}
