/*
 * Lists TelefoneVO entries as masked numbers, each row with a remove icon except the first;
 * tapping a shown icon reports that row's adapter position to a ListSelect. setTelefones replaces
 * the list without notifying, so callers must refresh the RecyclerView themselves. A null list
 * counts as zero rows.
 */
package br.com.zensavel.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.VOs.TelefoneVO;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TelefoneVOAdapter extends RecyclerView.Adapter<TelefoneVOAdapter.TelefoneVOHolder> {

    private ArrayList<TelefoneVO> telefones;
    private ListSelect listSelect;

    public TelefoneVOAdapter(ArrayList<TelefoneVO> telefones, ListSelect listSelect){
        this.telefones = telefones;
        this.listSelect = listSelect;
    }

    /**
     * Assigns the new reference only; no notify call is made here.
     */
    public void setTelefones(ArrayList<TelefoneVO> telefones) {
        this.telefones = telefones;
    }

    @NonNull
    @Override
    public TelefoneVOHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.onboarding_telefone_item, viewGroup, false);
        return new TelefoneVOHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull TelefoneVOHolder telefoneVOHolder, int i) {
        TelefoneVO telefoneVO = telefones.get(i);
        telefoneVOHolder.txt.setText(telefoneVO.getNumeroMasked());
        // Only position 0 hides the remove icon, so the first number offers no remove tap. With
        // three numbers, icons show on positions 1 and 2. The else branch restores the icon on
        // recycled holders that were last bound at position 0.
        if (i == 0) {
            telefoneVOHolder.imgRemove.setVisibility(View.GONE);
        } else {
            telefoneVOHolder.imgRemove.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding never indexes into it.
        if (telefones == null) {
            return 0;
        }
        return telefones.size();
    }

    class TelefoneVOHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private WeakReference<ListSelect> listenerRef;
        TextView txt;
        ImageView imgRemove;

        public TelefoneVOHolder(View itemView, ListSelect listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            txt = (TextView) itemView.findViewById(R.id.onboarding_telefone_list_txt);
            imgRemove = (ImageView)itemView.findViewById(R.id.onboarding_telefone_remove);
            // Clicks are wired to the remove icon only, not the whole row.
            imgRemove.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

}
