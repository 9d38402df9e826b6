/*
 * Lists card brands taken straight from the CreditCardType enum in declaration order, one row per
 * constant except the last, each showing the constant's name and icon. A tapped row reports its
 * adapter position to a ListSelect, and that position equals the constant's ordinal, so the
 * receiver can map it back through CreditCardType.values(). Each holder keeps the listener only
 * through a WeakReference.
 */
package br.com.zensavel.creditcard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.R;
import br.com.zensavel.creditcard.models.CreditCardType;

import java.lang.ref.WeakReference;

public class CreditCardTypeAdapter extends RecyclerView.Adapter<CreditCardTypeAdapter.TypeHolder> {

    //region LISTENER

    /**
     Holder da lista de tipos
     */
    class TypeHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        //region VARIÁVEIS

        TextView txtName;
        ImageView imgType;

        ConstraintLayout container;
        /**
         * A weak reference, so the holder does not keep the click listener reachable by itself.
         */
        private WeakReference<ListSelect> listenerRef;

        //endregion

        /**
         Holder para a lista de items
         @param view         View do item
         @param listener       Listener de click
         */
        public TypeHolder(View view, ListSelect listener) {
            super(view);
            listenerRef = new WeakReference<>(listener);
            txtName = view.findViewById(R.id.liquid_cc_types_list_item_name);
            imgType = view.findViewById(R.id.liquid_cc_types_list_item_img);
            container = view.findViewById(R.id.liquid_cc_types_list_item_container);
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sends the row's current adapter position, which matches the enum ordinal of the
            // brand shown in that row.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }

    //endregion

    //region VALORES

    private Context             context;
    private ListSelect          listSelect;

    //endregion

    //region CONSTRUTOR

    /**
    Adapter para exibir a lista de tipos de cartão

    @param context      Context
    @param listSelect   Listener de click
    */
    public CreditCardTypeAdapter(Context context, ListSelect listSelect){
        this.context = context;
        this.listSelect = listSelect;
    }

    //endregion

    //region MÉTODOS

    @Override
    public CreditCardTypeAdapter.TypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.credit_card_type_list_item,
                parent,
                false);

        CreditCardTypeAdapter.TypeHolder holder = new CreditCardTypeAdapter.TypeHolder(view, listSelect);
        return holder;
    }

    @Override
    public void onBindViewHolder(TypeHolder holder, int position) {
        // The position is used directly as an index into values(), so row order follows the enum
        // declaration order.
        CreditCardType type = CreditCardType.values()[position];
        holder.txtName.setText(type.name());
        holder.imgType.setImageDrawable(type.getIcon(context));
    }

    @Override
    public int getItemCount() {
        // The last enum constant is never listed; with five constants, for example, this gives
        // four rows at positions 0 to 3.
        return CreditCardType.values().length - 1;
    }

    //endregion
}
