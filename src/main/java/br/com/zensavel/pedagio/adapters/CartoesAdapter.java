/*
 * Shows a list of credit cards in a RecyclerView and reports taps back through a ListSelect.
 * setCartoes swaps in the backing list and redraws every row. onCreateViewHolder inflates a row
 * and hands its holder the listener, and onBindViewHolder fills the brand name, number text,
 * expiry and brand icon from each card. A tap on any of four row views reports the holder's
 * current adapter position to the listener.
 */
package br.com.zensavel.pedagio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.zensavel.creditcard.models.CreditCard;
import br.com.zensavel.creditcard.models.CreditCardType;
import br.com.zensavel.pedagio.R;
import br.com.zensavel.creditcard.adapters.ListSelect;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CartoesAdapter extends RecyclerView.Adapter<CartoesAdapter.CartaoHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setCartoes runs. setCartoes keeps the caller's
     * list rather than a copy, and getCartoes hands out that same live list.
     */
    private ArrayList<CreditCard> cartoes = new ArrayList<>();
    private Context context;
    /**
     * The adapter keeps this strong reference for its whole lifetime, while each holder gets only
     * a weak one, so this field is what keeps the listener reachable.
     */
    private ListSelect listSelect;

    public CartoesAdapter(Context context, ListSelect listSelect) {
        this.context = context;
        this.listSelect = listSelect;
    }

    public ArrayList<CreditCard> getCartoes() {
        return cartoes;
    }

    public void setCartoes(ArrayList<CreditCard> cartoes) {
        this.cartoes = cartoes;
        this.notifyDataSetChanged();
    }

    @Override
    public CartaoHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.list_item_cartoes, parent, false);
        CartaoHolder placaHolder = new CartaoHolder(view, listSelect);

        return placaHolder;
    }

    @Override
    public void onBindViewHolder(CartaoHolder holder, int position) {

        CreditCard cartao = cartoes.get(position);

        // A card with no type is shown as INVALID, both in the brand text and in the icon.
        CreditCardType creditCardType = CreditCardType.INVALID;
        if (cartao.getType() != null) {
            creditCardType = cartao.getType();
        }

        holder.bandeiraText.setText(creditCardType.name());
        holder.ultimosDigitosText.setText(cartao.getNumber(true));
        holder.validadeText.setText(cartao.getValid());
        holder.cardImageView.setImageDrawable(creditCardType.getIcon(context));

    }

    @Override
    public int getItemCount() {
        return cartoes.size();
    }

    public class CartaoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private WeakReference<ListSelect> listenerRef;

        TextView bandeiraText;
        TextView ultimosDigitosText;
        TextView validadeText;
        ImageView imageView;
        ImageView cardImageView;

        public CartaoHolder(View itemView, ListSelect listSelect) {
            super(itemView);

            this.listenerRef = new WeakReference<>(listSelect);
            bandeiraText = itemView.findViewById(R.id.tagPlacaTextView);
            ultimosDigitosText = itemView.findViewById(R.id.tagStatusTextView);
            validadeText = itemView.findViewById(R.id.validadeText);
            imageView = itemView.findViewById(R.id.imgSelect);
            cardImageView = itemView.findViewById(R.id.cardImageView);

            // The card icon gets no click listener, so only the three texts and the selection
            // image report taps.
            bandeiraText.setOnClickListener(this);
            ultimosDigitosText.setOnClickListener(this);
            validadeText.setOnClickListener(this);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            System.out.println("]]]>>> clicked: " + getAdapterPosition());
            // The position is read when the click happens, not when the row was bound, so a row
            // moved by a later change still reports its current index.
            listenerRef.get().onPositionClicked(getAdapterPosition());
        }
    }
}
