/*
 * Shows push messages in a RecyclerView: each row has a title, the message text and a forward
 * arrow that appears only when the message carries data with a hash. The whole list is replaced
 * through setMensagens, which rebinds every row. Taps on the title, text or arrow go from the
 * holder to the ListSelect given at construction, reported as the row's adapter position. Each
 * holder reaches that listener through a WeakReference.
 */
package lq.rekpay.adapters;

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
import lq.rekpay.activitys.fragments.progressivo.adapter.ListSelect;
import lq.rekpay.classes.Push;

public class MensagemPushAdapter extends RecyclerView.Adapter<MensagemPushAdapter.MensagemPushHolder> {

    /**
     * Null until setMensagens is called; getItemCount treats null as an empty list, so the
     * RecyclerView shows nothing until then.
     */
    private ArrayList<Push> mensagens;
    private Context context;
    private ListSelect listSelect;

    /**
     * Keeps the caller's list reference instead of copying it, then rebinds every row; changes the
     * caller makes to that list later appear only after another notify call.
     */
    public void setMensagens(ArrayList<Push> mensagens) {
        this.mensagens = mensagens;
        notifyDataSetChanged();
    }

    public ArrayList<Push> getMensagens() {
        return mensagens;
    }

    /**
     * The context is used only to inflate rows, and the listener is handed to every holder this
     * adapter creates.
     */
    public MensagemPushAdapter(Context context, ListSelect onListSelect) {
        this.context = context;
        this.listSelect = onListSelect;
    }


    @NonNull
    @Override
    public MensagemPushAdapter.MensagemPushHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; true would add
        // the row to the parent twice.
        View itemView = LayoutInflater.from(context).inflate(R.layout.list_mensagem_push, parent, false);
        return new MensagemPushAdapter.MensagemPushHolder(itemView, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull MensagemPushHolder holder, int position) {
        Push push = mensagens.get(position);
        holder.titulo.setText(push.getTitulo());
        holder.subtitulo.setText(push.getMensagem());
        // Both branches set the visibility so a recycled row never keeps a stale arrow; e.g. a
        // message with data but a null hash gets GONE.
        if (push.getDados() != null && push.getDados().getHash() != null) {
            holder.imgNext.setVisibility(View.VISIBLE);
        } else {
            holder.imgNext.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mensagens == null ? 0 : mensagens.size();
    }

    public class MensagemPushHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titulo, subtitulo;
        public ImageView imgNext;
        private WeakReference<ListSelect> listenerRef;

        public MensagemPushHolder(@NonNull View itemView, ListSelect listSelect) {
            super(itemView);

            listenerRef = new WeakReference<>(listSelect);
            titulo = itemView.findViewById(R.id.txt_push_item_titulo);
            subtitulo = itemView.findViewById(R.id.txt_push_item_subtitulo);
            imgNext = itemView.findViewById(R.id.img_push_item_next);

            // All three views share this holder's onClick, so a tap on any of them reports the
            // same position.
            titulo.setOnClickListener(this);
            subtitulo.setOnClickListener(this);
            imgNext.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time, so it follows moves since binding; RecyclerView
            // returns NO_POSITION (-1) while the row is being removed or laid out.
            System.out.println("]]]>>> clicked: " + this.getAdapterPosition());
            listenerRef.get().onPositionClicked(this.getAdapterPosition());
        }
    }
}
