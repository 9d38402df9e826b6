/*
 * Binds a list of countries to rows that show the name and, when present, a flag bitmap, and
 * reports taps on a whole row to a ListSelect as the holder's adapter position. setPaises replaces
 * the list without notifying the RecyclerView, so the caller must call notifyDataSetChanged
 * afterwards. Each holder reaches the listener only through a weak reference, while the adapter
 * itself keeps it in a plain field.
 */
package br.com.zensavel.onboarding.adapters;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.onboarding.R;
import br.com.zensavel.onboarding.models.OnboardingPais;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PaisAdapter extends RecyclerView.Adapter<PaisAdapter.PaisHolder>{

    private ArrayList<OnboardingPais> paises;
    private ListSelect listSelect;

    public PaisAdapter(ArrayList<OnboardingPais> paises, ListSelect listSelect){
        this.paises = paises;
        this.listSelect = listSelect;
    }

    /**
     * Swaps the list reference only; nothing is redrawn until the caller notifies the adapter.
     */
    public void setPaises(ArrayList<OnboardingPais> paises) {
        this.paises = paises;
    }

    @NonNull
    @Override
    public PaisHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.onboarding_pais_item, viewGroup, false);
        return new PaisHolder(view, listSelect);
    }

    @Override
    public void onBindViewHolder(@NonNull PaisHolder paisHolder, int i) {
        OnboardingPais pais = paises.get(i);
        Bitmap bitmap = pais.getImageBitmap();
        // Both branches set visibility because holders are recycled: a row without a bitmap must
        // hide a flag left by an earlier binding, and one with a bitmap must undo an earlier GONE.
        if (bitmap != null) {
            paisHolder.imgPais.setImageBitmap(bitmap);
            paisHolder.imgPais.setVisibility(View.VISIBLE);
        } else {
            paisHolder.imgPais.setVisibility(View.GONE);
        }
        paisHolder.txtPais.setText(pais.getNome());
    }

    @Override
    public int getItemCount() {
        return paises.size();
    }

    /**
     * Uses the same index as onBindViewHolder, so a position reported by a holder maps to the
     * country shown in that row.
     */
    public OnboardingPais getPais(int position) {
        return paises.get(position);
    }

    class PaisHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * The weak reference keeps the holder from holding the listener alive on its own.
         */
        private WeakReference<ListSelect> listenerRef;
        TextView txtPais;
        ImageView imgPais;
        ConstraintLayout container;

        public PaisHolder(View itemView, ListSelect listener) {
            super(itemView);
            listenerRef = new WeakReference<>(listener);
            txtPais = (TextView) itemView.findViewById(R.id.onboarding_pais_list_txt);
            imgPais = (ImageView) itemView.findViewById(R.id.onboarding_pais_list_img);

            container = (ConstraintLayout)itemView.findViewById(R.id.onboarding_pais_list_container);
            // The click is set on the row's container layout, so a tap anywhere in the row selects
            // the country.
            container.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current position at tap time rather than the one
            // it had when bound.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

}
