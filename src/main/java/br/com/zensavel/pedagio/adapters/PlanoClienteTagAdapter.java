/*
 * Lists a client's tags (PlanoClienteTag) in a RecyclerView in one of two modes, fixed when the
 * adapter is built. In activation mode, rows for tags that can be activated show an ATIVAR or
 * TROCAR button, and pressing it calls the TagClick listener's ativar. In the other mode the
 * button is hidden, a selection image is shown, and a tap anywhere on the row container calls
 * editar. The mode is passed into every holder, which wires one click target and marks it with an
 * integer view tag that onClick reads back to pick the callback.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.pedagio.Pedagio;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.pedagio.callbacks.TagClick;
import br.com.zensavel.pedagio.models.PlanoClienteTag;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PlanoClienteTagAdapter
        extends RecyclerView.Adapter<PlanoClienteTagAdapter.PlanoClienteTagHolder>
{

    private Context context;
    private ArrayList<PlanoClienteTag> tags = new ArrayList<>();
    /**
     * Set only in the constructor, so holders created earlier always match the mode used when
     * binding.
     */
    private boolean isAtivacao;
    private TagClick btnClickListener;

    public PlanoClienteTagAdapter(Context context, boolean isAtivacao, TagClick listener) {
        this.context = context;
        this.isAtivacao = isAtivacao;
        this.btnClickListener = listener;
    }

    public ArrayList<PlanoClienteTag> getTags() {
        return tags;
    }

    public void setTags(ArrayList<PlanoClienteTag> tags) {
        this.tags = tags;
        notifyDataSetChanged();
    }

    @Override
    public PlanoClienteTagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_tags_cliente, parent, false);
        return new PlanoClienteTagHolder(view, btnClickListener, isAtivacao);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanoClienteTagHolder holder, int position) {
        final PlanoClienteTag clienteTag = tags.get(position);

        holder.tagPlacaTextView.setText(Pedagio.formataPlaca(clienteTag.getPlaca()));
        holder.tagStatusTextView.setText(clienteTag.fetchDescricaoStatus());

        // Both branches set the visibility of both the button and the selection image, so a
        // recycled holder does not keep the state of a previous row.
        if (isAtivacao) {
            holder.imgSelect.setVisibility(View.GONE);
            if (clienteTag.podeAtivar()) {
                // A tag with an origin serial is labelled as a swap (TROCAR); any other tag that
                // can be activated is labelled ATIVAR.
                if (clienteTag.getTag().getSerialTagOrigem() != null) {
                    holder.ativarTagBtn.setText("TROCAR");
                } else {
                    holder.ativarTagBtn.setText("ATIVAR");
                }
                holder.ativarTagBtn.setVisibility(View.VISIBLE);
            } else {
                holder.ativarTagBtn.setVisibility(View.GONE);
            }
        } else {
            holder.ativarTagBtn.setVisibility(View.GONE);
            holder.imgSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class PlanoClienteTagHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener
    {
        private WeakReference<TagClick> listenerRef;
        private ConstraintLayout tagContainer;
        boolean isAtivacao = false;
        TextView tagPlacaTextView;
        TextView tagStatusTextView;
        Button ativarTagBtn;
        ImageView imgSelect;

        public PlanoClienteTagHolder(View itemView, TagClick listener, boolean isAtivacao) {
            super(itemView);
            this.isAtivacao = isAtivacao;
            // Holds the listener weakly, while the adapter's own btnClickListener field keeps a
            // strong reference for as long as the adapter lives.
            listenerRef = new WeakReference<>(listener);
            tagContainer = itemView.findViewById(R.id.tagContainer);
            tagPlacaTextView = (TextView) itemView.findViewById(R.id.tagPlacaTextView);
            tagStatusTextView = (TextView) itemView.findViewById(R.id.tagStatusTextView);
            ativarTagBtn = (Button) itemView.findViewById(R.id.ativarTagBtn);
            imgSelect = (ImageView) itemView.findViewById(R.id.imgSelect);
            // In activation mode only the button is clickable, and otherwise only the container
            // is; the view tag 1 or 2 records which one was wired.
            if (isAtivacao) {
                ativarTagBtn.setOnClickListener(this);
                ativarTagBtn.setTag(1);
            } else {
                tagContainer.setOnClickListener(this);
                tagContainer.setTag(2);
            }
        }

        @Override
        public void onClick(View view) {
            System.out.println("]]]>>> clicked " + view.getTag());
            // The view tag was stored as an Integer and is unboxed here. Its value selects ativar
            // or editar, which receive the holder's current adapter position rather than the
            // position it was first bound at.
            int id = (int) view.getTag();
            if (id == 1) {
                listenerRef.get().ativar(getAdapterPosition());
            } else if (id == 2) {
                listenerRef.get().editar(getAdapterPosition());
            }
        }
    }
}
